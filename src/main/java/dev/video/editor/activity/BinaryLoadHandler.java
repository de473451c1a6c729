/*
 * Response handler for BaseActivity's second load call; it stores the activity and keeps every
 * callback as LoadBinaryResponseHandler defines it.
 */
package dev.video.editor.activity;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

/**
 * Handed to the ffmpeg binary load with the activity that asked; adds no overrides.
 */
class BinaryLoadHandler extends LoadBinaryResponseHandler {

    final BaseActivity activity;

    BinaryLoadHandler(BaseActivity activity) {
        super();
        this.activity = activity;
    }

}
