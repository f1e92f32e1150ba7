/*
 * Holds the log tag and the permissions requested at Facebook login.
 */
@file:JvmName("FacebookPagesFragmentKt")

package com.sylaria.mobile.fcshare.facebook_pages.ui

internal const val TAG = "FCShareFacebookPages"

internal val FbPermissions = listOf(
    "pages_show_list",
    "pages_manage_posts"
)
