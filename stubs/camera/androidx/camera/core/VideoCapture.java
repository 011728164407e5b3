/*
 * Holds at most one recording. startRecording reports a missing camera or a running recording
 * through the executor, and otherwise keeps a Recording stamped with its start time. stopRecording
 * clears it, turns the elapsed time into whole frames, and then writes and reports the clip on
 * that recording's executor.
 */
package androidx.camera.core;

import android.annotation.SuppressLint;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageInputConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.internal.TargetConfig;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Stands in for CameraX 1.0's video use case, which the CameraX served here no longer has (it
 * records through camera-video): recording is the camera's, a device not to be had here. The use
 * case binds to the camera like any other (the stand-in camera, standin.camera.StandInCamera), and
 * when a recording stops it writes the clip to the output file, an MP4 with one 16x16 H.264 video
 * track as long as the recording lasted, in frames of 100 ms, and tells the callback.
 */
@SuppressLint("RestrictedApi")
public final class VideoCapture extends UseCase {
    private static final int ERROR_RECORDING_IN_PROGRESS = 3;
    private static final int ERROR_FILE_IO = 4;
    private static final int ERROR_INVALID_CAMERA = 5;
    private static final int FRAME_MS = 100;

    private Recording recording;

    VideoCapture(Settings settings) {
        super(settings);
    }

    @Nullable
    @Override
    public UseCaseConfig<?> getDefaultConfig(boolean applyDefaultConfig, @NonNull UseCaseConfigFactory factory) {
        Config config = factory.getConfig(UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE, ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
        if (applyDefaultConfig) {
            config = Config.mergeConfigs(config, defaults());
        }
        return config == null ? null : getUseCaseConfigBuilder(config).getUseCaseConfig();
    }

    @NonNull
    @Override
    public UseCaseConfig.Builder<?, ?, ?> getUseCaseConfigBuilder(@NonNull Config config) {
        return new Builder(MutableOptionsBundle.from(config));
    }

    /** Starts recording into the file; the callback hears on the executor once the clip is saved. */
    public synchronized void startRecording(@NonNull OutputFileOptions options, @NonNull Executor executor,
                                            @NonNull OnVideoSavedCallback callback) {
        if (getCamera() == null) {
            executor.execute(() -> callback.onError(ERROR_INVALID_CAMERA, "Not bound to a camera", null));
        } else if (recording != null) {
            executor.execute(() -> callback.onError(ERROR_RECORDING_IN_PROGRESS, "A recording is in progress", null));
        } else {
            recording = new Recording(options.file, executor, callback);
        }
    }

    /** Stops the recording, if one runs, and saves its clip. */
    public synchronized void stopRecording() {
        Recording stopped = recording;
        recording = null;
        if (stopped != null) {
            // The clip's length comes from the wall clock in whole 100 ms frames, at least one, so
            // 250 ms gives 2 frames and a 200 ms clip; CameraX's own use case writes what its
            // encoder produced.
            int frames = (int) Math.max(1, (SystemClock.elapsedRealtime() - stopped.start) / FRAME_MS);
            stopped.executor.execute(() -> stopped.save(frames));
        }
    }

    private static MutableOptionsBundle defaults() {
        MutableOptionsBundle options = MutableOptionsBundle.create();
        options.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE);
        options.insertOption(ImageInputConfig.OPTION_INPUT_FORMAT, ImageFormat.PRIVATE);
        return options;
    }

