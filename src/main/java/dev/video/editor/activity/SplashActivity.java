/*
 * Initializes the mobile ads SDK and loads an interstitial as soon as the splash screen is
 * created. SplashAdListener shows the ad when it loads and calls goToMain when it closes or fails,
 * so the splash stays until one of those events.
 */
package dev.video.editor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import dev.video.editor.R;

public class SplashActivity extends BaseActivity {

    InterstitialAd interstitialAd;

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_full_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new SplashAdListener(this));
    }

    private void initMobileAds() {
        MobileAds.initialize(this, getString(R.string.admod_app_id));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Finishing the splash after starting MainActivity keeps Back from returning to it. It is
     * package-visible so SplashAdListener can call it.
     */
    final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized before the first ad request is made.
        initMobileAds();
        loadInterstitialAd();
    }

}
