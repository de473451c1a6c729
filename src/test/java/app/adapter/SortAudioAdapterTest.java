/*
 * Tests SortAudioAdapter with Robolectric on a real RecyclerView in a bare activity, laid out at
 * 480 by 800 px. The adapter receives a mutable list of three songs and two callbacks: one records
 * the view holders whose drag starts, the other records the list passed after each change. The
 * tests check row binding, drag start from the sort icon, and that dismiss and move change the
 * shared list and the screen the same way. layOut is called again after each change so the
 * RecyclerView rebinds its rows.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import dev.video.editor.R;
import dev.video.editor.model.VideoModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SortAudioAdapterTest {

    /**
     * Wrapped in an ArrayList because the adapter removes items in place, and Arrays.asList alone
     * cannot shrink.
     */
    private final List<VideoModel> songs = new ArrayList<>(Arrays.asList(
            new VideoModel("Song A", "Artist A", "65000"),
            new VideoModel("Song B", "Artist B", "3723000"),
            new VideoModel("Song C", "Artist C", "1000")));
    private final List<RecyclerView.ViewHolder> dragged = new ArrayList<>();
    private final List<List<VideoModel>> changes = new ArrayList<>();
    private RecyclerView list;
    private SortAudioAdapter adapter;

    @Before
    public void showList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator, removals and moves appear in the very next layout.
        list.setItemAnimator(null);
        adapter = new SortAudioAdapter(songs, activity, dragged::add, changes::add);
        list.setAdapter(adapter);
        layOut();
    }

    /**
     * Measures and lays out by hand because no window drives layout here.
     */
    private void layOut() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private String text(int position, int id) {
        // Works only for rows currently laid out; findViewHolderForAdapterPosition returns null
        // for others.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsSpanTheListAndShowTitleArtistAndDuration() {
        assertEquals(480, list.getChildAt(0).getWidth());
        assertEquals("Song A", text(0, R.id.name_song));
        assertEquals("Artist A", text(0, R.id.name_artist));
        assertEquals("01:05", text(0, R.id.duration));
        assertEquals("Artist B", text(1, R.id.name_artist));
        // 3723000 ms is one hour, two minutes and three seconds, so the hour form is used.
        assertEquals("1:02:03", text(1, R.id.duration));
    }

    @Test
    public void touchDownOnSortIconStartsDragOfThatRow() {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        // A single down at (0, 0) on the icon is enough to start the drag; no move follows.
        row.itemView.findViewById(R.id.iv_sort).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(Arrays.asList(row), dragged);
    }

    @Test
    public void dismissRemovesRowAndTellsListener() {
        adapter.onItemDismiss(0);
        layOut();
        assertEquals(2, songs.size());
        // assertSame shows the listener receives the adapter's own list, not a copy.
        assertSame(songs, changes.get(0));
        assertEquals(2, list.getChildCount());
        assertEquals("Song B", text(0, R.id.name_song));
    }

    @Test
    public void moveOverTwoRowsKeepsListAndScreenInOneOrder() {
        // Moving 0 to 2 shifts B and C up by one and leaves A last.
        adapter.onItemMove(0, 2);
        layOut();
        assertSame(songs, changes.get(0));
        for (int i = 0; i < songs.size(); i++) {
            assertEquals(Arrays.asList("Song B", "Song C", "Song A").get(i), songs.get(i).getTitle());
            assertEquals(songs.get(i).getTitle(), text(i, R.id.name_song));
        }
    }

}
