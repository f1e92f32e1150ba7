/*
 * Lists the three outcomes a share attempt can report back.
 */
package com.sylaria.mobile.fcshare.instagram.ui

internal enum class InstagramShareResult { NoOp, Cancel, Done }
