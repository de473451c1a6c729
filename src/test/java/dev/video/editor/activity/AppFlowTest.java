/*
 * Tests the app's screen flow through SplashActivity and MainActivity with Robolectric. Before
 * each test, ThisMachine readies FFmpeg's loader and storage access is granted, so BaseActivity's
 * Dexter check does not open the settings page. Each test builds an activity through setup and
 * then idles the main looper, so posted work such as splash navigation, fragment transactions and
 * ad callbacks runs before the assertions. The tests read MainActivity's package fields directly,
 * so the class sits in the activity package.
 */
package dev.video.editor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import app.editor.ui.fragment.EditFragment;
import app.editor.ui.fragment.HomeFragment;

import dev.video.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    @Before
    public void grantStorage() {
        // Runs before any activity is built, since BaseActivity.onCreate gets FFmpeg and loads its
        // binary.
        ThisMachine.prepare();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted tasks so the home fragment is in place before a test touches it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Also the README's start command: prints what each screen shows as the launcher runs. */
    @Test
    public void launcherOpensSplashThenMainWithHome() {
        // The same intent a launcher sends, limited to this package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("dev.video.editor");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Splash is expected to start one next activity and finish itself; that intent then builds
        // MainActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("screen: SplashActivity, finishing: " + splash.isFinishing() + ", opens: " + next.getComponent().getShortClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.view_container);
        View banner = main.findViewById(R.id.adView);
        System.out.println("screen: MainActivity, view_container: " + shown.getClass().getSimpleName()
                + ", banner: " + (banner.getVisibility() == View.GONE ? "gone" : "visible"));
        assertTrue(shown instanceof HomeFragment);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void backFromEditShowsHomeAndBackFromHomeFinishes() {
        MainActivity main = startMain();
        main.replaceFragment(new EditFragment());
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.view_container) instanceof HomeFragment);
        // One back stack entry remains after the first back, and the second back finishes the
        // activity.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void interstitialReloadsOnceAfterFailureAndAgainAfterClose() {
        MainActivity main = startMain();
        // The first no-fill asked for one reload, whose no-fill asks for none.
        assertTrue(main.adRequested);
        assertFalse(main.interstitialAd.isLoaded());
        assertTrue(main.showInterstitialAd());
        // onAdClosed on a new reloader clears adRequested at once; the new request is posted, so
        // it appears only after the looper idles.
        InterstitialAdReloader reloader = new InterstitialAdReloader(main);
        reloader.onAdClosed();
        assertFalse(main.adRequested);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.adRequested);
    }

    @Test
    public void checkPermissionShowsRateDialog() {
        MainActivity main = startMain();
        // With storage granted, checkPermission returns true and also shows a dialog.
        assertTrue(main.checkPermission());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

}
