package com.synevik.library;

import android.Manifest;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime permissions the camera, scanner, video and upload screens need before they start.
 */
public class AppPermissions {

    /**
     * Result of a permission request: onGranted() all granted, onDenied() denied while the system
     * may still ask again, onPermanentlyDenied() denied for good (only the app settings can grant
     * it).
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();

        void onPermanentlyDenied();
    }

    /**
     * The camera always; the notifications that report uploads from API 33; writing pictures to
     * shared storage up to API 28.
     */
    public static String[] required() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        // POST_NOTIFICATIONS does not exist before API 33, so it is asked for only from there on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        // From API 29 the app can write its own media to shared storage without
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return permissions.toArray(new String[0]);
    }
}
