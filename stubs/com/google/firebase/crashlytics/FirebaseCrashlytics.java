// A stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics is not
// served), written from its callers (crashreport.CrashlyticsLogger). It keeps the custom keys and
// writes them with each recorded non-fatal exception to the local log instead of sending a report.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private final Map<String, String> customKeys = new LinkedHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /** Sets (or overwrites) a key attached to later reports. */
    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    /** Records a non-fatal exception together with the current custom keys. */
    public synchronized void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal exception, keys=" + customKeys, throwable);
    }
}
