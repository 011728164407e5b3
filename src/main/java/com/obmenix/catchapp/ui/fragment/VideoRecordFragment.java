/*
 * Records short videos with CameraX, one for each target of a vehicle's preset, and manages those
 * videos. onViewCreated builds the view model from the navigation arguments, observes its three
 * streams and wires up the record, preset and upload cards. It then asks for permissions, and a
 * grant binds the preview and video capture. A record tap goes to the view model, whose
 * recordEvents reach handleDeleteCheck: true starts startRecording, asking first if the selected
 * target already has a video path, and false stops capture. Upload marks local videos as uploading
 * and queues a worker; the targets list then locks the controls while any item is uploading.
 */
package com.obmenix.catchapp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Size;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.entity.VehiclePresetEntity;
import com.obmenix.catchapp.db.entity.VideoEntity;
import com.obmenix.catchapp.db.relation.TargetAndVideo;
import com.obmenix.catchapp.worker.UploadVideoWorker;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.common.util.concurrent.ListenableFuture;
import com.synevik.library.AppPermissions;
import com.synevik.library.ViewEnabler;
import com.synevik.library.VideoRecordFragmentArgs;
import com.synevik.library.Logger2;
import com.synevik.library.LiveEvent;
import com.synevik.library.PresetSelectionFragment;
import com.synevik.library.ServiceLocator;
import com.synevik.library.VideoRecordViewModel;
import com.synevik.library.MessageDialog;
import com.synevik.library.VideoTargetAdapter;
import com.synevik.library.AppHelpers;
import com.synevik.library.LoadingDialog;
import com.synevik.library.Resource2;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class VideoRecordFragment extends BaseFragment {
    private static final String TAG = VideoRecordFragment.class.getName();

    /**
     * Caps the capture size. 2000 by 1500 is itself 4:3, the same ratio requested from both use
     * cases.
     */
    private static final Size MAX_RESOLUTION = new Size(2000, 1500);

    /**
     * Turns the list of videos to upload into JSON for UploadVideoWorker.
     */
    private final Gson gson = new GsonBuilder().create();
    private PreviewView previewView;
    private RecyclerView videoList;
    private Chronometer timerView;
    private ImageView recordIcon;
    private TextView messageText;
    private TextView presetNameText;
    private LinearLayout overlayLayout;
    private MaterialCardView recordCard;
    private MaterialCardView presetCard;
    private MaterialCardView uploadCard;
    /**
     * Single thread created when permission is granted. Video-saved and error callbacks run on it,
     * not on the main thread.
     */
    private ExecutorService cameraExecutor;
    /**
     * Stays null until the camera has been bound; onRecordClick and stopRecording check for this.
     */
    private VideoCapture videoCapture;

    private VideoRecordViewModel viewModel;
    /**
     * Created fresh for each recording and set back to null in hideRecordingUi, so the next
     * recording builds it again.
     */
    private AlphaAnimation blinkAnimation;
    private VideoTargetAdapter videoAdapter;

    /**
     * The most recent delete dialog, which onDeleteConfirmed dismisses once the delete has been
     * requested.
     */
    private LoadingDialog confirmDialog;

    @SuppressLint("RestrictedApi")
    private void bindCameraUseCases(ProcessCameraProvider cameraProvider) {
        // getView() can be null once the view is gone; rotation then falls back to ROTATION_90.
        final Display display = (getView() != null)
                ? getView().getDisplay()
                : null;
        final int rotation = (display != null)
                ? display.getRotation()
                : Surface.ROTATION_90;

        // Preview. Only using the 4:3 ratio
        final Preview preview = new Preview.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .setTargetRotation(rotation)
                .build();

        // Create the VideoCapture
        videoCapture = new VideoCapture.Builder()
                .setMaxResolution(MAX_RESOLUTION)
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .build();

        // Select back camera
        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

        // Apply declared configs to CameraX using the view lifecycle owner
        try {
            // Removes use cases bound earlier, so a repeat call replaces them instead of adding to
            // them.
            cameraProvider.unbindAll();
            // Bound to the view lifecycle, so the camera is released when the view is destroyed,
            // not the fragment.
            cameraProvider.bindToLifecycle(getViewLifecycleOwner(), cameraSelector,
                    preview, videoCapture);

            // Attach the viewfinder's surface provider to preview use case
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
        } catch (Exception exc) {
            // Binding failures are only logged.
            Logger2.error(TAG, exc.getMessage());
        }
    }

    /**
     * The countdown base lies 60 s in the future. For example, if recording starts at
     * elapsedRealtime 100000 ms, the base is 160000, and the first tick at or after 160000 stops
     * the recording.
     */
    private void onTimerTick(Chronometer c) {
        if (c.getBase() <= SystemClock.elapsedRealtime()) {
            viewModel.stopRecording();
        }
    }

    /**
     * Touches views, so it is called through showRecordingUiOnMain.
     */
    private void showRecordingUi() {
        timerView.setVisibility(View.VISIBLE);
        timerView.setCountDown(true);
        timerView.setOnChronometerTickListener(tickListener);
        recordIcon.setImageResource(R.drawable.ic_stop_recording);

        // The null check keeps a second call in the same recording from creating another
        // animation.
        if (blinkAnimation == null)  {
            blinkAnimation = new AlphaAnimation(1.0f, 0.0f);

// Change alpha from fully visible to invisible
            blinkAnimation.setDuration(250); // duration
            blinkAnimation.setStartOffset(250); // start animation after delay
            blinkAnimation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the icon fades away
            blinkAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation indefinitely
            timerView.setAnimation(blinkAnimation);
        }

        // The list is disabled while recording and enabled again in hideRecordingUi.
        videoList.setEnabled(false);
        blinkAnimation.start();

        // Counts down from 60 seconds; onTimerTick stops the recording when it reaches zero.
        timerView.setBase(SystemClock.elapsedRealtime() + TimeUnit.SECONDS.toMillis(60L));
        timerView.start();
    }

    private void hideRecordingUi() {
        timerView.stop();
        // With countdown on, setting the base to now makes the timer read zero.
        timerView.setBase(SystemClock.elapsedRealtime());
        // Removing the tick listener keeps onTimerTick from calling stopRecording again after the
        // UI is hidden.
        timerView.setOnChronometerTickListener(null);
        timerView.setVisibility(View.GONE);
        recordIcon.setImageResource(R.drawable.ic_recording);

        if (blinkAnimation != null) {
            blinkAnimation.cancel();
            blinkAnimation = null;
        }
        videoList.setEnabled(true);
    }

    /**
     * The selection is always recorded, but the player opens only when the video file exists on
     * this device.
     */
    private void onVideoItemClick(TargetAndVideo itemHolder, int position, View v) {
        viewModel.setSelectedPosition(position);

        if (itemHolder.getLocalPath() != null && new File(itemHolder.getLocalPath()).exists()) {
            openVideoPlayer(itemHolder);
        }
    }

    private void dismissDeleteDialog() {
        confirmDialog.dismiss();
    }

    /**
     * Status 1 hides progress, -1 shows the message and hides progress, 0 shows progress; any
     * other value changes nothing.
     */
    private void handleResult(Resource2 result) {
        if (result.getStatus() == 1) {
            showProgress2(false);
        } else if (result.getStatus() == -1) {
            showMessage(result.getMessage());
            showProgress2(false);
        } else if (result.getStatus() == 0) {
            showProgress2(true);
        }
    }

    /**
     * The picker's result data is expected to hold a CameraPresetEntity.
     */
    private void applyPresetChange(VehicleEntity vehicle, Resource2 result) {
        viewModel.changePreset(vehicle, (CameraPresetEntity) result.getData(), this::handleResult);
    }

    /**
     * The preset changes only through the dialog's confirm action; dismissing the dialog leaves it
     * unchanged.
     */
    private void confirmPresetChange(VehicleEntity vehicle, Resource2 result) {
        new MessageDialog(getContext(), R.string.change_preset, R.string.changing_preset_deletes_images,
                () -> applyPresetChange(vehicle, result)).show();
    }

    /**
     * The vehicle's profile id and body type select which presets the picker offers.
     */
    private void showVehicleDialog(Resource2 result) {
        VehicleEntity vehicle = (VehicleEntity) result.getData();
        new PresetSelectionFragment(vehicle.getProfileId(),
                vehicle.getBodyType(), true, result1 ->
                confirmPresetChange(vehicle, result1))
                .show(getChildFragmentManager(), PresetSelectionFragment.TAG);
    }

    /**
     * Any open picker is dismissed first, so repeated taps do not stack two picker dialogs.
     */
    private void onPresetClick(View view) {
        Fragment dialog = getChildFragmentManager().findFragmentByTag(PresetSelectionFragment.TAG);
        if (dialog instanceof PresetSelectionFragment) {
            ((PresetSelectionFragment) dialog).dismissAllowingStateLoss();
        }
        viewModel.loadVehicle(this::showVehicleDialog);
    }

    /**
     * Taps are ignored until the camera is bound; after that the tap toggles recording according
     * to the view model's state.
     */
    private void onRecordClick(View view) {
        if (videoCapture != null) {
            if (viewModel.isRecording()) {
                viewModel.stopRecording();
            } else {
                viewModel.startRecording();
            }
        }
    }

    /**
     * Builds a new entity from the list item and keeps it only if its local file exists. The
     * status "uploading" is the same string that isUploading later matches.
     */
    private static void addUploadableVideo(List<VideoEntity> list, TargetAndVideo item) {
        VideoEntity video = new VideoEntity(item.getTarget(),
                item.getVehicleId(), item.getName(), item.getLocalPath());
        if (video.getLocalPath() != null &&
                new File(item.getLocalPath()).exists()) {
            video.setStatus("uploading");
            list.add(video);
        }
    }

    /**
     * Stores the selected videos with status uploading, then hands the same list as JSON to the
     * upload worker. An empty selection only shows an info dialog.
     */
    private void onUploadClick(View view) {
        List<TargetAndVideo> items = (List<TargetAndVideo>) viewModel.getTargetsAndVideos().getValue();
        List<VideoEntity> videos = new ArrayList<>();
        items.forEach(item -> addUploadableVideo(videos, item));
        if (!videos.isEmpty()) {
            viewModel.updateVideos(videos);
            String videosJson = gson.toJson(videos);
            UploadVideoWorker.enqueueUpload(getContext(), 0, videosJson);
        } else {
            new MessageDialog(getContext(), R.string.info, R.string.no_videos_for_vehicle, R.string.ok).show();
        }
    }

    /**
     * Deletion goes through the view model; the dialog is closed on the activity thread, and only
     * if it is still showing.
     */
    private void onDeleteConfirmed(VideoEntity video) {
        viewModel.deleteVideo(video);

        if (confirmDialog != null && confirmDialog.isShowing()) {
            runOnActivityThread(this::dismissDeleteDialog);
        }
    }

    /**
     * The dialog is shown and recording starts at once; onDeleteConfirmed is handed to the dialog.
     */
    private void showDeleteConfirmation(VideoEntity video) {
        confirmDialog = new LoadingDialog(getContext(), () -> onDeleteConfirmed(video));
        confirmDialog.show();
        startRecording();
    }

    /**
     * A null content is ignored. True leads to recording, after a yes/cancel prompt if the
     * selected item already has a local path; false stops capture.
     */
    private void handleDeleteCheck(LiveEvent result) {
        Boolean error = (Boolean) result.getContentIfNotHandled();
        if (error != null) {
            if (error) {
                TargetAndVideo item = videoAdapter.getSelectedItem();
                VideoEntity video = new VideoEntity(item.getTarget(),
                        item.getVehicleId(), item.getName(), item.getLocalPath());
                if (video.getLocalPath() != null) {
                    // Yes goes to showDeleteConfirmation. Both the cancel button and cancelling
                    // the dialog call viewModel.stopRecording.
                    new MessageDialog(getContext(), R.string.video_exist,
                            R.string.delete_video_question, R.string.yes, R.string.cancel,
                            () -> showDeleteConfirmation(video))
                            .setNegativeButton(R.string.cancel, (dialog, which) -> viewModel.stopRecording())
                            .setOnCancelListener(dialog -> viewModel.stopRecording()).show();
                } else {
                    startRecording();
                }
            } else {
                stopRecording();
            }
        }
    }

    private void showPresetName(VehiclePresetEntity preset) {
        presetNameText.setText(preset.getPresetName());
    }

    /**
     * Posted so the text is set on the view's UI thread.
     */
    private void onPresetChanged(VehiclePresetEntity preset) {
        presetNameText.post(() -> showPresetName(preset));
    }

    private static boolean isUploading(TargetAndVideo item) {
        return "uploading".equals(item.getStatus());
    }

    /**
     * Runs after submitList has applied the new list, restoring the selection the view model
     * holds.
     */
    private void refreshVideoList() {
        videoAdapter.setSelectedPosition(viewModel.getSelectedPosition());
    }

    /**
     * A null or empty list shows the unsupported-preset message and leaves only the preset card
     * usable. Otherwise, if any item is uploading, the overlay appears and every card and the list
     * are disabled. For example, 3 items with 1 uploading give a count of 1 and lock everything;
     * with 0 uploading the overlay is hidden and everything is enabled.
     */
    private void updateUploadState(List<TargetAndVideo> items) {
        if (items == null || items.isEmpty()) {
            messageText.setText(R.string.preset_not_support_videos);
            overlayLayout.setVisibility(View.VISIBLE);

            recordCard.setClickable(false);
            ViewEnabler.setEnabledRecursive(recordCard, false);

            videoList.setEnabled(false);
            videoList.setVisibility(View.GONE);

            uploadCard.setClickable(false);
            ViewEnabler.setEnabledRecursive(uploadCard, false);

            presetCard.setClickable(true);
            ViewEnabler.setEnabledRecursive(presetCard, true);
        } else {
            long uploadingCount = items.stream()
                    .filter(VideoRecordFragment::isUploading)
                    .count();

            overlayLayout.setVisibility(uploadingCount != 0 ? View.VISIBLE : View.GONE);

            // Set whether or not the overlay is visible, so the text is ready when uploads begin.
            messageText.setText(R.string.video_uploading);

            recordCard.setClickable(uploadingCount == 0);
            ViewEnabler.setEnabledRecursive(recordCard,
                    uploadingCount == 0);

            videoList.setEnabled(uploadingCount == 0);
            videoList.setVisibility(View.VISIBLE);

            uploadCard.setClickable(uploadingCount == 0);
            ViewEnabler.setEnabledRecursive(uploadCard,
                    uploadingCount == 0);

            presetCard.setClickable(uploadingCount == 0);
            ViewEnabler.setEnabledRecursive(presetCard,
                    uploadingCount == 0);

            videoAdapter.submitList(items, this::refreshVideoList);
        }
    }

    /**
     * Kept as a field so showRecordingUi always attaches the same listener instance.
     */
    private final Chronometer.OnChronometerTickListener tickListener = this::onTimerTick;

    /**
     * The video-saved and error callbacks run on cameraExecutor, so these wrappers move UI changes
     * to the activity thread.
     */
    private void showRecordingUiOnMain() {
        runOnActivityThread(this::showRecordingUi);
    }

    private void hideRecordingUiOnMain() {
        runOnActivityThread(this::hideRecordingUi);
    }

    private void openVideoPlayer(TargetAndVideo item) {
        // Without navigation arguments no player is opened.
        if (getArguments() != null) {
            String profileId = viewModel.getProfileId();
            String userId = viewModel.getUserId();
            String vehicleId = viewModel.getVehicleId();
            navigate2(
                    VideoRecordFragmentDirections.toVideoPlayer(userId, vehicleId,
                            item.getTarget().getPresetId(), item.getTarget().getId(), profileId));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only looks up views here; listeners, the adapter and observers are attached in
        // onViewCreated.
        View view = inflater.inflate(R.layout.fragment_video_record, container, false);

        previewView = view.findViewById(R.id.view_finder);
        videoList = view.findViewById(R.id.recycler);

        recordCard = view.findViewById(R.id.mcvRecord);
        presetCard = view.findViewById(R.id.mcvPreset);
        uploadCard = view.findViewById(R.id.mcvUploadVideos);

        recordIcon = view.findViewById(R.id.ivRecord);
        timerView = view.findViewById(R.id.tvTimer);
        messageText = view.findViewById(R.id.tvMessage);
        presetNameText = view.findViewById(R.id.tvPresetName);
        overlayLayout = view.findViewById(R.id.llOverlay);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching the adapter when the view is destroyed releases the adapter's hold on the
        // RecyclerView.
        if (videoList != null) {
            videoList.setAdapter(null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any capture in progress when the fragment is no longer visible.
        stopRecording();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Logger2.debug(TAG, "onViewCreated()");

        Bundle args = getArguments();

        // The arguments must carry vehicle, user and profile ids; each is read from a fresh parse
        // of the same bundle.
        String vehicleId = VideoRecordFragmentArgs.fromBundle(args).getVehicleId();
        String userId = VideoRecordFragmentArgs.fromBundle(args).getUserId();
        String profileId = VideoRecordFragmentArgs.fromBundle(args).getProfileId();

        // Scoped to the fragment, not the view, so the same view model is returned when the view
        // is recreated.
        viewModel = new ViewModelProvider(this,
                new VideoRecordViewModel.Factory(userId, vehicleId, profileId)).get(VideoRecordViewModel.class);

        videoAdapter = new VideoTargetAdapter(Glide.with(this),
                this::onVideoItemClick);

        videoList.setAdapter(videoAdapter);

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.recordEvents.observe(getViewLifecycleOwner(), this::handleDeleteCheck);
        viewModel.vehiclePreset.observe(getViewLifecycleOwner(), this::onPresetChanged);
        viewModel.targetsAndVideos.observe(getViewLifecycleOwner(), this::updateUploadState);

        presetCard.setOnClickListener(this::onPresetClick);
        recordCard.setOnClickListener(this::onRecordClick);
        uploadCard.setOnClickListener(this::onUploadClick);

        // Request permissions and start camera
        requestPermissionsWithCallback(new AppPermissions.PermissionCallback() {
            @Override
            public void onGranted() {
                // The callback can arrive after the fragment has detached; it then does nothing.
                Context context = getContext();
                if (context == null) return;

                recordCard.setEnabled(true);
                // A new executor is created on every grant.
                cameraExecutor = Executors.newSingleThreadExecutor();

                ListenableFuture cameraProviderFuture =
                        ProcessCameraProvider.getInstance(context);

                // Runs on the main executor, so bindCameraUseCases can read the view and the
                // preview surface.
                cameraProviderFuture.addListener(() -> {
                    try {
                        // Camera provider is now available
                        ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
                        // Set up the view finder use case to display camera preview
                        bindCameraUseCases(cameraProvider);
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }
                }, ContextCompat.getMainExecutor(context));
            }

            @Override
            public void onDenied() {
                showMessage(getString(R.string.permission_not_granted));
                // Recording stays disabled while permission is missing.
                recordCard.setEnabled(false);
                Logger2.error(TAG, "onPermissionsDenied");
            }

            @Override
            public void onPermanentlyDenied() {
                if (getContext() != null) {
                    // After a permanent denial, only the system settings screen can grant the
                    // permission.
                    openAppSettings(getContext());
                }
                recordCard.setEnabled(false);
                Logger2.error(TAG, "onPermissionsPermanentlyDenied");
            }
        });
    }

    @SuppressLint({"MissingPermission", "RestrictedApi"})
    public void startRecording() {
        // Each vehicle has its own directory; recording quietly does nothing if it cannot be
        // created.
        File mediaDir = ServiceLocator.getInstance()
                .getFileInDirectory(viewModel.getVehicleId());

        if (!mediaDir.exists() && !mediaDir.mkdirs()) return;

        // A target must be selected, because the file name and the saved entity come from it.
        TargetAndVideo item = videoAdapter.getSelectedItem();

        // The name is target position, target id and a timestamp, for example
        // "2_abc_<timestamp>.mp4".
        String name = item.getTarget().getPosition() + "_" + item.getTarget().getId() + "_" + AppHelpers.fileTimestamp(new Date()) + ".mp4";
        File photoFile = new File(mediaDir, name);

        // Create output options object which contains file + metadata
        VideoCapture.OutputFileOptions outputOptions =
                new VideoCapture.OutputFileOptions.Builder(photoFile).build();

        // The countdown UI appears before capture starts; the save and error callbacks both hide
        // it.
        showRecordingUiOnMain();

        VideoCapture.OnVideoSavedCallback videoSavedCallback =
                new VideoCapture.OnVideoSavedCallback() {
                    @Override
                    public void onVideoSaved(@NonNull VideoCapture.OutputFileResults outputFileResults) {
                        hideRecordingUiOnMain();
                        Uri savedUri = outputFileResults.getSavedUri();
                        // Uses the path of the returned URI if there is one, otherwise the file
                        // that was requested.
                        String path = savedUri != null ? savedUri.getPath() : photoFile.getAbsolutePath();
                        VideoEntity video = new VideoEntity(item.getTarget(),
                                viewModel.getVehicleId(), name, path);
                        viewModel.saveVideo(video, yr ->
                                onSaveCompleted(path, yr));
                    }

                    @Override
                    public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {
                        // On error the UI is reset and no video entity is saved.
                        Logger2.error(TAG, message + "\nCAUSE: " + (cause != null ? cause.getMessage() : ""));
                        hideRecordingUiOnMain();
                    }

                    // Status 1 logs the saved path and -1 logs the error; other statuses are
                    // ignored.
                    private void onSaveCompleted(String path, Resource2 result) {
                        if (result.getStatus() == 1) {
                            Logger2.debug(TAG, "Video saved on: " + path);
                        } else if (result.getStatus() == -1) {
                            Logger2.error(TAG, result.getMessage());
                        }
                    }
                };

        // Start recording; the callback is triggered after the video has been saved
        videoCapture.startRecording(outputOptions, cameraExecutor, videoSavedCallback);
    }

    @SuppressLint("RestrictedApi")
    private void stopRecording() {
        // Called from onStop and handleDeleteCheck, which can run before the camera has been
        // bound.
        if (videoCapture != null) {
            videoCapture.stopRecording();
        }
    }
}
