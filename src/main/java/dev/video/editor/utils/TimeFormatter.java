/*
 * Turns milliseconds into clock text by integer division, so partial seconds are dropped: 65999 ms
 * gives 01:05, and 3723000 ms gives 1:02:03.
 */
package dev.video.editor.utils;

import java.util.Locale;

public class TimeFormatter {

    /**
     * Formats milliseconds as mm:ss, with the hours in front (h:mm:ss) only when there are any.
     */
    public static String format(long ms) {
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

}
