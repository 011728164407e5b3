package com.synevik.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.obmenix.catchapp.TestApp;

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

import standin.ApiServer;
import standin.device.Scene;

/** Which VIN VinRecognizer picks out of the text read from a still image. */
@RunWith(RobolectricTestRunner.class)
public class VinRecognizerTest {
    private final ApiServer server = new ApiServer();
    private File image;

    @Before
    public void setUp() throws Exception {
        TestApp.start(server.start());
        Field instance = VinRecognizer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        image = File.createTempFile("plate", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void tearDown() throws Exception {
        Scene.show(null);
        server.shutdown();
    }

    /** The VIN reported for an image showing the text, with "ignore whitespaces" set as given. */
    private String read(String text, boolean ignoreWhitespaces) throws Exception {
        Files.write(new File(image.getPath().replace(".png", ".txt")).toPath(), text.getBytes());
        Scene.show(image);
        String[] vin = new String[1];
        VinRecognizer recognizer = VinRecognizer.getInstance();
        recognizer.setUseFormatFilter(ignoreWhitespaces);
        recognizer.recognize(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), new ImageAnalyzer.AnalysisListener() {
            @Override public void onBitmap(Bitmap bitmap) { }
            @Override public void onError(String candidate) { }
            @Override public void onResult(String result, String path) { vin[0] = result; }
        }, null);
        ShadowLooper.idleMainLooper();
        return vin[0];
    }

    @Test
    public void aVinIsOneTokenOfSeventeenUnlessWhitespacesAreIgnored() throws Exception {
        assertEquals("1HGCM82633A004352", read("CATCH MOTORS\n\nVIN: 1HGCM82633A004352\nMADE IN USA", false));
        assertNull(read("VIN 1HGCM826 33A 004352", false));
        assertEquals("1HGCM82633A004352", read("VIN\n\n1HGCM826 33A 004352", true));
    }

    @Test
    public void runTogetherTextGivesTheStretchWhoseCheckDigitHolds() throws Exception {
        assertEquals("1HGCM82633A004352", read("MODEL 2003 1HGCM826 33A004352 ACCORD", true));
        assertNull(read("MODEL 2003 1HGCM826 34A004352 ACCORD", true));
    }

    @Test
    public void lettersReadForDigitsAreMendedAndOtherTokensAreNoVin() throws Exception {
        assertEquals("1HGCM82633A004352", read("1HGCM82633AOO4352", false));
        assertNull(read("HOTLINE 08001234567890123 ABCDEFGHJKLMNPRST", false));
    }
}
