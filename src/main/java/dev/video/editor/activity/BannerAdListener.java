/*
 * Shows the banner view when an ad loads. When loading fails it sets the banner to GONE, so a
 * failed banner takes no space in the layout.
 */
package dev.video.editor.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class BannerAdListener extends AdListener {

    final MainActivity mainActivity;
    final AdView adView;

    BannerAdListener(MainActivity mainActivity, AdView adView) {
        super();
        this.mainActivity = mainActivity;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // A later successful load makes the banner visible again after an earlier failure hid it.
        adView.setVisibility(View.VISIBLE);
    }

}
