/*
 * Stand-in for the Cocos2d-x engine's activity (not available here): no GL view; a runnable for
 * the GL thread is queued on the main looper instead.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    private final Handler glThread = new Handler(Looper.getMainLooper());

    public void runOnGLThread(Runnable r) {
        glThread.post(r);
    }
}
