/*
 * Tests the refusal path of BaseActivity's storage request through MainActivity. It takes the
 * DexterActivity intent that MainActivity started, builds that activity and denies every
 * permission it asked for. It then checks that MainActivity opened this app's system settings page
 * for a result with code 231, and that any result for that request starts DexterActivity again.
 */
package dev.video.editor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StoragePermissionTest {

    @Before
    public void prepare() {
        // No permissions are granted here, unlike in AppFlowTest, so Dexter has to ask.
        ThisMachine.prepare();
    }

    @Test
    public void refusalOpensAppSettingsAndComingBackAsksAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dexterIntent = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexterIntent.getComponent().getClassName());

        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, dexterIntent).setup().get();
        // Robolectric records the request DexterActivity made, and its code and names are passed
        // back unchanged.
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        int[] refused = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:dev.video.editor", settings.intent.getDataString());
        assertEquals(231, settings.requestCode);

        // RESULT_CANCELED shows the result code is ignored; only the request code leads to a new
        // request.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DexterActivity.class.getName(), shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

}
