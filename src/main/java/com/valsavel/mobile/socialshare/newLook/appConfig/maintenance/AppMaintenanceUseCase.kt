/*
 * Decides whether the app is in maintenance and persists the start time, so a failed fetch can
 * still report the last known state. getAndStoreMaintenanceStatus fetches the configs. On an error
 * or missing maintenance data, it returns getPreviousMaintenanceStatus, which rebuilds the status
 * from the stored string. Enabled maintenance stores a start string, and disabled maintenance
 * clears it. Parsing and formatting share one pattern, so stored strings parse back.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig.maintenance

import com.valsavel.mobile.socialshare.newLook.appConfig.AppConfigsRemoteDataSource
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import com.valsavel.mobile.socialshare.utils.Status
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppMaintenanceUseCase @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val appConfigsRemoteDataSource: AppConfigsRemoteDataSource,
) {
    /**
     * A null or empty stored string yields NoMaintenance. A stored string that fails to parse
     * throws here, because this path has no catch.
     */
    fun getPreviousMaintenanceStatus(): MaintenanceStatus =
        (preferenceManager.getMaintenanceStartDate()?.run {
            if (isNotEmpty()) {
                MaintenanceStatus.Maintenance(
                    from = toDateTime()
                )
            } else {
                MaintenanceStatus.NoMaintenance
            }
        } ?: MaintenanceStatus.NoMaintenance)

    suspend fun getAndStoreMaintenanceStatus(): MaintenanceStatus {
        val resource = appConfigsRemoteDataSource.getAppConfigs()
        if (resource.status == Status.ERROR) {
            Timber.e(resource.exception, resource.message)
            return getPreviousMaintenanceStatus()
        }
        // When maintenance is enabled with an unparsable scheduled start, the start falls back to
        // now.
        resource.data?.product?.maintenance?.let { maintenance ->
            return if (maintenance.isEnabled) {
                val fromDate = maintenance.scheduled?.from
                val parsedFrom = try {
                    fromDate?.toDateTime()
                } catch (e: DateTimeParseException) {
                    Timber.e(e)
                    null
                }
                // With no usable scheduled start, maintenance counts as starting now in UTC.
                val from = parsedFrom ?: LocalDateTime.now(
                    ZoneOffset.UTC
                )
                // The stored value is the original string when it parsed. Otherwise it is the
                // fallback time formatted with the same pattern, so getPreviousMaintenanceStatus
                // can parse it later.
                preferenceManager.saveMaintenanceStartDate(
                    if (parsedFrom != null) fromDate else from.atZone(ZoneId.of("UTC")).format(formatter)
                )
                MaintenanceStatus.Maintenance(
                    from = from
                )
            } else {
                preferenceManager.clearMaintenanceStartDate()
                MaintenanceStatus.NoMaintenance
            }
        }
        Timber.e("AppConfigs fetch issue...")
        return getPreviousMaintenanceStatus()
    }

    private var formatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm z")

    /**
     * The pattern requires zone text, but the result is a LocalDateTime, so the zone is not kept.
     */
    private fun String.toDateTime(): LocalDateTime =
        LocalDateTime.parse(this, formatter)
}
