/*
 * Adds the seek bar's bubble view to the window, using the seek bar's layout params, at the moment
 * an animation starts, so the bubble is on screen while it animates.
 */
package dev.video.editor.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BubbleAttachListener extends AnimatorListenerAdapter {

    final BubbleSeekBar seekBar;

    BubbleAttachListener(BubbleSeekBar seekBar) {
        super();
        this.seekBar = seekBar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        seekBar.windowManager.addView(seekBar.bubbleView, seekBar.layoutParams);
    }
}
