// Stand-in for com.nabinbhandari.android.permissions.PermissionHandler (com.nabinbhandari.android:permissions),
// which no registry serves: the callback of Permissions.check.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {

    /** Called once every asked permission is granted. */
    public abstract void onGranted();

    /** Called with the permissions that were refused. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
