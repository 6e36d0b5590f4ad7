/*
 * Exercises N7Ad's static calls in a started app: interstitial display, the video availability
 * query, lifecycle forwarding, and testad before the ads have been set up.
 */
import android.app.Activity;

import ad.N7Ad;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class N7AdTest {
    @Test
    public void interstitialIsShownWhenReadyElseLoaded() throws Exception {
        RunningApp.start();
        ShadowLog.clear();

        // Start preloaded an interstitial, so the first call shows it. Each idle runs the script
        // calls queued for the GL thread, which here is the main looper.
        N7Ad.showIntersitialAd("1");
        RunningApp.idle();
        N7Ad.showIntersitialAd("1");
        RunningApp.idle();
        // After the show, a request tagged Realloading and a fresh load follow.
        RunningApp.expect(
                "FirebaseAnalytics: logEvent adinsert_should_show {}",
                "IronSource: showInterstitial",
                "FirebaseAnalytics: logEvent adi_show_success {}",
                "FirebaseAnalytics: logEvent adi_request {Situation=Realloading}",
                "IronSource: loadInterstitial");
    }

    @Test
    public void canAdVideoAnswersAndTheLifecycleReachesIronSource() throws Exception {
        ActivityController<? extends Activity> app = RunningApp.start();

        // canAdVideo answers through the script function n7ads.canad, here with an empty string.
        // Pausing and resuming the activity reach IronSource with that same activity.
        N7Ad.canAdVideo();
        RunningApp.idle();
        app.pause().resume();
        RunningApp.expect(
                "Cocos2dxJS: n7ads.canad(\"\")",
                "IronSource: onPause " + app.get(),
                "IronSource: onResume " + app.get());
    }

    @Test
    public void testadBeforeTheAdsStartIsSkipped() throws Exception {
        // Clears N7Ad's private static __interface by reflection; with it null, testad only logs
        // its argument.
        Field ads = N7Ad.class.getDeclaredField("__interface");
        ads.setAccessible(true);
        ads.set(null, null); // as before AppActivity has called vinit2

        N7Ad.testad("1");
        RunningApp.expect("n7: testad:1");
    }
}
