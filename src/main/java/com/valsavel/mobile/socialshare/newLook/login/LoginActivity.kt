/*
 * Sign-in screen. It reads the email and password fields and passes them to
 * LoginViewModel.onSignIn. It then follows the view model's LiveData to show field errors, disable
 * the login button while loading, and open the next screen after sign-in succeeds. The window is
 * marked secure and the build's version name is shown. Of the update statuses, only Required
 * brings up the update dialog here.
 */
package com.valsavel.mobile.socialshare.newLook.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.valsavel.mobile.socialshare.BuildConfig
import com.valsavel.mobile.socialshare.databinding.ActivitySignInBinding
import com.valsavel.mobile.socialshare.di.Injectable
import com.valsavel.mobile.socialshare.newLook.about.AboutActivity
import com.valsavel.mobile.socialshare.newLook.appConfig.update.AppUpdateStatus
import com.valsavel.mobile.socialshare.newLook.base.BaseActivity
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverActivity
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorData
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogStyle
import com.valsavel.mobile.socialshare.newLook.interests.InterestsActivity
import com.valsavel.mobile.socialshare.utils.IntentUtils

class LoginActivity : BaseActivity<LoginViewModel, ActivitySignInBinding>(), Injectable {

    override val viewModelClass = LoginViewModel::class.java
    override val bindingInflater: (LayoutInflater) -> ActivitySignInBinding = ActivitySignInBinding::inflate
    override fun shouldCheckAppUpdates(): Boolean = true
    override fun shouldShowUpdateInfoDialog(appUpdateStatus: AppUpdateStatus): Boolean {
        return appUpdateStatus is AppUpdateStatus.Required
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the typed credentials out of screenshots and the recent-apps preview.
        // It is set first, ahead of super.onCreate.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        );
        super.onCreate(savedInstanceState)
        binding.appVersion.text = BuildConfig.VERSION_NAME
        bindViewModel()
        // The fields are read at click time. A missing EditText gives an empty string, which the
        // validator reports as required.
        binding.login.setOnClickListener { viewModel.onSignIn(getEmailText(), getPasswordText()) }
        binding.forgotPassword.setOnClickListener { onForgotPassword() }
        binding.aboutLayout.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
    }

    fun onForgotPassword() {
        val uri = Uri.parse("https://login.sample-host.example/forgotpassword")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If IntentUtils.isIntentAvailable finds no app for this view intent, an error dialog is
        // shown instead of launching it.
        if (IntentUtils.isIntentAvailable(this, intent)) {
            startActivity(intent)
        } else {
            showError(ErrorData(ErrorDialogStyle.ERROR, "Please install Chrome to continue"))
        }
    }

    private fun getEmailText() = binding.email.editText?.text?.toString() ?: ""
    private fun getPasswordText() = binding.password.editText?.text?.toString() ?: ""

    private fun bindViewModel() {
        viewModel.emailErrorData.observe(this, Observer {
            binding.email.error = it
        })

        viewModel.passwordErrorData.observe(this, Observer {
            binding.password.error = it
        })

        // The button stays disabled while isLoading is true, which blocks repeated taps during a
        // sign-in.
        viewModel.isLoading.observe(this, Observer {
            binding.login.isEnabled = it.not()
        })

        // The value is the interests flag from LoginUseCase: true opens DiscoverActivity and false
        // opens InterestsActivity. The flags are added and finish() is called so that Back does
        // not lead back to this screen.
        viewModel.onSignInSuccess.observe(this, Observer {
            if (it) {
                Intent(this, DiscoverActivity::class.java)
            } else {
                Intent(this, InterestsActivity::class.java)
            }.run {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(this)
                finish()
            }
        })
    }
}
