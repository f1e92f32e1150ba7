/*
 * Declares an empty class with no properties, methods or constructor parameters.
 */
package com.sylaria.mobile.fcshare.twitter.api.response

class InitUploadResponseExternalSyntheticBackport0
