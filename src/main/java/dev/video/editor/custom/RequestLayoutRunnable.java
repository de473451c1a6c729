/*
 * Wraps the seek bar's requestLayout in a Runnable so a layout pass can be posted and run later.
 */
package dev.video.editor.custom;

class RequestLayoutRunnable implements Runnable {

    final BubbleSeekBar seekBar;

    RequestLayoutRunnable(BubbleSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        seekBar.requestLayout();
    }

}
