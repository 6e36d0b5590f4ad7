/*
 * Forwards game analytics calls to the AppsFlyer SDK. The constructor runs init, which stores the
 * context, registers a conversion listener whose callbacks do nothing, and starts tracking with a
 * developer key read from string resources. Only two of the LogBase callbacks send anything:
 * onLogin sets the customer user id, and onChargeSuccess records a purchase event using the
 * context that init saved.
 */
package log;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.note7g.rxx.R;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.RXApplication;
import org.cocos2dx.javascript.SDKWrapper;

public class AFLog implements LogBase {
    private Context context = null;
    /**
     * Errors from init are caught and only written to the log, so the constructor still returns an
     * object that the caller can add to its list.
     */
    public AFLog(Context _context, String args){
        try {
            init(_context, "");
        }catch (Exception e) {
            SDKWrapper.n7jlog("AFLog:init:error:" + e.getMessage());
        }
    }

    @Override
    public void init(Context _context, String _args) {
        context = _context;
        // 记住你的消息转换监听器
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {}
            @Override
            public void onInstallConversionFailure(String errorMessage) {}
            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {}
            @Override
            public void onAttributionFailure(String errorMessage) {
            }
        };
        // AppsFlyerKey
        String AF_DEV_KEY = _context.getResources().getString(R.string.AF_DEV_KEY);
        // The listener is registered before startTracking is called.
        AppsFlyerLib.getInstance().registerConversionListener(_context, conversionListener);
        // Tracking is started with the application instance from RXApplication, not with the
        // context passed in.
        AppsFlyerLib.getInstance().startTracking(RXApplication.getInstance(), AF_DEV_KEY);
        SDKWrapper.n7jlog("AFLog:init");
    }

    private void __Event(String s, Map<String,Object> m) {

    }

    @Override
    public void onLogin(String[] args) {
        // The first '!'-separated field of the login string becomes the customer user id.
        AppsFlyerLib.getInstance().setCustomerUserId(args[0]);
    }

    @Override
    public void onLevelUp(String _level) {

    }

    @Override
    public void onReward(String[] args) {

    }
    private static final String _SP_ = "!";
    @Override
    public void onEvent(String args[]) {

    }

    private static String dropFirstChar(Object o) {
        if (o == null) return "";
        String ss = o.toString();
        return ss.length() > 1 ? ss.substring(1) : ss ;
    }

    private long mb_start_tm = 0;

    @Override
    public void onMissionBegin(String[] args) {
    }

    @Override
    public void onMissionCompleted(String[] args) {

    }
    @Override
    public void onItemUse(String[] args) {

    }

    @Override
    public void onPurchase(String[] args) {
    }

    @Override
    public void onMissionFailed(String[] args) {

    }

    @Override
    public void onChargeRequest(String[] args) {

    }

    @Override
    public void onChargeSuccess(JLog.PAY_DATA payData) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // Revenue is the price stored by JLog.onChargeRequest, and quantity is always 1.
        eventValue.put("af_revenue", payData.price);
        eventValue.put("af_quantity", 1);
        // The content id joins cpoint and pf with a dot, so cpoint "C03" and pf "gp" give
        // "C03.gp".
        eventValue.put("af_content_id", payData.cpoint+ '.' + payData.pf);
        // The order id is sent twice, under order_id and af_receipt_id, and the currency is always
        // USD.
        eventValue.put("order_id", payData.orderid);
        eventValue.put("af_receipt_id", payData.orderid);//AF需要
        eventValue.put("af_currency", "USD");
        AppsFlyerLib.getInstance().trackEvent(context, "af_purchase", eventValue);
    }
}
