/*
 * Unlike a camera-camera2 camera, nothing here reaches android.hardware.camera2 or a sensor: the
 * camera state is fixed at open, control and capture futures are already complete when returned,
 * and every image comes from the decoded file that point() names.
 */
package standin.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageReaderProxyProvider;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ForwardingCameraControl;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the device's back camera below CameraX (what camera-camera2 does over
 * android.hardware.camera2): the camera is a device, not to be had here. CameraX itself runs for
 * real on it, configured through ProcessCameraProvider.configureInstance(StandInCamera.config()).
 * The camera points at an image file (point): each still capture delivers that image, scaled to
 * the capture's size, as a JPEG to the capture's image reader, and while an image analysis is
 * bound its reader gets that image as YUV_420_888 frames of the analysis' size, one every 100 ms;
 * flash mode and exposure index are kept as a camera keeps them. The preview shows nothing.
 */
public final class StandInCamera {
    private static final String ID = "0";
    private static final List<Size> SIZES = Arrays.asList(new Size(2048, 1536), new Size(1280, 960), new Size(640, 480));
    private static final ScheduledExecutorService FILM = Executors.newSingleThreadScheduledExecutor(work -> {
        Thread thread = new Thread(work, "standin-camera");
        thread.setDaemon(true);
        return thread;
    });
    private static volatile File scene;
    /** The readers still captures and analyses go to, as CameraX asks for them. */
    private static final List<Reader> readers = new CopyOnWriteArrayList<>();

    private StandInCamera() {
    }

    /** Points the camera at the image (null: at nothing; a capture then fails). */
    public static void point(@Nullable File image) {
        scene = image;
    }

