/*
 * Holds the sign-in screen state. onSignIn validates both fields and publishes their error text.
 * Only when both pass does it run LoginUseCase through the base class's consume, then emit the
 * next-screen flag and send the analytics events.
 */
package com.valsavel.mobile.socialshare.newLook.login

import androidx.lifecycle.MutableLiveData
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsEvent
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsProductTracking
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsRegisterData
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsUserTracking
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsWrapper
import com.valsavel.mobile.socialshare.newLook.base.BaseViewModel
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper
import com.valsavel.mobile.socialshare.utils.liveEvents.SingleLiveEvent

import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val loginValidator: LoginValidator,
    private val fcAnalyticsWrapper: FCAnalyticsWrapper,
    errorDialogDataMapper: ErrorDialogDataMapper,
    analyticsManager: AnalyticsManager
) : BaseViewModel(errorDialogDataMapper, analyticsManager) {

    override fun getScreenViewEvent(): AnalyticsEvent = AnalyticsEvent.LOGIN

    /**
     * Field error text observed by LoginActivity. A valid field gets an empty string rather than
     * null.
     */
    val emailErrorData: MutableLiveData<String> = MutableLiveData()
    val passwordErrorData: MutableLiveData<String> = MutableLiveData()
    /**
     * Sign-in outcome observed by the activity: true leads to Discover and false leads to
     * Interests.
     */
    val onSignInSuccess: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun onSignIn(email: String, password: String) {
        // Both validators always run, so a single tap can show errors on both fields at once.
        val passwordError = loginValidator.isPasswordValid(password)
        val emailError = loginValidator.isEmailValid(email)
        passwordErrorData.value = passwordError.validErrorValue()
        emailErrorData.value = emailError.validErrorValue()
        if (passwordError == null && emailError == null) {
            consume(
                loginUseCase.loginUser(email, password)
            ) {
                // it.first is the interests flag that picks the next screen. it.second is the
                // registration data, which is registered before the launch and login events are
                // tracked.
                onSignInSuccess.value = it.first
                fcAnalyticsWrapper.register(it.second)
                fcAnalyticsWrapper.trackUser(FCAnalyticsUserTracking.LAUNCH)
                fcAnalyticsWrapper.trackProduct(FCAnalyticsProductTracking.AppLaunched)
                fcAnalyticsWrapper.trackUser(FCAnalyticsUserTracking.LOGIN)
            }
        }
    }

    private fun String?.validErrorValue(): String = this ?: ""
}
