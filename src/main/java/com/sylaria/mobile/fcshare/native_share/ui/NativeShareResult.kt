/*
 * Three results; the fragment reports Done after starting either share intent.
 */
package com.sylaria.mobile.fcshare.native_share.ui

enum class NativeShareResult {
    NoOp, Cancel, Done
}
