/*
 * Feeds VinRecognizer bitmaps of printed text and checks the VIN it reports, or null. Before each
 * test the ApiServer is started and its result handed to TestApp.start. The recognizer's static
 * instance is cleared so that getInstance builds a fresh one. The native graphics mode makes the
 * canvas draw real pixels for the recognizer to read.
 */
package com.synevik.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.obmenix.catchapp.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import standin.ApiServer;

/** Which VIN VinRecognizer picks out of the text read from a still image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VinRecognizerTest {
    private final ApiServer server = new ApiServer();

    @Before
    public void setUp() throws Exception {
        TestApp.start(server.start());
        // Without clearing it, the filter setting from an earlier test would stay on the shared
        // instance.
        Field instance = VinRecognizer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** A white label of the size with the text printed on it in black, a line a row, centred. */
    public static Bitmap label(String text, int width, int height) {
        Bitmap label = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        label.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(32);
        Canvas canvas = new Canvas(label);
        String[] rows = text.split("\n", -1);
        for (int i = 0; i < rows.length; i++) {
            // Baselines sit 48 px apart around the middle: for three rows and height 224, (3 - 1)
            // / 2 = 1, so the rows land at 112 + 12 - 48 = 76, 124 and 172.
            canvas.drawText(rows[i], 40, height / 2f + 12 + 48 * (i - (rows.length - 1) / 2f), paint);
        }
        return label;
    }

    /** The VIN reported for an image showing the text, with "ignore whitespaces" set as given. */
    private String read(String text, boolean ignoreWhitespaces) throws Exception {
        String[] vin = new String[1];
        VinRecognizer recognizer = VinRecognizer.getInstance();
        recognizer.setUseFormatFilter(ignoreWhitespaces);
        // The height gives each row 48 px plus 80 px of margin; split with -1 keeps blank and
        // trailing rows, so the count matches the one label uses.
        recognizer.recognize(label(text, 800, 48 * text.split("\n", -1).length + 80), new ImageAnalyzer.AnalysisListener() {
            @Override public void onBitmap(Bitmap bitmap) { }
            @Override public void onError(String candidate) { }
            @Override public void onResult(String result, String path) { vin[0] = result; }
        }, null);
        // vin stays null unless onResult has fired by the time the main looper is idle, which the
        // null assertions rely on.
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
        // Only the tenth character differs from the accepted case, and that breaks the check
        // digit.
        assertNull(read("MODEL 2003 1HGCM826 34A004352 ACCORD", true));
    }

    @Test
    public void lettersReadForDigitsAreMendedAndOtherTokensAreNoVin() throws Exception {
        assertEquals("1HGCM82633A004352", read("1HGCM82633AOO4352", false));
        // Both tokens are 17 characters long, so length alone is not expected to make a VIN.
        assertNull(read("HOTLINE 08001234567890123 ABCDEFGHJKLMNPRST", false));
    }
}
