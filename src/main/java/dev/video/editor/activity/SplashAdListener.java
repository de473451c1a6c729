/*
 * Ties the splash screen's exit to its interstitial. The ad is shown as soon as it loads, and
 * either a load failure or closing the ad moves on to MainActivity.
 */
package dev.video.editor.activity;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {

    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        activity.goToMain();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.goToMain();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.interstitialAd.show();
    }
}
