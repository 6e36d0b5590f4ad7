/*
 * Declares what every analytics backend must accept: init once with a context and one raw argument
 * string, then one method per game event. Each event method takes the split arguments, except
 * level-up, which takes only the level, and charge success, which takes a JLog.PAY_DATA.
 */
package log;

import android.content.Context;

/**
 * One analytics backend; JLog hands each event to every LogBase it built, with the "!"-split
 * arguments of the game's string.
 */
public interface LogBase {
    void init(Context context, String args);

    void onLogin(String[] args);

    void onLevelUp(String level);

    void onReward(String[] args);

    void onEvent(String[] args);

    void onMissionBegin(String[] args);

    void onMissionCompleted(String[] args);

    void onItemUse(String[] args);

    void onPurchase(String[] args);

    void onMissionFailed(String[] args);

    void onChargeRequest(String[] args);

    void onChargeSuccess(JLog.PAY_DATA payData);
}
