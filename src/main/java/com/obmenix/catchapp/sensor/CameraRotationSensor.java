/*
 * Reads the rotation-vector sensor and the device's screen rotation, and turns pitch and roll into
 * clamped overlay offsets plus a level/not-level flag for a callback. Sensor events arrive on a
 * dedicated HandlerThread, so the callback is invoked on that thread, not the UI thread. The
 * OrientationEventListener only sets rollSign, which onSensorChanged reads to flip roll between
 * the two landscape rotations. Registration follows the fragment lifecycle: sensors start in
 * initSensors, ON_PAUSE stops them, ON_RESUME starts them again, and ON_DESTROY ends the thread
 * and drops references.
 */
package com.obmenix.catchapp.sensor;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.OrientationEventListener;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.synevik.library.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

public class CameraRotationSensor implements LifecycleEventObserver, SensorEventListener {

    public interface OrientationCallback {
        /**
         * overlayX and overlayY are the scaled offsets, each clamped to half its range; the flag
         * is true when the scaled pitch and roll fall within their tolerances, and also with the
         * neutral (0, 0) reading sent when output is disabled.
         */
        void onRotationChanged(float overlayX, float overlayY, boolean isSuccessfulRotup);
    }

    private final String tag = getClass().getSimpleName();

    /**
     * Degrees added to roll before scaling, on top of the fixed -90 subtracted in onSensorChanged.
     */
    private final int rotationOffset;
    /**
     * Divides both pitch and roll degrees; a value of 0 forces both to 0 instead of dividing by
     * zero.
     */
    private float sensitivity;
    /**
     * Full span of the vertical offset: output is limited to plus or minus half of it, and 0 makes
     * every event report the neutral reading.
     */
    private int pitchRange;
    private int rollRange;
    /**
     * Both tolerances are compared with the sensitivity-scaled degrees, not with the clamped
     * overlay offsets.
     */
    private float pitchTolerance = 5F;
    private float rollTolerance = 4F;

    private SensorManager sensorManager;
    private Sensor rotationSensor;
    private OrientationCallback listener;
    private OrientationEventListener orientationListener;

    /**
     * Atomic because setEnabled writes it on the caller's thread while onSensorChanged reads it on
     * sensorThread.
     */
    private final AtomicBoolean enabled = new AtomicBoolean(false);
    private HandlerThread sensorThread;
    private Handler sensorHandler;

    // device orientation
    private int rollSign;
    private int screenOrientation;

    private Lifecycle lifecycle;

    /**
     * If the fragment has no context yet, this returns before the lifecycle, the sensors or the
     * observer are set up, so the instance never sends callbacks.
     */
    public CameraRotationSensor(@NonNull Fragment fragment, int rotationOffset) {
        Logger2.debug(tag, "constructor()");
        this.rotationOffset = rotationOffset;

        Context context = fragment.getContext();
        if (context == null) {
            return;
        }

        lifecycle = fragment.getLifecycle();
        initSensors(context);
        lifecycle.addObserver(this);
    }

    private void initSensors(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }

