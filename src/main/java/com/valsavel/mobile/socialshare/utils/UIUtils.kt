/*
 * Shows an alert built from string resource ids, with an optional title and one positive button.
 * The caller's listener handles the tap, and the dialog cannot be dismissed without pressing that
 * button.
 */
package com.valsavel.mobile.socialshare.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

object UIUtils {
    fun showError(context: Context, title: Int? = null, message: Int, posButton: Int, listener: DialogInterface.OnClickListener) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setMessage(message)
        if (title != null) alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setPositiveButton(posButton, listener)
        alertDialogBuilder.create().show()
    }
}
