package com.valsavel.mobile.socialshare.newLook.base

import androidx.annotation.MenuRes

/**
 * Names the menu that BaseActivity inflates into the options menu; 0 means none.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class OptionsMenuRes(@MenuRes val value: Int)
