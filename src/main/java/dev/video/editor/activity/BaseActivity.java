/*
 * Sets up every app activity: onCreate fetches the FFmpeg instance, sets the subclass layout, asks
 * Dexter for storage read and write, then starts two binary loads. onStoragePermissionDenied opens
 * this app's page in system settings for a result under code 231. Coming back from that page,
 * whatever the result, starts a fresh permission request, so the cycle can repeat until access is
 * granted.
 */
package dev.video.editor.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.karumi.dexter.Dexter;

/**
 * Base activity. Subclasses supply the layout id, and onCreate sets it and then asks for storage
 * read and write permissions.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private FFmpeg ffmpeg;
    /**
     * onActivityResult matches on this request code, and StoragePermissionTest expects the value
     * 231.
     */
    private static final int REQUEST_CODE_STORAGE = 231;

    /**
     * The data URI is package:<this package name>, which opens the settings screen on this app's
     * own page.
     */
    final void onStoragePermissionDenied() {
        startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)), REQUEST_CODE_STORAGE);
    }

    private void requestStoragePermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new StoragePermissionListener(this))
                .check();
    }

    public abstract int getLayoutId();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from a request with this code asks for the storage permissions again.
        if (requestCode == REQUEST_CODE_STORAGE) requestStoragePermissions();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before loadFFmpegBinary, which calls loadBinary on it.
        ffmpeg = FFmpeg.getInstance(this);
        setContentView(getLayoutId());
        // Dexter starts its own activity for the request, so this call returns before any answer
        // arrives.
        requestStoragePermissions();
        loadFFmpegBinary();
    }

    private void loadFFmpegBinary() {
        // Each load is tried on its own, so a failure of the first does not skip the second.
        // Failures are only printed.
        try {
            ffmpeg.loadBinary(new BinaryLoadFailureHandler(this));
        } catch (FFmpegNotSupportedException e) {
            e.printStackTrace();
        }
        try {
            ffmpeg.loadBinary(new BinaryLoadHandler(this));
        } catch (FFmpegNotSupportedException e) {
            e.printStackTrace();
        }
    }


}
