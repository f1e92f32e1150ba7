/*
 * Decides whether the installed build needs an update prompt. It fetches remote app configs and
 * compares the build's version code, decoded into major, minor and patch, against the remote
 * minimum and current versions. getAppUpdateStatus also stores the remote description in
 * preferences under the remote current version code. shouldShowVersionInfo and versionInfo read it
 * back once the installed version code matches. Callers pair shouldShowMessage with messageShown,
 * and shouldShowVersionInfo with versionInfoShown, so each prompt's shown state is recorded after
 * display.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig.update

import com.valsavel.mobile.socialshare.BuildConfig
import com.valsavel.mobile.socialshare.newLook.appConfig.AppConfigsRemoteDataSource
import com.valsavel.mobile.socialshare.newLook.appConfig.AppVersion
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import com.valsavel.mobile.socialshare.utils.Status
import com.valsavel.mobile.socialshare.utils.Utils
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

private const val KEY_VERSION_INFO_MESSAGE = "version_info_message_"
private const val KEY_VERSION_INFO_SHOWN = "version_info_shown_"
private const val KEY_MESSAGE_LAST_SHOWN_TIME = "version_info_last_shown_time_"
/**
 * Hours that must pass after an optional update prompt before shouldShowMessage allows it again;
 * the check is strictly greater, so exactly 24 whole hours is not enough.
 */
private const val ALLOWED_TIME_DIFF = 24

@Singleton
class AppUpdateUseCase @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val appConfigsRemoteDataSource: AppConfigsRemoteDataSource
) {

    suspend fun getAppUpdateStatus(): AppUpdateStatus {
        val response = appConfigsRemoteDataSource.getAppConfigs()
        // A failed fetch or missing data is logged and reported as NoAction, so no update prompt
        // is raised when configs are unavailable.
        if (response.status == Status.ERROR) {
            Timber.e(response.exception, response.message)
            return AppUpdateStatus.NoAction
        }

        if (response.data == null) {
            Timber.e("AppConfigs fetch issue...")
            return AppUpdateStatus.NoAction
        }

        val appConfigs = response.data
        val appVersion = getAppVersion()
        val currentVersion = appConfigs.android.version.current.toAppVersion()
        val minimumVersion = appConfigs.android.version.minimum.toAppVersion()

        val message = appConfigs.android.version.description

        // The message is stored under the remote version so it can be shown once that version is installed
        preferenceManager.saveString(getVersionMessageKey(currentVersion), message)
        // Required is checked first, so a build below the minimum never falls through to Optional.
        // For example, installed 2.3.0 with minimum 2.3.1 gives Required, and installed 2.2.9 with
        // minimum 2.0.0 and current 2.3.0 gives Optional. Installed 2.3.0 with current 2.3.5 gives
        // NoAction, because a patch difference alone is ignored.
        return when {
            isLower(appVersion, minimumVersion) -> {
                AppUpdateStatus.Required(
                    newVersion = currentVersion,
                    description = message
                )
            }
            isMajorLower(appVersion, currentVersion) -> {
                AppUpdateStatus.Optional(
                    newVersion = currentVersion,
                    description = message
                )
            }
            else -> AppUpdateStatus.NoAction
        }
    }

    fun shouldShowMessage(status: AppUpdateStatus): Boolean {
        return when (status) {
            AppUpdateStatus.NoAction -> false
            is AppUpdateStatus.Required -> true
            is AppUpdateStatus.Optional -> {
                // The timestamp key is built from the status class name, so every Optional status
                // shares one timestamp whatever version it carries; 0 is the default when
                // messageShown has never been called for it.
                val lastShown = preferenceManager.getLong(getMessageLastShownTimeKey(status), 0)
                Duration.between(with(Utils) { lastShown.toLocalDateTime() }, LocalDateTime.now())
                    .toHours() > ALLOWED_TIME_DIFF
            }
        }
    }

    fun messageShown(status: AppUpdateStatus) {
        preferenceManager.saveLong(getMessageLastShownTimeKey(status), System.currentTimeMillis())
    }

    fun shouldShowVersionInfo(): Boolean {
        val version = getAppVersion()
        val alreadyShown = preferenceManager.getBoolean(getVersionShownKey(version), false)
        val versionInfoMessage =
            preferenceManager.getString(getVersionMessageKey(version), null)

        // True only when this version's shown flag is unset and an earlier getAppUpdateStatus call
        // stored a non-empty message for its version code.
        return !alreadyShown && versionInfoMessage.isNullOrEmpty().not()
    }

    fun versionInfoShown() {
        val appVersion = getAppVersion()
        preferenceManager.saveBoolean(getVersionShownKey(appVersion), true)
    }

    fun versionInfo(): String {
        val appVersion = getAppVersion()
        return preferenceManager.getString(getVersionMessageKey(appVersion), "")!!
    }

    private fun getMessageLastShownTimeKey(status: AppUpdateStatus) =
        KEY_MESSAGE_LAST_SHOWN_TIME + status.javaClass.simpleName

    private fun getVersionMessageKey(appVersion: AppVersion) =
        KEY_VERSION_INFO_MESSAGE + appVersion.versionCodeStr

    private fun getVersionShownKey(appVersion: AppVersion) =
        KEY_VERSION_INFO_SHOWN + appVersion.versionCodeStr

    private fun getAppVersion(): AppVersion {
        return BuildConfig.VERSION_CODE.toLong().toAppVersion()
    }

    private fun Long.toAppVersion(): AppVersion {
        return AppVersion.fromVersionCode(this)
    }

    /**
     * Compares major, then minor, then patch; equal versions return false.
     */
    private fun isLower(current: AppVersion, other: AppVersion): Boolean {
        return (current.major < other.major)
                || (current.major == other.major && current.minor < other.minor)
                || (current.major == other.major && current.minor == other.minor && current.patch < other.patch)
    }

    /**
     * Same ordering as isLower but ignores patch, so only a minor or major gap counts.
     */
    private fun isMajorLower(current: AppVersion, other: AppVersion): Boolean {
        return (current.major < other.major)
                || (current.major == other.major && current.minor < other.minor)
    }
}
