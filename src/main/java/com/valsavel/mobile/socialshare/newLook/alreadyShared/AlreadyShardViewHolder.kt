/*
 * Binds one already-shared post into a list row. onBind shows the shimmer hero and starts a Glide
 * image load. Only when that load finishes, whether it succeeds or fails, are the title, share
 * date and network icon filled in and the hero hidden again. Row clicks are throttled and reported
 * to the constructor callback as the adapter position. Dates arrive as strings with an offset and
 * are reformatted for display, or shown as an empty string when they cannot be parsed.
 */
package com.valsavel.mobile.socialshare.newLook.alreadyShared

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ItemProfileShareBinding
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseViewHolder
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverItem
import com.jakewharton.rxbinding4.view.clicks
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import java.util.concurrent.TimeUnit

class AlreadyShardViewHolder(
    val binding: ItemProfileShareBinding,
    listener: (Int) -> Unit
) :
    BaseViewHolder<DiscoverItem, ItemProfileShareBinding>(binding) {

    /**
     * Corner radius in pixels for the rounded image transform, read from resources once per holder
     * on first use instead of on every bind.
     */
    private val dimensionPixelSize by lazy {
        context.resources.getDimensionPixelSize(R.dimen.history_image_corner)
    }

    init {
        // Only the first click in each 500 ms window reaches the listener, so a quick double tap
        // opens one item. The position is read when the click happens, not when the row was bound.
        binding.getRoot()
            .clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                listener(adapterPosition)
            }
    }

    override fun onBind(data: DiscoverItem) {
        showHero(true)
        // Text and icon are set inside the completion callback, so until the image settles the row
        // shows only the hero placeholder.
        setImage(getPostImageUrl(data)) {
            binding.postText.text = data.title
            binding.postTime.text = formatDate(data.date)
            setSocialIcon(data)
            showHero(false)
        }
    }

    private fun getPostImageUrl(discoverItem: DiscoverItem): String {
        // Text-only posts have no image of their own, so they always load the same fixed asset
        // URL.
        return when (discoverItem) {
            is DiscoverItem.DiscoverItemPost -> discoverItem.postImageUrl
            is DiscoverItem.DiscoverItemPostText -> "https://assets.example/thumbnails/media_selector/assets/fallback.png"
        }
    }

    // Swaps the content for the shimmer placeholder while the image loads
    private fun showHero(show: Boolean) {
        binding.root.visibility = if (show) View.GONE else View.VISIBLE
        binding.hero.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setSocialIcon(discoverItem: DiscoverItem) {
        // Clears any icon left over from a recycled row. If no flag is set, the icon stays empty
        // and postTime keeps the plain date from onBind. Each matching flag overwrites the one
        // before it, so when several are set the last one checked, LinkedIn, wins.
        binding.socialIcon.setImageDrawable(null)
        if (discoverItem.isShowFacebook) {
            binding.socialIcon.setImageResource(R.drawable.ic_fb_big)
            binding.postTime.text = "Shared on Facebook ${formatDate(discoverItem.date)}"
        }
        if (discoverItem.isShowInstagram) {
            binding.socialIcon.setImageResource(R.drawable.ic_ig_big)
            binding.postTime.text = "Shared on Instagram ${formatDate(discoverItem.date)}"
        }
        if (discoverItem.isShowTwitter) {
            binding.socialIcon.setImageResource(R.drawable.ic_tw_big)
            binding.postTime.text = "Shared on Twitter ${formatDate(discoverItem.date)}"
        }
        if (discoverItem.isShowLinkedIn) {
            binding.socialIcon.setImageResource(R.drawable.n_ic_linkedin)
            binding.postTime.text = "Shared on LinkedIn ${formatDate(discoverItem.date)}"
        }
    }

    private fun setImage(url: String, onComplete: () -> Unit) {
        val options = RequestOptions()
            .transforms(
                CenterCrop(),
                RoundedCorners(dimensionPixelSize)
            )
        // If the post URL fails, Glide loads the fixed asset instead, with the same crop and
        // rounding.
        Glide
            .with(binding.postImage)
            .load(url)
            .error(
                Glide.with(binding.postImage)
                    .load("https://assets.example/thumbnails/media_selector/assets/fallback.png")
                    .centerCrop()
                    .apply(options)
            )
            .centerCrop()
            .apply(options)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false in both callbacks lets Glide still put the result or error
                    // drawable into the view. onComplete runs either way, so the row does not stay
                    // stuck on the hero.
                    onComplete()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    onComplete()
                    return false
                }
            })
            .into(binding.postImage)
    }

    private fun formatDate(time: String?): String {
        val dateTime = getDateTime(time)
        // For example, 2021-03-05T14:30:00+02:00 becomes 05/03/2021 2 PM. The offset is dropped
        // and the clock time is kept as written.
        return dateTime?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy h a")) ?: ""
    }

    private fun getDateTime(time: String?): LocalDateTime? {
        val formatter = DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            .toFormatter()
        // Any parse error, including a null or malformed string, is caught and yields null, which
        // formatDate turns into an empty string.
        return try {
            LocalDateTime.parse(time, formatter)
        } catch (e: Exception) {
            null
        }
    }
}
