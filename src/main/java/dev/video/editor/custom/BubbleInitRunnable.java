/*
 * Computes the bubble's starting position and then marks it done; the flag is set last, so it
 * becomes true only after the position exists.
 */
package dev.video.editor.custom;

class BubbleInitRunnable implements Runnable {

    final BubbleSeekBar seekBar;

    BubbleInitRunnable(BubbleSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        seekBar.initBubblePosition();
        seekBar.positionInitialized = true;
    }

}
