/*
 * Holds the running Application in a static field from onCreate on; getInstance gives null before
 * that.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class RXApplication extends Application {
    private static RXApplication instance;

    public static RXApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
