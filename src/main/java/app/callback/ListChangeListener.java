package app.callback;

import dev.video.editor.model.VideoModel;

import java.util.List;

/**
 * Receives the adapter's own backing list after each removal or swap.
 */
public interface ListChangeListener {
    void onListChanged(List<VideoModel> items);
}
