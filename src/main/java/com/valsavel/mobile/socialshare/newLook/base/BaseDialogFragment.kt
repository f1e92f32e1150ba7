/*
 * Base full-screen dialog fragment that shows the root of a subclass-supplied ViewBinding, created
 * lazily from the fragment's layoutInflater.
 */
package com.valsavel.mobile.socialshare.newLook.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.valsavel.mobile.socialshare.R

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    abstract val bindingInflater: (LayoutInflater) -> VB

    val binding: VB by lazy(LazyThreadSafetyMode.NONE) { bindingInflater.invoke(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is created, so the untitled FullScreenDialog
        // theme applies to it.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }
}
