/*
 * Collects settings for a BubbleSeekBar through chained setters and hands the whole set over in
 * one call to apply, which passes this object to the seek bar's applyConfig. Values are only
 * stored until then. Sizes are converted to pixels when they are set. Several setters write more
 * than one field, so the order of calls decides which value is kept. Any field that is never set
 * keeps its Java default of 0 or false.
 */
package dev.video.editor.custom;

import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;

@SuppressWarnings({"WeakerAccess", "unused", "SameParameterValue"})
public class BubbleConfig {

    // The seek bar that apply sends this object to, fixed at construction.
    private BubbleSeekBar seekBar;

    // Integer range bounds; nothing here checks that min is below max.
    int min;
    int max;
    // Float counterparts of the value and range, set separately from the int bounds above.
    float floatValue;
    float minFloat;
    float maxFloat;
    boolean seekStepSection;
    boolean touchToSeek;
    boolean showThumbText;
    boolean reverse;
    boolean autoAdjustSectionMark;
    boolean showBubble;
    boolean alwaysShowBubble;
    boolean hideBubble;
    boolean showSectionMark;
    boolean showSectionText;
    boolean showTickLabels;
    boolean seekBySection;

    long animDuration;
    long animDelay;

    // Size fields hold pixels, converted by their setters from dp or sp.
    int thumbSize;
    int trackSize;
    int secondTrackSize;
    int sectionCount;
    int bubbleColor;
    int bubbleTextColor;
    int bubbleTextSize;
    int thumbColor;
    int thumbTextSize;
    int trackColor;
    int sectionTextSize;
    int sectionMarkSize;

    // Written only by setColor and read back through getColor.
    int color;
    // Written by both setBubbleColor and setSectionColor, so whichever of the two is called later
    // wins.
    int sectionColor;

    int textColor;

    BubbleConfig(BubbleSeekBar bubbleSeekBar) {
        seekBar = bubbleSeekBar;
    }

    public boolean isShowThumbText() {
        return showThumbText;
    }

    public boolean isReverse() {
        return reverse;
    }

    public boolean isAutoAdjustSectionMark() {
        return autoAdjustSectionMark;
    }

    public boolean isShowBubble() {
        return showBubble;
    }

    public boolean isTouchToSeek() {
        return touchToSeek;
    }

    public boolean isAlwaysShowBubble() {
        return alwaysShowBubble;
    }

    public boolean isSeekStepSection() {
        return seekStepSection;
    }

    public boolean isHideBubble() {
        return hideBubble;
    }

    public boolean isShowSectionMark() {
        return showSectionMark;
    }

    public boolean isShowSectionText() {
        return showSectionText;
    }

    public boolean isShowTickLabels() {
        return showTickLabels;
    }

    public boolean isSeekBySection() {
        return seekBySection;
    }

    // Each no-argument flag setter only turns its flag on; setReverse is the only boolean setter
    // that takes a value and can turn its flag off.
    public BubbleConfig setShowThumbText() {
        this.showThumbText = true;
        return this;
    }

    public BubbleConfig setAutoAdjustSectionMark() {
        this.autoAdjustSectionMark = true;
        return this;
    }

    public BubbleConfig setShowBubble() {
        this.showBubble = true;
        return this;
    }

    public BubbleConfig setTouchToSeek() {
        this.touchToSeek = true;
        return this;
    }

    public BubbleConfig setAlwaysShowBubble() {
        this.alwaysShowBubble = true;
        return this;
    }

    public BubbleConfig setSeekStepSection() {
        this.seekStepSection = true;
        return this;
    }

    public BubbleConfig setHideBubble() {
        this.hideBubble = true;
        return this;
    }

    public BubbleConfig setShowSectionMark() {
        this.showSectionMark = true;
        return this;
    }

    public BubbleConfig setShowSectionText() {
        this.showSectionText = true;
        return this;
    }

    public BubbleConfig setShowTickLabels() {
        this.showTickLabels = true;
        return this;
    }

    public BubbleConfig setSeekBySection() {
        this.seekBySection = true;
        return this;
    }

    public BubbleConfig setFloatValue(float value) {
        this.floatValue = value;
        return this;
    }

    public BubbleConfig setMinMaxFloat(float value) {
        // Both bounds get the same value, and a later setMaxFloat widens the range:
        // setMinMaxFloat(5f).setMaxFloat(10f) gives minFloat 5 and maxFloat 10, while the reverse
        // order leaves both at 5.
        this.minFloat = value;
        this.maxFloat = value;
        return this;
    }

    public BubbleConfig setMaxFloat(float value) {
        this.maxFloat = value;
        return this;
    }

    public void apply() {
        // Nothing reaches the seek bar until this runs; calling it again sends the current values
        // again.
        seekBar.applyConfig(this);
    }

