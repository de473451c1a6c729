package dev.video.editor.activity;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

/**
 * Holds the activity it was registered from; its override is empty.
 */
class ActivityBindCallback extends LoadBinaryResponseHandler {

    final BaseActivity activity;

    ActivityBindCallback(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure() {
    }

}
