package standin.host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.OutputStream;

/**
 * Stands in for the JPEG encoder under android.graphics.YuvImage (the platform's native code,
 * which Robolectric does not carry): a Robolectric shadow of its nativeCompressToJpeg, listed in
 * robolectric.properties. YuvImage's own code checks and aligns the rectangle; this turns the
 * rectangle's NV21 pixels into RGB (BT.601) and encodes them with Bitmap's JPEG encoder. YUY2,
 * which the app does not use, is not served.
 */
@Implements(YuvImage.class)
public class ShadowYuvImage {

    @Implementation
    protected static boolean nativeCompressToJpeg(byte[] yuv, int format, int width, int height, int[] offsets,
                                                  int[] strides, int quality, OutputStream stream, byte[] tempStorage) {
        // YUY2 gives false here, where the platform's native encoder compresses it.
        if (format != ImageFormat.NV21) {
            return false;
        }
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int y = 298 * ((yuv[offsets[0] + row * strides[0] + col] & 0xff) - 16) + 128;
                int vu = offsets[1] + row / 2 * strides[1] + col / 2 * 2;
                int v = (yuv[vu] & 0xff) - 128;
                int u = (yuv[vu + 1] & 0xff) - 128;
                pixels[row * width + col] = Color.rgb(clamp(y + 409 * v >> 8), clamp(y - 100 * u - 208 * v >> 8), clamp(y + 516 * u >> 8));
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
