/*
 * Routes the app's launch screen: it watches the view model's navigation event, opens the login,
 * interests or discover screen, then closes itself so it is not left in the back stack. When the
 * user picks an action in the error dialog, it goes back to the view model either as a retry or as
 * a logout followed by a fresh check.
 */
package com.valsavel.mobile.socialshare.newLook.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ActivitySplashBinding
import com.valsavel.mobile.socialshare.di.Injectable
import com.valsavel.mobile.socialshare.newLook.base.BaseActivity
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverActivity
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorAction
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorData
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogStyle
import com.valsavel.mobile.socialshare.newLook.interests.InterestsActivity
import com.valsavel.mobile.socialshare.newLook.login.LoginActivity

class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>(), Injectable {

    override val bindingInflater: (LayoutInflater) -> ActivitySplashBinding = ActivitySplashBinding::inflate

    override val viewModelClass: Class<SplashViewModel>
        get() = SplashViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each emitted target starts its screen and then finishes this activity, so pressing Back
        // on the next screen does not return to the splash.
        viewModel.userIsLoggedInEvent.observe(this) {
            when (it) {
                SplashNavigation.Login -> startActivity(Intent(this, LoginActivity::class.java))
                SplashNavigation.Interests -> startActivity(Intent(this, InterestsActivity::class.java))
                SplashNavigation.Discover -> startActivity(Intent(this, DiscoverActivity::class.java))
                else -> showError(ErrorData(style = ErrorDialogStyle.ERROR, message = getString(R.string.error_unknown)))
            }
            finish()
        }
    }

    /**
     * Handles the action chosen in the error dialog: RETRY reruns the login check, and LOGOUT
     * clears user data before rerunning it; any other action is ignored.
     */
    override fun invoke(errorAction: ErrorAction) {
        when (errorAction) {
            ErrorAction.RETRY -> viewModel.retry()
            ErrorAction.LOGOUT -> viewModel.clearUserDataAndRetry()
            else -> Unit
        }
    }

    companion object {
        /**
         * Builds an intent that opens this screen as the root of a new task and clears the
         * existing activities, so the launch routing runs again on a fresh task after logout.
         */
        fun logoutIntent(context: Context): Intent = Intent(context, SplashActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }

}
