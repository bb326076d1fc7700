/*
 * Writes debug-level log lines whose tags all share a fixed prefix; logError adds the exception's
 * full stack trace to the message.
 */
package com.almefen.typing.keyboard.arabickeyboard.Utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DebugLog {

    public static void logMessage(String tag, String message) {
        Log.d("pakplagetypelog_" + tag, message);
    }

    /**
     * For example, message "fail" is logged under the prefixed tag as "fail: " followed by the
     * trace text.
     */
    public static void logError(String tag, String message, Exception e) {
        Log.d("pakplagetypelog_" + tag, message + ": " + stackTraceToString(e));
    }

    /**
     * Prints the trace into an in-memory writer and returns its contents.
     */
    private static String stackTraceToString(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw, true));
        return sw.getBuffer().toString();
    }
}
