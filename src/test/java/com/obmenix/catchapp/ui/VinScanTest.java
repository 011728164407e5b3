package com.obmenix.catchapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.ui.activity.MainActivity;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.VinRecognizer;
import com.synevik.library.VinRecognizerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import standin.ApiServer;
import standin.camera.StandInCamera;

/** VIN scanning from add vehicle: the camera's frames read until a VIN is sure, then new vehicle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VinScanTest {
    private final ApiServer server = new ApiServer();

    @Before
    public void setUp() throws Exception {
        NewVehicleTest.prepare(server).addProperty("vinScannerEnabled", true);
        // Setting the private static field instance to null makes this test use a freshly created
        // recognizer instead of one left by an earlier test in the same process.
        Field instance = VinRecognizer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ProcessCameraProvider.configureInstance(StandInCamera.config());
    }

    @After
    public void tearDown() throws Exception {
        ProcessCameraProvider.shutdown().get(10, TimeUnit.SECONDS);
        server.shutdown();
    }

    /** A picture of a windscreen label with the text printed on it, its middle row in the scan box. */
    private static File picture(String text) throws Exception {
        // Draws the text onto a 640 by 480 label bitmap and saves it as a PNG temp file for
        // StandInCamera to show.
        File image = File.createTempFile("label", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            VinRecognizerTest.label(text, 640, 480).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image;
    }

    @Test
    public void aFrameWithoutAVinKeepsScanningAndAVinWithSpacesOpensNewVehiclePrefilled() throws Exception {
        MainActivity activity = NewVehicleTest.signIn(server);
        StandInCamera.point(picture("SERVICE 0800 123 456\n\nCATCH MOTORS GMBH\n\nMADE IN USA"));
        TestApp.idleUntil(() -> activity.findViewById(R.id.layoutVIN).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btnVin).performClick();
        TestApp.idleUntil(() -> activity.findViewById(R.id.scIgnoreWhitespaces) != null);
        ((SwitchCompat) activity.findViewById(R.id.scIgnoreWhitespaces)).setChecked(true);

        // Twenty rounds give two simulated seconds and one real second for frames to be analysed.
        // The missing VIN field shows that no new-vehicle form opened.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertNull(activity.findViewById(R.id.etVinNumber));

        StandInCamera.point(picture("CATCH MOTORS GMBH\n\nVIN 1HGCM826 33A 004352\n\nMADE IN USA"));
        // The form must open with NewVehicleTest.VIN filled in.
        TestApp.idleUntil(() -> activity.findViewById(R.id.etVinNumber) != null
                && NewVehicleTest.VIN.equals(((EditText) activity.findViewById(R.id.etVinNumber)).getText().toString()));
        // On the new-vehicle form, the VIN preview image and the crop description are both
        // visible.
        TestApp.idleUntil(() -> activity.findViewById(R.id.ivVinPreview).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvCropDesc).getVisibility());
    }
}
