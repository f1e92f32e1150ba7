/*
 * init plants Timber's debug tree, so later Timber calls are written to the Android log. The
 * nested CrashlyticsTree forwards only warnings and above to Firebase Crashlytics. It records a
 * throwable when one is given, and otherwise the message.
 */
package com.valsavel.mobile.socialshare.timber;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class TimberLog {

    public static void init() {
        Timber.plant(new Timber.DebugTree());
    }

    private static class CrashlyticsTree extends Timber.Tree {

        private static final String CRASHLYTICS_KEY_TAG = "tag";
        private static final String CRASHLYTICS_KEY_MESSAGE = "message";
        private static final String CRASHLYTICS_KEY_PRIORITY = "priority";

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // WARN, ERROR and ASSERT pass; the three lower priorities are dropped.
            if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
                return;
            }

            // When a throwable is present, only it is recorded and the message is not logged.
            if (t == null) {
                if (message != null) {
                    FirebaseCrashlytics.getInstance().log(message);
                }
            } else {
                FirebaseCrashlytics.getInstance().recordException(t);
            }
        }
    }
}
