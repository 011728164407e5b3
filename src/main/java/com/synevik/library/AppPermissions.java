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
     * Result of a permission request: a() all granted, b() denied while the system may still ask
     * again, c() denied for good (only the app settings can grant it).
     */
    public interface a {
        void a();

        void b();

        void c();
    }

    /**
     * The camera always; the notifications that report uploads from API 33; writing pictures to
     * shared storage up to API 28.
     */
    public static String[] a() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return permissions.toArray(new String[0]);
    }
}
