/*
 * Robolectric tests that put a BubbleSeekBar alone in an activity, drive it through config changes
 * and synthetic touches, and check its progress, listener callbacks and windows. Before each test,
 * showBar logs every callback as text in heard and runs the main looper, so the bar is laid out.
 * The drag helper computes a touch position from a share of the track, then asserts a second
 * window is attached mid-drag. Tests then check whether that extra window has gone after two
 * seconds of idling.
 */
package dev.video.editor.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class BubbleSeekBarTest {

    /**
     * Callbacks in arrival order; tests read only the last entries, so earlier changes during the
     * drag do not matter.
     */
    private final List<String> heard = new ArrayList<>();
    private Activity activity;
    private BubbleSeekBar bar;

    @Before
    public void showBar() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        bar = new BubbleSeekBar(activity);
        activity.setContentView(bar);
        bar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
                heard.add("changed " + progress);
            }

            @Override
            public void onProgressFinished(BubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
                heard.add("finished " + progress);
            }
        });
        // Runs pending layout so getWidth is nonzero before drag uses it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
    }

    /** Touches the thumb at the start of the track and drags it to the given share of the track. */
    private void drag(float share) {
        // The thumb's centre at the track start, which gives usable track width - 2 * start; with
        // thumb 20 and width 220, share 0.75 gives x = 10 + 0.75 * 200 = 160.
        float start = bar.getConfig().getThumbSize() / 2f;
        float x = start + share * (bar.getWidth() - 2 * start);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, start, start, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, start, 0));
        // Mid-drag the window manager holds the activity window plus one more.
        assertEquals(2, windows().size());
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, start, 0));
    }

    @Test
    public void appliedConfigShowsInProgress() {
        // Progress should read 30, the float value set within 10 to 50.
        bar.getConfig().setMin(10).setMax(50).setSectionCount(4).setFloatValue(30).apply();
        assertEquals(30, bar.getProgress());
        bar.getConfig().setMinMaxFloat(0).setMaxFloat(2).apply();
        assertEquals(2f, bar.getProgressFloat(), 0f);
    }

    @Test
    public void dragMovesProgressAndBubbleFadesAfterRelease() {
        // A share of 0.75 reads as progress 75, so the default range spans 100 steps.
        drag(0.75f);
        assertEquals(75, bar.getProgress());
        assertEquals("changed 75", heard.get(heard.size() - 2));
        assertEquals("finished 75", heard.get(heard.size() - 1));
        // After two seconds of idling, only the activity window is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, windows().size());
    }

    @Test
    public void autoAdjustEndsOnNearestMarkAndAlwaysShownBubbleStays() {
        bar.getConfig().setAutoAdjustSectionMark().setAlwaysShowBubble().apply();
        // A share of 0.43 would give 43; progress is read only after the looper idles, and it is
        // expected on the mark 40.
        drag(0.43f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(40, bar.getProgress());
        assertEquals("finished 40", heard.get(heard.size() - 1));
        // With setAlwaysShowBubble the second window is still attached after release.
        assertEquals(2, windows().size());
    }

}
