/*
 * Finishes a thumb animation on the seek bar. On end or cancel it hides the bubble unless it is
 * already hidden or always shown, sets progress from the final thumb position, clears the
 * animating state and redraws. Only a normal end reports onProgressFinished to the progress
 * listener.
 */
package dev.video.editor.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BubbleEndListener extends AnimatorListenerAdapter {

    final BubbleSeekBar seekBar;

    BubbleEndListener(BubbleSeekBar seekBar) {
        super();
        this.seekBar = seekBar;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (!seekBar.bubbleHidden && !seekBar.alwaysShowBubble) seekBar.hideBubble();
        // Progress is recomputed from where the thumb stopped, so even a cancelled animation
        // leaves progress matching the thumb.
        seekBar.progress = seekBar.calculateProgress();
        seekBar.animating = false;
        seekBar.animationFinished = true;
        seekBar.invalidate();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!seekBar.bubbleHidden && !seekBar.alwaysShowBubble) seekBar.hideBubble();
        seekBar.progress = seekBar.calculateProgress();
        seekBar.animating = false;
        seekBar.animationFinished = true;
        seekBar.invalidate();
        if (seekBar.progressListener != null) {
            seekBar.progressListener.onProgressFinished(seekBar, seekBar.getProgress(), seekBar.getProgressFloat(), true);
        }
    }
}
