/*
 * Shows a post's editable text in a dialog. The companion puts a header type and EditPostTextData
 * into the arguments, attaches optional negative and positive callbacks, and shows the dialog. The
 * content view is built from those arguments on first access. It reports media taps back through
 * ActionListener, which opens full-screen previews. Cancelling or pressing negative fires the
 * negative callback, and pressing positive hands the edited text to the positive callback.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.BaseEditPostDialog
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.DialogHeaderType
import com.valsavel.mobile.socialshare.newLook.fullScreenPreview.FullScreenPreviewDialog

class PostDialogEditText : BaseEditPostDialog<PostDialogEditTextView>(), ActionListener {

    companion object {
        private const val EDIT_POST_TEXT_DATA = "EDIT_POST_TEXT_DATA"
        private const val HEADER_TYPE = "HEADER_TYPE"

        /**
         * Puts both values in the arguments bundle, where headerType and contentView later read
         * them.
         */
        fun newInstance(headerType: DialogHeaderType, data: EditPostTextData): PostDialogEditText {
            return PostDialogEditText().apply {
                arguments = bundleOf(
                    HEADER_TYPE to headerType,
                    EDIT_POST_TEXT_DATA to data,
                )
            }
        }

        fun show(
            fragmentManager: FragmentManager,
            headerType: DialogHeaderType,
            data: EditPostTextData,
            negativeListener: (() -> Unit)?,
            positiveListener: ((String) -> Unit)?,
        ): PostDialogEditText {
            // The listeners are assigned before show is called, so they are already in place when
            // onViewCreated wires the buttons.
            return newInstance(headerType, data)
                .apply {
                    this.negativeListener = negativeListener
                    this.positiveListener = positiveListener
                    show(fragmentManager, PostDialogEditText::class.simpleName)
                }
        }
    }

    /**
     * Read back from the arguments set in newInstance; the !! throws if the dialog was built
     * without them.
     */
    override val headerType: DialogHeaderType
        get() = requireArguments().getParcelable(HEADER_TYPE)!!

    private var negativeListener: (() -> Unit)? = null
    private var positiveListener: ((String) -> Unit)? = null

    private var _contentView: PostDialogEditTextView? = null

    /**
     * Built once and cached in _contentView. Assigning data runs the view's setView, and
     * registering this dialog as listener routes media taps to the two preview methods below.
     */
    override val contentView: PostDialogEditTextView
        get() {
            if (_contentView == null) {
                _contentView = PostDialogEditTextView(requireContext())
                    .apply {
                        data = requireArguments()
                            .getParcelable(EDIT_POST_TEXT_DATA)
                        setActionListener(this@PostDialogEditText)
                    }
            }
            return _contentView!!
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancelling the dialog reports the same outcome as the negative button.
        dialog?.setOnCancelListener {
            negativeListener?.invoke()
        }
        binding.buttonNegative.setOnClickListener {
            dismiss()
            negativeListener?.invoke()
        }
        // contentView returns the cached instance, so this reads the text from the same view the
        // user typed into.
        binding.buttonPositive.setOnClickListener {
            dismiss()
            positiveListener?.invoke(contentView.getUpdatedText())
        }
    }

    override fun onVideoItemPreview(videoUrl: String) {
        // Opens the video in a child dialog, passing 0L and an empty callback.
        FullScreenPreviewDialog.previewVideo(childFragmentManager, videoUrl, 0L) { }
    }

    override fun onPhotoItemPreview(photo: String) {
        FullScreenPreviewDialog.previewImage(childFragmentManager, photo)
    }
}
