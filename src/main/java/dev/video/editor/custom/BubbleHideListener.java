/*
 * Completes the fade started by BubbleFadeRunnable. On end or cancel it hides the bubble unless it
 * is set to always show, then clears the animating flag and redraws. It reaches the seek bar
 * through the runnable.
 */
package dev.video.editor.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BubbleHideListener extends AnimatorListenerAdapter {

    final BubbleFadeRunnable runnable;

    BubbleHideListener(BubbleFadeRunnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // An always-shown bubble was faded to full opacity, so it stays attached.
        if (!runnable.seekBar.alwaysShowBubble) {
            runnable.seekBar.hideBubble();
        }
        runnable.seekBar.animating = false;
        runnable.seekBar.invalidate();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!runnable.seekBar.alwaysShowBubble) {
            runnable.seekBar.hideBubble();
        }
        runnable.seekBar.animating = false;
        runnable.seekBar.invalidate();
    }

}