    /******************************************************************************/

    public BubbleConfig setMax(@IntRange(from = 1) int max) {
        // @IntRange is only a lint hint; a zero or negative max is stored as given.
        this.max = max;
        return this;
    }

    public BubbleConfig setMin(int min) {
        this.min = min;
        return this;
    }

    public BubbleConfig setSectionCount(@IntRange(from = 1) int sectionCount) {
        // As with setMax, the lower bound of 1 is not enforced at runtime.
        this.sectionCount = sectionCount;
        return this;
    }

    public BubbleConfig setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
        return this;
    }

    public BubbleConfig setAnimDelay(long animDelay) {
        this.animDelay = animDelay;
        return this;
    }

    public BubbleConfig setThumbSize(int size) {
        // Takes dp and stores pixels via SizeUtils.dpToPx, so getThumbSize returns the converted
        // value, not the argument.
        this.thumbSize = SizeUtils.dpToPx(size);
        return this;
    }

    public BubbleConfig setSecondTrackSize(int size) {
        this.secondTrackSize = SizeUtils.dpToPx(size);
        return this;
    }

    public BubbleConfig setTrackSize(int trackSize) {
        this.trackSize = SizeUtils.dpToPx(trackSize);
        return this;
    }

    /******************************************************************************/

    public BubbleConfig setReverse(boolean reverse) {
        this.reverse = reverse;
        return this;
    }

    public BubbleConfig setBubbleColor(@ColorInt int color) {
        // Also overwrites sectionColor; call setSectionColor afterwards to give sections a
        // different color.
        this.bubbleColor = color;
        this.sectionColor = color;
        return this;
    }

    public BubbleConfig setBubbleTextColor(@ColorInt int color) {
        this.bubbleTextColor = color;
        return this;
    }

    public BubbleConfig setBubbleTextSize(int size) {
        // Text sizes take sp and are stored as pixels via SizeUtils.spToPx.
        this.bubbleTextSize = SizeUtils.spToPx(size);
        return this;
    }

    public BubbleConfig setThumbColor(@ColorInt int color) {
        this.thumbColor = color;
        return this;
    }

    public BubbleConfig setTrackColor(@ColorInt int color) {
        this.trackColor = color;
        return this;
    }

    public BubbleConfig setTextColor(@ColorInt int color) {
        this.textColor = color;
        return this;
    }

    public BubbleConfig setColor(@ColorInt int color) {
        // Writes four fields at once, so it overrides earlier thumb, track and text colors:
        // setThumbColor(a).setColor(b) leaves thumbColor b, while setColor(b).setThumbColor(a)
        // keeps a.
        this.color = color;
        this.thumbColor = color;
        this.trackColor = color;
        this.textColor = color;
        return this;
    }

    public BubbleConfig setSectionTextSize(int size) {
        this.sectionTextSize = SizeUtils.spToPx(size);
        return this;
    }

    public BubbleConfig setThumbTextSize(int size) {
        this.thumbTextSize = SizeUtils.spToPx(size);
        return this;
    }

    public BubbleConfig setSectionColor(@ColorInt int color) {
        this.sectionColor = color;
        return this;
    }

    public BubbleConfig setSectionMarkSize(int size) {
        this.sectionMarkSize = SizeUtils.dpToPx(size);
        return this;
    }

    /******************************************************************************/

    public long getAnimDuration() {
        return animDuration;
    }

    public long getAnimDelay() {
        return animDelay;
    }

    public int getMax() {
        return max;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBubbleTextColor() {
        return bubbleTextColor;
    }

    public int getThumbTextSize() {
        return thumbTextSize;
    }

    public int getMin() {
        return min;
    }

    public int getSectionCount() {
        return sectionCount;
    }

    public int getThumbSize() {
        return thumbSize;
    }

    public int getSecondTrackSize() {
        return secondTrackSize;
    }

    public int getTrackSize() {
        return trackSize;
    }

    public float getFloatValue() {
        return floatValue;
    }

    public float getMinFloat() {
        // Equals getMaxFloat after setMinMaxFloat unless setMaxFloat was called afterwards.
        return minFloat;
    }

    public float getMaxFloat() {
        return maxFloat;
    }

    public int getBubbleColor() {
        return bubbleColor;
    }

    public int getSectionTextSize() {
        return sectionTextSize;
    }

    public int getTrackColor() {
        return trackColor;
    }

    public int getThumbColor() {
        return thumbColor;
    }

    public int getBubbleTextSize() {
        return bubbleTextSize;
    }

    public int getSectionColor() {
        return sectionColor;
    }

    public int getColor() {
        // Returns only what setColor stored; the per-part color getters can differ after later
        // specific setters.
        return color;
    }

    public int getSectionMarkSize() {
        return sectionMarkSize;
    }

}
