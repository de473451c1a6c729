/*
 * Response handler for the first FFmpeg load call in BaseActivity; it keeps the requesting
 * activity and does nothing when the load fails.
 */
package dev.video.editor.activity;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

/**
 * Handed to the ffmpeg binary load with the activity that asked; its onFailure is empty.
 */
class BinaryLoadFailureHandler extends LoadBinaryResponseHandler {

    final BaseActivity activity;

    BinaryLoadFailureHandler(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure() {
    }

}
