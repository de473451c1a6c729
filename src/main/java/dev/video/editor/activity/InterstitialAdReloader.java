/*
 * Keeps MainActivity's interstitial loaded. After the ad is closed it requests a new one, and
 * after a failed load it retries once, using the activity's adRequested flag to stop further
 * retries until the next close.
 */
package dev.video.editor.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class InterstitialAdReloader extends AdListener {

    final MainActivity activity;

    InterstitialAdReloader(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // Example: the first failure sees false, sets it to true and retries; if that retry also
        // fails, the flag is already true and no more loads happen.
        if (!activity.adRequested) {
            activity.adRequested = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            activity.interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Clearing the flag lets a failure of this new load retry once more.
        activity.adRequested = false;
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.interstitialAd.loadAd(adRequest);
    }

}
