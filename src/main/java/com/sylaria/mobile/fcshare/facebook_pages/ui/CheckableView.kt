/*
 * Lets a group track a child's id and hear its check changes.
 */
package com.sylaria.mobile.fcshare.facebook_pages.ui

import android.view.View
import android.widget.Checkable

interface CheckableView : Checkable {
    fun getId(): Int

    fun onCheckedChanged(listener: (Int, View) -> Unit)
}
