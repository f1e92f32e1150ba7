/*
 * A dialog shows one UserInfoType message inside the shared edit-post dialog frame and reports the
 * user's choice through two optional callbacks. The companion's show puts the header type and the
 * message into the fragment arguments, keeps the callbacks in fields and then shows the fragment.
 * The content view is built from those arguments the first time it is read. Both buttons dismiss
 * the dialog first and then call their callback, and cancelling counts as the negative choice.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.userInfo

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.BaseEditPostDialog
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.DialogHeaderType

internal class PostDialogUserInfo : BaseEditPostDialog<PostDialogUserInfoView>() {
    private var _contentView: PostDialogUserInfoView? = null
    private var negativeListener: (() -> Unit)? = null
    private var positiveListener: ((UserInfoType) -> Unit)? = null
    override val contentView: PostDialogUserInfoView
        get() = _contentView ?: PostDialogUserInfoView(requireContext()).apply {
            userInfo = requireArguments().getParcelable(USER_INFO)
            this@PostDialogUserInfo.binding.buttonPositive.isEnabled = userInfo?.positiveButtonEnabled == true
        }.also { _contentView = it }

    override val headerType: DialogHeaderType
        get() = requireArguments().getParcelable(HEADER_TYPE)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press or an outside touch cancels the dialog, and that reports the same as the
        // negative button.
        dialog?.setOnCancelListener { negativeListener?.invoke() }

        binding.buttonNegative.setOnClickListener {
            dismiss()
            negativeListener?.invoke()
        }
        binding.buttonPositive.setOnClickListener {
            dismiss()
            positiveListener?.let {
                // The same UserInfoType that was read from the arguments is handed back.
                it.invoke(contentView.userInfo!!)
            }
        }
    }

    companion object {
        private const val HEADER_TYPE = "HEADER_TYPE"
        private const val USER_INFO = "USER_INFO"
        /**
         * Both values go into the arguments as Parcelables, so the framework keeps them when it
         * recreates the fragment.
         */
        private fun newInstance(headerType: DialogHeaderType, userInfoType: UserInfoType) =
            PostDialogUserInfo().apply {
                arguments = bundleOf(
                    HEADER_TYPE to headerType,
                    USER_INFO to userInfoType
                )
            }

        fun show(
            fragmentManager: FragmentManager,
            headerType: DialogHeaderType,
            userInfoType: UserInfoType,
            negativeListener: (() -> Unit)?,
            positiveListener: ((UserInfoType) -> Unit)?
        ) = newInstance(headerType, userInfoType).apply {
            // The callbacks are kept only in fields and are not placed in the arguments bundle.
            this.negativeListener = negativeListener
            this.positiveListener = positiveListener
            // The class's simple name is used as the fragment tag.
            show(fragmentManager, PostDialogUserInfo::class.simpleName)
        }
    }
}