    /** The clip: ftyp, the frames in mdat, then moov describing them. */
    private static byte[] clip(int frames) {
        int duration = frames * FRAME_MS;
        byte[] ftyp = box("ftyp", ascii("isom"), ints(0x200), ascii("isomavc1"));
        byte[] frame = bytes(0, 0, 0, 1, 0x65);
        ByteArrayOutputStream samples = new ByteArrayOutputStream();
        for (int i = 0; i < frames; i++) {
            samples.writeBytes(frame);
        }
        byte[] mdat = box("mdat", samples.toByteArray());
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] avcC = box("avcC", bytes(1, 0x42, 0xC0, 0x0A, 0xFF, 0xE1, 0, 6, 0x67, 0x42, 0xC0, 0x0A, 0xF4, 0xF2,
                1, 0, 4, 0x68, 0xCE, 0x38, 0x80));
        byte[] avc1 = box("avc1", new byte[6], shorts(1, 0, 0), new byte[12], shorts(16, 16), ints(0x480000, 0x480000, 0),
                shorts(1), new byte[32], shorts(0x18, 0xFFFF), avcC);
        byte[] stbl = box("stbl", box("stsd", ints(0, 1), avc1), box("stts", ints(0, 1, frames, FRAME_MS)),
                box("stsc", ints(0, 1, 1, frames, 1)), box("stsz", ints(0, frame.length, frames)),
                box("stco", ints(0, 1, ftyp.length + 8)));
        byte[] mdia = box("mdia", box("mdhd", ints(0, 0, 0, 1000, duration), shorts(0x55C4, 0)),
                box("hdlr", ints(0, 0), ascii("vide"), ints(0, 0, 0), new byte[1]), box("minf", stbl));
        byte[] trak = box("trak", box("tkhd", ints(3, 0, 0, 1, 0, duration, 0, 0, 0, 0), matrix, ints(16 << 16, 16 << 16)), mdia);
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, duration, 0x10000), shorts(0x100), new byte[10], matrix, new byte[24], ints(2));
        return concat(ftyp, mdat, box("moov", mvhd, trak));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(ints(8 + body.length), ascii(type), body);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    private static byte[] ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(4 * values.length);
        for (int value : values) {
            buffer.putInt(value);
        }
        return buffer.array();
    }

    private static byte[] shorts(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(2 * values.length);
        for (int value : values) {
            buffer.putShort((short) value);
        }
        return buffer.array();
    }

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    /** A recording under way: where its clip goes, and whom to tell. */
    private static final class Recording {
        final File file;
        final Executor executor;
        final OnVideoSavedCallback callback;
        final long start = SystemClock.elapsedRealtime();

        Recording(File file, Executor executor, OnVideoSavedCallback callback) {
            this.file = file;
            this.executor = executor;
            this.callback = callback;
        }

        void save(int frames) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(clip(frames));
            } catch (IOException e) {
                callback.onError(ERROR_FILE_IO, "" + e.getMessage(), e);
                return;
            }
            callback.onVideoSaved(new OutputFileResults(Uri.fromFile(file)));
        }
    }

    /** Where a recording goes. */
    public static final class OutputFileOptions {
        /**
         * Only a File target; CameraX's OutputFileOptions can also take a file descriptor or a
         * MediaStore Uri with ContentValues.
         */
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(@NonNull File file) {
                this.file = file;
            }

            @NonNull
            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** Where a recording went. */
    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        @Nullable
        public Uri getSavedUri() {
            return savedUri;
        }
    }

    /** Told once a recording is saved, or why it is not. */
    public interface OnVideoSavedCallback {
        void onVideoSaved(@NonNull OutputFileResults outputFileResults);

        void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause);
    }

    /** The use case's configuration as CameraX reads it. */
    static final class Settings implements UseCaseConfig<VideoCapture>, ImageOutputConfig {
        private final OptionsBundle options;

        Settings(OptionsBundle options) {
            this.options = options;
        }

        @NonNull
        @Override
        public Config getConfig() {
            return options;
        }
    }

    /** Builds the use case: 4:3 at most as large as the maximum resolution, say. */
    public static final class Builder implements UseCaseConfig.Builder<VideoCapture, Settings, Builder> {
        private final MutableOptionsBundle options;

        public Builder() {
            this(defaults());
            setTargetClass(VideoCapture.class);
        }

        Builder(MutableOptionsBundle options) {
            this.options = options;
        }

        @NonNull
        public Builder setMaxResolution(@NonNull Size resolution) {
            return set(ImageOutputConfig.OPTION_MAX_RESOLUTION, resolution);
        }

        @NonNull
        public Builder setTargetAspectRatio(int aspectRatio) {
            return set(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, aspectRatio);
        }

        private <T> Builder set(Config.Option<T> option, T value) {
            options.insertOption(option, value);
            return this;
        }

        @NonNull
        @Override
        public MutableConfig getMutableConfig() {
            return options;
        }

        @NonNull
        @Override
        public Settings getUseCaseConfig() {
            return new Settings(OptionsBundle.from(options));
        }

        @NonNull
        @Override
        public VideoCapture build() {
            return new VideoCapture(getUseCaseConfig());
        }

        @NonNull
        @Override
        public Builder setTargetClass(@NonNull Class<VideoCapture> targetClass) {
            if (!options.containsOption(TargetConfig.OPTION_TARGET_NAME)) {
                setTargetName(targetClass.getCanonicalName() + "-" + UUID.randomUUID());
            }
            return set(TargetConfig.OPTION_TARGET_CLASS, targetClass);
        }

        @NonNull
        @Override
        public Builder setTargetName(@NonNull String targetName) {
            return set(TargetConfig.OPTION_TARGET_NAME, targetName);
        }

        @NonNull
        @Override
        public Builder setDefaultSessionConfig(@NonNull SessionConfig sessionConfig) {
            return set(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, sessionConfig);
        }

        @NonNull
        @Override
        public Builder setDefaultCaptureConfig(@NonNull CaptureConfig captureConfig) {
            return set(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, captureConfig);
        }

        @NonNull
        @Override
        public Builder setSessionOptionUnpacker(@NonNull SessionConfig.OptionUnpacker unpacker) {
            return set(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, unpacker);
        }

        @NonNull
        @Override
        public Builder setCaptureOptionUnpacker(@NonNull CaptureConfig.OptionUnpacker unpacker) {
            return set(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, unpacker);
        }

        @NonNull
        @Override
        public Builder setSurfaceOccupancyPriority(int priority) {
            return set(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, priority);
        }

        @NonNull
        @Override
        public Builder setZslDisabled(boolean disabled) {
            return set(UseCaseConfig.OPTION_ZSL_DISABLED, disabled);
        }

        @NonNull
        @Override
        public Builder setHighResolutionDisabled(boolean disabled) {
            return set(UseCaseConfig.OPTION_HIGH_RESOLUTION_DISABLED, disabled);
        }

        @NonNull
        @Override
        public Builder setCaptureType(@NonNull UseCaseConfigFactory.CaptureType captureType) {
            return set(UseCaseConfig.OPTION_CAPTURE_TYPE, captureType);
        }

        @NonNull
        @Override
        public Builder setStreamUseCase(@NonNull StreamUseCase streamUseCase) {
            return set(UseCaseConfig.OPTION_STREAM_USE_CASE, streamUseCase);
        }
    }
}
