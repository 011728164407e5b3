/*
 * CameraX analyzer that turns each camera frame into a cropped bitmap and passes it to the
 * VinRecognizer singleton along with the listener. The host must set the view size and the two
 * crop ratios; until both ratios are non-zero, frames are dropped. analyze throttles while the
 * recognizer is busy, converts RGBA or YUV frames in convertToBitmap, and uses computeCropRect to
 * cut a centred region. It reports each bitmap through onBitmap before recognition starts.
 */
package com.synevik.library;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

public class ImageAnalyzer implements ImageAnalysis.Analyzer {
    /**
     * Last crop rectangle computed, overwritten on every converted frame.
     */
    private Rect cropRect;
    /**
     * View height and width set by the host; computeCropRect reads their aspect ratio.
     */
    private int height = 0;
    private final AnalysisListener listener;
    private final VinRecognizer frameProcessor;
    /**
     * Fractions of the bitmap height and width kept by the crop; 0 means not yet configured.
     */
    private float ratioHeight;
    private float ratioWidth;
    private final String tag = getClass().getName();
    private int width = 0;

    public interface AnalysisListener {
        void onBitmap(Bitmap bitmap);

        void onError(String str);

        void onResult(String str, String str2);
    }

    public ImageAnalyzer(AnalysisListener analysisListener) {
        this.listener = analysisListener;
        this.frameProcessor = VinRecognizer.getInstance();
    }

    /**
     * The aspect-ratio terms cancel: rect.width() - width equals the bitmap width and
     * rect.height() - height equals the bitmap height, so the crop is bitmap width times
     * ratioWidth by bitmap height times ratioHeight, centred. For 480x640 with ratios 0.8 and 0.25
     * that gives 384x160 at left 48, top 240. Ratios above 1 give a rectangle outside the bitmap,
     * which the cropping createBitmap call rejects.
     */
    private synchronized Rect computeCropRect(Bitmap bitmap) {
        float max = (float) Math.max(this.width, this.height) / Math.min(this.width, this.height);
        int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int i = (int) (min * max);
        int height = i - bitmap.getHeight();
        int width = min - bitmap.getWidth();
        Rect rect = new Rect(0, 0, min, i);
        int width2 = (int) ((rect.width() - width) * this.ratioWidth);
        int height2 = (int) ((rect.height() - height) * this.ratioHeight);
        int width3 = (int) ((bitmap.getWidth() - width2) / 2.0f);
        int height3 = (int) ((bitmap.getHeight() - height2) / 2.0f);
        return new Rect(width3, height3, width2 + width3, height2 + height3);
    }

    private Bitmap invertColors(Bitmap bitmap) {
        // Maps each red, green and blue value c to 255 - c and keeps alpha, producing a colour
        // negative.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{-1.0f, 0.0f, 0.0f, 0.0f, 255.0f, 0.0f, -1.0f, 0.0f, 0.0f, 255.0f, 0.0f, 0.0f, -1.0f, 0.0f, 255.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        Paint paint = new Paint();
        paint.setColorFilter(colorMatrixColorFilter);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return createBitmap;
    }

