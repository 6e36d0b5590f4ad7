/*
 * Stand-in for the Cocos2d-x engine's Java-to-JS bridge (not available here): no script engine
 * runs, so the script call is written to the log where the engine would evaluate it.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("Cocos2dxJS", value);
    }
}
