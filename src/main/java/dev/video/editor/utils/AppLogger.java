/*
 * Sends debug-level messages to logcat under one fixed tag.
 */
package dev.video.editor.utils;

import android.util.Log;

public class AppLogger {

    private static final String TAG = "VideoEditor";

    public static void log(String message) {
        Log.d(TAG, message);
    }

}