    @Override
    @SuppressLint({"UnsafeExperimentalUsageError"})
    public void analyze(@NonNull ImageProxy imageProxy) {
        // While the ratios are unset or the recognizer is still busy, the frame is closed so
        // CameraX can deliver new ones, and the analyzer thread sleeps 100 ms to limit how often
        // this check runs.
        if (this.ratioWidth == 0.0f || this.ratioHeight == 0.0f || this.frameProcessor.isProcessing()) {
            imageProxy.close();
            try {
                Thread.sleep(100L);
                return;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
        Logger2.log(this.tag, "analyze()");
        Image image = imageProxy.getImage();
        int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
        Logger2.log(this.tag, String.format("ImageModel rotation: %s ", Integer.valueOf(rotationDegrees)));
        // Every early exit closes the proxy; on the success path the proxy goes to the recognizer
        // instead and is not closed here.
        if (this.listener == null) {
            imageProxy.close();
            return;
        }
        if (image == null) {
            imageProxy.close();
            return;
        }
        Logger2.log(this.tag, String.format("ImageModel size: %s x %s", Integer.valueOf(imageProxy.getWidth()), Integer.valueOf(imageProxy.getHeight())));
        long currentTimeMillis = System.currentTimeMillis();
        Bitmap createBitmap = Bitmap.createBitmap(imageProxy.getWidth(), imageProxy.getHeight(), Bitmap.Config.ARGB_8888);
        new Matrix().postRotate(rotationDegrees);
        Bitmap convertToBitmap = convertToBitmap(image, rotationDegrees, createBitmap);
        if (convertToBitmap == null) {
            imageProxy.close();
            return;
        }
        Logger2.log(this.tag, "Processing time: " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
        // The listener receives the cropped bitmap before recognition starts, so it can show the
        // frame that is being processed.
        this.listener.onBitmap(convertToBitmap);
        Logger2.log(this.tag, String.format("Bitmap size: %s x %s", Integer.valueOf(convertToBitmap.getWidth()), Integer.valueOf(convertToBitmap.getHeight())));
        this.frameProcessor.recognize(convertToBitmap, this.listener, imageProxy);
    }

    public Bitmap convertToBitmap(@NonNull Image image, int rotation, Bitmap bitmap) {
        // Format 42 is logged as FLEX_RGBA_8888 and 35 as YUV_420_888; any other format yields
        // null, which analyze treats as a frame to drop.
        if (image.getFormat() == 42) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Logger2.log(this.tag, "createBitmap() - format: FLEX_RGBA_8888");
            int width = image.getWidth();
            int height = image.getHeight();
            Image.Plane[] planes = image.getPlanes();
            ByteBuffer buffer = planes[0].getBuffer();
            int pixelStride = planes[0].getPixelStride();
            // Rows can be padded past width*pixelStride, so the bitmap is widened by the padding
            // in pixels so that copyPixelsFromBuffer takes whole rows. For example width 640,
            // pixelStride 4 and rowStride 2688 leave 128 bytes, or 32 pixels, giving a bitmap 672
            // pixels wide.
            Bitmap createBitmap = Bitmap.createBitmap(width + ((planes[0].getRowStride() - (pixelStride * width)) / pixelStride), height, Bitmap.Config.ARGB_8888);
            createBitmap.copyPixelsFromBuffer(buffer);
            // Rotates with filtering to the display orientation before cropping, so the crop
            // ratios refer to the upright image.
            Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, createBitmap.getWidth(), createBitmap.getHeight(), matrix, true);
            this.cropRect = computeCropRect(createBitmap2);
            Rect rect = this.cropRect;
            int left = rect.left;
            int top = rect.top;
            return Bitmap.createBitmap(createBitmap2, left, top, rect.right - left, rect.bottom - top);
        } else if (image.getFormat() != 35) {
            return null;
        } else {
            Logger2.log(this.tag, "createBitmap() - format: YUV_420_888");
            ImageConverter imageConverter = ImageConverter.INSTANCE;
            // YUV frames go through the converter's toYuvImage and then toJpegBitmap, and are
            // rotated only when the rotation is non-zero.
            Bitmap jpegBitmapFromYuv = imageConverter.toJpegBitmap(imageConverter.toYuvImage(image));
            if (rotation != 0) {
                Matrix matrix2 = new Matrix();
                matrix2.postRotate(rotation);
                jpegBitmapFromYuv = Bitmap.createBitmap(jpegBitmapFromYuv, 0, 0, jpegBitmapFromYuv.getWidth(), jpegBitmapFromYuv.getHeight(), matrix2, false);
            }
            Rect computeCropRect = computeCropRect(jpegBitmapFromYuv);
            this.cropRect = computeCropRect;
            int left = computeCropRect.left;
            int top = computeCropRect.top;
            // Only this YUV path inverts the colours of the cropped bitmap; the RGBA path returns
            // it as is.
            return invertColors(Bitmap.createBitmap(jpegBitmapFromYuv, left, top, computeCropRect.right - left, computeCropRect.bottom - top));
        }
    }

    public void setHeight(int i) {
        this.height = i;
    }

    /**
     * Passes the flag straight to the recognizer's format filter.
     */
    public void setProcessorEnabled(boolean enabled) {
        this.frameProcessor.setUseFormatFilter(enabled);
    }

    public void setRatioHeight(float f) {
        this.ratioHeight = f;
    }

    public void setRatioWidth(float f) {
        this.ratioWidth = f;
    }

    public void setWidth(int i) {
        this.width = i;
    }
}
