/*
 * A ConstraintLayout inflates the user-info layout and fills its icon, title, title colour and two
 * text lines whenever userInfo is assigned. Assigning null stores null but leaves the content that
 * was shown last.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.userInfo

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ViewPostDialogUserInfoBinding

internal class PostDialogUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewPostDialogUserInfoBinding

    var userInfo: UserInfoType? = null
        set(value) {
            field = value
            if(value != null) setView(value)
        }

    init {
        // Passing this as the root attaches the inflated children, so bind(this) can find them.
        inflate(context, R.layout.view_post_dialog_user_info, this)
        binding = ViewPostDialogUserInfoBinding.bind(this)
    }

    private fun setView(value: UserInfoType) {
        binding.apply {
            ivUserInfoIcon.setImageResource(value.iconRes)
            tvUserInfoTitle.setText(value.titleText)
            // titleColour holds a colour resource id, which getColor resolves to an actual colour.
            tvUserInfoTitle.setTextColor(context.getColor(value.titleColour))
            tvUserInfoText1.setText(value.message)
            tvUserInfoText2.text =
                if (value.subtextFormattingArgs.isNotEmpty())
                    context.getString(value.subtext, *(value.subtextFormattingArgs))
                else
                    context.getString(value.subtext)
        }
    }
}
