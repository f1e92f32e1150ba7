/*
 * Enumerates two failure kinds, MissingApp and Cancel, with no data.
 */
package com.sylaria.mobile.fcshare.native_share.ui

enum class NativeShareFailures {
    MissingApp,
    Cancel
}
