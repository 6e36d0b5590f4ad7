/*
 * Drives JLog's static entry points with "!"-separated strings, as the game's scripts send them.
 * It checks what reaches AppsFlyer and Firebase through the logging classes: how each string is
 * split, which defaults fill missing fields, and which inputs send nothing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import log.GALog;
import log.JLog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JLogTest {
    @Before
    public void startApp() throws Exception {
        RunningApp.start();
        // Cleared after start, so start-up lines cannot satisfy the expectations.
        ShadowLog.clear();
    }

    @Test
    public void loginReachesAppsFlyerThenFirebaseWithDefaults() {
        // u1!Ann!3 gives user id u1, nickname Ann and level 3; u2 alone falls back to nickname
        // name and level 1.
        JLog.onLogin("u1!Ann!3");
        JLog.onLogin("u2");
        RunningApp.expect(
                "AppsFlyer: setCustomerUserId u1",
                "FirebaseAnalytics: setUserId u1",
                "FirebaseAnalytics: setUserProperty nkname=Ann",
                "FirebaseAnalytics: logEvent login {level=3}",
                "AppsFlyer: setCustomerUserId u2",
                "FirebaseAnalytics: setUserProperty nkname=name",
                "FirebaseAnalytics: logEvent login {level=1}");

        ShadowLog.clear();
        JLog.onLogin(null);
        // A null string logs only the error line; the whole log is compared because it was just
        // cleared.
        assertEquals("\nn7: error:TDLog:onLogin Missing parameters str = null\n", RunningApp.log());
    }

    @Test
    public void eventsCarryTheirJsonValuesOrACount() throws Exception {
        // JSON values become the event's parameters. JAVA!boot sends boot with c=1, and a name
        // with no second part sends no event.
        JLog.onEvent("stage!{\"a\":\"x\",\"b\":2}");
        JLog._onEvent("shop", "{\"item\":\"sword\"}");
        JLog.onEvent("JAVA!boot");
        JLog.onEvent("nothing");
        RunningApp.expect(
                "FirebaseAnalytics: logEvent stage {a=x, b=2}",
                "FirebaseAnalytics: logEvent shop {item=sword}",
                "FirebaseAnalytics: logEvent boot {c=1}");
        assertFalse(RunningApp.log().contains("logEvent nothing"));
    }

    @Test
    public void rewardKeysTakeTheTypeOrGold() {
        // gem_daily gives gem_ keys with why daily, while daily alone gives gold_ keys; 5 and 10
        // go to _add and _cu.
        JLog.onReward("5!10!gem_daily");
        JLog.onReward("5!10!daily");
        RunningApp.expect(
                "FirebaseAnalytics: logEvent Reward {gem_add=5, gem_cu=10, gem_why=daily}",
                "FirebaseAnalytics: logEvent Reward {gold_add=5, gold_cu=10, gold_why=daily}");
    }

    @Test
    public void missionsLogTheirLevelAndUserGroups() {
        JLog.onMissionCompleted("M_A5");
        assertFalse(RunningApp.log().contains("_users"));
        JLog.onMissionBegin("M_A1");
        JLog.onMissionCompleted("M_A3");
        JLog.onMissionCompleted("M_A8");
        JLog.onMissionCompleted("M_B1");
        // After "!", the cause splits on "_" into why, add_status and goal: time_0 leaves goal
        // empty, and hp_1_boss gives hp, 1 and boss.
        JLog.onMissionFailed("M_A2!time_0");
        JLog.onMissionFailed("M_A2!hp_1_boss");
        RunningApp.expect(
                "FirebaseAnalytics: logEvent level_start {mission_id=M_A1}",
                "FirebaseAnalytics: logEvent level_up {mission_id=M_A3}",
                "FirebaseAnalytics: logEvent basic_users {}",
                "FirebaseAnalytics: logEvent converted_users {}",
                "FirebaseAnalytics: logEvent loyal_users {}",
                "FirebaseAnalytics: logEvent level_end {add_status=0, goal=, mission_id=M_A2, why=time}",
                "FirebaseAnalytics: logEvent level_end {add_status=1, goal=boss, mission_id=M_A2, why=hp}");
        assertEquals(15, GALog.__findInt("h1x5"));
    }

    @Test
    public void chargeSuccessReportsTheRequestOnce() {
        // Z004 goes into order id, receipt id and Firebase's currency. The content id becomes
        // JJK_C03_11.gp and the price is 1.99 USD, while 100 reaches neither event.
        JLog.onChargeRequest("Z004!JJK_C03_11!100!1.99!gp");
        JLog.onChargeSuccess("ok");
        // A second success still sends af_purchase with the same content and price, but with empty
        // order and receipt ids.
        JLog.onChargeSuccess("again");
        RunningApp.expect(
                "AppsFlyer: trackEvent af_purchase {af_content_id=JJK_C03_11.gp, af_currency=USD, "
                        + "af_quantity=1, af_receipt_id=Z004, af_revenue=1.99, order_id=Z004}",
                "FirebaseAnalytics: logEvent earn_virtual_currency {currency=Z004, currency_type=USD, "
                        + "price=1.99, virtual_currency_name=JJK_C03_11.gp}",
                "AppsFlyer: trackEvent af_purchase {af_content_id=JJK_C03_11.gp, af_currency=USD, "
                        + "af_quantity=1, af_receipt_id=, af_revenue=1.99, order_id=}");
    }

    @Test
    public void levelItemPurchaseAndDump() {
        // sword!3!7 gives item sword, value 3, level 7 and use_num 1; p1!2 gives price 2 and value
        // 1.
        JLog.onLevelUp("7");
        JLog.onItemUse("sword!3!7");
        JLog.onPurchase("p1!2");
        RunningApp.expect(
                "FirebaseAnalytics: logEvent select_content {level=7}",
                "FirebaseAnalytics: logEvent select_content {item_id=sword, level=7, use_num=1, value=3}",
                "FirebaseAnalytics: logEvent purchase {item_id=p1, price=2, value=1}");
        // dump gives a "|"-separated string; only its second field is checked.
        assertEquals("35", JLog.dump().split("\\|")[1]);
    }
}
