/*
 * Selects the text colour that ErrorViewHolder uses, warning or error.
 */
package com.valsavel.mobile.socialshare.newLook.errorDialog

enum class ErrorDialogStyle {
    WARNING,
    ERROR
}
