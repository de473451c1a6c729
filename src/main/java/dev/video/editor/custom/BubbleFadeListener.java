/*
 * Clears the seek bar's animating flag and redraws when a fade ends or is cancelled, so the flag
 * is reset whichever way the animation stops.
 */
package dev.video.editor.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BubbleFadeListener extends AnimatorListenerAdapter {

    final BubbleSeekBar seekBar;

    BubbleFadeListener(BubbleSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        seekBar.animating = false;
        seekBar.invalidate();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        seekBar.animating = false;
        seekBar.invalidate();
    }

}
