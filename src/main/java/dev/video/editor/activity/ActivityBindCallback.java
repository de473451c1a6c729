package dev.video.editor.activity;

import b.d.a.a.o;

/**
 * Holds the activity it was registered from; its override is empty.
 */
class ActivityBindCallback extends o {

    final BsAc activity;

    ActivityBindCallback(BsAc activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
    }

}
