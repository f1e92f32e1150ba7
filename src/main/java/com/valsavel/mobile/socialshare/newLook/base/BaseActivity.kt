/*
 * Base activity that inflates a subclass's view binding, requires an error view in that layout,
 * routes the view model's error events to it, and reacts to app config flows for maintenance and
 * app updates. onCreate sets the content view before anything reads the error view, then starts
 * collectors that only run while the activity is started. onStart asks for an update check only
 * when a subclass opts in, and the resulting appUpdateStatus emissions drive the update and
 * version news dialogs. The activity itself is the error view's action callback, and its options
 * menu comes from an OptionsMenuRes annotation on the subclass.
 */
package com.valsavel.mobile.socialshare.newLook.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager
import com.valsavel.mobile.socialshare.newLook.appConfig.AppConfigViewModel
import com.valsavel.mobile.socialshare.newLook.appConfig.maintenance.MaintenanceDialog
import com.valsavel.mobile.socialshare.newLook.appConfig.maintenance.MaintenanceStatus
import com.valsavel.mobile.socialshare.newLook.appConfig.update.AppUpdateInfoDialog
import com.valsavel.mobile.socialshare.newLook.appConfig.update.AppUpdateNewsDialog
import com.valsavel.mobile.socialshare.newLook.appConfig.update.AppUpdateStatus
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorAction
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorData
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorViewHolder
import com.valsavel.mobile.socialshare.newLook.splash.SplashActivity
import com.valsavel.mobile.socialshare.utils.Utils
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implementing (ErrorAction) -> Unit lets the activity pass itself to ErrorViewHolder as the
 * handler for retry and logout actions.
 */