    /** CameraX's configuration with this camera as its only one. */
    public static CameraXConfig config() {
        Camera camera = new Camera();
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threads, limiter, timeout, config, calculator) -> new Factory(camera))
                .setDeviceSurfaceManagerProvider((context, manager, ids) -> new SurfaceManager())
                .setUseCaseConfigFactoryProvider(context -> StandInCamera::defaults)
                .build();
    }

    /** What each use case starts from; still captures and analyses get their images through this camera's readers. */
    private static Config defaults(UseCaseConfigFactory.CaptureType type, int mode) {
        MutableOptionsBundle options = MutableOptionsBundle.create();
        options.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig());
        options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (size, config, builder) -> { });
        options.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.defaultEmptyCaptureConfig());
        options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> { });
        ImageReaderProxyProvider reader = (width, height, format, maxImages, usage) -> new Reader(width, height, format, maxImages);
        if (type == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
            options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, reader);
        } else if (type == UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS) {
            options.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, reader);
        }
        return OptionsBundle.from(options);
    }

    /** The scene scaled to the size asked for; null when the camera points at nothing. */
    private static Bitmap picture(int width, int height) {
        File image = scene;
        Bitmap bitmap;
        try {
            byte[] bytes = image == null ? new byte[0] : Files.readAllBytes(image.toPath());
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            bitmap = null;
        }
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private static final class Factory implements CameraFactory {
        private final Camera camera;

        Factory(Camera camera) {
            this.camera = camera;
        }

        @NonNull
        @Override
        public CameraInternal getCamera(@NonNull String cameraId) {
            return camera;
        }

        @NonNull
        @Override
        public Set<String> getAvailableCameraIds() {
            return Collections.singleton(ID);
        }

        @NonNull
        @Override
        public CameraCoordinator getCameraCoordinator() {
            return new Coordinator();
        }

        @Nullable
        @Override
        public Object getCameraManager() {
            return null;
        }

        @NonNull
        @Override
        public Observable<List<androidx.camera.core.CameraIdentifier>> getCameraPresenceSource() {
            return ConstantObservable.withValue(Collections.emptyList());
        }

        @Override
        public void onCameraIdsUpdated(@NonNull List<String> cameraIds) {
        }
    }

    private static final class Coordinator implements CameraCoordinator {
        private int mode;

        @Override
        public void init(@NonNull CameraRepository repository) {
        }

        @NonNull
        @Override
        public List<List<CameraSelector>> getConcurrentCameraSelectors() {
            return Collections.emptyList();
        }

        @NonNull
        @Override
        public List<androidx.camera.core.CameraInfo> getActiveConcurrentCameraInfos() {
            return Collections.emptyList();
        }

        @Override
        public void setActiveConcurrentCameraInfos(@NonNull List<androidx.camera.core.CameraInfo> cameraInfos) {
        }

        @Nullable
        @Override
        public String getPairedConcurrentCameraId(@NonNull String cameraId) {
            return null;
        }

        @Override
        public int getCameraOperatingMode() {
            return mode;
        }

        @Override
        public void setCameraOperatingMode(int cameraOperatingMode) {
            mode = cameraOperatingMode;
        }

        @Override
        public void addListener(@NonNull ConcurrentCameraModeListener listener) {
        }

        @Override
        public void removeListener(@NonNull ConcurrentCameraModeListener listener) {
        }

        @Override
        public void shutdown() {
        }

        @Override
        public void onCamerasUpdated(@NonNull List<String> cameraIds) {
        }
    }

    /** The camera: it opens at once and starts a session for every use case attached. */
    private static final class Camera implements CameraInternal {
        private final Info info = new Info();
        private final Control control = new Control(info);
        private final Set<UseCase> analyses = ConcurrentHashMap.newKeySet();
        private ScheduledFuture<?> filming;

        @Override
        public void open() {
        }

        @Override
        public void close() {
        }

        @NonNull
        @Override
        public ListenableFuture<Void> release() {
            return Futures.immediateFuture(null);
        }

        @NonNull
        @Override
        public Observable<State> getCameraState() {
            // open and close do nothing, and the state is always OPEN; a real CameraInternal
            // passes through states such as OPENING, CLOSING and CLOSED and reports each change.
            return ConstantObservable.withValue(State.OPEN);
        }

        @Override
        public synchronized void attachUseCases(@NonNull Collection<UseCase> useCases) {
            // No capture session is configured: each use case is started directly on the caller's
            // thread, and only image analyses get frames, from the 100 ms film task.
            for (UseCase useCase : useCases) {
                useCase.onSessionStart();
                useCase.onCameraControlReady();
                if (useCase instanceof ImageAnalysis) {
                    analyses.add(useCase);
                }
            }
            if (!analyses.isEmpty() && filming == null) {
                filming = FILM.scheduleWithFixedDelay(this::film, 0, 100, TimeUnit.MILLISECONDS);
            }
        }

        @Override
        public synchronized void detachUseCases(@NonNull Collection<UseCase> useCases) {
            for (UseCase useCase : useCases) {
                useCase.onSessionStop();
            }
            analyses.removeAll(useCases);
            if (analyses.isEmpty() && filming != null) {
                filming.cancel(false);
                filming = null;
            }
        }

        /** One frame of the scene to the reader of each analysis bound, as the camera streams to its surface. */
        private void film() {
            for (UseCase analysis : analyses) {
                for (DeferrableSurface surface : analysis.getSessionConfig().getSurfaces()) {
                    for (Reader reader : readers) {
                        Bitmap picture = reader.owns(surface) ? picture(reader.width, reader.height) : null;
                        if (picture != null) {
                            reader.deliver(new Shot(Frame.yuv(picture)));
                        }
                    }
                }
            }
        }

        @NonNull
        @Override
        public CameraControlInternal getCameraControlInternal() {
            return control;
        }

        @NonNull
        @Override
        public CameraInfoInternal getCameraInfoInternal() {
            return info;
        }

        @Override
        public void onUseCaseActive(@NonNull UseCase useCase) {
        }

        @Override
        public void onUseCaseInactive(@NonNull UseCase useCase) {
        }

        @Override
        public void onUseCaseUpdated(@NonNull UseCase useCase) {
        }

        @Override
        public void onUseCaseReset(@NonNull UseCase useCase) {
        }
    }

    /** Flash mode and exposure index as set; a still capture shoots the scene into the capture's reader. */
    private static final class Control extends ForwardingCameraControl {
        private final Info info;
        private int flashMode;

        Control(Info info) {
            super(CameraControlInternal.DEFAULT_EMPTY_INSTANCE);
            this.info = info;
        }

        @Override
        public int getFlashMode() {
            return flashMode;
        }

        @Override
        public void setFlashMode(int flashMode) {
            // The flash mode is only stored. No capture reads it, and submitStillCaptureRequests
            // ignores flashType too, so nothing flashes or changes in the picture.
            this.flashMode = flashMode;
        }

        @NonNull
        @Override
        public ListenableFuture<Integer> setExposureCompensationIndex(int value) {
            // The index is stored and the future completes at once. It never changes the picture's
            // brightness, whereas a real camera adjusts exposure and completes the future only
            // after its capture results report the new value.
            if (!info.exposure.getExposureCompensationRange().contains(value)) {
                return Futures.immediateFailedFuture(new IllegalArgumentException("Exposure index out of range: " + value));
            }
            info.exposure.index = value;
            return Futures.immediateFuture(value);
        }

        @NonNull
        @Override
        public ListenableFuture<List<Void>> submitStillCaptureRequests(@NonNull List<CaptureConfig> captureConfigs,
                                                                       int captureMode, int flashType) {
            // captureMode is ignored. Both callbacks run synchronously inside this call, and the
            // completed result is an empty one with no capture metadata.
            List<Void> done = new ArrayList<>();
            for (CaptureConfig config : captureConfigs) {
                for (CameraCaptureCallback callback : config.getCameraCaptureCallbacks()) {
                    callback.onCaptureStarted(config.getId());
                }
                for (DeferrableSurface surface : config.getSurfaces()) {
                    for (Reader reader : readers) {
                        if (reader.owns(surface)) {
                            Bitmap picture = picture(reader.width, reader.height);
                            if (picture == null) {
                                return Futures.immediateFailedFuture(new ImageCaptureException(
                                        androidx.camera.core.ImageCapture.ERROR_CAPTURE_FAILED, "The camera points at nothing", null));
                            }
                            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                            picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                            // The reader gets a JPEG at fixed quality 90 whatever format it was
                            // created with. Any quality or rotation option in the CaptureConfig is
                            // ignored.
                            reader.deliver(new Shot(Frame.jpeg(jpeg.toByteArray(), reader.width, reader.height)));
                        }
                    }
                }
                for (CameraCaptureCallback callback : config.getCameraCaptureCallbacks()) {
                    callback.onCaptureCompleted(config.getId(), CameraCaptureResult.EmptyCameraCaptureResult.create());
                }
                done.add(null);
            }
            return Futures.immediateFuture(done);
        }
    }

    private static final class Exposure implements ExposureState {
        volatile int index;

        @Override
        public int getExposureCompensationIndex() {
            return index;
        }

        @NonNull
        @Override
        public Range<Integer> getExposureCompensationRange() {
            return new Range<>(-4, 4);
        }

        @NonNull
        @Override
        public Rational getExposureCompensationStep() {
            return new Rational(1, 2);
        }

        @Override
        public boolean isExposureCompensationSupported() {
            return true;
        }
    }

    /** A back camera with a flash, 4:3 sizes up to 2048x1536 and exposure compensation -4..4. */
    private static final class Info implements CameraInfoInternal {
        final Exposure exposure = new Exposure();

        @NonNull
        @Override
        public String getCameraId() {
            return ID;
        }

        @Override
        public int getLensFacing() {
            return CameraSelector.LENS_FACING_BACK;
        }

        @NonNull
        @Override
        public CameraSelector getCameraSelector() {
            return CameraSelector.DEFAULT_BACK_CAMERA;
        }

        @Nullable
        @Override
        public Object getCameraCharacteristics() {
            // null here, where a camera2 camera returns its CameraCharacteristics.
            return null;
        }

        @Nullable
        @Override
        public Object getPhysicalCameraCharacteristics(@NonNull String physicalCameraId) {
            return null;
        }

        @Override
        public void addSessionCaptureCallback(@NonNull Executor executor, @NonNull CameraCaptureCallback callback) {
        }

        @Override
        public void removeSessionCaptureCallback(@NonNull CameraCaptureCallback callback) {
        }

        @NonNull
        @Override
        public Quirks getCameraQuirks() {
            return new Quirks(Collections.emptyList());
        }

        @NonNull
        @Override
        public EncoderProfilesProvider getEncoderProfilesProvider() {
            return EncoderProfilesProvider.EMPTY;
        }

        @NonNull
        @Override
        public Timebase getTimebase() {
            return Timebase.UPTIME;
        }

        @NonNull
        @Override
        public Set<Integer> getSupportedOutputFormats() {
            return new HashSet<>(Arrays.asList(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE));
        }

        @NonNull
        @Override
        public List<Size> getSupportedResolutions(int format) {
            return SIZES;
        }

        @NonNull
        @Override
        public List<Size> getSupportedHighResolutions(int format) {
            return Collections.emptyList();
        }

        @NonNull
        @Override
        public Set<DynamicRange> getSupportedDynamicRanges() {
            return Collections.singleton(DynamicRange.SDR);
        }

        @Override
        public boolean isHighSpeedSupported() {
            return false;
        }

        @NonNull
        @Override
        public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() {
            return Collections.emptySet();
        }

        @NonNull
        @Override
        public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(@NonNull Size size) {
            return Collections.emptySet();
        }

        @NonNull
        @Override
        public List<Size> getSupportedHighSpeedResolutions() {
            return Collections.emptyList();
        }

        @NonNull
        @Override
        public List<Size> getSupportedHighSpeedResolutionsFor(@NonNull Range<Integer> fpsRange) {
            return Collections.emptyList();
        }

        @NonNull
        @Override
        public Rect getSensorRect() {
            return new Rect(0, 0, 2048, 1536);
        }

        @Override
        public boolean isPreviewStabilizationSupported() {
            return false;
        }

        @Override
        public boolean isVideoStabilizationSupported() {
            return false;
        }

        @Override
        public int getSensorRotationDegrees() {
            return 0;
        }

        @Override
        public int getSensorRotationDegrees(int relativeRotation) {
            // relativeRotation is ignored, so the rotation is 0 for every display rotation asked
            // about.
            return 0;
        }

        @Override
        public boolean hasFlashUnit() {
            return true;
        }

        @NonNull
        @Override
        public LiveData<Integer> getTorchState() {
            return new MutableLiveData<>(0);
        }

        @NonNull
        @Override
        public LiveData<ZoomState> getZoomState() {
            return new MutableLiveData<>(androidx.camera.core.internal.ImmutableZoomState.create(1f, 1f, 1f, 0f));
        }

        @NonNull
        @Override
        public ExposureState getExposureState() {
            return exposure;
        }

        @NonNull
        @Override
        public LiveData<CameraState> getCameraState() {
            return new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN));
        }

        @NonNull
        @Override
        public String getImplementationType() {
            return "standin";
        }
    }

    /** Each use case gets the largest size it allows. */
    private static final class SurfaceManager implements CameraDeviceSurfaceManager {
        @NonNull
        @Override
        public SurfaceConfig transformSurfaceConfig(int cameraMode, @NonNull String cameraId, int imageFormat,
                                                    @NonNull Size size, @NonNull StreamUseCase streamUseCase) {
            // Every stream maps to the MAXIMUM size class, and any non-JPEG format, YUV included,
            // is reported as PRIV. No supported-combination check is made here.
            return SurfaceConfig.create(imageFormat == ImageFormat.JPEG ? SurfaceConfig.ConfigType.JPEG : SurfaceConfig.ConfigType.PRIV,
                    SurfaceConfig.ConfigSize.MAXIMUM);
        }

        @NonNull
        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int cameraMode, @NonNull String cameraId,
                                                                    @NonNull List<AttachedSurfaceInfo> existingSurfaces,
                                                                    @NonNull Map<UseCaseConfig<?>, List<Size>> newUseCaseConfigsSupportedSizeMap,
                                                                    boolean isPreviewStabilizationOn, boolean hasVideoCapture,
                                                                    boolean isFeatureComboInvocation, boolean findMaxSupportedFrameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (Map.Entry<UseCaseConfig<?>, List<Size>> entry : newUseCaseConfigsSupportedSizeMap.entrySet()) {
                // The first listed size is taken for each use case with no check that the streams
                // can run together. Where a real surface manager throws IllegalArgumentException
                // for an unsupported combination, this always succeeds.
                Size size = entry.getValue().isEmpty() ? SIZES.get(SIZES.size() - 1) : entry.getValue().get(0);
                specs.put(entry.getKey(), StreamSpec.builder(size).build());
            }
            return new SurfaceStreamSpecQueryResult(specs, Collections.emptyMap(), Integer.MAX_VALUE);
        }

        @Override
        public void onCamerasUpdated(@NonNull List<String> cameraIds) {
        }
    }

    /** The reader a still capture's JPEG or an analysis' frames go to. */
    private static final class Reader implements ImageReaderProxy {
        final int width;
        final int height;
        private final int format;
        private final int maxImages;
        private final Surface surface = new Surface(new SurfaceTexture(false));
        private final LinkedList<ImageProxy> images = new LinkedList<>();
        private OnImageAvailableListener listener;
        private Executor executor;

        Reader(int width, int height, int format, int maxImages) {
            this.width = width;
            this.height = height;
            this.format = format;
            this.maxImages = maxImages;
            // maxImages is only reported, never enforced: images queue without bound in deliver. A
            // real ImageReader throws IllegalStateException once maxImages images are held.
            readers.add(this);
        }

        boolean owns(DeferrableSurface deferrable) {
            try {
                return deferrable.getSurface().get() == surface;
            } catch (Exception e) {
                return false;
            }
        }

        synchronized void deliver(ImageProxy image) {
            images.add(image);
            if (listener != null) {
                OnImageAvailableListener current = listener;
                executor.execute(() -> current.onImageAvailable(this));
            }
        }

        @Nullable
        @Override
        public synchronized ImageProxy acquireLatestImage() {
            ImageProxy latest = images.pollLast();
            images.clear();
            return latest;
        }

        @Nullable
        @Override
        public synchronized ImageProxy acquireNextImage() {
            return images.pollFirst();
        }

        @Override
        public void close() {
            // Closing only unregisters the reader. The surface and any queued images stay valid,
            // unlike ImageReader.close, which releases them.
            readers.remove(this);
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getImageFormat() {
            return format;
        }

        @Override
        public int getMaxImages() {
            return maxImages;
        }

        @Nullable
        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public synchronized void setOnImageAvailableListener(@NonNull OnImageAvailableListener listener, @NonNull Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        @Override
        public synchronized void clearOnImageAvailableListener() {
            listener = null;
        }
    }

    /** One frame as CameraX hands it on. */
    private static final class Shot implements ImageProxy {
        private final Frame image;
        private Rect cropRect;

        Shot(Frame image) {
            this.image = image;
            this.cropRect = new Rect(0, 0, image.getWidth(), image.getHeight());
        }

        @Override
        public int getFormat() {
            return image.getFormat();
        }

        @Override
        public int getWidth() {
            return image.getWidth();
        }

        @Override
        public int getHeight() {
            return image.getHeight();
        }

        @NonNull
        @Override
        public Rect getCropRect() {
            return cropRect;
        }

        @Override
        public void setCropRect(@Nullable Rect rect) {
            cropRect = rect == null ? new Rect(0, 0, getWidth(), getHeight()) : rect;
        }

        @NonNull
        @Override
        public ImageProxy.PlaneProxy[] getPlanes() {
            Image.Plane[] planes = image.getPlanes();
            ImageProxy.PlaneProxy[] proxies = new ImageProxy.PlaneProxy[planes.length];
            for (int i = 0; i < planes.length; i++) {
                Image.Plane plane = planes[i];
                proxies[i] = new ImageProxy.PlaneProxy() {
                    @Override
                    public int getRowStride() {
                        return plane.getRowStride();
                    }

                    @Override
                    public int getPixelStride() {
                        return plane.getPixelStride();
                    }

                    @NonNull
                    @Override
                    public ByteBuffer getBuffer() {
                        return plane.getBuffer();
                    }
                };
            }
            return proxies;
        }

        @NonNull
        @Override
        public ImageInfo getImageInfo() {
            // Rotation is always 0 and the transform matrix is identity, whatever the sensor or
            // display orientation.
            return ImmutableImageInfo.create(TagBundle.emptyBundle(), image.getTimestamp(), 0, new Matrix(), 0);
        }

        @Nullable
        @Override
        public Image getImage() {
            return image;
        }

        @Override
        public void close() {
            image.close();
        }
    }

    /** The android.media.Image under a frame: a JPEG's bytes in one plane, or the Y, U and V planes of YUV_420_888. */
    private static final class Frame extends Image {
        private final int format;
        private final int width;
        private final int height;
        private final byte[][] planes;
        private final int pixelStride;
        private final int[] rowStrides;
        private final long timestamp = System.nanoTime();

        Frame(int format, int width, int height, byte[][] planes, int pixelStride, int... rowStrides) {
            this.format = format;
            this.width = width;
            this.height = height;
            this.planes = planes;
            this.pixelStride = pixelStride;
            this.rowStrides = rowStrides;
        }

        static Frame jpeg(byte[] data, int width, int height) {
            return new Frame(ImageFormat.JPEG, width, height, new byte[][]{data}, 0, 0);
        }

        /** The picture's pixels as YUV_420_888 (BT.601; U and V of each 2x2 block's top left pixel). */
        static Frame yuv(Bitmap picture) {
            // Odd edges are dropped by clearing the low bit, so a 641x481 scene yields a 640x480
            // frame and every pixel has a full 2x2 chroma block.
            int width = picture.getWidth() & ~1;
            int height = picture.getHeight() & ~1;
            byte[] y = new byte[width * height];
            byte[] u = new byte[width * height / 4];
            byte[] v = new byte[width * height / 4];
            int[] pixels = new int[width * height];
            picture.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < pixels.length; i++) {
                int r = (pixels[i] >> 16) & 0xff, g = (pixels[i] >> 8) & 0xff, b = pixels[i] & 0xff;
                y[i] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                int row = i / width, col = i % width;
                if (row % 2 == 0 && col % 2 == 0) {
                    // Each chroma sample is indexed by its block. For example, at row 2, col 4 and
                    // width 640, j = 1 * 320 + 2 = 322; the pixels of odd rows and columns only
                    // feed Y.
                    int j = row / 2 * (width / 2) + col / 2;
                    u[j] = (byte) ((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                    v[j] = (byte) ((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                }
            }
            // The planes are fully planar, with pixel stride 1 and chroma row stride width / 2. A
            // real camera may give interleaved U and V with pixel stride 2, so readers must honour
            // the strides.
            return new Frame(ImageFormat.YUV_420_888, width, height, new byte[][]{y, u, v}, 1, width, width / 2, width / 2);
        }

        @Override
        public int getFormat() {
            return format;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            Plane[] result = new Plane[planes.length];
            for (int i = 0; i < planes.length; i++) {
                byte[] data = planes[i];
                int rowStride = rowStrides[i];
                result[i] = new Plane() {
                    @Override
                    public int getRowStride() {
                        return rowStride;
                    }

                    @Override
                    public int getPixelStride() {
                        return pixelStride;
                    }

                    @Override
                    public ByteBuffer getBuffer() {
                        return ByteBuffer.wrap(data);
                    }
                };
            }
            return result;
        }

        @Override
        public void close() {
        }
    }
}
