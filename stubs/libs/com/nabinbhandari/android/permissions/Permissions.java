// Stand-in for com.nabinbhandari.android.permissions.Permissions (com.nabinbhandari.android:permissions),
// which no registry serves. check() calls onGranted at once when every permission is held; otherwise a
// headless fragment added to the calling activity shows the rationale where the system asks for one,
// requests the permissions at run time and reports the result to the handler.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class Permissions {

    private Permissions() {
    }

    /** Options of the request; the callers pass none. */
    public static class Options {
    }

    /**
     * The options argument is ignored in this stub, while the library's Options sets the dialog
     * titles and whether a permanent refusal sends the user to the settings screen. Unlike the
     * library, which can start its request from any context, this stub casts the context to
     * FragmentActivity, so any other context throws a ClassCastException.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options,
            PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.rationale = rationale;
        fragment.handler = handler;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    /** Asks for the missing permissions and removes itself once they are answered. */
    public static class RequestFragment extends Fragment {
        static final String TAG = "com.nabinbhandari.android.permissions.request";
        private static final int REQUEST_CODE = 6937;

        String[] permissions;
        String rationale;
        PermissionHandler handler;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (handler == null) {
                // Recreated by the system without its caller: nothing to report to.
                finish();
                return;
            }
            boolean explain = false;
            for (String permission : permissions) {
                explain |= shouldShowRequestPermissionRationale(permission);
            }
            if (explain && rationale != null) {
                new AlertDialog.Builder(requireContext())
                        .setMessage(rationale)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> request())
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> deny(permissions))
                        .setCancelable(false)
                        .show();
            } else {
                request();
            }
        }

        @SuppressWarnings("deprecation")
        private void request() {
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked,
                @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            ArrayList<String> denied = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(asked[i]);
                }
            }
            if (denied.isEmpty() && asked.length > 0) {
                finish();
                handler.onGranted();
            } else {
                deny(denied.isEmpty() ? permissions : denied.toArray(new String[0]));
            }
        }

        private void deny(String[] denied) {
            Context context = getContext();
            ArrayList<String> list = new ArrayList<>();
            java.util.Collections.addAll(list, denied);
            finish();
            handler.onDenied(context, list);
        }

        private void finish() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
