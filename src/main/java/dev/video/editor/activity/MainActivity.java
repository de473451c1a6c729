/*
 * Hosts the app's screens as fragments in one container, starting with HomeFragment, and manages a
 * banner ad, an interstitial ad and a rating prompt. Every fragment change is added to the back
 * stack. onBackPressed decides by fragment type whether to finish, clear the stack or pop one
 * entry. The interstitialAd and adRequested fields are package-visible because
 * InterstitialAdReloader reads and writes them to reload ads after a close or a failure.
 */
package dev.video.editor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.editor.ui.fragment.EditFragment;
import app.editor.ui.fragment.HomeFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import hotchemi.android.rate.AppRate;

import dev.video.editor.R;
import dev.video.editor.utils.AppLogger;

public class MainActivity extends BaseActivity {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_MERGE = 3;
    public static final int TYPE_TRIM = 3;
    private boolean interstitialShown = false;
    InterstitialAd interstitialAd;
    /**
     * Set by InterstitialAdReloader when it retries a failed load and cleared when an ad closes,
     * which limits retries to one per closed ad.
     */
    boolean adRequested = false;

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
        adView.setAdListener(new BannerAdListener(this, adView));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    private void showHomeFragment() {
        // commit throws once the activity state has been saved; the fallback commits anyway and
        // accepts that the change may be lost on restore.
        try {
            getSupportFragmentManager().beginTransaction().replace(R.id.view_container, HomeFragment.newInstance()).addToBackStack(null).commit();
        } catch (Exception e) {
            getSupportFragmentManager().beginTransaction().replace(R.id.view_container, HomeFragment.newInstance()).addToBackStack(null).commitAllowingStateLoss();
            e.printStackTrace();
        }
    }

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_full_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new InterstitialAdReloader(this));
    }

    /**
     * Shows the ad only if one has finished loading, and returns true in both cases, so callers
     * cannot tell whether it was shown.
     */
    public boolean showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        return true;
    }

    /**
     * Returns AppRate's result for showing its rating dialog under the conditions configured in
     * onCreate.
     */
    public boolean checkPermission() {
        return AppRate.showRateDialogIfMeetsConditions(this);
    }

    @Override
    public void onBackPressed() {
        AppLogger.log("baccccfffffffffffffffcccccccc");
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.view_container);
        // With no fragment in the container there is nothing to go back to, so the activity
        // closes.
        if (fragment == null) {
            finish();
        } else if (fragment instanceof EditFragment) {
            AppLogger.log("xxx backk " + "     " + getSupportFragmentManager().getBackStackEntryCount());
            // popBackStack only queues a pop, so the entry count read by the loop condition stays
            // the same and one pop is queued per entry; HomeFragment is then shown as a fresh
            // entry.
            for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
                AppLogger.log("xxx back iiii " + " " + i);
                getSupportFragmentManager().popBackStack();
            }
            AppLogger.log("xxx backk " + "     " + getSupportFragmentManager().getBackStackEntryCount());
            replaceFragment(HomeFragment.newInstance());
        } else if (fragment instanceof HomeFragment) {
            finish();
        } else {
            AppLogger.log("xxx back list " + " " + getSupportFragmentManager().getBackStackEntryCount());
            // Any other fragment goes back one entry; with an empty stack the press does nothing.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            }
            AppLogger.log("xxx back list " + " " + getSupportFragmentManager().getBackStackEntryCount());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHomeFragment();
        loadBannerAd();
        loadInterstitialAd();
        // These thresholds are what showRateDialogIfMeetsConditions tests later in
        // checkPermission.
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(1)
                .setRemindInterval(99)
                .setShowLaterButton(true)
                .setDebug(false)
                .setShowNeverButton(false)
                .monitor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses the same commit-with-fallback as showHomeFragment, for any fragment. Each call adds a
     * back stack entry, which the pop branch of onBackPressed relies on.
     */
    public void replaceFragment(Fragment fragment) {
        try {
            getSupportFragmentManager().beginTransaction().replace(R.id.view_container, fragment).addToBackStack(null).commit();
        } catch (Exception e) {
            e.printStackTrace();
            getSupportFragmentManager().beginTransaction().replace(R.id.view_container, fragment).addToBackStack(null).commitAllowingStateLoss();
        }
    }

}
