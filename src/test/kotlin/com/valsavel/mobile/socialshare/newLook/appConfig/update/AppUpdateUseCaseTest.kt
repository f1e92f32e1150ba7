/*
 * Checks how AppUpdateUseCase turns a fetched version config into a status, with the real
 * preference manager and a fake service in place of the network. statusFor builds a config holding
 * the given current and minimum version codes and returns the status the use case computes. A null
 * minimum throws IOException inside the fake call, so the fetch fails.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig.update

import android.app.Application
import com.valsavel.mobile.socialshare.newLook.appConfig.AndroidConfig
import com.valsavel.mobile.socialshare.newLook.appConfig.AndroidVersionConfig
import com.valsavel.mobile.socialshare.newLook.appConfig.AppConfigs
import com.valsavel.mobile.socialshare.newLook.appConfig.AppConfigsRemoteDataSource
import com.valsavel.mobile.socialshare.newLook.appConfig.AppConfigsService
import com.valsavel.mobile.socialshare.newLook.appConfig.AppVersion
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateUseCaseTest {

    /**
     * The status for this app (1.8.5) when the server names these versions; null fails the fetch.
     */
    private fun statusFor(current: Long, minimum: Long?): AppUpdateStatus = runBlocking {
        // The exception is thrown inside appConfigs, so the failure passes through the remote data
        // source like a failed network call.
        val service = object : AppConfigsService {
            override suspend fun appConfigs(): AppConfigs =
                AppConfigs(AndroidConfig(AndroidVersionConfig("label", current, minimum ?: throw IOException(), "news")), null)
        }
        AppUpdateUseCase(PreferenceManager(RuntimeEnvironment.getApplication()), AppConfigsRemoteDataSource(service))
            .getAppUpdateStatus()
    }

    @Test
    fun `J25 below the minimum an update is required, behind on major or minor it is optional, a newer patch alone asks nothing`() {
        // In order: the app is below the minimum, so Required; only behind on the minor version,
        // so Optional; a newer patch alone, so NoAction; a failed fetch, also NoAction. In the
        // first two, 1090000 comes back as 1.9.0.
        assertEquals(AppUpdateStatus.Required(AppVersion(1, 9, 0), "news"), statusFor(1090000, 1080600))
        assertEquals(AppUpdateStatus.Optional(AppVersion(1, 9, 0), "news"), statusFor(1090000, 1080500))
        assertEquals(AppUpdateStatus.NoAction, statusFor(1080600, 1080000))
        assertEquals(AppUpdateStatus.NoAction, statusFor(1090000, null))
    }
}
