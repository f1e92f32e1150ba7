/*
 * Pairs a local file with its caption; originalUrl defaults to empty.
 */
package com.sylaria.mobile.fcshare.model

import java.io.File

data class Media(val file: File, val caption: String, val originalUrl: String = "")
