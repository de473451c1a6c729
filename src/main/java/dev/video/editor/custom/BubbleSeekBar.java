/*
 * Draws a track whose filled part runs up to the thumb, with optional section marks and value
 * labels, and turns touches into a progress within min to max. fractionOf and xOf link progress
 * and thumb x in both directions over the span from left to right, which onSizeChanged derives
 * from the width; reverse mirrors that span. While the bar is touched, a BubbleView in its own
 * panel window follows the thumb through WindowManager. Release either stops at once or animates
 * to the nearest mark, and helper runnables and listeners call back into the package fields.
 */
package dev.video.editor.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * A seek bar with a floating bubble that shows the progress over the thumb while it is touched.
 * Settings come from {@link #getConfig()}, changed and handed back with {@link BubbleConfig#apply()}.
 */
public class BubbleSeekBar extends View {

    // Range and progress. The range is a float one when the config gives distinct float bounds.
    float min;
    float max;
    float progress;
    /**
     * Decides whether values are shown with one decimal or as whole numbers.
     */
    boolean floatType;
    /**
     * Number of gaps between marks, so sectionCount + 1 marks are drawn; the default 10 puts one
     * at every tenth of the span.
     */
    int sectionCount;

    /**
     * When set, moveThumb snaps the thumb itself to the nearest mark while the finger moves.
     */
    boolean seekStepSection;
    boolean touchToSeek;
    boolean showThumbText;
    boolean reverse;
    /**
     * Chooses release's path: an animation to the nearest mark instead of stopping in place.
     */
    boolean autoAdjustSectionMark;
    boolean showBubble;
    boolean alwaysShowBubble;
    /**
     * Overrides both show flags in initBubblePosition and stops a touch from showing the bubble.
     */
    boolean hideBubble;
    boolean showSectionMark;
    boolean showSectionText;
    boolean showTickLabels;
    /**
     * Rounds only the computed progress to a section, leaving the thumb where the finger is.
     */
    boolean seekBySection;

    /**
     * animDuration times the fades and the snap animation; animDelay is the wait before
     * fadeRunnable runs.
     */
    long animDuration;
    long animDelay;

    // Sizes in pixels.
    int thumbSize;
    int trackSize;
    int secondTrackSize;
    int sectionMarkSize;
    int sectionTextSize;
    int thumbTextSize;
    int bubbleTextSize;

    int color;
    int trackColor;
    int thumbColor;
    int sectionColor;
    int textColor;
    int bubbleColor;
    int bubbleTextColor;

    // Touch, animation and bubble state.
    float thumbCenterX;
    /**
     * Holds the bubble window's left x as calculateBubbleCenterX returns it, not the bubble's
     * midpoint.
     */
    float bubbleCenterX;
    boolean dragging;
    /**
     * True during release's snap animation; touch downs are refused while it is set.
     */
    boolean animating;
    boolean animationFinished;
    /**
     * Must be true for a touch down to show the bubble.
     */
    boolean positionInitialized;
    /**
     * Starts true, so onDraw draws the thumb text until a bubble appears.
     */
    boolean bubbleHidden = true;
    String thumbText;

    final WindowManager windowManager;
    /**
     * One object is shared by every add and update of the bubble window; x and y are window
     * coordinates.
     */
    final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    final BubbleView bubbleView;
    OnProgressChangedListener progressListener;

    private final BubbleFadeRunnable fadeRunnable = new BubbleFadeRunnable(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The config object applied last; getConfig hands out this same instance.
     */
    private BubbleConfig config;
    /**
     * Ends of the thumb's travel in view x, inset by half a thumb; both are zero until the first
     * size change.
     */
    private float left;
    private float right;
    /**
     * The bar's x in its window, which calculateBubbleCenterX adds to the thumb x.
     */
    private int barWindowX;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        bubbleView = new BubbleView(context);
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // The bubble window takes no focus or touches, so touches still reach the bar, and it may
        // extend past the screen edges.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // A measured TextView needs layout params before its text changes, attached or not.
        bubbleView.setLayoutParams(layoutParams);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // The bar's own defaults, so it works in a layout with no config.
        BubbleConfig defaults = new BubbleConfig(this);
        defaults.max = 100;
        defaults.sectionCount = 10;
        defaults.animDuration = 200;
        defaults.animDelay = 1000;
        defaults.thumbSize = SizeUtils.dpToPx(16);
        defaults.trackSize = SizeUtils.dpToPx(2);
        defaults.secondTrackSize = SizeUtils.dpToPx(4);
        defaults.sectionMarkSize = SizeUtils.dpToPx(6);
        defaults.sectionTextSize = SizeUtils.spToPx(12);
        defaults.thumbTextSize = SizeUtils.spToPx(12);
        defaults.bubbleTextSize = SizeUtils.spToPx(14);
        defaults.color = 0xFF1E88E5;
        defaults.thumbColor = 0xFF1E88E5;
        defaults.trackColor = 0xFFBDBDBD;
        defaults.textColor = 0xFF424242;
        defaults.bubbleColor = 0xFF1E88E5;
        defaults.sectionColor = 0xFF1E88E5;
        defaults.bubbleTextColor = 0xFFFFFFFF;
        // Runs before layout while left and right are still zero, so placing the thumb waits for
        // onSizeChanged.
        applyConfig(defaults);
    }

    /**
     * The settings the bar runs with now. Changes take effect on {@link BubbleConfig#apply()}.
     */
    public BubbleConfig getConfig() {
        // Writes the live progress back first, so a later apply keeps the thumb where the user
        // left it.
        config.floatValue = progress;
        return config;
    }

    void applyConfig(BubbleConfig config) {
        this.config = config;
        // Distinct float bounds select the float range; equal ones, for example both 0, fall back
        // to the int min and max.
        floatType = config.minFloat != config.maxFloat;
        min = floatType ? config.minFloat : config.min;
        max = floatType ? config.maxFloat : config.max;
        // Clamps into range: a floatValue of 150 with max 100 gives 100.
        progress = Math.max(min, Math.min(max, config.floatValue));
        sectionCount = config.sectionCount;
        seekStepSection = config.seekStepSection;
        touchToSeek = config.touchToSeek;
        showThumbText = config.showThumbText;
        reverse = config.reverse;
        autoAdjustSectionMark = config.autoAdjustSectionMark;
        showBubble = config.showBubble;
        alwaysShowBubble = config.alwaysShowBubble;
        hideBubble = config.hideBubble;
        showSectionMark = config.showSectionMark;
        showSectionText = config.showSectionText;
        showTickLabels = config.showTickLabels;
        seekBySection = config.seekBySection;
        animDuration = config.animDuration;
        animDelay = config.animDelay;
        thumbSize = config.thumbSize;
        trackSize = config.trackSize;
        secondTrackSize = config.secondTrackSize;
        sectionMarkSize = config.sectionMarkSize;
        sectionTextSize = config.sectionTextSize;
        thumbTextSize = config.thumbTextSize;
        bubbleTextSize = config.bubbleTextSize;
        color = config.color;
        trackColor = config.trackColor;
        thumbColor = config.thumbColor;
        sectionColor = config.sectionColor;
        textColor = config.textColor;
        bubbleColor = config.bubbleColor;
        bubbleTextColor = config.bubbleTextColor;

        // A new background on every apply, so the corner radius follows the text size; a 28 px
        // text size gives 28 px corners.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(bubbleTextSize);
        background.setColor(bubbleColor);
        bubbleView.setBackground(background);
        bubbleView.setTextColor(bubbleTextColor);
        bubbleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bubbleTextSize);
        // Skipped before the first size change, when the span has no width to map progress onto.
        if (right > left) placeThumb();
        refreshThumbText();
        post(new RequestLayoutRunnable(this));
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        progressListener = listener;
    }

    public int getProgress() {
        // Rounds half up: 42.5 reports 43.
        return Math.round(progress);
    }

    public float getProgressFloat() {
        // Keeps one decimal: 42.46 becomes round(424.6) = 425, then 42.5.
        return Math.round(progress * 10) / 10f;
    }

    /** A value as the bar shows it: one decimal in a float range, whole otherwise. */
    private String valueText(float value) {
        return floatType ? String.valueOf(Math.round(value * 10) / 10f) : String.valueOf(Math.round(value));
    }

    private String progressText() {
        return valueText(progress);
    }

    void refreshThumbText() {
        thumbText = progressText();
    }

    /** Share of the range at x, measured from the start side (the right one when reversed). */
    private float fractionOf(float x) {
        // With left 20 and right 220, x 70 gives 0.25, or 0.75 when reversed.
        return (reverse ? right - x : x - left) / (right - left);
    }

    /**
     * Inverse of fractionOf: fraction 0.25 on the span 20 to 220 gives 70, or 170 when reversed.
     */
    private float xOf(float fraction) {
        return reverse ? right - fraction * (right - left) : left + fraction * (right - left);
    }

    private void placeThumb() {
        // Progress 30 in the range 0 to 100 puts the thumb 30% of the span from the start side.
        thumbCenterX = xOf((progress - min) / (max - min));
    }

    private float nearestMarkX(float x) {
        // Rounds to the closest mark: with 10 sections, fraction 0.34 goes to 0.3 and its x.
        return xOf(Math.round(fractionOf(x) * sectionCount) / (float) sectionCount);
    }

    float calculateProgress() {
        // With seekBySection, fraction 0.34 over 10 sections in the range 0 to 100 gives 30
        // instead of 34, while the thumb stays at 0.34.
        float fraction = fractionOf(thumbCenterX);
        if (seekBySection) fraction = Math.round(fraction * sectionCount) / (float) sectionCount;
        return min + fraction * (max - min);
    }

    /** Window x of the bubble that puts its center over the thumb. */
    float calculateBubbleCenterX() {
        // Needs barWindowX and a measured bubble; before the bubble is measured its width counts
        // as zero.
        return barWindowX + thumbCenterX - bubbleView.getMeasuredWidth() / 2f;
    }

    void initBubblePosition() {
        int[] location = new int[2];
        getLocationInWindow(location);
        barWindowX = location[0];
        // The text is set before measuring, so the bubble's size fits the current value.
        bubbleView.setProgressText(progressText());
        bubbleView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // The bubble sits directly above the bar: its height is subtracted from the bar's top in
        // the window.
        layoutParams.y = location[1] - bubbleView.getMeasuredHeight();
        bubbleCenterX = calculateBubbleCenterX();
        // Adding 0.5 before the int cast rounds a non-negative x to the nearest pixel, so 10.6
        // becomes 11.
        layoutParams.x = (int) (bubbleCenterX + 0.5f);
        if ((showBubble || alwaysShowBubble) && !hideBubble) {
            showBubble();
            // Schedules fadeRunnable after animDelay, the same wait used after a release.
            postDelayed(fadeRunnable, animDelay);
        }
    }

    /** Fades the bubble in; BubbleAttachListener adds its window as the animation starts. */
    void showBubble() {
        // Ends a fade that is still running, whose listener removes the window.
        bubbleView.animate().cancel();
        bubbleHidden = false;
        bubbleView.setProgressText(progressText());
        // Already in the window: it is made fully visible and moved, with no fade.
        if (bubbleView.getParent() != null) {
            bubbleView.setAlpha(1f);
            windowManager.updateViewLayout(bubbleView, layoutParams);
            return;
        }
        // Starting at alpha 0 lets the fade-in begin from nothing once the listener has added the
        // window.
        bubbleView.setAlpha(0f);
        bubbleView.animate().alpha(1f).setDuration(animDuration).setListener(new BubbleAttachListener(this)).start();
    }

    void hideBubble() {
        bubbleHidden = true;
        // getParent is non-null only while the window manager holds the view, so removal is
        // attempted only then.
        if (bubbleView.getParent() != null) windowManager.removeViewImmediate(bubbleView);
        // Redraws so onDraw shows the thumb text again now that bubbleHidden is set.
        invalidate();
    }

    void resetTouch() {
        dragging = false;
        // The redraw shrinks the thumb back to a third of thumbSize.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = thumbSize + getPaddingTop() + getPaddingBottom();
        // Adds room for text under the thumb: a 24 px text size adds 24 * 3 / 2 = 36 px.
        if (showSectionText || showTickLabels || showThumbText) height += Math.max(sectionTextSize, thumbTextSize) * 3 / 2;
        // Width falls back to 180dp when the parent leaves it open; resolveSize follows the
        // parent's spec when it is exact or smaller.
        setMeasuredDimension(resolveSize(SizeUtils.dpToPx(180), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insets half a thumb on each side so the thumb circle stays inside the padding: width
        // 400, no padding and a 32 px thumb give a span of 16 to 384.
        left = getPaddingLeft() + thumbSize / 2f;
        right = w - getPaddingRight() - thumbSize / 2f;
        placeThumb();
        // Bubble setup is posted to run after this layout pass instead of inside it.
        post(new BubbleInitRunnable(this));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending fade and removes the bubble window so it does not outlive the bar's own
        // attachment.
        removeCallbacks(fadeRunnable);
        hideBubble();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Track and thumb share one center line, half a thumb below the top padding.
        float centerY = getPaddingTop() + thumbSize / 2f;
        // The text baseline sits one text size below the thumb's bottom edge, inside the room
        // onMeasure adds.
        float textY = centerY + thumbSize / 2f + Math.max(sectionTextSize, thumbTextSize);
        paint.setStrokeWidth(trackSize);
        paint.setColor(trackColor);
        // The whole track is drawn first, then the progress part over it from the start side to
        // the thumb.
        canvas.drawLine(left, centerY, right, centerY, paint);
        paint.setStrokeWidth(secondTrackSize);
        paint.setColor(color);
        canvas.drawLine(reverse ? right : left, centerY, thumbCenterX, centerY, paint);

        paint.setTextSize(sectionTextSize);
        for (int i = 0; i <= sectionCount; i++) {
            // Mark i sits at i / sectionCount of the span; with 10 sections, mark 3 is at 30%.
            float x = xOf(i / (float) sectionCount);
            if (showSectionMark) {
                paint.setColor(sectionColor);
                canvas.drawCircle(x, centerY, sectionMarkSize / 2f, paint);
            }
            // Tick labels give the two ends of the range, section texts every mark.
            if (showSectionText || (showTickLabels && (i == 0 || i == sectionCount))) {
                // Value at mark i: range 0 to 100, 10 sections and i 3 give 30.
                float value = min + (max - min) * i / sectionCount;
                paint.setColor(textColor);
                canvas.drawText(valueText(value), x, textY, paint);
            }
        }

        paint.setColor(thumbColor);
        // The thumb radius grows from a third to half of thumbSize while it is dragged.
        canvas.drawCircle(thumbCenterX, centerY, dragging ? thumbSize / 2f : thumbSize / 3f, paint);
        // The thumb text is drawn only while no bubble shows the value.
        if (showThumbText && bubbleHidden) {
            paint.setColor(textColor);
            paint.setTextSize(thumbTextSize);
            canvas.drawText(thumbText, thumbCenterX, textY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A hit is within one thumbSize of the thumb center on each axis, a square two
                // thumbSizes wide.
                boolean onThumb = Math.abs(event.getX() - thumbCenterX) <= thumbSize
                        && Math.abs(event.getY() - getPaddingTop() - thumbSize / 2f) <= thumbSize;
                // Touch downs during the snap animation are refused; with touchToSeek, a touch
                // anywhere on the bar starts a drag.
                dragging = !animating && (onThumb || touchToSeek);
                // Returning false on a down means the rest of this gesture is not delivered to the
                // bar.
                if (!dragging) return false;
                // Keeps a scrolling parent from taking over the gesture during the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Cancels a pending fade so the bubble stays while the finger is down.
                removeCallbacks(fadeRunnable);
                if (!hideBubble && positionInitialized) showBubble();
                // Moves the thumb to the touch x at once, which is how touchToSeek seeks.
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) moveThumb(event.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) release();
                break;
        }
        // Consumed while dragging; otherwise View's default handling decides.
        return dragging || super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        // Clamped to the span, so a touch past either end pins the thumb to that end.
        thumbCenterX = Math.max(left, Math.min(right, x));
        if (seekStepSection) thumbCenterX = nearestMarkX(thumbCenterX);
        progress = calculateProgress();
        // updateViewLayout needs the view to be in the window manager, hence the parent check.
        if (!bubbleHidden && bubbleView.getParent() != null) {
            bubbleCenterX = calculateBubbleCenterX();
            layoutParams.x = (int) (bubbleCenterX + 0.5f);
            windowManager.updateViewLayout(bubbleView, layoutParams);
            bubbleView.setProgressText(progressText());
        }
        refreshThumbText();
        invalidate();
        // The listener gets both the rounded int and the one-decimal value, with fromUser always
        // true here.
        if (progressListener != null) progressListener.onProgressChanged(this, getProgress(), getProgressFloat(), true);
    }

    private void release() {
        // Lets the parent intercept again now that the drag is over.
        getParent().requestDisallowInterceptTouchEvent(false);
        if (!autoAdjustSectionMark) {
            resetTouch();
            // A fade is scheduled only when a bubble was showing.
            if (!bubbleHidden) postDelayed(fadeRunnable, animDelay);
            if (progressListener != null) progressListener.onProgressFinished(this, getProgress(), getProgressFloat(), true);
            return;
        }
        // Moves the thumb to the nearest section mark; BubbleEndListener reports the end.
        animating = true;
        // Animates from the current x to the mark nearestMarkX picks; BubbleUpdateListener
        // receives each value.
        ValueAnimator animator = ValueAnimator.ofFloat(thumbCenterX, nearestMarkX(thumbCenterX));
        animator.setDuration(animDuration);
        animator.addUpdateListener(new BubbleUpdateListener(this));
        animator.addListener(new BubbleEndListener(this));
        animator.start();
        if (!bubbleHidden) {
            // The bubble fades out during the snap unless alwaysShowBubble holds it at full alpha.
            bubbleView.animate().alpha(alwaysShowBubble ? 1f : 0f).setDuration(animDuration).setListener(new BubbleFadeListener(this)).start();
        }
        // Posted animDuration after the snap starts, which is when the animation ends.
        postDelayed(new ResetTouchRunnable(this), animDuration);
    }

    /**
     * moveThumb calls onProgressChanged on every move; onProgressFinished comes on release, at
     * once or after the snap.
     */
    public interface OnProgressChangedListener {

        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void onProgressFinished(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

    }

}
