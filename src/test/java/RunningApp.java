/*
 * Tests call start first, then idle after calls that reach the scripts, then expect. start
 * redirects AsyncTask work and takes the launcher activity through setup. expect searches the text
 * built by log for whole lines in order.
 */
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app as Android does, through the manifest's launcher activity, and reads its log. */
class RunningApp {
    /** Starts the app with AdIronsrc's background init run at once. */
    static ActivityController<? extends Activity> start() throws Exception {
        return start(Runnable::run);
    }

    /** Starts the app, handing AsyncTask work to the given executor. */
    static ActivityController<? extends Activity> start(Executor background) throws Exception {
        // Set before setup, because creating the activity is what starts the background init.
        ShadowPausedAsyncTask.overrideExecutor(background);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> activity =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, so both onCreate and
        // onResume have run on return.
        return Robolectric.buildActivity(activity, launch).setup();
    }

    /** Runs what is queued on the main looper, where the stand-in engine's GL thread runs. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The log as "tag: message" lines, each line ending in a newline. */
    static String log() {
        // The leading newline lets the first line match the "\n"+line+"\n" search too.
        StringBuilder sb = new StringBuilder("\n");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            sb.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        return sb.toString();
    }

    /** Asserts that the log holds these whole lines, in this order. */
    static void expect(String... lines) {
        String log = log();
        int at = 0;
        for (String line : lines) {
            int found = log.indexOf("\n" + line + "\n", at);
            assertTrue("no line \"" + line + "\" in order in the log:" + log, found >= 0);
            // The next search starts at this line's closing newline, so that newline can open the
            // next match. With the log "\nA\nB\n", A is found at 0 and B at 2.
            at = found + line.length() + 1;
        }
    }
}
