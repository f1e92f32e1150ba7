/*
 * Lazy ViewBinding delegates for activities and dialog fragments: the inflater runs on first
 * access using the host's layoutInflater, and the NONE mode takes no lock, so access must stay on
 * one thread.
 */
package com.valsavel.mobile.socialshare.newLook.base.binding

import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> AppCompatActivity.viewBinding(
    bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) {
    bindingInflater.invoke(layoutInflater)
}

fun <T : ViewBinding> DialogFragment.viewBinding(
    bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) {
    bindingInflater.invoke(layoutInflater)
}
