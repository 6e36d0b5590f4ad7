/*
 * Stand-in for the IronSource SDK (the ad network is not available here): a network that always
 * has fill. Each call is written to the log; ads "play" at once and report to the listeners.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static final String TAG = "IronSource";
    private static final Placement DEFAULT_PLACEMENT = new Placement("Virtual Item");

    private static RewardedVideoListener videoListener;
    private static InterstitialListener interstitialListener;
    private static boolean initialized;
    private static boolean interstitialReady;

    /**
     * Returns ANDROID_ID, whereas the IronSource SDK returns the device's advertising id.
     */
    public static String getAdvertiserId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        videoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "setUserId " + userId);
    }

    /**
     * Video availability is reported before init returns, while the IronSource SDK reports it
     * later, once its own loading finishes.
     */
    public static void init(Activity activity, String appKey) {
        Log.i(TAG, "init " + appKey);
        initialized = true;
        if (videoListener != null) videoListener.onRewardedVideoAvailabilityChanged(true);
    }

    public static void loadInterstitial() {
        Log.i(TAG, "loadInterstitial");
        interstitialReady = initialized;
        if (interstitialListener == null) return;
        if (initialized) {
            interstitialListener.onInterstitialAdReady();
        } else {
            interstitialListener.onInterstitialAdLoadFailed(new IronSourceError("not initialized"));
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        Log.i(TAG, "showInterstitial");
        if (!interstitialReady) {
            if (interstitialListener != null)
                interstitialListener.onInterstitialAdShowFailed(new IronSourceError("no ad ready"));
            return;
        }
        interstitialReady = false;
        if (interstitialListener == null) return;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }

    public static boolean isRewardedVideoAvailable() {
        // a rewarded video is loaded at init, and the next one at once after each show
        return initialized;
    }

    public static void showRewardedVideo() {
        Log.i(TAG, "showRewardedVideo");
        if (videoListener == null) return;
        if (!initialized) {
            videoListener.onRewardedVideoAdShowFailed(new IronSourceError("no video available"));
            return;
        }
        videoListener.onRewardedVideoAdOpened();
        videoListener.onRewardedVideoAdStarted();
        videoListener.onRewardedVideoAdEnded();
        videoListener.onRewardedVideoAdRewarded(DEFAULT_PLACEMENT);
        videoListener.onRewardedVideoAdClosed();
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity);
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity);
    }
}
