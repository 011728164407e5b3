/*
 * Checks that CropType and BackgroundType pick their labels from the app's resources, including
 * the fallbacks for null, empty and unknown values.
 */
package com.obmenix.catchapp.db.def;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The labels come from the app's resources, linked by the build into the APK Robolectric loads. */
@RunWith(RobolectricTestRunner.class)
public class CropTypeTest {

    @Test
    public void cropLabelsFollowTheArrayOrder() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        String[] names = resources.getStringArray(com.obmenix.dekraopelapp.R.array.crop_types);
        // Both null and empty fall back to the first entry of the crop_types array.
        assertEquals(names[0], CropType.displayCropText(resources, null));
        assertEquals(names[0], CropType.displayCropText(resources, ""));
        assertEquals(names[2], CropType.displayCropText(resources, CropType.HALF_BLUR_CROP));
        // getCropType(3) gives the type whose label is entry 3, while an index beyond the known
        // ones, such as 9, gives FULL_CROP.
        assertEquals(names[3], CropType.displayCropText(resources, CropType.getCropType(3)));
        assertEquals(CropType.FULL_CROP, CropType.getCropType(9));
    }

    @Test
    public void backgroundLabelsByStoredValue() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("3D box", BackgroundType.getDescription(resources, BackgroundType.BOX_3D));
        // A null or unrecognised stored value falls back to the "Photo box" description.
        assertEquals("Photo box", BackgroundType.getDescription(resources, null));
        assertEquals("Photo box", BackgroundType.getDescription(resources, "unknown"));
    }
}
