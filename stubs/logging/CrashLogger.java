// Stand-in for the crash reporter (logging.CrashLogger), which is not served by Maven.
package logging;

import android.util.Log;

/**
 * Records non-fatal exceptions in the device log.
 */
public class CrashLogger {

    private static final String TAG = "CrashLogger";
    private static CrashLogger instance;

    private CrashLogger() {
    }

    public static synchronized CrashLogger getInstance() {
        if (instance == null) {
            instance = new CrashLogger();
        }
        return instance;
    }

    public void log(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
