/*
 * Drives the seek bar from a thumb animation. On each frame it moves the thumb, updates progress,
 * moves and relabels the bubble window or else the thumb text, redraws, and reports the change to
 * the progress listener.
 */
package dev.video.editor.custom;

import android.animation.ValueAnimator;

class BubbleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final BubbleSeekBar seekBar;

    BubbleUpdateListener(BubbleSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        seekBar.thumbCenterX = (float) valueAnimator.getAnimatedValue();
        seekBar.progress = seekBar.calculateProgress();
        // The parent check keeps updateViewLayout from running on a bubble that is not in the
        // window; without a shown bubble, the value goes to the thumb text instead.
        if (!seekBar.bubbleHidden && seekBar.bubbleView.getParent() != null) {
            seekBar.bubbleCenterX = seekBar.calculateBubbleCenterX();
            // Adding 0.5 before the int cast rounds non-negative positions to the nearest pixel,
            // so 120.6 becomes 121.
            seekBar.layoutParams.x = (int) (seekBar.bubbleCenterX + 0.5f);
            seekBar.windowManager.updateViewLayout(seekBar.bubbleView, seekBar.layoutParams);
            seekBar.bubbleView.setProgressText(seekBar.floatType ?
                    String.valueOf(seekBar.getProgressFloat()) : String.valueOf(seekBar.getProgress()));
        } else {
            seekBar.refreshThumbText();
        }
        seekBar.invalidate();
        if (seekBar.progressListener != null) {
            seekBar.progressListener.onProgressChanged(seekBar, seekBar.getProgress(), seekBar.getProgressFloat(), true);
        }
    }

}
