/*
 * Gives Java code a debug log line under tag n7 and a way to call functions in the game's scripts
 * through the stored activity.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * The Java side's way back to the game: the app's log line, and calls into the game's scripts.
 */
public class SDKWrapper {
    private static final String TAG = "n7";

    // set by AppActivity when it is created
    static AppActivity appActivity;

    public static AppActivity getAppActivity() {
        return appActivity;
    }

    public static void n7jlog(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Calls the script function fn with arg as a JS string, on the GL thread where the scripts run.
     */
    public static void n7calltojs(final String fn, final String arg) {
        // appActivity is read at call time, so this works only after AppActivity.onCreate has run.
        appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // quote wraps arg in double quotes and escapes it, so fn n7ads.onerror with arg
                // -99 becomes n7ads.onerror("-99").
                Cocos2dxJavascriptJavaBridge.evalString(fn + "(" + JSONObject.quote(arg) + ")");
            }
        });
    }
}
