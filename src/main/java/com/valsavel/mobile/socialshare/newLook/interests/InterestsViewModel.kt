/*
 * Holds the interests screen state: it loads interests into LiveData on creation, remembers how
 * many were selected at load, and on update reports analytics and then saves the list. The load's
 * loading flag drives showRecyclerViewLoading, and a successful save fires onInterestsSaved once
 * for the view to react to.
 */
package com.valsavel.mobile.socialshare.newLook.interests

import androidx.lifecycle.MutableLiveData
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsEvent
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsInterestsView
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsProductTracking
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsProperties
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsWrapper
import com.valsavel.mobile.socialshare.newLook.base.BaseViewModel
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper
import com.valsavel.mobile.socialshare.utils.liveEvents.SingleLiveEvent
import javax.inject.Inject

class InterestsViewModel @Inject constructor(
    private val interestsUseCase: InterestsUseCase,
    private val fcAnalyticsWrapper: FCAnalyticsWrapper,
    errorDialogDataMapper: ErrorDialogDataMapper,
    analyticsManager: AnalyticsManager
) :
    BaseViewModel(errorDialogDataMapper, analyticsManager) {
    val interestsData = MutableLiveData<List<Interests>>()

    val onInterestsSaved = SingleLiveEvent<Void?>()

    val showRecyclerViewLoading = MutableLiveData<Boolean>()

    /**
     * Count of selected items from the latest load; it stays 0 until a load succeeds.
     */
    var oldInterestsCount = 0

    init {
        loadInterests()
    }

    fun loadInterests() {
        consume(
            interestsUseCase.loadInterests(),
            { isLoading -> showRecyclerViewLoading.value = isLoading },
            { interests ->
                interestsData.value = interests
                // Only selected InterestsItem entries count: five items with two selected, plus
                // entries of other Interests kinds, give 2.
                oldInterestsCount =
                    interests.filterIsInstance<Interests.InterestsItem>().count { it.isSelected }
            }
        )
    }

    fun updateInterests(interests: List<Interests>, isOnboarding: Boolean) {
        // Analytics is sent before the save starts, so it is reported even if the save later
        // fails.
        reportInterestsUpdated(interests, isOnboarding)
        consume(interestsUseCase.saveSelectedInterests(interests)) { onInterestsSaved.call() }
    }

    override fun getScreenViewEvent() = AnalyticsEvent.INTERESTS

    fun reportInterestsUpdated(selectedInterests: List<Interests>, isOnboarding: Boolean) {
        // selectedInterestCount is the size of the passed list as given; interestsCount counts
        // InterestsItem entries in the loaded data, or 0 before any load; view depends only on
        // isOnboarding.
        fcAnalyticsWrapper.trackProduct(
            FCAnalyticsProductTracking.InterestsUpdated(
                FCAnalyticsProperties.InterestsUpdated(
                    oldInterestCount = oldInterestsCount,
                    selectedInterestCount = selectedInterests.size,
                    interestsCount = interestsData.value?.filterIsInstance<Interests.InterestsItem>()?.size
                        ?: 0,
                    view = if (isOnboarding) FCAnalyticsInterestsView.ONBOARDING
                    else FCAnalyticsInterestsView.SETTINGS
                )
            )
        )
    }
}
