/*
 * A shimmering placeholder chip whose image gets a random width when the holder is created. Varied
 * widths make the wrapped rows look uneven.
 */
package com.valsavel.mobile.socialshare.newLook.interests

import androidx.core.view.updateLayoutParams
import com.valsavel.mobile.socialshare.databinding.ItemInterestsHeroBinding
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseViewHolder
import com.valsavel.mobile.socialshare.utils.px
import kotlin.random.Random

class InterestsHeroViewHolder(val binding: ItemInterestsHeroBinding) :
        BaseViewHolder<Interests.InterestsHero, ItemInterestsHeroBinding>(binding) {

    override fun onBind(data: Interests.InterestsHero) {

    }

    /**
     * Width comes from 60–149, rounded to a multiple of ten (60–150), then passed through px.
     */
    init {
        binding.shimmerLayout.startShimmer()
        binding.image.updateLayoutParams {
            width = Random.nextInt(60, 150).roundToMultipleOf(10).px
        }
    }

    // Rounds to the nearest multiple of x
    fun Int.roundToMultipleOf(x: Int): Int {
        // For example, 67 gives 60 and 70; 7 > 3, so 70. For 65 the tie rounds down to 60.
        val lowerLimit = x * (this / x)
        val upperLimit = lowerLimit + x
        return if (this - lowerLimit > upperLimit - this)
            upperLimit else lowerLimit
    }
}
