/*
 * Starts the game's native side. On create it first records itself in SDKWrapper, so that script
 * calls made while the loggers and ads start have an activity to run on. It then starts the
 * analytics loggers and then the ads. Resume, pause and destroy go to N7Ad after the engine's own
 * handling.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import ad.N7Ad;
import log.JLog;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: starts the analytics loggers and the ads, and hands its lifecycle to N7Ad.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.appActivity = this;
        JLog.vinit(this);
        N7Ad.vinit2(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        N7Ad.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        N7Ad.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        N7Ad.onDestroy();
    }
}
