/*
 * Drives an error bar view. showError fills in the message, action text and colour from an
 * ErrorData and makes the view visible, and dismissError hides it again. The last shown data is
 * kept so the click handlers know which action to report and whether a tap may close the bar.
 */
package com.valsavel.mobile.socialshare.newLook.errorDialog

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.valsavel.mobile.socialshare.R

class ErrorViewHolder(
    private val view: View,
    listener: (ErrorAction) -> Unit
) {

    private val messageView by lazy { view.findViewById<TextView>(R.id.message) }
    private val actionView by lazy { view.findViewById<TextView>(R.id.error_action) }
    private val errorBar by lazy { view.findViewById<View>(R.id.error_bar) }
    private var data: ErrorData? = null

    init {
        // Reports the current action only; with no data, or data without an errorAction, the click
        // does nothing.
        actionView.setOnClickListener {
            data?.errorAction?.let(listener)
        }
        errorBar.setOnClickListener {
            if (data?.isCancleble == true) dismissError()
        }
    }

    fun showError(errorData: ErrorData) {
        setStyle(errorData.style)
        messageView.text = errorData.message
        actionView.text = errorData.actionText
        // A null actionText hides the button entirely, as for the warnings built by
        // ErrorDialogDataMapper.
        actionView.visibility = if (errorData.actionText != null) View.VISIBLE else View.GONE
        data = errorData
        view.visibility = View.VISIBLE
    }

    fun dismissError() {
        data = null
        view.visibility = View.GONE
    }

    private fun setStyle(style: ErrorDialogStyle) {
        val color = ContextCompat.getColor(
            view.context,
            when (style) {
                ErrorDialogStyle.WARNING -> R.color.error_toast_warning
                ErrorDialogStyle.ERROR -> R.color.error_toast_exception
            }
        )
        actionView.setTextColor(color)
        messageView.setTextColor(color)
    }
}
