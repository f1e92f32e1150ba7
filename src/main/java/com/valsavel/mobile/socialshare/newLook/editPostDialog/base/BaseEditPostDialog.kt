/*
 * Shows an edit-post bottom sheet: subclasses supply a header type and a content view, which
 * onCreateView places into the shared layout before sizing the scroll view on the first measured
 * layout pass. When shown, the sheet's parent turns transparent and opens expanded.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.valsavel.mobile.socialshare.databinding.BottomSheetEditPostBinding
import com.valsavel.mobile.socialshare.newLook.base.BaseBottomSheetFragment
import com.valsavel.mobile.socialshare.utils.screenSizeInPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED

abstract class BaseEditPostDialog<CONTENT_VIEW: View> : BaseBottomSheetFragment<BottomSheetEditPostBinding>() {

    override val bindingInflater: (LayoutInflater) -> BottomSheetEditPostBinding
        get() = BottomSheetEditPostBinding::inflate
    /**
     * Computed once, on first use, from the screen height; with a 2000 px tall screen and the 0.55
     * factor this is 1100 px.
     */
    private val maxHeightScrollView: Int by lazy { (requireContext().screenSizeInPx.y  * VIEW_HEIGHT_PERCENT).toInt() }

    abstract val headerType: DialogHeaderType
    abstract val contentView: CONTENT_VIEW

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs only when the dialog appears, once the sheet container exists; the cast expects the
        // binding root to sit directly inside that container.
        dialog?.setOnShowListener {
            val bottomSheetLayout = binding.root.parent as View
            bottomSheetLayout.setBackgroundColor(Color.TRANSPARENT)
            BottomSheetBehavior.from(bottomSheetLayout).state = STATE_EXPANDED
        }
        binding.header.type = headerType
        binding.postDialogContainer.addView(contentView)
        binding.postDialogContainer.requestLayout()
        // The scroll view is sized once the container has been measured: its content height, capped at maxHeightScrollView
        binding.postDialogContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Early layout passes can report a zero height, so the listener stays until a real
                // height arrives, then removes itself so later passes do not resize again.
                if(binding.postDialogContainer.height > 0) {
                    binding.postDialogContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.scrollView.layoutParams = (binding.scrollView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // With an 1100 px cap, an 800 px container gives 800 and a 1500 px
                        // container gives 1100.
                        height = if (binding.postDialogContainer.height < maxHeightScrollView) binding.postDialogContainer.height else maxHeightScrollView
                        binding.scrollView.requestLayout()
                    }
                }
            }
        })
        return view
    }

    companion object {
        private const val VIEW_HEIGHT_PERCENT = 0.55f
    }
}
