/*
 * Checks three helpers under Robolectric: the permissions AppPermissions lists at several API
 * levels, the bitmap sizes og.a returns for two inputs, and LiveEvent's content. The permission
 * test fakes the API level by writing Build.VERSION.SDK_INT through reflection, and the @After
 * method writes the saved level back after every test.
 */
package com.synevik.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * JUnit builds a new instance for each test, so this is read before the test body runs and
     * holds the runner's own level, not one a test wrote.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void permissionsPerSdkLevel() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, AppPermissions.required());
        // Level 29 drops the storage permission and 33 adds the notification one; levels between
        // these three are not checked.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, AppPermissions.required());
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA,
                Manifest.permission.POST_NOTIFICATIONS}, AppPermissions.required());
    }

    @Test
    public void scaleFitsTheLimitsKeepingTheAspectRatio() {
        Bitmap landscape = og.a(Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888), 1920, 1440);
        assertEquals(1920, landscape.getWidth());
        assertEquals(1440, landscape.getHeight());
        Bitmap portrait = og.a(Bitmap.createBitmap(3000, 4000, Bitmap.Config.ARGB_8888), 1920, 1440);
        // Both expected sizes keep the source's shape: for 3000x4000 the height bounds it, and
        // 3000 * 1440 / 4000 = 1080.
        assertEquals(1080, portrait.getWidth());
        assertEquals(1440, portrait.getHeight());
    }

    @Test
    public void eventContentIsHandedOutOnce() {
        LiveEvent<String> event = new LiveEvent<>("error");
        assertEquals("error", event.getContentIfNotHandled());
        // The second read gives null while peekContent still returns the value, so peeking does
        // not count as handling.
        assertNull(event.getContentIfNotHandled());
        assertEquals("error", event.peekContent());
    }
}
