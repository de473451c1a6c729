/*
 * When run, clears the animation-finished flag first and then resets the seek bar's touch state.
 */
package dev.video.editor.custom;

class ResetTouchRunnable implements Runnable {

    final BubbleSeekBar seekBar;

    ResetTouchRunnable(BubbleSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        seekBar.animationFinished = false;
        seekBar.resetTouch();
    }

}
