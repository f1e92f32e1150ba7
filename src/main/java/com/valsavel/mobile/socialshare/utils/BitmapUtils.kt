/*
 * Loads a user's avatar image into an ImageView with Glide, cropping it to a circle with a white
 * border, and shows a round initials drawable whenever no image can be shown. setUserAvatar builds
 * the Glide request and calls createdPlaceholder for the drawable it falls back to.
 */
package com.valsavel.mobile.socialshare.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.userRepository.UserAvatar
import com.valsavel.mobile.socialshare.newLook.widgets.TextDrawable

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

object BitmapUtils {

    /**
     * A separate placeholder is built for each case. The fallback covers a null url and the error
     * covers a failed load, and both show the same initials from initialsFallback.
     */
    fun setUserAvatar(view: ImageView, userAvatar: UserAvatar) {
        Glide.with(view)
            .load(userAvatar.url)
            .fallback(createdPlaceholder(userAvatar.initialsFallback, view.context))
            .error(createdPlaceholder(userAvatar.initialsFallback, view.context))
            .apply(
                RequestOptions.bitmapTransform(
                    CropCircleWithBorderTransformation(10, Color.WHITE)
                )
            )
            .into(view)
    }

    /**
     * Draws the initials in bold white on a round drawable filled with the brownish grey colour.
     * Its width and height both come from R.dimen.avatar_size, and it has a white border of width
     * 15.
     */
    private fun createdPlaceholder(initials: String, context: Context): Drawable {
        val color = ContextCompat.getColor(context, R.color.brownish_grey_2)
        val size = context.resources.getDimensionPixelSize(R.dimen.avatar_size)
        val textSize = context.resources.getDimensionPixelSize(R.dimen.avatar_text)

        return TextDrawable.builder()
            .beginConfig()
            .bold()
            .textColor(Color.WHITE)
            .width(size)
            .height(size)
            .fontSize(textSize)
            .withBorder(15)
            .borderColor(Color.WHITE)
            .endConfig()
            .buildRound(initials, color)
    }
}
