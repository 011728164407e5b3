/*
 * Full-screen dialog that plays a vehicle's photos as a looping slideshow. newInstance puts the
 * vehicle, user and profile ids into the arguments, and onViewCreated builds a view model from
 * them and observes both load progress and the image list. When images arrive they are sorted,
 * copied into the shared list and stepped forward by a single-thread scheduler. A swipe stops the
 * scheduler and moves one image in the swiped direction. Lifting the finger starts a fresh
 * scheduler that keeps moving that way. Glide decodes each image as a bitmap, and the result is
 * posted to the ImageView.
 */
package com.synevik.library;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.model.ProgressStatus;
import com.obmenix.catchapp.db.relation.VehicleWithFile;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class VehicleImageViewerFragment extends DialogFragment {
    public static final String TAG = "com.synevik.library.f61";
    /**
     * Unit for every scheduler delay and period below.
     */
    private final TimeUnit timeUnit;
    private RequestManager glideRequests;
    private LinearLayoutCompat progressContainer;
    private LinearProgressIndicator progressIndicator;
    /**
     * Refilled on the main thread by onImagesLoaded and read on the scheduler thread by nextImage
     * and previousImage.
     */
    private final List<ImageFileEntity> images;
    private ImageView imageView;
    /**
     * Position in images, changed by both the main thread and the scheduler thread; nextImage and
     * previousImage wrap it at both ends.
     */
    private int currentIndex;
    /**
     * Last swipe direction; advance reads it on every step to choose forward or backward.
     */
    private Direction direction;
    /**
     * Runs automatic rotation. A new executor replaces it each time rotation restarts, and
     * onDestroyView sets it to null.
     */
    private ScheduledExecutorService scheduler;
    private VehicleImagesViewModel viewModel;
    /**
     * Period of both automatic rotations: one step every 350 ms.
     */
    private final int leftIntervalMs;
    /**
     * Used only as the initial delay before the first automatic step after images load.
     */
    private final int rightIntervalMs;
    /**
     * Initial delay before rotation resumes once a touch is released.
     */
    private final int scrollDelayMs;
    private final int touchDelayMs;

    public enum Direction {
        LEFT,
        RIGHT
    }

    public VehicleImageViewerFragment() {
        this.timeUnit = TimeUnit.MILLISECONDS;
        this.leftIntervalMs = 350;
        this.rightIntervalMs = 500;
        this.scrollDelayMs = 700;
        this.touchDelayMs = 50;
        this.images = new ArrayList<>();
        this.currentIndex = 0;
        this.direction = Direction.RIGHT;
        // Created here so the swipe handlers can call shutdownNow even before any images have
        // loaded.
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * onViewCreated reads these arguments back; if any of the three ids is null, no view model is
     * created and nothing loads.
     */
    public static VehicleImageViewerFragment newInstance(VehicleWithFile vehicle) {
        VehicleImageViewerFragment fragment = new VehicleImageViewerFragment();
        Bundle args = new Bundle();
        args.putString("vehicleId", vehicle.getVehicleId());
        args.putString("userId", vehicle.getVehicle().getUserId());
        args.putString("profileId", vehicle.getProfileId());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Max is set first so the new current value isn't clamped against an older, smaller total;
     * e.g. current 3 of total 10 shows 30%.
     */
    private void updateProgress(ProgressStatus progressStatus) {
        progressIndicator.setMax(progressStatus.getTotal());
        progressIndicator.setProgressCompat(progressStatus.getCurrent(), true);
    }


    private void onImagesLoaded(List<ImageFileEntity> loadedImages) {
        // Hidden on every emission, even a null or empty one; in that case any running rotation
        // keeps going untouched.
        progressContainer.setVisibility(View.GONE);
        if (loadedImages != null && !loadedImages.isEmpty()) {
            // Sorts the emitted list in place by ImageFileEntity's natural ordering.
            Collections.sort(loadedImages);
            // A shut-down executor rejects new tasks, so the old rotation is stopped and a fresh
            // executor is made.
            if (scheduler != null && !scheduler.isShutdown()) {
                scheduler.shutdownNow();
            }
            scheduler = Executors.newSingleThreadScheduledExecutor();
            images.clear();
            images.addAll(loadedImages);
            // currentIndex is not reset. If it is out of range for the new list, nothing shows
            // until nextImage wraps it; e.g. index 7 with 5 images shows nothing now and wraps to
            // 0 on the next step.
            showCurrentImage();
            // Rotate through the images automatically
            scheduler.scheduleAtFixedRate(() -> {
                nextImage();
            }, rightIntervalMs, leftIntervalMs, timeUnit);
        }
    }

    private void nextImage() {
        // Wraps past the end to the first image, e.g. with 5 images index 4 goes to 0. With an
        // empty list the index stays 0 and nothing is shown.
        if (++currentIndex >= images.size()) {
            currentIndex = 0;
        }
        showCurrentImage();
    }

    private void previousImage() {
        // Wraps before the first image to the last. With an empty list the index becomes -1, which
        // showCurrentImage ignores.
        if (--currentIndex < 0) {
            currentIndex = images.size() - 1;
        }
        showCurrentImage();
    }

    private void showCurrentImage() {
        // The bounds check lets nextImage and previousImage move the index freely without risking
        // an out-of-range get.
        if (images.size() > currentIndex && currentIndex >= 0) {
            ImageFileEntity image = images.get(currentIndex);
            if (image != null) {
                // submit loads into a future, not into the view, so the listener may run off the
                // main thread; the bitmap is therefore posted to the ImageView.
                glideRequests.asBitmap()
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide; the previous
                                // image stays on screen.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                imageView.post(() -> imageView.setImageBitmap(resource));
                                // Returning true tells Glide the resource was handled, so the
                                // future's own target isn't notified.
                                return true;
                            }
                        })
                        .dontAnimate()
                        .encodeQuality(50)
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(false)
                        .load(image.getLocalPath())
                        .submit();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, hence it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_3d_image_viewer, container, false);
        // These views must exist before onViewCreated, whose observers and touch listener use
        // them.
        imageView = rootView.findViewById(R.id.imageView);
        progressContainer = rootView.findViewById(R.id.llProgress);
        progressIndicator = rootView.findViewById(R.id.progress);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (scheduler != null) {
            if (!scheduler.isShutdown()) {
                // shutdown lets a step already running finish and cancels further periodic runs.
                scheduler.shutdown();
            }
            scheduler = null;
        }
        if (glideRequests != null) {
            glideRequests.clear(imageView);
        }
        super.onDestroyView();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Glide.with(this) ties these requests to the fragment's lifecycle.
        glideRequests = Glide.with(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String vehicleId = bundle.getString("vehicleId");
            String userId = bundle.getString("userId");
            String profileId = bundle.getString("profileId");
            // If any id is missing, setup is skipped entirely: no observers and no touch handling,
            // and the progress bar stays visible.
            if (vehicleId != null && userId != null && profileId != null) {
                // The factory hands the ids to the view model; ViewModelProvider returns the same
                // instance for this fragment across configuration changes.
                viewModel = (new ViewModelProvider(this, new VehicleImagesViewModel.Factory(userId, vehicleId, profileId))).get(VehicleImagesViewModel.class);
                // The view lifecycle owner stops these observers with the view, so a recreated
                // view doesn't receive duplicate callbacks.
                viewModel.getProgressStatus().observe(getViewLifecycleOwner(), (progressStatusLiveEvent) -> {
                    updateProgress(progressStatusLiveEvent);
                });
                viewModel.getImages().observe(getViewLifecycleOwner(), (carImagesModelLiveEvent) -> {
                    onImagesLoaded(carImagesModelLiveEvent);
                });
                // Touch input takes over from rotation: a swipe stops it and steps once, and
                // releasing restarts it.
                this.imageView.setOnTouchListener(new SwipeTouchListener() {
                    // Restart the automatic rotation in the last chosen direction
                    @Override
                    public void onRelease() {
                        // The executor is replaced because a shut-down one can't be rescheduled.
                        // Rotation resumes after 700 ms, then steps every 350 ms.
                        if (!VehicleImageViewerFragment.this.scheduler.isShutdown()) {
                            VehicleImageViewerFragment.this.scheduler.shutdownNow();
                        }

                        VehicleImageViewerFragment.this.scheduler = Executors.newSingleThreadScheduledExecutor();
                        VehicleImageViewerFragment.this.scheduler.scheduleAtFixedRate(() -> {
                            advance();
                        }, scrollDelayMs, leftIntervalMs, timeUnit);
                    }

                    private void advance() {
                        // Reads direction on each step, so a later swipe changes which way the
                        // restarted rotation moves.
                        if (VehicleImageViewerFragment.this.direction == Direction.RIGHT) {
                            nextImage();
                        } else {
                            previousImage();
                        }
                    }

                    @Override
                    public void onSwipeLeft() {
                        // Stops rotation without making a new executor; only onRelease starts one
                        // again. Swiping left steps backward.
                        VehicleImageViewerFragment.this.scheduler.shutdownNow();
                        VehicleImageViewerFragment.this.direction = Direction.LEFT;
                        previousImage();
                    }

                    @Override
                    public void onSwipeRight() {
                        // Swiping right steps forward and makes later automatic steps go forward
                        // too.
                        VehicleImageViewerFragment.this.scheduler.shutdownNow();
                        VehicleImageViewerFragment.this.direction = Direction.RIGHT;
                        nextImage();
                    }
                });
            }
        }
    }
}
