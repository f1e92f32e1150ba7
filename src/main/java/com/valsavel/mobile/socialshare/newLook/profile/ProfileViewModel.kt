/*
 * Exposes profile screen state as LiveData. On creation it asks ProfileUseCase for the profile
 * header and the leaderboard, and BaseViewModel's consume helpers deliver the results into
 * headerData, showLeadBoardHero and leadbaord. onRefresh reloads only the leaderboard. logOut
 * reports the logout to FC analytics before delegating to the use case.
 */
package com.valsavel.mobile.socialshare.newLook.profile

import androidx.lifecycle.MutableLiveData
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsEvent
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsUserTracking
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsWrapper
import com.valsavel.mobile.socialshare.newLook.base.BaseViewModel
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper
import javax.inject.Inject

class ProfileViewModel @Inject constructor(
    errorDialogDataMapper: ErrorDialogDataMapper,
    analyticsManager: AnalyticsManager,
    private val profileUseCase: ProfileUseCase,
    private val fcAnalyticsWrapper: FCAnalyticsWrapper
) : BaseViewModel(errorDialogDataMapper, analyticsManager) {

    val headerData = MutableLiveData<ProfileHeader>()
    val leadbaord = MutableLiveData<List<LeadBoardUser>>()
    val showLeadBoardHero = MutableLiveData<Boolean>()

    init {
        consumeNoLoader(profileUseCase.loadProfileHeader()) {
            headerData.value = it
        }
        // The boolean callback uses postValue, which may be called from any thread; the list is
        // assigned through value, which must happen on the main thread.
        consume(
            profileUseCase.fetchLeadBoard(),
            {showLeadBoardHero.postValue(it)},
            { leadbaord.value = it })
    }

    override fun getScreenViewEvent(): AnalyticsEvent {
        return AnalyticsEvent.PROFILE
    }

    /**
     * Only the leaderboard is refetched; headerData keeps the value loaded in init.
     */
    fun onRefresh() {
        consume(
            profileUseCase.fetchLeadBoard()
        ) {leadbaord.value = it}
    }

    /**
     * LOGOUT is tracked first, then the analytics wrapper logs out, and ProfileUseCase performs
     * the rest of the logout.
     */
    fun logOut() {
        fcAnalyticsWrapper.trackUser(FCAnalyticsUserTracking.LOGOUT)
        fcAnalyticsWrapper.logout()
        profileUseCase.logOut()
    }
}
