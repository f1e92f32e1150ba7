/*
 * Loads interests from InterestsRepository and saves the user's picks. Loaded entities become
 * InterestsItem rows. Saving sends only the selected items, converted to SelectedInterests. An
 * empty selection fails at once, without calling the repository.
 */
package com.valsavel.mobile.socialshare.newLook.interests

import com.valsavel.mobile.socialshare.newLook.functional.Failure
import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsEntity
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsRepository
import com.valsavel.mobile.socialshare.newLook.interestsRepository.SelectedInterests
import com.valsavel.mobile.socialshare.utils.mapResult
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class InterestsUseCase @Inject constructor(private val repository: InterestsRepository) {

    fun loadInterests(): Single<Result<List<Interests>>> {
        // The entity's selected flag becomes isSelected, so earlier picks appear pre-selected.
        return repository.fetchInterests().mapResult { it.toItem() }
    }

    fun saveSelectedInterests(interestsItems: List<Interests>): Single<Result<Boolean>> {
        val selectedInterests = interestsItems.toSelectedInterests()
        // With nothing selected, a ONE_INTEREST_REQUIRED failure is returned in Result.left.
        return if (selectedInterests.isEmpty())
            Single.just(Result.left(Failure.create(FailureType.ONE_INTEREST_REQUIRED)))
        else
            repository.saveSelectedInterests(selectedInterests).doOnSuccess { Timber.d("SSI: $it") }
    }

    private fun List<Interests>.toSelectedInterests() = this.filterIsInstance<Interests.InterestsItem>()
            .filter { it.isSelected }.map { SelectedInterests(it.id, it.text) }

    private fun List<InterestsEntity>.toItem() = this.map { Interests.InterestsItem(it.id, it.title, it.selected) }
}
