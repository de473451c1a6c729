/*
 * Uses the system Resources' display metrics, so it needs no Context; results round to the nearest
 * pixel, so 16dp at density 2.0 gives 32.
 */
package dev.video.editor.custom;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts dp and sp to pixels with the display's density.
 */
class SizeUtils {

    static int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    static int spToPx(int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics()));
    }

}
