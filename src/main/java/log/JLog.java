/*
 * Static entry point that fans analytics calls out to each registered LogBase. vinit must run
 * first: it adds an AFLog and then a GALog to a shared list, and every later call loops over that
 * list in that order. Most methods split their argument on '!' and pass the same field array to
 * each backend. Payments take two calls: onChargeRequest parses the order and stores it in a
 * static PAY_DATA record, and onChargeSuccess forwards that record and then clears its order id.
 * JavaEvent bypasses the list and goes straight to GALog.
 */
package log;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.LinkedList;

import org.cocos2dx.javascript.SDKWrapper;
import org.json.JSONException;

public class JLog {
    /**
     * Holds the order between onChargeRequest and onChargeSuccess. orderid starts empty, so
     * hasOrderId is false until set runs.
     */
    static public class PAY_DATA {
        String orderid = ""; //Z004_20195010101012 ,      _存在条件判断_id
        String cpoint;       // JJK_C03_11
        int cu_gold;      // 游戏币
        float price;         // 价格 1.99
        String pf;
        /**
         * Expects five fields in this order: order id, cpoint, coin count, price and platform. The
         * third must parse as an int and the fourth as a float. Otherwise NumberFormatException is
         * thrown, and the fields after the bad one keep their previous values.
         */
        void set(String data[] ) { // 几个参数
            orderid = data[0];     //订单号 ， str
            cpoint = data[1];      //JJK_C03_11 ， str
            cu_gold = Integer.parseInt( data[2]);    //游戏币
            price = Float.parseFloat( data[3]);    //金额
            pf = data[4];          //平台
        }

        /**
         * Only the order id is reset; the other fields keep their last values until the next set.
         */
        void clean() {
            orderid = "";
        }
        boolean hasOrderId() { return orderid.length() > 1; } //已经提交了支付请求
    }

    private static PAY_DATA payData = new PAY_DATA(); // 支付过程暂存区

    private static LinkedList<LogBase> logs = new LinkedList<>();
    static public void vinit(Context context) {
        try {
            logs.add(new AFLog(context, ""));
            logs.add(new GALog(context, ""));
        } catch (Exception e) {
        }
        SDKWrapper.n7jlog("JLog:vinit:"+logs.size());
    }

    // 登陆
    static public void onLogin(String _str) {
        // A null string is logged and then ignored.
        if(_str == null) {
            SDKWrapper.n7jlog("error:TDLog:onLogin Missing parameters str = null");
            return;
        }
        String[] args = _str.split("!");
        for (LogBase log : logs) {
            log.onLogin(args);
        }
    }

    // 等级上升
    static public void onLevelUp(String _str) {
        SDKWrapper.n7jlog("TDLog:onLevelUp"+_str);
        for (LogBase log : logs) {
            log.onLevelUp(_str);
        }
    }

    // 获得奖励
    static public void onReward(String _str) {
        SDKWrapper.n7jlog("TDLog:onReward"+_str);
        String args[] = _str.split("!");
        for (LogBase log : logs) {
            log.onReward(args);
        }
    }

    // 事件
    static public void onEvent(String _str) throws JSONException {
        SDKWrapper.n7jlog("TDLog:onEvent"+_str);
        String args[] = _str.split("!");
        // Strings with fewer than two '!'-separated fields are dropped, because GALog reads
        // args[1].
        if(args!=null && args.length < 2) return;
        for (LogBase log : logs) {
            log.onEvent(args);
        }
    }

    /**
     * Passes the key and value as the two fields without splitting, so a value that contains '!'
     * stays intact.
     */
    static public void _onEvent(String key, String v) {
        String args[] = new String[2];
        args[0] = key;
        args[1] = v;
        for (LogBase log : logs) {
            log.onEvent(args);
        }

    }

    static public  class JavaEvent {
        String key;
        Bundle bundle;
        public JavaEvent(String _key) {
            key = _key;
            bundle = new Bundle();
        }
        public JavaEvent put(String k, String v) {
            bundle.putString(k, v);
            return this;
        }

        /**
         * Goes only to GALog. If no GALog has been constructed, the event is discarded.
         */
        public void build() {
            GALog c = GALog.getInstance(); // 同名在这专门处理
            if (c!=null) {
                c.onJavaEvent(key, bundle);
            }
        }
    }
    // Java自己的面点
    static public JavaEvent onJavaEvent(String etype) {
        return new JavaEvent(etype);
    }

    // 道具
    static public void onItemUse(String _str) {
        SDKWrapper.n7jlog("TDLog:onItemUse"+_str);
        String args[] = _str.split("!");
        for (LogBase log : logs) {
            log.onItemUse(args);
        }
    }

    // 购买
    static public void onPurchase(String _str) {
        SDKWrapper.n7jlog("TDLog:onPurchase"+_str);
        String args[] = _str.split("!");
        for (LogBase log : logs) {
            log.onPurchase(args);
        }
    }

    // 任务开始了
    static public void onMissionBegin(String _str) {
        SDKWrapper.n7jlog("TDLog:onMissionBegin"+_str);
        String args[] = _str.split("!");
        for (LogBase log : logs) {
            log.onMissionBegin(args);
        }
    }

    // 任务完成了
    static public void onMissionCompleted(String _str) {
        SDKWrapper.n7jlog("TDLog:onMissionCompleted"+_str);
        String args[] = _str.split("!");
        for (LogBase log : logs) {
            log.onMissionCompleted(args);
        }
    }

    // 任务 失败的
    static public void onMissionFailed(String _str) {
        SDKWrapper.n7jlog("TDLog:onMissionFailed"+_str);
        String args[] = _str.split("!");
        for (LogBase log : logs) {
            log.onMissionFailed(args);
        }
    }

    // 支付等待
    static public void onChargeRequest(String _str) {
        SDKWrapper.n7jlog("TDLog:onChargeRequest"+_str);
        String args[] = _str.split("!");
        // The parsed order is kept for onChargeSuccess, whose own argument is only logged.
        payData.set(args);
        for (LogBase log : logs) {
            log.onChargeRequest(args);
        }
    }

    // 支付完成  内部定点 没有了order_id 补救
    static public void onChargeSuccess(String _str) {
        SDKWrapper.n7jlog("TDLog:onChargeSuccess"+_str);
        for (LogBase log : logs) {
            log.onChargeSuccess(payData);
        }
        // Cleared only after every backend has read the record. cpoint, price and pf remain until
        // the next request.
        payData.clean();
    }

    static public String dump() {
        // Joins model, SDK level, release string and manufacturer with '|', giving
        // MODEL|SDK_INT|RELEASE|MANUFACTURER.
        return android.os.Build.MODEL //手机型号
            +'|'+
            android.os.Build.VERSION.SDK_INT // SDK 版本
            +'|'+ Build.VERSION.RELEASE
            +'|'+ Build.MANUFACTURER; //厂商信息
    }

}
