// Stand-in for the measurement SDK's logger (its warning and error channels), for the library piece app/util/Utils; no job reaches it.
package monitoring;

import android.util.Log;

public final class DatabaseMonitor {
    public final Channel warningLog = new Channel(Log.WARN);
    public final Channel errorLog = new Channel(Log.ERROR);

    /** One log level; messages go to android.util.Log. */
    public static final class Channel {
        private final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "DatabaseMonitor", message);
        }

        public void logWithArg(String message, Object arg) {
            log(message + ": " + arg);
        }

        public void logWithArgs(String message, Object arg1, Object arg2) {
            log(message + ": " + arg1 + ", " + arg2);
        }
    }
}
