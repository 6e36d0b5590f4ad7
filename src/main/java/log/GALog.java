/*
 * Sends game analytics events to Firebase Analytics. The constructor gets the FirebaseAnalytics
 * instance and stores itself in a static field, which getInstance returns so that JLog.JavaEvent
 * can reach it directly. Each LogBase callback reads fields by position, packs them into a Bundle
 * and logs one event. onMissionCompleted can add a second event through onJavaEvent. Fields are
 * read without length checks, so callers must supply as many fields as each method indexes.
 */
package log;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;

import org.cocos2dx.javascript.SDKWrapper;
import org.json.JSONObject;

public class GALog implements LogBase {
    private static GALog instance = null;
    private FirebaseAnalytics mFirebaseAnalytics;
    public static GALog getInstance() {
        return instance;
    }
    private Context context = null;
    public GALog(Context context, String args){
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            SDKWrapper.n7jlog("GALog:init");
        }catch (Exception e) {
            SDKWrapper.n7jlog("GALog:init:error:" + e.getMessage());
        }
        // getInstance returns the most recently constructed object and stays null until a
        // constructor has run.
        instance = this;
    }

    @Override
    public void init(Context context, String args){
    }

    @Override
    public void onLogin(String args[]) {
        mFirebaseAnalytics.setUserId(args[0]);
        // When the string has fewer fields, the nickname defaults to "name" and the login level
        // parameter defaults to "1".
        String nickname = args.length > 1 ?  args[1]: "name";
        mFirebaseAnalytics.setUserProperty("nkname", nickname);
        Bundle bundle = new Bundle();
        bundle.putString("level", args.length > 2? args[2]:"1");
        mFirebaseAnalytics.logEvent("login", bundle);
        SDKWrapper.n7jlog("GALog:onLogin:" + nickname);
    }

    @Override
    public void onLevelUp(String _level) {
        Bundle bundle = new Bundle();
        bundle.putString("level", _level);
        mFirebaseAnalytics.logEvent("select_content", bundle);
    }

    @Override
    public void onReward(String args[]){
        // add num, cu num, why
        Bundle bundle = new Bundle();
        String Evt = "gold";
        // The third field gives the reason for the reward. If it has an underscore after position
        // 0, the part before that underscore replaces "gold" as the key prefix. For example,
        // "gem_shop" gives gem_add, gem_cu and gem_why = "shop", while "shop" keeps the gold_
        // keys.
        String Why = args[2];
        int x = Why.indexOf("_");
        if(x > 0) {
            Evt = Why.substring(0, x);
            Why = Why.substring(x+1);
        }

        bundle.putString(Evt+"_add", args[0]);
        bundle.putString(Evt+"_cu", args[1]);
        bundle.putString(Evt+"_why", Why);
        mFirebaseAnalytics.logEvent("Reward", bundle);
        SDKWrapper.n7jlog("GALog:onReward:"+Why);
    }

    @Override
    public void onEvent(String args[]) {
        Bundle bundle = new Bundle();

        // When the first field is "JAVA", the second field becomes the event name, logged with a
        // single int parameter c = 1.
        if(args[0].equals("JAVA")) {
            bundle.putInt("c", 1);
            mFirebaseAnalytics.logEvent(args[1], bundle);
            return;
        }
        // Otherwise the second field must be a JSON object, and each of its top-level keys becomes
        // a string parameter. A parse error is swallowed, and the event named by the first field
        // is still logged with whatever was copied before the failure.
        try{
            JSONObject jo = new JSONObject(args[1]);
            Iterator<String> it = jo.keys();
            String k;
            while (it.hasNext()) {
                k = it.next();
                bundle.putString(k, jo.getString(k));
            }
        }catch (Exception e){
        }
        mFirebaseAnalytics.logEvent(args[0], bundle);
    }

    @Override
    public void onItemUse(String _args[]) {
        String itemId = _args[0];
        String value = _args[1];
        String level = _args[2];

        Bundle b = new Bundle();
        b.putString("item_id", itemId);
        b.putInt("use_num", 1);
        b.putString("value", value);
        b.putString("level", level);
        mFirebaseAnalytics.logEvent("select_content", b);
        SDKWrapper.n7jlog("GALog:onItemUse:"+itemId);
    }

    @Override
    public void onPurchase(String args[]) {
        Bundle b = new Bundle();
        b.putString("item_id", args[0]);
        b.putInt("value", 1);
        // The second field must be a whole number, or parseInt throws NumberFormatException.
        b.putInt("price", Integer.parseInt(args[1]));
        mFirebaseAnalytics.logEvent("purchase", b);
        SDKWrapper.n7jlog("GALog:onPurchase:"+args[0]);
    }

    @Override
    public void onMissionBegin(String[] args) {
        Bundle b = new Bundle();
        b.putString("mission_id", args[0]);
        mFirebaseAnalytics.logEvent("level_start", b);
        SDKWrapper.n7jlog("GALog:onMissionBegin:"+args[0]);
    }

    @Override
    public void onMissionCompleted(String[] args) {
        Bundle b = new Bundle();
        b.putString("mission_id", args[0]);
        mFirebaseAnalytics.logEvent("level_up", b);

        SDKWrapper.n7jlog("GALog:onMissionCompleted:"+args[0]);
        // args[0] needs an underscore, e.g. "M_A3": parts[1] = "A3", level 3, normal branch. The
        // extra event is logged after level_up.
        String [] parts = args[0].split("_");
        // The level is every digit in the part after the first underscore. "A12" gives 12, so no
        // extra event is sent. "B1" gives 1 and takes the hard branch, which logs loyal_users.
        int lv = __findInt(parts[1]);
        String extEvent = null;
        if( parts[1].charAt(0) == 'A' ) {// normal
            if(lv == 3) extEvent = "basic_users";
            if(lv == 8) extEvent = "converted_users";
        } else {// hard
            if(lv == 1) extEvent = "loyal_users";
        }
        if(extEvent != null) {
            onJavaEvent(extEvent, new Bundle());
        }

    }

    @Override
    public void onMissionFailed(String[] args) {
        Bundle b = new Bundle();
        b.putString("mission_id", args[0]);

        // The second field is split on underscores and needs at least two parts. "quit_0_5" gives
        // why quit, add_status 0 and goal 5, while "quit_0" leaves goal empty.
        String parts[] = args[1].split("_");
        b.putString("why", parts[0]);
        b.putString("add_status", parts[1]);
        b.putString("goal", parts.length > 2 ? parts[2] : "");
        mFirebaseAnalytics.logEvent("level_end", b);
        SDKWrapper.n7jlog("GALog:onMissionFailed:"+args[0]);
    }

    @Override
    public void onChargeRequest(String[] args) {

    }

    @Override
    public void onChargeSuccess(JLog.PAY_DATA payData) {
        Bundle b = new Bundle();
        b.putFloat("price", payData.price);
        // The virtual currency name joins cpoint and pf with a dot, as in AFLog.
        b.putString("virtual_currency_name", payData.cpoint + '.' + payData.pf);
        b.putString("currency", payData.orderid);
        b.putString("currency_type", "USD");
        mFirebaseAnalytics.logEvent("earn_virtual_currency", b);
        SDKWrapper.n7jlog("GALog:onChargeSuccess:"+payData.cpoint);
    }

    // 下面是其他指标的分类 Java日志内定点
    public void onJavaEvent(String type, Bundle b) {
        SDKWrapper.n7jlog("GALog:onJavaEvent:"+type);
        // A null bundle is replaced by an empty one, so the event is still logged with no
        // parameters.
        if(b == null) {
            b = new Bundle();
        }
        mFirebaseAnalytics.logEvent(type, b);
    }


    /**
     * Concatenates every decimal digit in text, in order, and parses the result, so "A1B2" gives
     * 12. Null, empty or digit-free text makes parseInt throw NumberFormatException.
     */
    public static int __findInt(String text){
        String digits = "";
        if (text == null || "".equals(text)) {
        } else {
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                    digits += text.charAt(i);
                }
            }
        }
        return Integer.parseInt(digits);
    }
}
