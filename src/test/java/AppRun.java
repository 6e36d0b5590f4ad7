/*
 * Reads the calls file after the app has started and makes each call by reflection. It idles the
 * main looper after each call, so the script calls and log lines the call causes appear before its
 * result.
 */
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric and makes, for each line "CLASS METHOD [ARGUMENT]" of the file
 * named by -Dcalls, that static call as the game's scripts do, printing the app's log and what
 * each call returns. Not part of the test run: mvn -q test -Dtest=AppRun -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        RunningApp.start();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) continue;
            // The limit of 3 keeps spaces inside the argument: "log.JLog onLogin a b" gives the
            // argument "a b".
            String[] call = line.trim().split(" ", 3);
            Class<?> cls = Class.forName(call[0]);
            Object result;
            if (call.length > 2) {
                Method m = cls.getMethod(call[1], String.class);
                result = m.invoke(null, call[2]);
            } else {
                result = cls.getMethod(call[1]).invoke(null);
            }
            RunningApp.idle();
            // Void methods return null and print nothing.
            if (result != null) System.out.println(call[0] + "." + call[1] + " returned: " + result);
        }
    }
}
