/*
 * Shows a loader dialog built from DialogLoaderBinding and lets a caller react to the back key
 * through onCancel. The key listener is attached in onResume and decides, for each key event,
 * whether to take it over.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import com.valsavel.mobile.socialshare.databinding.DialogLoaderBinding
import com.valsavel.mobile.socialshare.newLook.base.BaseDialogFragment

class LoaderDialogFragment : BaseDialogFragment<DialogLoaderBinding>() {


    /**
     * Hands the generated DialogLoaderBinding inflate function to the base class.
     */
    override val bindingInflater: (LayoutInflater) -> DialogLoaderBinding = DialogLoaderBinding::inflate

    /**
     * Returning true below consumes the back press even when this is null, so the dialog then
     * stays open unless the callback closes it.
     */
    var onCancel: (() -> Unit)? = null

    companion object {

        const val TAG = "LoaderDialogFragment"

        fun newInstance(): LoaderDialogFragment {
            return LoaderDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onResume() {
        super.onResume()

        // consume the back key release while cancelable and notify the cancel callback
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (isCancelable) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        // Only the release runs the callback. The press returns false, so default
                        // handling still sees it.
                        if (event.action == KeyEvent.ACTION_UP) {
                            onCancel?.invoke()
                            true
                        } else false
                    }
                    else -> false
                }
            } else {
                false
            }
        }
    }

}
