package com.obmenix.catchapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.ui.activity.MainActivity;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.VinRecognizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import standin.ApiServer;
import standin.device.Scene;

/** VIN scanning from add vehicle: the camera's frames read until a VIN is sure, then new vehicle. */
@RunWith(RobolectricTestRunner.class)
public class VinScanTest {
    private final ApiServer server = new ApiServer();

    @Before
    public void setUp() throws Exception {
        NewVehicleTest.prepare(server).addProperty("vinScannerEnabled", true);
        Field instance = VinRecognizer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        Scene.show(null);
        server.shutdown();
    }

    /** A picture of a windscreen label and the text legible in it. */
    private static File frame(String text) throws Exception {
        File image = File.createTempFile("frame", ".png");
        Bitmap bitmap = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(image.getPath().replace(".png", ".txt")).toPath(), text.getBytes());
        return image;
    }

    @Test
    public void aFrameWithoutAVinKeepsScanningAndAVinWithSpacesOpensNewVehiclePrefilled() throws Exception {
        MainActivity activity = NewVehicleTest.signIn(server);
        Scene.show(frame("CATCH MOTORS GMBH\nSERVICE 0800 123 456"));
        TestApp.idleUntil(() -> activity.findViewById(R.id.layoutVIN).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btnVin).performClick();
        TestApp.idleUntil(() -> activity.findViewById(R.id.scIgnoreWhitespaces) != null);
        ((SwitchCompat) activity.findViewById(R.id.scIgnoreWhitespaces)).setChecked(true);

        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertNull(activity.findViewById(R.id.etVinNumber));

        Scene.show(frame("CATCH MOTORS GMBH\n\nVIN 1HGCM826 33A 004352\nMADE IN USA"));
        TestApp.idleUntil(() -> activity.findViewById(R.id.etVinNumber) != null
                && NewVehicleTest.VIN.equals(((EditText) activity.findViewById(R.id.etVinNumber)).getText().toString()));
        TestApp.idleUntil(() -> activity.findViewById(R.id.ivVinPreview).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvCropDesc).getVisibility());
    }
}
