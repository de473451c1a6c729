/*
 * Shows a list of VideoModel entries as reorderable rows with title, artist and formatted
 * duration, and applies the drag and swipe callbacks of ItemTouchHelperAdapter to that list. A
 * press on a row's handle icon asks DragStartListener to start a drag. The resulting onItemMove or
 * onItemDismiss changes the list in place, passes it to ListChangeListener, and only then tells
 * RecyclerView what changed.
 */
package app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.ItemTouchHelperAdapter;
import app.callback.ListChangeListener;

import dev.video.editor.R;
import dev.video.editor.model.VideoModel;
import dev.video.editor.utils.TimeFormatter;

import java.util.List;

public class SortAudioAdapter extends RecyclerView.Adapter<SortAudioAdapter.SongViewHolder>
        implements ItemTouchHelperAdapter {

    /**
     * The caller's list itself, not a copy, so every move and removal here also changes the list
     * the caller holds.
     */
    private List<VideoModel> items;
    private DragStartListener dragListener;
    private Context context;
    private ListChangeListener listener;

    public SortAudioAdapter(List<VideoModel> songs, Context context, DragStartListener dragStartListener, ListChangeListener listener) {
        this.items = songs;
        this.context = context;
        this.dragListener = dragStartListener;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final SongViewHolder songViewHolder, int position) {
        final VideoModel music = items.get(position);
        songViewHolder.titleView.setText(music.getTitle());
        songViewHolder.artistView.setText(music.getArtist());
        // The duration text is parsed as a long and passed as ms to TimeFormatter.format; empty or
        // non-numeric text makes parseLong throw NumberFormatException.
        long ms = Long.parseLong(music.getDuration());
        songViewHolder.durationView.setText(TimeFormatter.format(ms));

        // The listener is set again on every bind and captures this holder, so a recycled row
        // starts a drag for the item it now shows. Returning false leaves the touch unconsumed, so
        // the event still reaches the row.
        songViewHolder.iconView.setOnTouchListener((v, event) -> {
            // Only the initial press starts a drag; moves and releases on the handle pass through.
            if(MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                dragListener.onStartDrag(songViewHolder);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated into the parent, not attached, so the row keeps its layout root's LayoutParams.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_audio, parent, false);
        return new SongViewHolder(itemView);
    }

    @Override
    public void onItemDismiss(int position) {
        // The item is removed before anyone is notified, so the listener and RecyclerView both see
        // the shorter list. The position must be in 0..size-1, or remove throws.
        items.remove(position);
        listener.onListChanged(items);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The entry is moved, not swapped, so the list keeps the order that notifyItemMoved shows.
        items.add(toPosition, items.remove(fromPosition));
        // Example: [A,B,C,D] moved from 0 to 2 becomes [B,C,A,D] after the remove and add, and
        // that list is what the listener receives.
        listener.onListChanged(items);
        notifyItemMoved(fromPosition, toPosition);
        // Returning true tells the caller the move was accepted.
        return true;
    }

    /**
     * Holds the four row views, found once at creation, so binding does not search the layout
     * again.
     */
    public class SongViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView, artistView, durationView;
        private ImageView iconView;

        public SongViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_sort);
            titleView = itemView.findViewById(R.id.name_song);
            artistView = itemView.findViewById(R.id.name_artist);
            durationView = itemView.findViewById(R.id.duration);
        }

    }

    /**
     * Called with a row's holder when its handle icon is first pressed, so the implementer can
     * begin dragging that row.
     */
    public interface DragStartListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

}
