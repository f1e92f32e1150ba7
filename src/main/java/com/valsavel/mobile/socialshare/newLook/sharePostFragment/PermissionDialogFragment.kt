package com.valsavel.mobile.socialshare.newLook.sharePostFragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.utils.IntentUtils

/**
 * Non-cancelable dialog that requests its permissions on creation. It reports a full grant through
 * PermissionGrantedCallback, then dismisses itself.
 */
class PermissionDialogFragment : DialogFragment() {

    /**
     * Request Permission Callback to Allow for Flexible Implementation
     */
    interface PermissionGrantedCallback {
        fun onPermissionGranted()
    }

    /**
     * Callback used to call callback upon successful permission grant
     */
    private var listener: PermissionGrantedCallback? = null

    /**
     * Permissions to request
     */
    private lateinit var permissionRequestArray: Array<String>

    /**
     * Permission Reason
     */
    private var permissionRequestReason: String? = null

    /**
     * whether or not a permission has been permanently revoked
     */
    private var externalGrantNeeded = false

    /**
     * Whether or not a permission result needs to be handled
     */
    private var shouldResolve = false

    /**
     * Whether or not app needs to retry to request permission
     */
    private var shouldRetry = false

    companion object {

        /**
         * TAG for fragment
         */
        const val TAG = "PermissionDialogFragment"

        /**
         * Permission Request Code
         */
        private const val PERMISSION_REQUEST_CODE = 11

        /**
         * Args Keys
         */
        private const val PERMISSION_REQUEST_ARRAY_KEY = "permission_request_array_key"
        private const val PERMISSION_REQUEST_REASON_KEY = "permission_request_reason_key"


        /**
         * Helper Method
         */
        fun requestStoragePermissions(fragmentManager: FragmentManager?) {
            // Both storage permissions go in one request, so one result decides the outcome. The
            // manager must not be null.
            val dialogFragment = this.newInstance(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), "To share on social media we requeue the following permissions")
            dialogFragment.show(fragmentManager!!, TAG)
        }

        /**
         * Instantiate Dialog and Set Args
         * @return: Request Permission Dialog Fragment
         */
        fun newInstance(permissionRequestArray: Array<String>?, permissionRequestReason: String?): PermissionDialogFragment {

            val args = Bundle()

            // A null array is stored as-is; onCreate falls back to an empty array.
            args.putStringArray(PERMISSION_REQUEST_ARRAY_KEY, permissionRequestArray)
            args.putString(PERMISSION_REQUEST_REASON_KEY, permissionRequestReason)

            val fragment = PermissionDialogFragment()

            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // check parent fragment
        val parent = parentFragment
        // The parent fragment wins over the host context. If neither implements the callback, a
        // grant only dismisses the dialog.
        if (parent is PermissionGrantedCallback) {
            this.listener = parent
        }

        // check if context implements
        else if (context is PermissionGrantedCallback) {
            this.listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // clear callback
        listener = null
    }

    /**
     * Arguments are required. Without them no request is made and onResume never acts. This runs
     * again when the fragment is recreated, which reissues the request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set style and prevent touches to the application
        setStyle(STYLE_NO_TITLE, R.style.PermissionsDialogFragmentStyle)
        // Only the buttons or a grant can close the dialog.
        isCancelable = false
        
        // arguments included
        arguments?.let {

            // retrieve required permission & reason for permission
            permissionRequestArray = it.getStringArray(
                PERMISSION_REQUEST_ARRAY_KEY
            ) ?: emptyArray()
            permissionRequestReason = it.getString(PERMISSION_REQUEST_REASON_KEY)

            // request the permissions right away
            requestNecessaryPermissions()
        }
    }

    override fun onResume() {
        super.onResume()

        // check to see if permissions need to be handled
        if (shouldResolve) {
            shouldResolve = false

            // permission permanently denied
            if (externalGrantNeeded) {
                showAppSettingsDialog()
            }

            // request declined; retry
            else if (shouldRetry) {
                showRetryDialog()
            }

            // permissions granted; dismiss dialog and call callback
            else {
                // The callback runs before dismiss, while the fragment is still attached.
                listener?.onPermissionGranted()
                dismiss()
            }
        }
    }

    /**
     * Called immediately after a permission request has been calculated.
     * @param requestCode: Identifier code used to get back the correct permission request
     * @param permissions: String arrays of passed permissions
     * @param grantResults: Results of permission request
     */
    override fun onRequestPermissionsResult (
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        // permission request made that needs to be responded to
        shouldResolve = true
        // The retry flag is recomputed for each result. Only the first denied permission is
        // examined, because the loop breaks there.
        shouldRetry = false

        // iterate through the results of the permission request to find out if permission was given
        for (i in permissions.indices) {
            val permission = permissions[i]
            // Denied with no rationale to show is read as permanently denied; denied with a
            // rationale can be asked again. The permanent check has to come first, since both
            // branches match a denial.
            val grantResult = grantResults[i]

            // If the request has been denied, recommend that the user try and manually grant the permission in settings
            when {
                (
                        (!shouldShowRequestPermissionRationale(permission)) &&
                                (grantResult != PackageManager.PERMISSION_GRANTED)
                        ) -> {

                    // a permission has been permanently denied; therefore show dialog to take them to settings
                    externalGrantNeeded = true
                    break
                }
                (grantResult != PackageManager.PERMISSION_GRANTED) -> {

                    // permission should be requested once again
                    shouldRetry = true
                    break
                }
            }
        }
    }

    /**
     * Requests the permissions passed in the arguments
     */
    private fun requestNecessaryPermissions() {

        // requestPermissions and receive the result onRequestPermissionsResult()
        requestPermissions(
            permissionRequestArray,
            PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Shows a dialog that alerts the user that the permissions have been permanently denied.
     * Ask them to visit the settings page and grant permissions manually.
     */
    private fun showAppSettingsDialog() {

        // The reason comes first, then a plural message picked by permission count. With the
        // storage helper the count is 2.
        val permissionExplanation = "$permissionRequestReason ${resources.getQuantityString(R.plurals.permission_dialog_app_settings_message, permissionRequestArray.size)}"
        val title = resources.getQuantityString(R.plurals.permission_dialog_permission_required, permissionRequestArray.size)
        AlertDialog.Builder(context!!)
            .setTitle(title)
            .setMessage(permissionExplanation)
            .setPositiveButton(R.string.permission_dialog_app_settings) { _, _ ->
                IntentUtils.showAppSettings(requireContext())
                // The settings screen's outcome is not observed; the dialog closes right away.
                dismiss() }
            .setNegativeButton(R.string.permission_dialog_cancel) { _, _ -> dismiss() }
            .create()
            .show()
    }

    /**
     * Shows a dialog that alerts the user that the permissions have been declined.
     * Offers to request them once again.
     */
    private fun showRetryDialog() {

        // Retry does not dismiss: the new request's result is handled on the next resume.
        val title = resources.getQuantityString(R.plurals.permission_dialog_permission_declined, permissionRequestArray.size)
        AlertDialog.Builder(context!!)
            .setTitle(title)
            .setMessage(permissionRequestReason)
            .setPositiveButton(R.string.permission_dialog_retry) { _, _ ->
                requestNecessaryPermissions()
                }
            .setNegativeButton(R.string.permission_dialog_cancel) { _, _ -> dismiss() }
            .create()
            .show()
    }
}
