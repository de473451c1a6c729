/*
 * Centered text with 8dp padding at the sides and 4dp above and below; the bar measures it after
 * each text change to size and place its window.
 */
package dev.video.editor.custom;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The floating bubble over the thumb. It lives in a window of its own; the bar styles it.
 */
class BubbleView extends TextView {

    BubbleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = SizeUtils.dpToPx(8);
        setPadding(padding, padding / 2, padding, padding / 2);
    }

    void setProgressText(String text) {
        setText(text);
    }

}