abstract class BaseActivity<T : BaseViewModel, VB : ViewBinding> : AppCompatActivity(),
    HasAndroidInjector,
    (ErrorAction) -> Unit {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Both lazy view models are built with this factory, so it must be injected before onCreate
     * first reads viewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    abstract val viewModelClass: Class<T>
    open fun shouldCheckAppUpdates(): Boolean {
        return false
    }

    /**
     * Keeps the update info dialog to one showing per activity instance across re-emissions and
     * restarts; only the store callback in showUpdateInfoDialog resets it.
     */
    private var _isUpdateInfoDialogShown: Boolean = false
    /**
     * Returning false skips both the update info dialog and the version news for that emission.
     */
    open fun shouldShowUpdateInfoDialog(appUpdateStatus: AppUpdateStatus): Boolean {
        return true
    }

    val viewModel: T by lazy {
        ViewModelProviders.of(this, viewModelFactory)[viewModelClass]
    }

    val appConfigViewModel: AppConfigViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[AppConfigViewModel::class.java]
    }

    private val subscriptions = CompositeDisposable()

    /**
     * Lazy so findViewById runs only after setContentView; inflateLayout has already checked that
     * the view exists.
     */
    private val errorViewHolder: ErrorViewHolder by lazy {
        val errorView = findViewById<View>(R.id.error_view)
        ErrorViewHolder(errorView, this)
    }

    /**
     * No synchronization, so it must be read from a single thread; its first read is in
     * inflateLayout.
     */
    val binding: VB by lazy(LazyThreadSafetyMode.NONE) {
        val inflater = layoutInflater
        bindingInflater.invoke(inflater)
    }

    abstract val bindingInflater: (LayoutInflater) -> VB

    // region OPEN
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the error observer, because showError reaches errorViewHolder, which
        // needs the inflated layout.
        inflateLayout()
        TransparencyUtil.setTransparentStatusBar(this)
        viewModel.errorEvent.observe(this, this::showError)

        if (shouldCheckAppUpdates()) {
            lifecycleScope.launch {
                // Collection is cancelled on stop and restarted on each start, so statuses are
                // evaluated again after the app returns to the foreground.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    appConfigViewModel.appUpdateStatus.collect {
                        if (shouldShowUpdateInfoDialog(it)) {
                            // NoAction never shows a dialog, and the view model can still decline
                            // a status it does not want repeated.
                            if (it !is AppUpdateStatus.NoAction && !_isUpdateInfoDialogShown &&
                                appConfigViewModel.shouldShowUpdateMessage(it)
                            ) {
                                // The view model is told before the dialog appears, so a
                                // re-emission during display cannot pass the check again.
                                appConfigViewModel.updateMessageShown(it)
                                _isUpdateInfoDialogShown = true
                                showUpdateInfoDialog(it)
                            }
                            // Checked on every emission that passed shouldShowUpdateInfoDialog,
                            // whether or not the update dialog was shown.
                            if (appConfigViewModel.shouldShowVersionNews()) {
                                AppUpdateNewsDialog.show(
                                    supportFragmentManager,
                                    appConfigViewModel.versionNews()
                                )
                                appConfigViewModel.versionNewsShown()
                            }
                        }
                    }
                }
            }
        }

        // Maintenance is watched for every subclass, regardless of shouldCheckAppUpdates.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                appConfigViewModel.maintenanceStatus.collect {
                    // NoMaintenance dismisses whatever DialogFragment is found under the tag
                    // "FSSMaintenanceDialog"; Maintenance shows one only when none is there yet.
                    if (it is MaintenanceStatus.Maintenance && supportFragmentManager.findFragmentByTag("FSSMaintenanceDialog") == null) {
                        // The dialog's callback requests a refresh; a later NoMaintenance emission
                        // then dismisses it through the branch below.
                        MaintenanceDialog.show(supportFragmentManager) {
                            appConfigViewModel.refreshMaintenanceStatus()
                        }
                    } else if (it is MaintenanceStatus.NoMaintenance) {
                        (supportFragmentManager.findFragmentByTag("FSSMaintenanceDialog") as? DialogFragment)?.dismiss()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a check also happens when the activity returns from the
        // background.
        if (shouldCheckAppUpdates()) {
            appConfigViewModel.checkForAppUpdates()
        }
    }

    private fun inflateLayout() {
        setContentView(binding.root)
        // Every subclass layout must contain R.id.error_view, or creation fails with
        // IllegalArgumentException.
        if (findViewById<View>(R.id.error_view) == null)
            throw IllegalArgumentException(
                "Error view not in layout add R.id.error_view to the layout"
            )
    }

    override fun invoke(errorAction: ErrorAction) {
        when (errorAction) {
            ErrorAction.RETRY -> {
                viewModel.retry()
            }
            ErrorAction.LOGOUT -> {
                // NEW_TASK with CLEAR_TOP starts the splash screen, and finish removes this
                // activity.
                val intent = Intent(this, SplashActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
                finish()
            }
        }
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuRes = getAnnotationValue(OptionsMenuRes::class.java)

        return if (menuRes == null) {
            super.onCreateOptionsMenu(menu)
        } else {
            menuInflater.inflate(menuRes, menu)
            true
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves exactly like back.
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }
    // endregion

    // region INTEROPERABILITY
    fun showError(errorData: ErrorData?) {
        // A null emission from errorEvent hides the error view, and a non-null one shows it.
        if (errorData == null) {
            errorViewHolder.dismissError()
        } else {
            errorViewHolder.showError(errorData)
        }
    }

    private fun showUpdateInfoDialog(status: AppUpdateStatus) {
        // If the first callback receives isForce as true, finishAffinity closes the task's
        // activities; false leaves this one open.
        AppUpdateInfoDialog.show(supportFragmentManager, status, { isForce ->
            if (isForce) {
                finishAffinity()
            }
        }, {
            // Clearing the flag lets the update dialog appear again on the next qualifying
            // emission after the user visits the store.
            _isUpdateInfoDialogShown = false
            Utils.navigateToPlayStore(this)
        })
    }
    // endregion

    // region INTERNAL
    private fun <T : Annotation> getAnnotationValue(annotationClass: Class<T>): Int? {
        // Reads the annotation from the runtime subclass: @OptionsMenuRes(R.menu.x) yields that
        // id, while a value of 0 yields null, so no menu is inflated.
        val annotation = this::class.java.getAnnotation(annotationClass)

        return when (annotation) {
            is OptionsMenuRes -> if (annotation.value != 0) annotation.value else null
            else -> null
        }
    }
    // endregion
}
