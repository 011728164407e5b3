package standin.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for com.obmenix.catchapp.vin.VinCamera, which binds the device's back camera to a
 * CameraX analysis: the camera is a device, not to be had here. This one films the Scene: on one
 * analysis thread it hands the analyzer the Scene's image, again and again, as the camera's
 * YUV_420_888 frames, the next one once the analyzer has closed the last (CameraX's
 * KEEP_ONLY_LATEST), until the fragment is destroyed. Nothing is drawn in the preview.
 */
public class VinCamera implements DefaultLifecycleObserver {
    private static final long FRAME_INTERVAL_MS = 100;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile boolean running;

    public VinCamera(@NonNull Fragment fragment) {
        fragment.getLifecycle().addObserver(this);
    }

    public void startCamera(ImageAnalysis.Analyzer analyzer, PreviewView previewView, Fragment fragment) {
        // The preview starts: the view finder lays out again, as when CameraX adds its surface view.
        previewView.requestLayout();
        running = true;
        executor.execute(() -> film(analyzer));
    }

    private void film(ImageAnalysis.Analyzer analyzer) {
        while (running) {
            File image = Scene.image();
            Bitmap bitmap = image == null ? null : BitmapFactory.decodeFile(image.getPath());
            try {
                if (bitmap != null) {
                    Frame frame = new Frame(bitmap);
                    analyzer.analyze(frame);
                    while (running && !frame.closed.await(FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS)) {
                        // the analyzer still holds the frame
                    }
                }
                Thread.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        running = false;
        executor.shutdown();
    }

    /** One camera frame: the bitmap's pixels in the Y, U and V planes of YUV_420_888. */
    private static final class Frame implements ImageProxy, ImageInfo {
        final CountDownLatch closed = new CountDownLatch(1);
        private final FrameImage image;
        private Rect cropRect;

        Frame(Bitmap bitmap) {
            int width = bitmap.getWidth() & ~1;
            int height = bitmap.getHeight() & ~1;
            cropRect = new Rect(0, 0, width, height);
            ByteBuffer y = ByteBuffer.allocateDirect(width * height);
            ByteBuffer u = ByteBuffer.allocateDirect(width * height / 4);
            ByteBuffer v = ByteBuffer.allocateDirect(width * height / 4);
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int p = pixels[row * width + col];
                    int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                    y.put((byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16));
                    if (row % 2 == 0 && col % 2 == 0) {
                        u.put((byte) ((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128));
                        v.put((byte) ((112 * r - 94 * g - 18 * b + 128 >> 8) + 128));
                    }
                }
            }
            image = new FrameImage(this, width, height,
                    new FramePlane(y, width), new FramePlane(u, width / 2), new FramePlane(v, width / 2));
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return image.getWidth(); }
        @Override public int getHeight() { return image.getHeight(); }
        @Override public Rect getCropRect() { return cropRect; }
        @Override public void setCropRect(Rect rect) { cropRect = rect; }
        @Override public void close() { closed.countDown(); }
        @Override public Image getImage() { return image; }
        @Override public ImageInfo getImageInfo() { return this; }
        @Override public long getTimestamp() { return image.getTimestamp(); }
        @Override public int getRotationDegrees() { return 0; }
        @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
        @Override public void populateExifData(@NonNull ExifData.Builder builder) { }
        @NonNull @Override public Matrix getSensorToBufferTransformMatrix() { return new Matrix(); }

        @NonNull
        @Override
        public PlaneProxy[] getPlanes() {
            PlaneProxy[] proxies = new PlaneProxy[3];
            for (int i = 0; i < 3; i++) {
                Image.Plane plane = image.getPlanes()[i];
                proxies[i] = new PlaneProxy() {
                    @Override public int getRowStride() { return plane.getRowStride(); }
                    @Override public int getPixelStride() { return plane.getPixelStride(); }
                    @NonNull @Override public ByteBuffer getBuffer() { return plane.getBuffer(); }
                };
            }
            return proxies;
        }
    }

    /** The frame as android.media.Image, as CameraX's frames give it. */
    private static final class FrameImage extends Image {
        private final Frame frame;
        private final int width;
        private final int height;
        private final Plane[] planes;
        private final long timestamp = System.nanoTime();

        FrameImage(Frame frame, int width, int height, Plane... planes) {
            this.frame = frame;
            this.width = width;
            this.height = height;
            this.planes = planes;
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() { frame.close(); }
    }

    private static final class FramePlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;

        FramePlane(ByteBuffer buffer, int rowStride) {
            buffer.rewind();
            this.buffer = buffer;
            this.rowStride = rowStride;
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return 1; }
        @Override public ByteBuffer getBuffer() { return buffer; }
    }
}
