/*
 * Fades the bubble view over animDuration, to full opacity when the bubble is always shown and to
 * transparent otherwise, and hands the finish to BubbleHideListener.
 */
package dev.video.editor.custom;

class BubbleFadeRunnable implements Runnable {

    final BubbleSeekBar seekBar;

    BubbleFadeRunnable(BubbleSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        seekBar.bubbleView.animate().alpha(seekBar.alwaysShowBubble ? 1.0f : 0.0f).setDuration(seekBar.animDuration).setListener(new BubbleHideListener(this)).start();
    }

}
