/*
 * Base bottom sheet whose view is the root of a subclass-supplied ViewBinding.
 */
package com.valsavel.mobile.socialshare.newLook.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<VB : ViewBinding> : BottomSheetDialogFragment() {
    abstract val bindingInflater: (LayoutInflater) -> VB

    /**
     * Created on first access with the fragment's own layoutInflater and cached afterwards, so
     * repeated onCreateView calls return the same root.
     */
    val binding: VB by lazy(LazyThreadSafetyMode.NONE) { bindingInflater.invoke(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }
}
