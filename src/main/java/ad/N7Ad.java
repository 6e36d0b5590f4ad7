/*
 * Exposes the ad system to the JavaScript side as static methods over one n7ad_interface, which
 * vinit2 creates as an AdIronsrc. Until vinit2 runs, every other method does nothing because each
 * checks __interface for null. Show requests are posted with runOnGLThread, while canAdVideo and
 * the lifecycle calls run on the caller's thread. Ad events come back through _cb_, which logs
 * each one and calls the matching n7ads JavaScript handler.
 */
package ad;

import ad.intf.n7ad_callback;
import ad.intf.n7ad_interface;

import android.content.Context;

import org.cocos2dx.javascript.SDKWrapper;

public class N7Ad {

    private static n7ad_interface   __interface;
    private static n7ad_callback    _cb_=new n7ad_callback(){
        public void adsStart(String id){
            SDKWrapper.n7jlog("ads_start:"+id);
            SDKWrapper.n7calltojs("n7ads.onstart", id);
        }
        public void adsFinish(String id){
            SDKWrapper.n7jlog("ads_finish:"+id);
            SDKWrapper.n7calltojs("n7ads.onfinish", id);
        }
        public void adsError(String msg){
            SDKWrapper.n7jlog("ads_error:"+msg);
            SDKWrapper.n7calltojs("n7ads.onerror", msg);
        }
        public void adsClick(String id){
            SDKWrapper.n7jlog("ads_click:"+id);
            SDKWrapper.n7calltojs("n7ads.onclick", id);
        }
    };

    /**
     * Calling it again replaces the instance with a new AdIronsrc, which starts its own SDK setup.
     */
    public static void vinit2(Context context){
        __interface = new AdIronsrc(context,_cb_);
    }

    public static void testad(final String msg){
        SDKWrapper.n7jlog("testad:"+msg);
        if(__interface != null){
            __interface.testad(msg);
        }
    }

    public static void showIntersitialAd(final String msg) {
        if(__interface != null){
            SDKWrapper.getAppActivity().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    __interface.showIntersitialAd(msg);
                }
            });
        }
    }

    public static void showRewardAd(final String msg) {
        if(__interface != null){
            SDKWrapper.getAppActivity().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // An unavailable video is reported to n7ads.onerror with "-99", the same
                    // handler that SDK show failures reach.
                    if (!__interface.showRewardAd(msg))
                        SDKWrapper.n7calltojs("n7ads.onerror", "-99");
                }
            });
        }
    }

    public static void shBanners(final String show){
        if (__interface != null) {
            SDKWrapper.getAppActivity().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // Only the exact string "1" shows banners; any other value hides them, and a
                    // null string throws.
                    __interface.shBanners(show.equals("1"));
                }

            });
        }
    }

    public static void canAdVideo() {
        if(__interface != null){
            // The returned array is ignored; n7ads.canad is sent with an empty string whenever an
            // interface exists.
            __interface.canAdVideo();
            SDKWrapper.n7calltojs("n7ads.canad", "");
        }
    }

    //lifecycle
    public static void onResume(){
        if(__interface != null){
            __interface.onResume();
        }

    }

    public static void onPause(){
        if(__interface != null){
            __interface.onPause();
        }

    }

    public static void onDestroy(){
        if(__interface != null){
            __interface.onDestroy();
        }
    }
}
