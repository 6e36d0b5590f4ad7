/*
 * Checks that a rewarded video is refused until the ad network's background init has run, and
 * plays through to a reward afterwards.
 */
import ad.N7Ad;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Its own class, so that its JVM's ad network has not been initialised when it starts. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {
    @Test
    public void rewardedVideoIsRefusedBeforeInitAndPaysOutAfter() throws Exception {
        List<Runnable> background = new ArrayList<>();
        // Background tasks are only collected, so IronSource's init waits until they are run
        // below.
        RunningApp.start(background::add);

        N7Ad.showRewardAd("1");
        RunningApp.idle();
        // Before init, showRewardAd answers the scripts with n7ads.onerror and -99.
        RunningApp.expect("Cocos2dxJS: n7ads.onerror(\"-99\")");

        background.forEach(Runnable::run);
        RunningApp.idle();
        ShadowLog.clear();
        N7Ad.showRewardAd("1");
        RunningApp.idle();
        // After init, the show logs its analytics events, then onstart, then onfinish, which
        // carries the placement's reward name.
        RunningApp.expect(
                "FirebaseAnalytics: logEvent adv_buttonclick {}",
                "FirebaseAnalytics: logEvent adv_show_call {}",
                "FirebaseAnalytics: logEvent adv_show_success {}",
                "Cocos2dxJS: n7ads.onstart(\"\")",
                "Cocos2dxJS: n7ads.onfinish(\"Virtual Item\")");
    }
}
