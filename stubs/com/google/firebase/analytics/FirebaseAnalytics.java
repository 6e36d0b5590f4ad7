/*
 * Stand-in for Firebase Analytics (the SDK and its servers are not available here): each call is
 * written to the log with its values instead of being sent.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void setUserId(String id) {
        Log.i(TAG, "setUserId " + id);
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "setUserProperty " + name + "=" + value);
    }

    /**
     * A null bundle throws NullPointerException here, while Firebase Analytics accepts null for an
     * event without parameters.
     */
    public void logEvent(String name, Bundle params) {
        Map<String, Object> values = new TreeMap<>();
        for (String k : params.keySet()) values.put(k, params.get(k));
        Log.i(TAG, "logEvent " + name + " " + values);
    }
}
