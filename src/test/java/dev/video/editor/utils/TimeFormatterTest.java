/*
 * Checks TimeFormatter.format on millisecond values just below and at one hour.
 */
package dev.video.editor.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeFormatterTest {

    @Test
    public void hoursShowOnlyFromOneHourOn() {
        assertEquals("59:59", TimeFormatter.format(3599999));
        assertEquals("1:00:00", TimeFormatter.format(3600000));
    }

}
