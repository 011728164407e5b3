/*
 * Shows the back camera in a preview view and passes its frames to an analyzer for as long as the
 * owning fragment lives. startCamera stores the preview view and asks for the camera provider
 * asynchronously. When the provider future completes on the main thread, onProviderReady takes the
 * provider and calls bindUseCases, which binds a 16:9 preview and an image analysis use case to
 * the constructor's fragment. bindUseCases also lowers exposure and connects the preview surface.
 * Frames go to the analyzer on a single background thread owned by this object. When the fragment
 * reaches ON_DESTROY, the object unregisters, drops its view and fragment references and shuts
 * that thread down.
 */
package com.obmenix.catchapp.vin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.util.Range;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VinCamera implements LifecycleObserver {

    private final String tag = VinCamera.class.getName();

    /**
     * Stays null until the provider future completes in onProviderReady, so bindUseCases must only
     * run after that.
     */
    private ProcessCameraProvider cameraProvider = null;
    private  Fragment fragment;
    /**
     * A single thread, so the analyzer is never called for two frames at once.
     */
    private final ExecutorService executor;
    private final Lifecycle lifecycle;

    private PreviewView previewView;


    /**
     * Registers this object as a lifecycle observer so that onDestroy runs when the fragment is
     * destroyed.
     */
    public VinCamera(@NonNull Fragment fragment) {
        lifecycle = fragment.getLifecycle();
        lifecycle.addObserver(this);
        this.fragment = fragment;
        executor = Executors.newSingleThreadExecutor();
    }

    @SuppressLint("RestrictedApi")
    private void bindUseCases(ImageAnalysis.Analyzer analyzer) {
        // Any exception thrown here leaves onProviderReady, because that method catches only
        // ExecutionException and InterruptedException.
        if (cameraProvider == null) throw new IllegalArgumentException("Camera initialization failed");

        Preview preview = new Preview.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .setTargetRotation(Surface.ROTATION_0)
                .build();

        ImageAnalysis imageAnalyzer = new ImageAnalysis.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .setTargetRotation(Surface.ROTATION_0)
                .build();

        imageAnalyzer.setAnalyzer(executor, analyzer);
        // Clears any earlier binding, so calling startCamera again replaces the use cases instead
        // of adding more.
        cameraProvider.unbindAll();
        try {
            // Binding errors are logged and reported to Crashlytics but not rethrown, so the
            // screen stays open without a camera.
            Camera camera = cameraProvider.bindToLifecycle(fragment, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalyzer);
            applyExposureCompensation(camera);
            if (preview != null) {
                // Relies on startCamera having set previewView before the provider was requested.
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
            }
        } catch (Exception exc) {
            Log.e(tag, "Use case binding failed", exc);
            FirebaseCrashlytics.getInstance().recordException(exc);
        }
    }


    private void onProviderReady(ListenableFuture cameraProviderResult, ImageAnalysis.Analyzer analyzer) {
        try {
            cameraProvider = (ProcessCameraProvider) cameraProviderResult.get();
            bindUseCases(analyzer);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    // Lowers the exposure to half of the lowest supported compensation index
    private void applyExposureCompensation(Camera camera) {
        if (camera != null) {
            Range<Integer> range = camera.getCameraInfo().getExposureState().getExposureCompensationRange();
            // For example, a range of -12 to 12 gives -12 / 2 = -6. Integer division truncates
            // toward zero, so a range of -3 to 3 gives -1. A device with no compensation reports 0
            // to 0 and gets 0.
            Integer newValue = camera.getCameraInfo().getExposureState().getExposureCompensationRange().clamp(range.getLower() / 2);
            camera.getCameraControl().setExposureCompensationIndex(newValue);
        }
    }


    /**
     * Returns without doing anything if the fragment or its context is null. The fragment given
     * here supplies only the context, and binding uses the fragment from the constructor.
     */
    public void startCamera(ImageAnalysis.Analyzer analyzer, PreviewView previewView, Fragment fragment) {
        Context context = fragment != null ? fragment.getContext() : null;
        if (context == null) return;

        this.previewView = previewView;

        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(context);
        // The listener runs on the main executor, so onProviderReady and the binding run on the UI
        // thread.
        cameraProviderFuture.addListener(() -> onProviderReady(cameraProviderFuture, analyzer), ContextCompat.getMainExecutor(context));
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        lifecycle.removeObserver(this);
        previewView = null;
        fragment = null;
        executor.shutdown();
    }
}
