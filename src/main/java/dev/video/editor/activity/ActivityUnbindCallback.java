package dev.video.editor.activity;

import b.d.a.a.o;

/**
 * Holds the activity it was registered from and adds no overrides.
 */
class ActivityUnbindCallback extends o {

    final BsAc activity;

    ActivityUnbindCallback(BsAc activity) {
        super();
        this.activity = activity;
    }

}
