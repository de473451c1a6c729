/*
 * Handles the result of a Dexter request for several permissions. If any permission was refused,
 * it calls the activity's onStoragePermissionDenied. When a rationale would be due, it lets the
 * request go on without showing one.
 */
package dev.video.editor.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class StoragePermissionListener implements MultiplePermissionsListener {

    final BaseActivity activity;

    StoragePermissionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (!report.areAllPermissionsGranted()) activity.onStoragePermissionDenied();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The token must be resolved for the request to proceed; here it always continues.
        token.continuePermissionRequest();
    }

}
