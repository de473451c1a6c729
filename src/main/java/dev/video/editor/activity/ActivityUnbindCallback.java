package dev.video.editor.activity;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

/**
 * Holds the activity it was registered from and adds no overrides.
 */
class ActivityUnbindCallback extends LoadBinaryResponseHandler {

    final BaseActivity activity;

    ActivityUnbindCallback(BaseActivity activity) {
        super();
        this.activity = activity;
    }

}
