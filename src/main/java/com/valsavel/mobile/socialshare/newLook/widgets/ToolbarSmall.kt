/*
 * Builds an app bar holding a left icon, a right icon and a title, all from the toolbar_small
 * layout, and sets each one up from XML attributes during construction. Any view whose attribute
 * is not set is hidden. Afterwards, callers can toggle the icons, attach click callbacks, load an
 * avatar into the right icon or change the title.
 */
package com.valsavel.mobile.socialshare.newLook.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ToolbarSmallBinding
import com.valsavel.mobile.socialshare.newLook.userRepository.UserAvatar
import com.valsavel.mobile.socialshare.utils.BitmapUtils
import com.google.android.material.appbar.AppBarLayout

class ToolbarSmall @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : AppBarLayout(context, attrs, defStyleAttr) {

    val binding: ToolbarSmallBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.toolbar_small, this, true)
        // The layout is inflated with this view as its root, so the binding is created from this
        // view.
        binding = ToolbarSmallBinding.bind(this)

        fitsSystemWindows = true
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarSmall)

        // Attribute indices within R.styleable.ToolbarSmall: left icon, right icon, title text
        with(binding) {
            toolbarLeft.setOrHide(typedArray, 0)
            toolbarRight.setOrHide(typedArray, 1)
            toolbarTitle.setOrHide(typedArray, 2)
        }
        // Recycling has to come after every setOrHide call, because a recycled TypedArray can no
        // longer be read.
        typedArray.recycle()
    }

    fun leftIsVisilbe(isVisible:Boolean){
        binding.toolbarLeft.isVisible = isVisible
    }

    fun rightIsVisilbe(isVisible:Boolean){
        binding.toolbarRight.isVisible = isVisible
    }

    fun leftListener(callback: () -> Unit){
        // Calling this again replaces the previous listener rather than adding a second one.
        binding.toolbarLeft.setOnClickListener { callback() }
    }

    fun rightListener(callback: () -> Unit){
        binding.toolbarRight.setOnClickListener {callback()  }
    }

    /**
     * This does not change visibility, so a right icon hidden during construction stays hidden
     * until rightIsVisilbe(true) is called.
     */
    fun rightImage(userAvatar: UserAvatar){
        BitmapUtils.setUserAvatar(binding.toolbarRight, userAvatar)
    }

    fun setTitle(title:String){
        // This does not unhide a title that was hidden because its attribute was missing.
        binding.toolbarTitle.text=title
    }

    private fun ImageView.setOrHide(typedArray: TypedArray, res: Int) =
            typedArray.getResourceId(res, -1).takeIf { it != -1 }?.let {
                setImageResource(it)
            } ?: run { isGone = true }


    private fun TextView.setOrHide(typedArray: TypedArray, res: Int) =
            typedArray.getResourceId(res, -1).takeIf { it != -1 }?.let {
                setText(it)
            } ?: run { isGone = true }
}
