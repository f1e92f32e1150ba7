/*
 * Exposes app update status and maintenance status to the UI as StateFlows, backed by two use
 * cases. Maintenance status starts from the last stored value, so observers get a value at once. A
 * loop started in init then refreshes it on the IO dispatcher every 120 seconds until
 * viewModelScope is cancelled. refreshMaintenanceStatus forces an extra fetch outside that
 * schedule. Update status stays NoAction until checkForAppUpdates runs. The remaining methods pass
 * straight through to the update use case for version news and update messages.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valsavel.mobile.socialshare.newLook.appConfig.maintenance.AppMaintenanceUseCase
import com.valsavel.mobile.socialshare.newLook.appConfig.maintenance.MaintenanceStatus
import com.valsavel.mobile.socialshare.newLook.appConfig.update.AppUpdateStatus
import com.valsavel.mobile.socialshare.newLook.appConfig.update.AppUpdateUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

private const val MAINTENANCE_CHECK_DELAY_SEC = 120
/**
 * 120 * 1000L = 120000 ms, and the L keeps the product a Long for delay.
 */
private const val MAINTENANCE_CHECK_DELAY = MAINTENANCE_CHECK_DELAY_SEC * 1000L

class AppConfigViewModel @Inject constructor(
    private val appUpdateUseCase: AppUpdateUseCase,
    private val maintenanceUseCase: AppMaintenanceUseCase
) : ViewModel() {

    /**
     * Holds NoAction until checkForAppUpdates completes.
     */
    private val _appUpdateStatus = kotlinx.coroutines.flow.MutableStateFlow<AppUpdateStatus>(
        AppUpdateStatus.NoAction
    )
    val appUpdateStatus: StateFlow<AppUpdateStatus> get() = _appUpdateStatus

    private val _appMaintenanceStatus = MutableStateFlow(
        maintenanceUseCase.getPreviousMaintenanceStatus()
    )
    val maintenanceStatus: StateFlow<MaintenanceStatus> get() = _appMaintenanceStatus

    init {
        // Polls the maintenance status for as long as the view model is alive
        viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                // The fetch comes before the delay, so the first check happens as soon as the view
                // model is created.
                _appMaintenanceStatus.value = maintenanceUseCase.getAndStoreMaintenanceStatus()
                delay(MAINTENANCE_CHECK_DELAY)
            }
        }
    }

    fun checkForAppUpdates() {
        // This runs on viewModelScope's default Main dispatcher, unlike the maintenance fetches,
        // which use IO.
        viewModelScope.launch {
            _appUpdateStatus.value = appUpdateUseCase.getAppUpdateStatus()
        }
    }

    fun shouldShowVersionNews() = appUpdateUseCase.shouldShowVersionInfo()

    fun versionNews() = appUpdateUseCase.versionInfo()

    fun versionNewsShown() {
        appUpdateUseCase.versionInfoShown()
    }

    fun shouldShowUpdateMessage(updateStatus: AppUpdateStatus) =
        appUpdateUseCase.shouldShowMessage(updateStatus)

    fun updateMessageShown(updateStatus: AppUpdateStatus) {
        appUpdateUseCase.messageShown(updateStatus)
    }

    fun refreshMaintenanceStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            // This can overlap with a polling fetch, and whichever finishes last sets the value.
            _appMaintenanceStatus.value = maintenanceUseCase.getAndStoreMaintenanceStatus()
        }
    }
}