        // The handler made from this thread's looper is passed to registerListener, so
        // onSensorChanged and the listener callback run off the main thread.
        sensorThread = new HandlerThread("sensorThread");
        sensorThread.start();
        sensorHandler = new Handler(sensorThread.getLooper());

        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);

        if (rotationSensor != null) {
            // The first registration happens here; each later ON_RESUME registers again with the
            // same delay and handler.
            sensorManager.registerListener(
                    this,
                    rotationSensor,
                    SensorManager.SENSOR_DELAY_UI,
                    sensorHandler
            );
        }

        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Splits the 0 to 359 degree reading into four 90 degree sectors centred on each
                // rotation; -1, which the library reports when the device lies flat, falls through
                // to the last branch.
                if ((orientation >= 0 && orientation < 45) || (orientation >= 315 && orientation < 360)) {
                    /**
                     * PORTRAIT
                     */
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (orientation >= 45 && orientation < 135) {
                    /**
                     * LANDSCAPE 90
                     */
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    // rollSign flips roll so tilting reads the same way in both landscape
                    // rotations. The portrait branches leave it unchanged, and it stays 0 until
                    // the first landscape reading, which removes the sensor roll term entirely.
                    rollSign = +1;
                } else if (orientation >= 135 && orientation < 225) {
                    /**
                     * REVERSE PORTRAIT
                     */
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                } else {
                    /**
                     * LANDSCAPE 270
                     */
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    rollSign = -1;
                }
            }
        };
        // Observed only once the sensors exist: a resumed owner replays ON_RESUME at once.
        lifecycle.addObserver(this);
    }

    public void setListener(OrientationCallback listener) {
        this.listener = listener;
    }

    /**
     * @param enabled true means - changes will be send to listener
     */
    public synchronized void setEnabled(boolean enabled) {
        this.enabled.set(enabled);

        if (listener != null && enabled) {
            listener.onRotationChanged(0F, 0F, true);
        }
    }

    public void setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
    }

    public void setPitchRange(int pitchRange) {
        this.pitchRange = pitchRange;
    }

    public void setPitchTolerance(float pitchTolerance) {
        this.pitchTolerance = pitchTolerance;
    }

    public void setRollTolerance(float rollTolerance) {
        this.rollTolerance = rollTolerance;
    }

    public void setRollRange(int rollRange) {
        this.rollRange = rollRange;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Logger2.debug(tag, "onAccuracyChanged() - sensor: " + sensor.getName() + " accuracy: " + accuracy);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // While disabled or with a zero range, each event still sends the neutral reading, which
        // keeps the overlay centred.
        if (!this.enabled.get() || rollRange == 0 || pitchRange == 0) {

            if (listener != null) {
                listener.onRotationChanged(0F, 0F, true);
            }
            return;
        }

        if (event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
            return;
        }

        // Fresh arrays are allocated for each event.
        float[] rotationMatrix = new float[9];
        float[] rotationAngles = new float[3];

        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);

        // Remap coordinate system
        SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Y, rotationMatrix);
        SensorManager.getOrientation(rotationMatrix, rotationAngles);

        /** calculating pitch **/
        // convert to degrees, so range is from -90˚ to +90˚
        float pitchDegrees = sensitivity == 0F ? 0F : (float) Math.toDegrees(rotationAngles[1]) / sensitivity;

        /** calculating roll **/
        // convert to degrees, so range is from -180˚ to + 180˚
        float rollDegrees = sensitivity == 0F ? 0F : (float) (Math.toDegrees(rotationAngles[2]) * rollSign - 90 + rotationOffset) / sensitivity;

        // Degrees are scaled so that 45 scaled degrees equal a full range. For example, with
        // sensitivity 1, pitch 30 degrees and pitchRange 40, the offset is 30 * 40 / 45 ≈ 26.7,
        // and the next step clamps it to 20. Roll works the same way: rollSign +1, rotationOffset
        // 0, roll 100 degrees and rollRange 90 give 10 scaled degrees and an offset of 20.
        float overlayRotationX = pitchDegrees * ((float) pitchRange / 45);
        float overlayRotationY = rollDegrees * ((float) rollRange / 45);

        // limit overlay vertical position
        overlayRotationX = Math.abs(overlayRotationX) > (float) pitchRange / 2
                ? (overlayRotationX >= 0 ? (float) pitchRange : -pitchRange) / 2
                : overlayRotationX;

        // limit overlay horizontal position
        overlayRotationY = Math.abs(overlayRotationY) > (float) rollRange / 2
                ? (overlayRotationY >= 0 ? (float) rollRange : -rollRange) / 2
                : overlayRotationY;

        // With the default tolerances, the earlier roll example at 10 scaled degrees exceeds
        // rollTolerance 4, so the flag is false even though the offset is not clamped.
        boolean isSuccessfulRotup = Math.abs(pitchDegrees) <= pitchTolerance && Math.abs(rollDegrees) <= rollTolerance;

        // just send to callback calculated positions of overlay
        if (listener != null) {
            listener.onRotationChanged(overlayRotationX, overlayRotationY, isSuccessfulRotup);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Quitting the thread and removing the observer end all further events; the nulled fields
        // leave the instance unusable afterwards.
        if (Lifecycle.Event.ON_DESTROY == event) {
            Logger2.debug(tag, "onDestroy()");
            if (sensorThread != null) sensorThread.quitSafely();
            lifecycle.removeObserver(this);
            sensorManager = null;
            orientationListener = null;
            listener = null;
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            Logger2.debug(tag, "onPause()");
            sensorManager.unregisterListener(this);
            sensorManager.unregisterListener(this);
            // Stopping the orientation listener while paused freezes rollSign at its last value
            // until ON_RESUME.
            orientationListener.disable();
        } else if (Lifecycle.Event.ON_RESUME == event) {
            Logger2.debug(tag, "onResume()");
            // Registration uses the same UI delay and handler as initSensors, so events resume on
            // sensorThread.
            if (rotationSensor != null) sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI, sensorHandler);
            orientationListener.enable();
        }
    }
}
