package app.callback;

import dev.video.editor.model.VideoModel;

import java.util.List;

/**
 * Receives the adapter's own backing list after each removal or move.
 */
public interface ListChangeListener {
    void onListChanged(List<VideoModel> items);
}
