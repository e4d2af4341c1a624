package app.push;

import android.util.Log;

/**
 * Writes to Android's log, and holds the session controller that a caller sets, or null.
 */
public class AppLogger {
    public static final String TAG = "AppLogger";
    /**
     * Null until a caller assigns it, and getSessionController returns it as it is.
     */
    public static SessionController sessionController;

    /**
     * In the order of Android's log priorities, so VERBOSE + ordinal is the priority.
     */
    public enum LogLevel {
        VERBOSE, DEBUG, INFO, WARN, ERROR
    }

    public static SessionController getSessionController() {
        return sessionController;
    }

    public static void log(LogLevel level, String message) {
        // Log.VERBOSE is 2, so the ordinals 0 to 4 give priorities 2 to 6, VERBOSE through ERROR.
        Log.println(Log.VERBOSE + level.ordinal(), TAG, message);
    }
}
