/*
 * Logging helpers that send messages to Android's logcat or to InstabugLog. The level-named
 * methods wrap each message in a task and queue it on one lazily started background thread, so
 * callers don't block on log output. The log and logInstabug families write directly on the
 * calling thread. Both families split long messages, prefix the text with
 * AppInitializer.messagePrefix() and build the tag with AppInitializer.joinTag("APP", tag).
 */
package com.instabug.library;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.instabug.library.logging.InstabugLog;

public class Logger {

    /**
     * Handler of the background logging thread; null until the first postToLoggingThread call
     * creates it.
     */
    public static Handler loggingHandler;


    public static void verbose(final String tag, final Object message, final Object... params) {
        postToLoggingThread(new LogMessageTask(tag, message, params, Log.VERBOSE));
    }

    public static void debug(final String tag, final Object message, final Object... params) {
        postToLoggingThread(new LogMessageTask(tag, message, params, Log.DEBUG));
    }

    public static void info(final String tag, final Object message, final Object... params) {
        postToLoggingThread(new LogMessageTask(tag, message, params, Log.INFO));
    }

    public static void warn(final String tag, final Object message, final Object... params) {
        postToLoggingThread(new LogMessageTask(tag, message, params, 0));
    }

    public static void warnWithThrowable(final String tag, final Throwable throwable, final Object... params) {
        postToLoggingThread(new LogThrowableTask(tag, params, throwable, 0));
    }

    public static void error(final String tag, final Object message, final Object... params) {
        postToLoggingThread(new LogMessageTask(tag, message, params, 1));
    }

    public static void errorWithThrowable(final String tag, final Throwable throwable, final Object... params) {
        postToLoggingThread(new LogThrowableTask(tag, params, throwable, 1));
    }

    public static void log(String tag, String message, int level) {
        logWithThrowable(tag, message, level, null);
    }

    /**
     * Messages longer than 3000 characters are logged as consecutive 3000-character pieces through
     * recursion, e.g. 7000 characters become pieces of 3000, 3000 and 1000. A throwable is then
     * logged once on its own with an empty message, so its stack trace isn't repeated for each
     * piece. A message of exactly 3000 characters is logged whole, and a null message throws
     * NullPointerException.
     */
    public static void logWithThrowable(String tag, String message, int level, Throwable throwable) {

        if (message.length() > 3000) {
            while (message.length() > 3000) {
                log(tag, (message.substring(0, 3000)), level);
                message = (message.substring(3000));
            }
            if (message.length() > 0) {
                log(tag, (message), level);
            }
            if (throwable != null) {
                logWithThrowable(tag, "", level, throwable);
            }
            return;
        }

        String msg = StringConcat.concat(AppInitializer.messagePrefix(), ": ").append(message).toString();

        try {
            // Any level other than VERBOSE, DEBUG, INFO or WARN falls through to Log.e, so unknown
            // values are logged as errors.
            switch (level) {
                case Log.VERBOSE:
                    Log.v(AppInitializer.joinTag("APP", tag), msg, throwable);
                    break;
                case Log.DEBUG:
                    Log.d(AppInitializer.joinTag("APP", tag), msg, throwable);
                    break;
                case Log.INFO:
                    Log.i(AppInitializer.joinTag("APP", tag), msg, throwable);
                    break;
                case Log.WARN:
                    Log.w(AppInitializer.joinTag("APP", tag), msg, throwable);
                    break;
                case Log.ERROR:
                default:
                    Log.e(AppInitializer.joinTag("APP", tag), msg, throwable);
                    break;
            }
        } catch (Exception e) {
            //Unit tests failing when mocking android.jar
            if(e instanceof RuntimeException && e.getMessage().contains("in android.util.Log not mocked. See http://g.co/androidstudio/not-mocked for details.")){
                // Output goes to stdout only for the not-mocked Log failure; any other exception
                // thrown by Log is dropped silently.
                System.out.println(AppInitializer.joinTag("APP", tag) + msg);

                if (throwable != null) {
                    throwable.printStackTrace(System.out);
                }
            }
        }
    }

    public static void logInstabug(String tag, String message, int level) {
        logInstabugWithThrowable(tag, message, level, null);
    }

    /**
     * Uses the same 3000-character splitting as logWithThrowable, but each piece is written to
     * InstabugLog as the string form of a LogRecord built from the level, joined tag, prefixed
     * message and throwable.
     */
    public static void logInstabugWithThrowable(String tag, String message, int level, Throwable throwable) {

        if (message.length() > 3000) {
            while (message.length() > 3000) {
                logInstabug(tag, (message.substring(0, 3000)), level);
                message = (message.substring(3000));
            }
            if (message.length() > 0) {
                logInstabug(tag, (message), level);
            }
            if (throwable != null) {
                logInstabugWithThrowable(tag, "", level, throwable);
            }
            return;
        }

        String msg = StringConcat.concat(AppInitializer.messagePrefix(), ": ").append(message).toString();
        LogRecord record = new LogRecord(
                level,
                AppInitializer.joinTag("APP", tag),
                msg,
                throwable);
        // An IllegalStateException thrown while writing is swallowed, so it doesn't reach the
        // caller; unknown levels again go to the error method.
        try {
            switch (level) {
                case Log.VERBOSE:
                    InstabugLog.v(record.toString());
                    break;
                case Log.DEBUG:
                    InstabugLog.d(record.toString());
                    break;
                case Log.INFO:
                    InstabugLog.i(record.toString());
                    break;
                case Log.WARN:
                    InstabugLog.w(record.toString());
                    break;
                case Log.ERROR:
                default:
                    InstabugLog.e(record.toString());
                    break;
            }
        } catch (IllegalStateException ignored) { }
    }

    /**
     * The first call starts a HandlerThread named LoggingThread and keeps its Handler. Every task
     * then runs on that single thread in the order it was posted.
     */
    public static void postToLoggingThread(Runnable task) {


        if (loggingHandler == null) {
            HandlerThread loggingThread = new HandlerThread("LoggingThread");
            loggingThread.start();
            loggingHandler = new Handler(loggingThread.getLooper());
        }

        loggingHandler.post(task);
    }
}
