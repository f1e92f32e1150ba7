/*
 * Drives the change-password screen. On creation it loads the password rules into
 * passwordRequirements. onChangePassword passes the three typed passwords to the use case and
 * turns its boolean result into a one-off event for the screen.
 */
package com.valsavel.mobile.socialshare.newLook.changePassword

import androidx.lifecycle.MutableLiveData
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsEvent
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager
import com.valsavel.mobile.socialshare.newLook.base.BaseViewModel
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper
import com.valsavel.mobile.socialshare.newLook.widgets.RegexRequirement
import com.valsavel.mobile.socialshare.utils.liveEvents.SingleLiveEvent
import javax.inject.Inject

class ChangePasswordViewModel @Inject constructor(
    errorDialogDataMapper: ErrorDialogDataMapper,
    private val changePasswordUseCase: ChangePasswordUseCase,
    analyticsManager: AnalyticsManager,
) : BaseViewModel(errorDialogDataMapper, analyticsManager) {

    val changePasswordEvents = SingleLiveEvent<ChangePasswordEvent>()
    val passwordRequirements = MutableLiveData<List<RegexRequirement>>()

    /**
     * Runs once per view model instance, so the rules request starts when the screen's model is
     * built.
     */
    init {
        consume(changePasswordUseCase.fetchPasswordRequirements()) {
            passwordRequirements.value = it
        }
    }

    fun onChangePassword(
        oldPassword: String?,
        newPassword: String?,
        repeatedNewPassword: String?,
    ) {
        // All three arguments must be non-null. The use case takes them in new, repeated, old
        // order, which differs from this method's parameter order.
        consume(
            changePasswordUseCase.changePassword(
                newPassword!!,
                repeatedNewPassword!!,
                oldPassword!!
            )
        ) { success ->
            changePasswordEvents.value = if (success) {
                ChangePasswordEvent.Success
            } else {
                // A false result is reported as a wrong old password and carries the value the
                // user typed.
                ChangePasswordEvent.IncorrectOldPassword(oldPassword)
            }
        }
    }

    override fun getScreenViewEvent(): AnalyticsEvent {
        return AnalyticsEvent.CHANGE_PASSWORD
    }
}
