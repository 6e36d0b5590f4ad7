/*
 * Checks that launching the app stores the activity in SDKWrapper and builds GALog. It also checks
 * the order of the start-up log: the AppsFlyer and Firebase loggers, JLog's init, then IronSource
 * init and a preloaded interstitial.
 */
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.note7g.rxx.R;

import log.GALog;

import org.cocos2dx.javascript.SDKWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startBuildsTheLoggersAndInitialisesTheAds() throws Exception {
        Activity activity = RunningApp.start().get();

        assertSame(activity, SDKWrapper.getAppActivity());
        assertNotNull(GALog.getInstance());
        // Only the order is checked; other lines may fall between these.
        RunningApp.expect(
                "AppsFlyer: startTracking " + activity.getString(R.string.AF_DEV_KEY),
                "n7: AFLog:init",
                "n7: GALog:init",
                "n7: JLog:vinit:2",
                "IronSource: init YOUR_IRONSOURCE_APP_KEY",
                "IronSource: loadInterstitial",
                "FirebaseAnalytics: logEvent adi_request_success {}",
                "FirebaseAnalytics: logEvent adi_request {Situation=Preloading}");
    }
}
