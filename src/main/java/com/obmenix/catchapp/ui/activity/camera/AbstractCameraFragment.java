/*
 * Drives a camera screen in which a gallery of capture targets decides what is shot next. Once
 * user settings load, setupCameraUi inflates the controls, wires their click handlers and observes
 * ViewModel data. Each gallery selection updates tutorial hints and may rebind the CameraX preview
 * and capture use cases. Captures come back through PhotoCaptureCallback into saveBitmap and
 * insertImageEntity, then open the preview dialog. Vehicle state sets isVehicleBusy, which locks
 * editing controls and blocks image actions. Processing checks for missing positions and remaining
 * tokens before enqueuing UploadUseCase, and subclasses supply controls, exposure display and
 * swipe feedback.
 */
package com.obmenix.catchapp.ui.activity.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.obmenix.catchapp.db.def.ClearType;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.model.Platform360Target;
import com.obmenix.catchapp.db.relation.TargetAndImageFile;
import com.obmenix.catchapp.db.relation.TargetItem;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.db.relation.UserSettingsAndVehicleFeatures;
import com.obmenix.catchapp.db.relation.VehicleWithFile;
import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.catchapp.sensor.CameraRotationSensor;
import com.obmenix.catchapp.ui.fragment.BaseFragment;
import com.obmenix.catchapp.util.CameraXUtil;
import com.obmenix.catchapp.worker.DeleteWorker;
import com.obmenix.catchapp.worker.SyncAppDataWorker;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synevik.library.ShareIntentHelper;
import com.synevik.library.SlidingPicturesPreviewDialog;
import com.synevik.library.CameraActivityArgs;
import com.synevik.library.ViewEnabler;
import com.synevik.library.VehicleImageViewerFragment;
import com.google.common.util.concurrent.ListenableFuture;
import com.synevik.library.FileUtils;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synevik.library.BrandConfig;
import com.synevik.library.GalleryAdapter;
import com.synevik.library.Logger2;
import com.synevik.library.PresetSelectionFragment;
import com.synevik.library.og;
import com.synevik.library.ServiceLocator;
import com.synevik.library.VehicleViewModel;
import com.synevik.library.MessageDialog;
import com.synevik.library.UploadUseCase;
import com.synevik.library.AppHelpers;
import com.synevik.library.PicturesPreviewListener;
import com.synevik.library.LoadingDialog;
import com.synevik.library.Resource2;
import com.synevik.library.ImageShareDialog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * Абстрактный класс для реализации функционала камеры со слайдером
 */
public abstract class AbstractCameraFragment extends BaseFragment
{
    /**
     * Default capture size reported by CameraXUtil. It can be null, which is why L falls back to
     * K.
     */
    protected static final Size J = CameraXUtil.getCameraDefaultSize();
    /**
     * Fixed 8000x6000 ceiling applied to the capture use case for targets whose resolution is
     * non-zero.
     */
    protected static final Size K = new Size(8000, 6000);
    /**
     * Ceiling for the preview and for resolution-0 captures. It is J grown by one pixel in each
     * dimension, so J itself still fits under the limit. For example, a default of 4000x3000 gives
     * 4001x3001. With no default size, K is used.
     */
    protected static final Size L = J != null ? new Size(J.getWidth() + 1, J.getHeight() + 1) : K;
    /**
     * Resolved once when the fragment is constructed. It is read only when the busy overlay
     * chooses which logo to load.
     */
    protected BrandConfig               brandConfig           = ServiceLocator.getInstance().getDataComponent().getBrandConfig();
    private final String        logTag                = AbstractCameraFragment.class.getName();
    /**
     * Starts at the back lens. onCameraProviderReady reassigns it to the front lens before a bind
     * when no back camera is reported.
     */
    protected       int               lensFacing            = CameraSelector.LENS_FACING_BACK;
    protected PreviewView          previewView;
    /**
     * Null until bindCameraUseCases builds one, and replaced on every rebind. The orientation
     * listener, the flash toggle and takePhoto all read it, so each of them checks for null first.
     */
    protected ImageCapture         imageCapture          = null;
    protected ImageAnalysis        imageAnalysis         = null;
    /**
     * Camera returned by the last successful bindToLifecycle. The exposure handlers return early
     * while it is null.
     */
    protected Camera               camera                = null;
    protected AlphaAnimation       blinkAnimation;
    /**
     * Latest emission of viewModel.vehicleWithFile, and null until one arrives. The preset picker,
     * the 360 viewer and sharing from the preview all read it.
     */
    protected VehicleWithFile      vehicleFile;
    /**
     * Set by the userSettings observer. updateTutorialMessage reads the speech-command setting
     * from it.
     */
    protected UserAndSettings      userSettings;
    protected VehicleViewModel     viewModel;
    protected RequestManager       requestManager;
    /**
     * Single-thread executor created in onViewCreated. takePhoto hands it to CameraX, so
     * PhotoCaptureCallback saves and inserts each photo on this thread rather than the main one.
     * It is shut down in onDestroyView.
     */
    protected ExecutorService      cameraExecutor;
    /**
     * Created in setupCameraUi and cleared in onDestroyView. Its selected item is the target that
     * every capture is saved against.
     */
    protected GalleryAdapter       galleryAdapter;
    protected ConstraintLayout     rootLayout;
    protected WorkManager          workManager;
    protected CameraRotationSensor rotationSensor;
    /**
     * Recomputed on each vehicle emission in updateVehicleUi. While it is true the shutter is
     * hidden, item dialogs are refused, spoken hints are muted, and the completion check skips its
     * file lookups.
     */
    protected boolean              isVehicleBusy         = false;
    /**
     * Created in onAttach, enabled in onStart and disabled in onStop, so rotation updates run only
     * while the fragment is started.
     */
    private   OrientationEventListener orientationListener;

    /**
     * These static accessors let PhotoCaptureCallback, a separate class in the same package, reach
     * this fragment's private members.
     */
    static String getLogTag(AbstractCameraFragment fragment)
    {
        return fragment.logTag;
    }

    static File saveCapturedBitmap(AbstractCameraFragment fragment, Bitmap bitmap, TargetItem targetItem)
    {
        return fragment.saveBitmap(bitmap, targetItem);
    }

    static ImageFileEntity createImageEntity(AbstractCameraFragment fragment,
                                             TargetAndImageFile targetItem,
                                             String imagePath)
    {
        return fragment.insertImageEntity(targetItem, imagePath);
    }

    /**
     * Opens the image action dialog. The capture callback passes type 0 with a null view, while
     * gallery clicks pass type 1.
     */
    static void invokeItemAction(AbstractCameraFragment fragment, TargetItem targetItem, int type, View view)
    {
        fragment.showItemActionDialog(targetItem, type, view);
    }

    @Override
    protected int getNavigationItemId()
    {
        return 8;
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        // Keeps the target rotation of the capture and analysis use cases in step with the
        // physical angle of the device, so saved images follow how the phone is held.
        orientationListener = new OrientationEventListener(context)
        {
            @Override
            public void onOrientationChanged(int orientation)
            {
                // UNKNOWN is reported when the angle cannot be determined, for example when the
                // device lies flat. In that case the last rotation set is kept rather than being
                // reset.
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return;
                // Angles outside 45..314 fall through as ROTATION_0. For example, 100 degrees
                // lands in 45..134 and yields ROTATION_270, 200 degrees yields ROTATION_180, and
                // 330 degrees stays ROTATION_0.
                int rotation = Surface.ROTATION_0;

                // Определяем Surface.ROTATION на основе угла orientation
                if (orientation >= 45 && orientation < 135)
                {
                    rotation = Surface.ROTATION_270;
                }
                else if (orientation >= 135 && orientation < 225)
                {
                    rotation = Surface.ROTATION_180;
                }
                else if (orientation >= 225 && orientation < 315)
                {
                    rotation = Surface.ROTATION_90;
                }

                // Обновляем rotation для ImageCapture и ImageAnalysis
                if (imageCapture != null)
                {
                    imageCapture.setTargetRotation(rotation);
                }
                if (imageAnalysis != null)
                {
                    imageAnalysis.setTargetRotation(rotation);
                }
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_camera, container, false);
    }

    /**
     * Teardown stops speech, detaches and drops the adapter, stops the executor, turns off the
     * rotation sensor, cancels the blink animation, empties the view tree and destroys the Glide
     * manager. Each field is null-checked because setupCameraUi may never have run.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        var catalogManager = ServiceLocator.getInstance().getCatalogManager();
        if (catalogManager != null)
        {
            catalogManager.stop();
        }
        if (galleryAdapter != null)
        {
            galleryAdapter.detachListeners();
            galleryAdapter = null;
        }
        // shutdown lets an already submitted capture callback finish, but the executor accepts no
        // new work afterwards.
        if (cameraExecutor != null) cameraExecutor.shutdown();

        if (rotationSensor != null)
        {
            rotationSensor.setEnabled(false);
            rotationSensor = null;
        }

        if (blinkAnimation != null)
        {
            blinkAnimation.cancel();
            blinkAnimation = null;
        }

        if (previewView != null) previewView.removeAllViews();
        if (rootLayout != null) rootLayout.removeAllViews();
        if (requestManager != null)
        {
            requestManager.onDestroy();
            requestManager = null;
        }
        // Leaving the view also closes the hosting activity and removes its task, unless that
        // activity is already destroyed.
        if ((getActivity() != null) && !getActivity().isDestroyed()) getActivity().finishAndRemoveTask();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Включите OrientationEventListener при старте
        orientationListener.enable();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Отключите OrientationEventListener при остановке
        orientationListener.disable();
        // Stopping inside CameraActivity finishes that activity and every activity below it with
        // the same affinity, so the camera screen does not resume from the background.
        if (getActivity() instanceof CameraActivity)
        {
            getActivity().finishAffinity();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        Log.d(logTag, "onViewCreated() - arguments: " + getArguments());
        // Glide requests are bound to this fragment's lifecycle. The manager is also destroyed
        // explicitly in onDestroyView.
        requestManager = Glide.with(this);
        rootLayout = (ConstraintLayout) view;
        previewView = rootLayout.findViewById(R.id.view_finder);
        cameraExecutor = Executors.newSingleThreadExecutor();
        // The rotation sensor is created before the argument check, so onDestroyView has one to
        // disable. Its sensitivity is replaced once user settings arrive.
        rotationSensor = new CameraRotationSensor(this, 7);
        // Without arguments there is no vehicle id. workManager and viewModel then stay null and
        // no camera UI is built.
        if (getArguments() == null) return;
        workManager = WorkManager.getInstance(requireContext());
        CameraActivityArgs safeArgs = CameraActivityArgs.fromBundle(getArguments());
        String vehicleId = safeArgs.getVehicleId();
        Logger2.debug(logTag, "VEHICLE ID: " + vehicleId);
        var factory = new VehicleViewModel.VehicleViewModelFactory(vehicleId);
        // ViewModel scoped to this fragment's own store and created by a factory that carries the
        // vehicle id. It survives configuration changes but not the fragment.
        viewModel = new ViewModelProvider(getViewModelStore(), factory).get(VehicleViewModel.class);
        // Settings arrive on two paths. The LiveData observer keeps userSettings and the sensor
        // sensitivity current, while the one-shot fetch callback builds the UI from the combined
        // settings-and-features result.
        viewModel.userSettings.observe(getViewLifecycleOwner(), this::onUserSettingsLoaded);
        viewModel.fetchUserSettings(this::handleUserSettingsResult);
    }

    private void onUserSettingsLoaded(UserAndSettings settings)
    {
        userSettings = settings;
        rotationSensor.setSensitivity(settings.getCameraLabelsSensitivity());
    }

    private void handleUserSettingsResult(Resource2 result)
    {
        Logger2.debug(logTag, "getUserSettingsAndVehicleFeatures() - result: " + result);
        // Status 1 is treated as success carrying UserSettingsAndVehicleFeatures, and -1 as a
        // failure whose error code becomes a message. Any other status is ignored.
        if (result.getStatus() == 1)
        {
            // The callback can arrive after the activity is gone, and building the UI then would
            // use a dead context.
            if ((getActivity() == null) || getActivity().isDestroyed()) return;
            // The blink animation is created before the UI, so the tutorial views have an
            // animation to start.
            startBlinkAnimation();
            UserSettingsAndVehicleFeatures data = (UserSettingsAndVehicleFeatures) result.getData();
            setupCameraUi(data.getFeatures(), data.getUserAndSettings());
        }
        else if (result.getStatus() == -1)
        {
            showMessage(StatusCode.getMessage(result.getErrorCode()));
        }
    }

    private void startBlinkAnimation()
    {
        if (blinkAnimation == null)
        {
            // One animation object is shared by every tutorial view. It fades from 0.8 to 0 over
            // 2000 ms after a 500 ms offset, then reverses, forever. Creating it only when null
            // stops repeated settings results from replacing it.
            blinkAnimation = new AlphaAnimation(0.8f,
                                                0.0f); //create an alpha animation
            blinkAnimation.setDuration(2000);
            blinkAnimation.setStartOffset(500);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
            blinkAnimation.setRepeatCount(Animation.INFINITE);//Repeat animation infinitely
            blinkAnimation.start();
        }
    }

    /**
     * Synchronized, and the field is copied to a local first. If onDestroyView nulls
     * galleryAdapter between the check and the call, the call still uses a non-null adapter.
     */
    private synchronized void updateGalleryItems(List<TargetItem> items)
    {
        GalleryAdapter adapter = galleryAdapter;
        if (adapter != null) adapter.submitList(items);
    }

    /**
     * Called after each successful bind and after each flash-mode change, so subclasses can redraw
     * their camera indicators.
     */
    protected abstract void refreshCameraControls();

    /**
     * Receives the selected target, or null when the selected gallery item is not a
     * TargetAndImageFile.
     */
    protected abstract void updateItemDetails(
            TargetAndImageFile item,
            View cameraContainer);

    /**
     * Called on the main thread from the rotation sensor listener with the sensor's normalized
     * values, after shutter visibility has been updated.
     */
    protected abstract void onCardSwipeProgress(
            float normalizedDistance,
            float normalizedAngle,
            boolean active,
            View cameraContainer);

    protected abstract void onAddVehicle();

    protected abstract void updateExposureUi(
            Integer exposureValue,
            Range<Integer> range,
            View cameraContainer);

    /**
     * Step added to or subtracted from the exposure index by the plus and minus buttons. The
     * result is rounded before the range check.
     */
    public abstract float getExposureStep(Range<Integer> range);

    protected abstract void setupControls(UserAndSettings userSettings, View cameraUiContainer);

    protected abstract void setupPreviewOverlay(View cameraContainer);

    /**
     * Инициализируем UI камеры и настраиваем кликлистнеры для кнопок
     *
     * @param features список функций автомобиля.
     */
    protected void setupCameraUi(
            List<String> features,
            UserAndSettings userSettings)
    {
        // A settings result can arrive after the fragment is detached, and requireContext below
        // would then throw.
        if (!isAdded()) return;
        // The placeholder container is removed and a fresh camera_ui_container is inflated into
        // rootLayout. Because inflate attaches to the given root, the returned view is rootLayout
        // itself, so later findViewById calls search the whole fragment tree.
        ConstraintLayout coordinatorLayout = rootLayout.findViewById(R.id.camera_ui_container);
        rootLayout.removeView(coordinatorLayout);
        var cameraContainer = View.inflate(requireContext(), R.layout.camera_ui_container, rootLayout);
        // Shows the loading overlay while sync work tagged with the SyncAppDataWorker class name
        // is in any state other than SUCCEEDED or ENQUEUED.
        workManager.getWorkInfosByTagLiveData(SyncAppDataWorker.class.getName())
                   .observe(getViewLifecycleOwner(), workInfos -> onWorkInfoChanged(cameraContainer, workInfos));
        setupControls(userSettings, cameraContainer);
        TextView     tutorialMessageView = cameraContainer.findViewById(R.id.tvTutorialMessage);
        RecyclerView recyclerView        = cameraContainer.findViewById(R.id.recycler);
        // Отключаем анимацию элементов recycler view
        recyclerView.setItemAnimator(null);
        // Убираем шкалу прокрутки
        recyclerView.setVerticalScrollBarEnabled(false);
        // The adapter reports two events. A selection change drives the tutorial, the target image
        // and camera binding. A click opens either the 360 viewer or the image preview.
        recyclerView.setAdapter(galleryAdapter = new GalleryAdapter(requestManager,
                                                              features,
                                                              (item, position, view) -> onGalleryItemSelected(recyclerView,
                                                                                                              tutorialMessageView,
                                                                                                              cameraContainer,
                                                                                                              item,
                                                                                                              position,
                                                                                                              view),
                                                              (item, position, view) -> onGalleryItemClick(item,
                                                                                                           position,
                                                                                                           view)));

        // controls
        View takePicture = cameraContainer.findViewById(R.id.mcvTakePicture);
        // The shutter disables itself on tap. The capture callback or an error path re-enables it.
        takePicture.setOnClickListener(this::takePhoto);

        // Событие на клик по кнопке "Обработка"
        MaterialCardView processView = cameraContainer.findViewById(R.id.mcvProcessing);
        processView.setOnClickListener(this::showProcessConfirmDialog);

        MaterialCardView addVehicleView = cameraContainer.findViewById(R.id.mcvAddVehicle);
        addVehicleView.setOnClickListener(this::onAddVehicleClick);

        MaterialCardView mcvCameraPreset = cameraContainer.findViewById(R.id.mcvCameraPreset);
        TextView         presetView      = cameraContainer.findViewById(R.id.tvPreset);
        presetView.post(() -> presetView.setText(R.string.preset));
        // The preset card is usable only when the user's settings mode is "user", compared
        // case-insensitively. updateVehicleUi later applies the same rule together with the busy
        // flag.
        ViewEnabler.setEnabledRecursive(mcvCameraPreset, "user".equalsIgnoreCase(userSettings.getUserSettingsMode()));
        mcvCameraPreset.setOnClickListener(this::showPresetPicker);

        MaterialCardView mcvShare = cameraContainer.findViewById(R.id.mcvShare);
        mcvShare.setOnClickListener(this::showShareDialog);

        // Событие на клик по кнопке "Увеличить экспозицию"
        View increaseExposureView = cameraContainer.findViewById(R.id.btnExposurePlus);
        increaseExposureView.setOnClickListener(view -> onExposurePlusClick(cameraContainer, view));

        // Событие на клик по кнопке "Уменьшить экспозицию"
        View decreaseExposureView = cameraContainer.findViewById(R.id.btnExposureMinus);
        decreaseExposureView.setOnClickListener(view -> onExposureMinusClick(cameraContainer, view));

        // Событие на клик по кнопке "Включить/выключить вспышку"
        ImageView flashView = cameraContainer.findViewById(R.id.ivFlash);
        flashView.setOnClickListener(this::onFlashClick);

        ImageView ivTutorial          = cameraContainer.findViewById(R.id.ivTutorial);
        var       showTutorialButton = cameraContainer.findViewById(R.id.ibShowTutorial);
        showTutorialButton.setOnClickListener(view -> onTutorialToggle(ivTutorial, view));
        setupPreviewOverlay(cameraContainer);
        // Sensor events are posted to the main thread. The shutter shows only when the selected
        // position is above 0, the sensor reports active, and the vehicle is not busy. With no
        // selection the position defaults to 0, so the shutter hides. For example, position 3,
        // active and idle gives VISIBLE, while position 0 gives INVISIBLE.
        rotationSensor.setListener((normalizedDistance, normalizedAngle, active) -> rootLayout.post(() -> {
            int currentPosition = Optional.ofNullable(galleryAdapter)
                                          .filter(adapter -> adapter.getSelectedItem() != null)
                                          .map(adapter -> adapter.getSelectedItem().getPosition())
                                          .orElse(0);
            takePicture.setVisibility((currentPosition > 0)
                                      && active
                                      && !isVehicleBusy ? View.VISIBLE : View.INVISIBLE);
            onCardSwipeProgress(normalizedDistance,
                                normalizedAngle,
                                active,
                                cameraContainer);
        }));
        // These observers are registered only after the controls exist, because each handler looks
        // up views in cameraContainer.
        viewModel.cameraPreset.observe(getViewLifecycleOwner(),
                            preset -> onSelectedPresetChanged(cameraContainer, preset));

        // Target lists feed the gallery through submitImageItems, which filters them to image
        // types.
        viewModel.getTargetItems().observe(getViewLifecycleOwner(), this::submitImageItems);

        // Наблюдаем изменение данных об автомобиле
        viewModel.vehicleWithFile.observe(getViewLifecycleOwner(),
                            item -> onVehicleChanged2(cameraContainer, userSettings, item));
    }

    /**
     * Only items whose type is in ClearType.IMAGE_TYPES reach the adapter. A null or empty list is
     * not submitted, so the gallery keeps its previous items.
     */
    private void submitImageItems(List<? extends TargetItem> items)
    {
        if ((items != null) && !items.isEmpty())
        {
            updateGalleryItems(items.stream()
                                    .filter(item -> ClearType.IMAGE_TYPES.contains(item.getType()))
                                    .collect(Collectors.<TargetItem>toList()));
        }
    }

    /**
     * Each WorkInfo sets the overlay in turn, so with several tagged jobs the last one in the list
     * decides. A succeeded or queued job also redraws the whole gallery.
     */
    private void onWorkInfoChanged(View cameraContainer, List<WorkInfo> workInfos)
    {
        if (workInfos == null) return;
        for (WorkInfo workInfo : workInfos)
        {
            Logger2.log(logTag, "getWorkInfosByTagLiveData() - workInfo: " + workInfo);
            if (!Objects.equals(workInfo.getState(), WorkInfo.State.SUCCEEDED)
                && !Objects.equals(workInfo.getState(), WorkInfo.State.ENQUEUED))
            {
                cameraContainer.findViewById(R.id.fl_loading_data).setVisibility(View.VISIBLE);
            }
            else
            {
                cameraContainer.findViewById(R.id.fl_loading_data).setVisibility(View.GONE);
                if (galleryAdapter != null) galleryAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showShareDialog(View view)
    {
        Context context = getContext();
        if (context == null) return;
        // The share dialog receives the vehicle and profile ids from the ViewModel.
        if (isAdded()) new ImageShareDialog(context, viewModel.getVehicleId(), viewModel.getProfileId2()).show();
    }

    private void showPresetPicker(View presetCard)
    {
        Context context = getContext();
        if (context == null) return;
        if (isAdded())
        {
            // The picker is built from vehicleFile's profile id and body type, and the chosen
            // preset comes back through onPresetChosen.
            var dialog = new PresetSelectionFragment(vehicleFile.getProfileId(),
                                              vehicleFile.getVehicle().getBodyType(),
                                              Boolean.TRUE,
                                              resource -> onPresetChosen(context,
                                                                         resource)
            );
            dialog.show(getChildFragmentManager(), PresetSelectionFragment.TAG);
        }
    }

    private void onPresetChosen(Context context, Resource2 resource)
    {
        CameraPresetEntity preset = (CameraPresetEntity) resource.getData();
        if (preset != null)
        {
            // Choosing the preset that is already selected does nothing. Otherwise the vehicle's
            // images are fetched to decide whether the change needs confirmation.
            String selectedId = viewModel.cameraPreset.getValue() != null ? viewModel.cameraPreset.getValue().getId() : null;
            if (Objects.equals(preset.getId(), selectedId)) return;
            viewModel.fetchImages(result -> handlePresetResult(context, preset, result));
        }
        else if (getActivity() != null)
        {
            // A result with no preset shows the dialog saying that no presets are assigned to the
            // account.
            new MessageDialog(getActivity(),
                                        R.string.no_preset,
                                        getString(R.string.no_assigned_presets_for_account),
                                        R.string.ok).show();
        }
    }

    @SuppressWarnings("unchecked")
    private void handlePresetResult(Context context,
                                    CameraPresetEntity preset,
                                    Resource2 result)
    {
        // Only a status-1 result proceeds. Any other status drops the preset change without a
        // message.
        if (result.getStatus() != 1) return;
        List<ImageFileEntity> images = (List<ImageFileEntity>) result.getData();
        runOnActivityThread(() -> confirmPresetChange(images, context, preset));
    }

    private void confirmPresetChange(List<ImageFileEntity> images,
                                     Context context,
                                     CameraPresetEntity preset)
    {
        // When images exist, the user must confirm, because the dialog states that changing the
        // preset deletes them. With no images, the preset is applied straight away.
        if ((images != null) && !images.isEmpty())
        {
            new MessageDialog(context,
                                        R.string.change_preset,
                                        R.string.changing_preset_deletes_images,
                                        () -> applyPresetChange(context,
                                                                                    preset)).show();
        }
        else
        {
            showPresetDialog(context, preset);
        }
    }

    private void applyPresetChange(Context context, CameraPresetEntity preset)
    {
        showPresetDialog(context, preset);
    }

    private void showNoPresetDialog(FragmentActivity activity)
    {
        if ((activity != null) && !activity.isDestroyed())
            new MessageDialog(activity,
                                        R.string.no_preset,
                                        getString(R.string.no_assigned_presets_for_account),
                                        R.string.ok).show();
    }

    /**
     * A null preset emission shows the no-preset dialog and leaves the label as it was.
     */
    private void onSelectedPresetChanged(View cameraContainer, CameraPresetEntity preset)
    {
        if (getActivity() == null) return;
        if (preset == null)
        {
            showNoPresetDialog(getActivity());
            return;
        }
        TextView tvSelectedPreset = cameraContainer.findViewById(R.id.tvSelectedPreset);
        tvSelectedPreset.post(() -> tvSelectedPreset.setText(preset.getName()));
    }

    private void onVehicleChanged2(View cameraContainer,
                                   UserAndSettings userAndSettings,
                                   VehicleWithFile vehicleWithFile)
    {
        Logger2.debug(logTag, "vehicleLiveData.observe");
        // The field is updated even for null so later readers see the current state, but the UI is
        // refreshed only for a real vehicle.
        vehicleFile = vehicleWithFile;
        if (vehicleWithFile != null)
        {
            updateVehicleUi(cameraContainer, vehicleWithFile, userAndSettings);
        }
    }

    private void onTutorialToggle(ImageView ivTutorial, View v)
    {
        // Each tap flips the tutorial between VISIBLE and GONE. When it becomes visible for a
        // TargetAndImageFile selection, the tutorial image is loaded and blinked and the speech
        // message is spoken. In every other case the animation and speech are stopped.
        ivTutorial.setVisibility(ivTutorial.getVisibility() == View.VISIBLE
                                 ? View.GONE
                                 : View.VISIBLE);
        var targetItem = Optional.ofNullable(galleryAdapter.getSelectedItem())
                                 .filter(TargetAndImageFile.class::isInstance)
                                 .map(TargetAndImageFile.class::cast)
                                 .orElse(null);
        if ((targetItem != null) && (ivTutorial.getVisibility() == View.VISIBLE))
        {
            if (requestManager != null)
            {
                requestManager.load(targetItem.getLocalTutorialPath())
                              .into(ivTutorial)
                              .clearOnDetach();
                blinkAnimation.start();
                ivTutorial.setAnimation(blinkAnimation);
                ivTutorial.animate();
            }
            var catalogManager = ServiceLocator.getInstance().getCatalogManager();
            // Speaks the item's speech message at 0.9 speed while the tutorial is shown. Hiding
            // the tutorial stops speech through stop().
            catalogManager.speak(targetItem.getSpeechMessage(), 0.9f, false);
        }
        else
        {
            ivTutorial.clearAnimation();
            blinkAnimation.cancel();
            var catalogManager = ServiceLocator.getInstance().getCatalogManager();
            catalogManager.stop();
        }
    }

    private void onGalleryItemSelected(
            RecyclerView recyclerView,
            TextView tutorialMessageView,
            View cameraContainer,
            TargetItem item,
            int position,
            View v)
    {
        Logger2.debug(logTag, "GalleryItem position changed. Position: " + position);
        // Any speech from the previous item is stopped before the new item is shown.
        if (!isAdded()) return;
        var catalogManager = ServiceLocator.getInstance().getCatalogManager();
        catalogManager.stop();
        var targetItem = item instanceof TargetAndImageFile
                         ? (TargetAndImageFile) item
                         : null;
        // The level sensor runs only for targets that request it through isShowLibela. For any
        // other item type it is switched off.
        rotationSensor.setEnabled((targetItem != null) && targetItem.isShowLibela());
        recyclerView.smoothScrollToPosition(position);
        // These values are captured now because the updates below run later on posted callbacks.
        // For an item that is not a TargetAndImageFile, localPath becomes an empty string rather
        // than null, so both the automatic tutorial and the spoken hint are skipped.
        final boolean isTutorialShown = (targetItem != null) && targetItem.isTutorialShown();
        final String  localPath       = targetItem != null ? targetItem.getLocalPath() : "";
        tutorialMessageView.postDelayed(() -> updateTutorialMessage(targetItem,
                                              tutorialMessageView,
                                              isTutorialShown,
                                              localPath), 200);
        ImageView imageView     = cameraContainer.findViewById(R.id.ivCameraTarget);
        ImageView ivTutorial = cameraContainer.findViewById(R.id.ivTutorial);

        if (imageView != null)
            // Отображаем изображение цели в imageView
            imageView.post(() -> loadTargetImage(targetItem, imageView));

        if (ivTutorial != null)
            ivTutorial.post(() -> updateTutorialView(targetItem,
                                                     cameraContainer,
                                                     isTutorialShown,
                                                     localPath,
                                                     ivTutorial));
        // Subclass details come first, then the exposure index is reset on the current camera,
        // then the camera provider is requested asynchronously. The exposure reset therefore acts
        // on the camera from the previous bind, and onCameraUiReady runs before the new bind
        // completes.
        updateItemDetails(targetItem, cameraContainer);
        updateExposureUiAfterBind(cameraContainer);
        initCameraProvider(item);
        onCameraUiReady(cameraContainer);
    }

    /**
     * Empty hook for subclasses, called at the end of each selection change. The camera may not be
     * rebound yet when it runs.
     */
    protected void onCameraUiReady(View cameraContainer)
    {
    }

    private void updateTutorialView(
            TargetAndImageFile targetItem,
            View cameraContainer,
            boolean isTutorialShown,
            String localPath,
            ImageView ivTutorial)
    {
        if ((getActivity() == null) || getActivity().isDestroyed()) return;
        // The show-tutorial button appears only when the target has a non-empty tutorial path.
        String localTutorialPath = targetItem != null ? targetItem.getLocalTutorialPath() : null;
        cameraContainer.findViewById(R.id.ibShowTutorial)
                       .setVisibility(localTutorialPath != null
                                      && !localTutorialPath.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        // The tutorial is shown automatically only when four things hold: tutorials are enabled,
        // it has not been shown for this item, no photo exists (localPath is null), and a tutorial
        // path exists. Otherwise any earlier tutorial image and animation are cleared.
        if (viewModel.shouldShowTutorials() && !isTutorialShown && localPath == null && (localTutorialPath != null))
        {
            ivTutorial.setVisibility(View.VISIBLE);
            if (requestManager != null)
            {
                requestManager.load(localTutorialPath)
                              .downsample(DownsampleStrategy.AT_MOST)
                              .dontAnimate()
                              .into(ivTutorial)
                              .clearOnDetach();
            }
            if (blinkAnimation != null)
            {
                blinkAnimation.reset();
                blinkAnimation.start();
                ivTutorial.setAnimation(blinkAnimation);
                ivTutorial.animate();
                // Marking the item as shown stops a later reselection from auto-showing the
                // tutorial again. This happens only when the blink animation exists.
                targetItem.setTutorialShown(true);
            }
        }
        else
        {
            if (requestManager != null) requestManager.clear(ivTutorial);
            ivTutorial.setVisibility(View.GONE);
            ivTutorial.clearAnimation();
            blinkAnimation.cancel();
        }
    }

    private void loadTargetImage(TargetAndImageFile targetItem, ImageView imageView)
    {
        if ((getActivity() == null) || getActivity().isDestroyed()) return;
        // A missing target path clears the view, so the previous item's image does not linger.
        var localTargetPath = Optional.ofNullable(targetItem).map(TargetAndImageFile::getLocalTargetPath).orElse(null);
        if (requestManager != null)
        {
            if (localTargetPath != null) requestManager.load(localTargetPath).into(imageView);
            else requestManager.clear(imageView);
        }
    }

    private void onGalleryItemClick(
            TargetItem item,
            int position,
            View view)
    {
        // A 360 target opens the vehicle image viewer, and any viewer already open is dismissed
        // first so only one is on screen. Every other item goes to the preview dialog as a gallery
        // click, type 1.
        if (item instanceof Platform360Target)
        {
            var existingDialog = (DialogFragment) getChildFragmentManager().findFragmentByTag(VehicleImageViewerFragment.TAG);
            if (existingDialog != null)
            {
                existingDialog.dismissAllowingStateLoss();
            }
            VehicleImageViewerFragment.newInstance(vehicleFile).show(getChildFragmentManager(), VehicleImageViewerFragment.TAG);
        }
        else
        {
            showItemActionDialog(item, 1, view);
        }
    }

    private void updateTutorialMessage(
            TargetAndImageFile targetAndImageFile,
            TextView textView,
            boolean isTutorialShown,
            String localPath)
    {
        if (!isAdded()) return;
        // A non-empty equipment value from the ViewModel wins and is both shown and spoken.
        // Otherwise the target's own tutorial message is shown and its speech message is spoken.
        // With no target the text is hidden and the speech text is empty.
        var equipment = targetAndImageFile != null ? targetAndImageFile.getEquipment() : null;
        String tutorialMessage = viewModel.getEquipmentValue(equipment);
        String speechMessage;
        // Сообщение об оборудовании используется и как подсказка, и для озвучки
        if ((tutorialMessage != null) && !tutorialMessage.isEmpty())
        {
            speechMessage = tutorialMessage;
        }
        else
        {
            tutorialMessage = targetAndImageFile != null
                              ? targetAndImageFile.getTutorialMessage()
                              : null;
            speechMessage = targetAndImageFile != null
                            ? targetAndImageFile.getSpeechMessage()
                            : "";
        }
        boolean visible = (tutorialMessage != null) && !tutorialMessage.isEmpty();
        textView.setVisibility(visible
                               ? View.VISIBLE
                               : View.INVISIBLE);
        if (visible) textView.setText(tutorialMessage);
        // Speech plays only when the tutorial image was not shown, speech commands are on, no
        // photo exists for the item, and the vehicle is not busy.
        if (!isTutorialShown && userSettings.isSpeechCommands() && (localPath == null) && !isVehicleBusy)
        {
            var catalogManager = ServiceLocator.getInstance().getCatalogManager();
            catalogManager.speak(speechMessage, 0.9f, false);
        }
    }

    @SuppressLint({"UnsafeOptInUsageError", "RestrictedApi"})
    private void bindCameraUseCases(ProcessCameraProvider cameraProvider, TargetItem targetItem)
    {
        // A null provider is treated as a failed initialization. If the cached selected target has
        // the same resolution as the new one, the current binding is kept and nothing is rebuilt,
        // so moving between targets of equal resolution keeps the camera running.
        if (cameraProvider == null) throw new IllegalArgumentException("Camera initialization failed");
        if ((viewModel.getSelectedTarget() != null) && Objects.equals(targetItem.getResolution(),
                                                      viewModel.getSelectedTarget().getResolution())) return;

        Display display = (getView() != null) ? getView().getDisplay() : null;
        // Without an attached display, the preview rotation defaults to ROTATION_90.
        int     rotation = (display != null) ? display.getRotation() : Surface.ROTATION_90;

        // Set up the application's camera selector
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing)
                                                                    .build();

        // Set up the preview use case to display camera preview
        Preview preview = new Preview.Builder().setTargetAspectRatio(AspectRatio.RATIO_4_3)
                                               .setMaxResolution(L)
                                               .build();
        preview.setTargetRotation(rotation);

        // Set up the capture use case to allow users to take photos
        ImageCapture.Builder builder = new ImageCapture.Builder().setTargetAspectRatio(
                                                                         AspectRatio.RATIO_4_3)
                                                                 .setBufferFormat(ImageFormat.JPEG)
                                                                 .setFlashMode(ImageCapture.FLASH_MODE_AUTO);

        // Resolution 0 caps capture at L, the same ceiling as the preview. Any other value allows
        // up to K, which is 8000x6000.
        if (targetItem.getResolution() == 0)
        {
            builder.setMaxResolution(L);
        }
        else
        {
            builder.setMaxResolution(K);
        }
        imageCapture = builder.build();
        // Must unbind the use-cases before rebinding them
        try
        {
            // Unbinding first makes the new preview and capture pair replace the previous one
            // rather than being added to it.
            cameraProvider.unbindAll();
            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
            // The surface provider is attached after binding, and the camera then streams into
            // previewView.
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            CameraInfo cameraInfo = camera.getCameraInfo();
            boolean isExposureCompensationSupported = cameraInfo.getExposureState()
                                                                .isExposureCompensationSupported();
            // The exposure controls are made INVISIBLE, keeping their layout space, when the
            // camera cannot compensate exposure.
            rootLayout.findViewById(R.id.llExposureCompensation)
                      .setVisibility(!isExposureCompensationSupported
                                       ? View.INVISIBLE
                                       : View.VISIBLE);
            refreshCameraControls();
            // Кэшируем targetItem в ViewModel
            viewModel.setSelectedTarget(targetItem);
        }
        catch (Exception exc)
        {
            Log.e(logTag, "Use case binding failed", exc);
            FirebaseCrashlytics.getInstance().recordException(exc);
        }
    }

    @SuppressLint("SwitchIntDef")
    private void onFlashClick(View flashView)
    {
        if (imageCapture != null)
        {
            // Each tap advances the flash mode from OFF to AUTO to ON and back to OFF. Every new
            // capture use case starts in AUTO from the builder.
            switch (imageCapture.getFlashMode())
            {
                case ImageCapture.FLASH_MODE_OFF:
                    imageCapture.setFlashMode(ImageCapture.FLASH_MODE_AUTO);
                    break;
                case ImageCapture.FLASH_MODE_AUTO:
                    imageCapture.setFlashMode(ImageCapture.FLASH_MODE_ON);
                    break;
                case ImageCapture.FLASH_MODE_ON:
                    imageCapture.setFlashMode(ImageCapture.FLASH_MODE_OFF);
                    break;
            }
            refreshCameraControls();
        }
    }

    private void takePhoto(View v)
    {
        if (v != null) v.setEnabled(false);
        // Get a stable reference of the modifiable image capture use case
        synchronized (AbstractCameraFragment.class)
        {
            ImageCapture capture = this.imageCapture;
            if (capture == null) return;

            // Setup image capture listener which is triggered after photo has been taken
            try
            {
                // The callback saves the image, re-enables the view and opens the preview. An
                // exception thrown synchronously here re-enables the view instead.
                capture.takePicture(cameraExecutor, new PhotoCaptureCallback(this, v));
            }
            catch (Exception e)
            {
                Logger2.error(logTag, "onTakePicture - error: " + e.getMessage());
                if (v != null) v.post(() -> v.setEnabled(true));
            }
        }
    }

    private void showProcessConfirmDialog(View v)
    {
        // The button is disabled while the dialog is up and re-enabled by the dismiss listener,
        // whichever answer is chosen. The dialog cannot be cancelled from outside.
        if (v != null) v.setEnabled(false);
        Context context = getContext();
        if (context == null) return;
        new MessageDialog(context,
                                    R.string.processing,
                                    R.string.do_you_want_to_process_vehicle,
                                    R.string.yes,
                                    R.string.no,
                                    this::onProcessingConfirmed).setOnDismissListener((dialogInterface) -> {
            if (v != null) v.setEnabled(true);
        }).setCancelable(false).show();
    }

    private void onProcessingConfirmed()
    {
        // Confirming starts a non-full processing run.
        showProcessingDialog(false);
    }

    private void onExposureMinusClick(View cameraContainer, View view)
    {
        decreaseExposure(cameraContainer);
    }

    private void onExposurePlusClick(View cameraContainer, View view)
    {
        increaseExposure(cameraContainer);
    }

    private void onAddVehicleClick(View view)
    {
        // Adding a vehicle is delegated to the subclass through runOnActivityThread.
        runOnActivityThread(this::onAddVehicle);
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void increaseExposure(View cameraContainer)
    {
        // Example: with index 2, a step of 1.0 and a range of [-6, 6], the new index is 3 and is
        // applied. At 6, the candidate 7 is outside the range and the tap does nothing. The UI
        // shows the index read back from camera state rather than newExposureValue.
        if (camera == null) return;
        ExposureState exposureState = camera.getCameraInfo().getExposureState();
        // Check if device supports exposure compensation
        if (!exposureState.isExposureCompensationSupported()) return;

        int           currentExposure = exposureState.getExposureCompensationIndex();
        Range<Integer> range           = exposureState.getExposureCompensationRange();

        // Increase exposure by one step
        int newExposureValue = Math.round(currentExposure + getExposureStep(range));

        // If new exposure value is within range, apply it
        if (range.contains(newExposureValue))
        {
            camera.getCameraControl().setExposureCompensationIndex(newExposureValue);

            // Update UI to show new exposure value
            updateExposureUi(camera.getCameraInfo().getExposureState().getExposureCompensationIndex(),
                             range,
                             cameraContainer);
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    protected void updateExposureUiAfterBind(View cameraContainer)
    {
        if (camera == null) return;
        ExposureState  exposureState = camera.getCameraInfo().getExposureState();
        Range<Integer> range         = exposureState.getExposureCompensationRange();
        // Every selection change resets exposure compensation to 0 before the UI is refreshed, so
        // an adjustment does not carry over to the next target.
        camera.getCameraControl().setExposureCompensationIndex(0);
        updateExposureUi(camera.getCameraInfo().getExposureState().getExposureCompensationIndex(),
                         range,
                         cameraContainer);
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void decreaseExposure(View cameraContainer)
    {
        // Mirror of increaseExposure. For example, index -5 with a step of 1.5 gives
        // Math.round(-6.5), which is -6, and that value is applied only if -6 is in range.
        if (camera == null) return;
        ExposureState exposureState = camera.getCameraInfo().getExposureState();
        // Check if device supports exposure compensation
        if (!exposureState.isExposureCompensationSupported()) return;

        int            currentExposure = exposureState.getExposureCompensationIndex();
        Range<Integer> range           = exposureState.getExposureCompensationRange();

        // Decrease exposure by one step
        int newExposureValue = Math.round(currentExposure - getExposureStep(range));

        // If new exposure value is within range, apply it
        if (range.contains(newExposureValue))
        {
            camera.getCameraControl().setExposureCompensationIndex(newExposureValue);

            // Update UI to show new exposure value
            updateExposureUi(camera.getCameraInfo().getExposureState().getExposureCompensationIndex(),
                             range,
                             cameraContainer);
        }
    }

    /**
     * Returns false instead of throwing when camera info is unavailable, so the caller goes on to
     * the front-camera check.
     */
    private boolean hasBackCamera(ProcessCameraProvider cameraProvider)
    {
        try
        {
            return (cameraProvider != null)
                    && cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA);
        }
        catch (CameraInfoUnavailableException e)
        {
            return false;
        }
    }

    private void updateLockVisibility(ConstraintLayout constraintLayout)
    {
        // Runs as a posted callback, so it reads isVehicleBusy when it runs rather than when it
        // was posted.
        constraintLayout.setVisibility(isVehicleBusy ? View.VISIBLE : View.GONE);
    }

    private void updateVehicleUi(View cameraContainer,
                                 VehicleWithFile vehicleWithFile,
                                 UserAndSettings userAndSettings)
    {
        if (getContext() == null) return;

        if (vehicleWithFile == null) return;
        ConstraintLayout clLockProcessing       = cameraContainer.findViewById(R.id.clLockProcessing);
        AppCompatImageView globalProcessLogo    = cameraContainer.findViewById(R.id.globalProcessLogo);
        TextView           tvProcessingMessage  = cameraContainer.findViewById(R.id.tvProcessingMessage);
        var                presetView           = cameraContainer.findViewById(R.id.mcvCameraPreset);
        var                shareView            = cameraContainer.findViewById(R.id.mcvShare);
        var                processView          = cameraContainer.findViewById(R.id.mcvProcessing);
        var                takePictureView      = cameraContainer.findViewById(R.id.mcvTakePicture);
        VehicleEntity      vehicle              = vehicleWithFile.getVehicle();

        // Устанавливаем флаг
        isVehicleBusy = false;
        String processingLabel = "";
        int processingCount = 0;
        // The first matching case sets the label and the busy flag, in this priority order: import
        // in progress, uploads, pending status with processing images, QC status with processing
        // images, vehicle processing, then image-level processing. If none match, isVehicleBusy
        // stays false.
        if (tvProcessingMessage != null)
        {
            if (Objects.equals(vehicleWithFile.getImportStatus(), "importing")
                    || Objects.equals(vehicleWithFile.getImportStatus(), "pending"))
            {
                processingLabel = getString(R.string.importing_images);
                processingCount = -1;
                isVehicleBusy = true;
            }
            else if (vehicleWithFile.getUploading() > 0)
            {
                processingLabel = getString(R.string.uploading_images);
                processingCount = vehicleWithFile.getUploading();
                isVehicleBusy = true;
            }
            else if ((vehicle != null) && "pending".equalsIgnoreCase(vehicle.getStatus())
                    && (vehicle.getCurrentProcessingCount() > 0))
            {
                processingLabel = getString(R.string.pending_images_to_process);
                processingCount = vehicle.getCurrentProcessingCount();
                isVehicleBusy = true;
            }
            else if ((vehicle != null) && "qc".equalsIgnoreCase(vehicle.getStatus())
                    && (vehicle.getCurrentProcessingCount() > 0))
            {
                processingLabel = getString(R.string.images_is_on_qc);
                processingCount = vehicle.getCurrentProcessingCount();
                isVehicleBusy = true;
            }
            else if ((vehicle != null) && vehicleWithFile.isVehicleProcessing()
                    && (vehicle.getCurrentProcessingCount() > 0))
            {
                processingLabel = getString(R.string.processing_images);
                processingCount = vehicle.getCurrentProcessingCount();
                isVehicleBusy = true;
            }
            else if (vehicleWithFile.getProcessing() > 0)
            {
                processingLabel = getString(R.string.processing_images);
                processingCount = vehicleWithFile.getProcessing();
                isVehicleBusy = true;
            }
            // Import uses -1, so its label has no count, while the other labels get one. For
            // example, 3 uploads produce the uploading label followed by ": 3".
            if (processingCount > -1)
            {
                processingLabel = String.format("%s: %s",
                                                processingLabel,
                                                processingCount);
            }
            tvProcessingMessage.setText(processingLabel);
        }

        // Выводим сколько всего изображений на обработке
        processingCount = (vehicle != null) && vehicleWithFile.isVehicleProcessing()
                          ? vehicle.getCurrentProcessingCount()
                          : 0;
        Logger2.log(logTag,
                  "onVehicleChanged() - isVehicleBusy: " + isVehicleBusy
                          + " uploading: " + vehicleWithFile.getUploading()
                          + " processingCount: " + processingCount
                          + " processingImages: " + vehicleWithFile.getProcessing());

        // Блокируем все элементы View с настройками и выбора пресета
        // Если находится в режиме обработки
        if (presetView != null)
        {
            // Preset selection stays enabled only while the vehicle is idle and the settings mode
            // is user. Disabled controls here and below are dimmed to half opacity.
            presetView.setEnabled(!isVehicleBusy && "user".equalsIgnoreCase(userAndSettings.getUserSettingsMode()));
            presetView.setClickable(!isVehicleBusy && "user".equalsIgnoreCase(userAndSettings.getUserSettingsMode()));
            presetView.setAlpha(!isVehicleBusy && "user".equalsIgnoreCase(userAndSettings.getUserSettingsMode()) ? 1.0f : 0.5f);
        }

        // Блокируем все элементы View с настройками и шариг
        // Если находится в режиме обработки
        if (shareView != null)
        {
            shareView.setEnabled(!isVehicleBusy);
            shareView.setClickable(!isVehicleBusy);
            shareView.setAlpha(!isVehicleBusy ? 1.0f : 0.5f);
        }

        // Блокируем все элементы View с настройками и запуска обработки
        // Если находится в режиме обработки
        if (processView != null)
        {
            processView.setEnabled(!isVehicleBusy);
            processView.setClickable(!isVehicleBusy);
            processView.setAlpha(!isVehicleBusy ? 1.0f : 0.5f);
        }

        // Блокируем все элементы View с настройками и взятия фото
        // Если находится в режиме обработки
        if (takePictureView != null)
        {
            takePictureView.setEnabled(!isVehicleBusy);
            takePictureView.setClickable(!isVehicleBusy);
            takePictureView.setAlpha(!isVehicleBusy ? 1.0f : 0.5f);
        }

        if (clLockProcessing != null)
        {
            // The lock overlay follows the busy flag. The logo is loaded only while the vehicle is
            // busy, with disk and memory caching turned off.
            clLockProcessing.post(() -> updateLockVisibility(clLockProcessing));
            if (isVehicleBusy)
            {
                // Shows the brand logo when brandConfig.isLogoShown() is set and a logo is present,
                // otherwise the built-in logo.
                requestManager.load(brandConfig.isLogoShown() && (brandConfig.getLogo() != null)
                                 ? brandConfig.getLogo()
                                 : Integer.valueOf(R.drawable.ic_logo_new))
                              .diskCacheStrategy(DiskCacheStrategy.NONE)
                              .skipMemoryCache(true)
                              .into(globalProcessLogo);
            }
        }
    }

    /**
     * The preset is saved inside LoadingDialog.run while the dialog is shown.
     */
    private void showPresetDialog(Context context, CameraPresetEntity preset)
    {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.run(() -> applyCameraPreset(preset, loadingDialog));
        loadingDialog.show();
    }

    /**
     * An IOException from saving is shown to the user. The finally block dismisses the dialog
     * either way, unless the activity is gone.
     */
    private void applyCameraPreset(CameraPresetEntity preset, LoadingDialog loadingDialog)
    {
        try
        {
            VehicleEntity vehicle = viewModel.getVehicle();
            viewModel.saveVehicle(vehicle, preset);
        }
        catch (IOException e)
        {
            //noinspection HardCodedStringLiteral
            Logger2.error(logTag, "" + e.getMessage());
            //noinspection HardCodedStringLiteral
            showMessage("" + e.getMessage());
        }
        finally
        {
            if ((getActivity() != null) && !getActivity().isDestroyed()) loadingDialog.dismiss();
        }
    }

    private void showItemActionDialog(TargetItem targetItem, int type, View view)
    {
        // While the vehicle is busy, no image can be opened from here, and only an explanation is
        // shown.
        if (isVehicleBusy)
        {
            Context context = getContext();
            if (context == null) return;
            new MessageDialog(context,
                                        R.string.processing,
                                        getString(R.string.cant_change_images_while_processing),
                                        R.string.ok).show();
            return;
        }

        // Capture results arrive as ImageFileEntity, while gallery items arrive as
        // TargetAndImageFile and are converted. Any other type, or an item whose file is missing
        // on disk, opens nothing.
        ImageFileEntity imageFile = targetItem instanceof ImageFileEntity
                                    ? (ImageFileEntity) targetItem
                                    : targetItem instanceof TargetAndImageFile
                                      ? new ImageFileEntity((TargetAndImageFile) targetItem)
                                      : null;
        if ((imageFile == null)
                || (imageFile.getLocalPath() == null)
                || imageFile.getLocalPath().isEmpty()
                || !new File(imageFile.getLocalPath()).exists()) return;

        int position = imageFile.getPosition();

        Fragment existing = getChildFragmentManager()
                .findFragmentByTag(SlidingPicturesPreviewDialog.TAG);
        // Any preview already open is dismissed first, so only one is shown.
        if (existing instanceof DialogFragment) ((DialogFragment) existing).dismiss();
        // The preview opens at the item's position and reports send, save, process, delete and
        // dismiss back through this listener.
        SlidingPicturesPreviewDialog.newInstance(
                           viewModel.getVehicleId(),
                           position,
                           type,
                           viewModel.allTargetsRequired(),
                           new PicturesPreviewListener()
                           {
                               @Override
                               public void onSendPicture(ImageFileEntity imageFile)
                               {
                                   // Sharing builds a FileProvider content URI for the file and
                                   // passes the vehicle VIN to the share helper. A missing file
                                   // shows a toast instead.
                                   Context context = getContext();
                                   if ((context == null) || (imageFile == null)) return;
                                   File file = new File(imageFile.getLocalPath());
                                   if (file.exists())
                                   {
                                       Uri uri = FileProvider.getUriForFile(context,
                                                                            "com.obmenix.dekraopelapp.provider",
                                                                            file);
                                       ShareIntentHelper.share(context,
                                                                       Collections.singletonList(uri),
                                                                       vehicleFile.getVehicle().getVin());
                                   }
                                   else
                                   {
                                       Toast.makeText(getContext(),
                                                      getString(R.string.no_images_for_vehicle),
                                                      Toast.LENGTH_SHORT).show();
                                   }
                               }

                               @Override
                               public void onSavePicture(ImageFileEntity imageFile)
                               {
                                   Context context = getContext();
                                   if (context == null) return;
                                   GalleryAdapter adapter = galleryAdapter;
                                   // Saving moves the gallery on to the next target.
                                   if (adapter != null) adapter.moveNext();
                               }

                               @Override
                               public void onProcessPicture(ImageFileEntity imageFile)
                               {
                                   Context context = getContext();
                                   if (context == null) return;
                                   // The token check and database update run inside
                                   // LoadingDialog.run. Dialog follow-ups are sent back through
                                   // runOnActivityThread.
                                   LoadingDialog loadingDialog = new LoadingDialog(context);
                                   loadingDialog.run(() -> {
                                       FragmentActivity activity = getActivity();
                                       if (activity == null) return;
                                       VehicleEntity vehicle = viewModel.getCachedVehicle();
                                       UserEntity user = viewModel.getUser();
                                       // Only exterior images cost a token in this check. Example:
                                       // with a maximum of 10 and 10 already used, available is 0.
                                       // An exterior image (1 > 0) shows the not-enough-tokens
                                       // dialog, while an interior image (0 > 0 is false)
                                       // continues.
                                       int count = Objects.equals(imageFile.getType(), "exterior")
                                                   ? 1
                                                   : 0;
                                       int vehicleProcessedImages = (vehicle != null)
                                                                    ? vehicle.getTokenCount()
                                                                    : 0;
                                       float available = viewModel.getMaxCount2()
                                               - vehicleProcessedImages;
                                       if (count > available)
                                       {
                                           runOnActivityThread(
                                                   () ->
                                                           h(activity, loadingDialog, available));
                                           return;
                                       }
                                       // The returned count is passed to i. Zero means nothing was
                                       // queued, unless this is 360 interior processing.
                                       int imagesProcessed = viewModel.updateVehicle(viewModel.getVehicleId(),
                                                                                         imageFile.getTargetId(),
                                                                                         imageFile.getPosition(),
                                                                                         false);
                                       // Interior images whose status is 6, 5, 4 or 2 are sent as
                                       // 360 processing when the user has interior background
                                       // enabled.
                                       boolean is360Processing = user.isInteriorBackgroundEnabled()
                                               && Objects.equals(imageFile.getType(), "interior")
                                               && Arrays.asList(6, 5, 4, 2).contains(imageFile.getStatus());
                                       runOnActivityThread(
                                               () -> i(loadingDialog,
                                                       is360Processing,
                                                       imagesProcessed,
                                                       activity,
                                                       context,
                                                       imageFile));
                                   });
                               }

                               // Shown when a single exterior image exceeds the remaining tokens.
                               // It dismisses the loading dialog first if that dialog is still
                               // showing.
                               private void h(FragmentActivity activity,
                                              LoadingDialog loadingDialog,
                                              float available)
                               {
                                   if (!activity.isDestroyed() && loadingDialog.isShowing())
                                       loadingDialog.dismiss();
                                   String message = String.format("%s.\n%s.\n%s",
                                                                  getString(R.string.not_enough_tokens),
                                                                  getString(R.string.images_count_for_processing)
                                                                          + ": 1",
                                                                  getString(R.string.tokens_count) + ": " + available);
                                   new MessageDialog(activity, R.string.error, message, R.string.ok)
                                           .show();
                               }

                               // Final step on the activity thread. It dismisses the loading
                               // dialog, refuses an image that was already processed, and
                               // otherwise enqueues upload and processing for this one image and
                               // position.
                               private void i(LoadingDialog loadingDialog,
                                              boolean is360Processing,
                                              int imagesProcessed,
                                              FragmentActivity activity,
                                              Context context,
                                              ImageFileEntity imageFile)
                               {
                                   if ((getActivity() != null) && !getActivity().isDestroyed())
                                       loadingDialog.dismiss();
                                   // Если это не фон и кол-во кадров на обработке нулевое
                                   if (!is360Processing && imagesProcessed == 0)
                                   {
                                       new MessageDialog(activity,
                                                               R.string.info,
                                                               getString(R.string.cant_process_already_processed_image),
                                                               R.string.ok).show();
                                       return;
                                   }
                                   UploadUseCase processor = new UploadUseCase(context,
                                                                     Collections.singletonList(viewModel.getVehicleId()),
                                                                     imageFile.getTargetId(),
                                                                     imageFile.getPosition(),
                                                                     is360Processing);
                                   processor.enqueueUploadAndProcess();
                               }

                               // The local record is deleted first. A remote delete is queued only
                               // when the image has an imageId. Any exception is shown as a
                               // message.
                               @Override
                               public void onDeletePicture(ImageFileEntity item)
                               {
                                   try
                                   {
                                       Context context = getContext();
                                       if (context == null) return;
                                       String vehicleId = item.getVehicleId();
                                       String imageId = item.getImageId();
                                       viewModel.deleteImageFile(item);
                                       if (imageId != null)
                                       {
                                           DeleteWorker.enqueueDelete(context, vehicleId, imageId);
                                       }
                                   }
                                   catch (Exception e)
                                   {
                                       showMessage(e.getMessage());
                                   }
                               }

                               /**
                                * Отлавливаем сигнал о закрытии галереи
                                */
                               @Override
                               public void onDismiss()
                               {
                                   // Closing the preview re-checks every target and may offer to
                                   // process the vehicle.
                                   var items = viewModel.getTargets();
                                   checkAllImagesCompleted(items);
                               }
                           }).show(this.getChildFragmentManager(), SlidingPicturesPreviewDialog.TAG);
    }

    /**
     * Проверяем все ли изображения отснимались
     *
     * @param items items
     */
    private void checkAllImagesCompleted(List<TargetAndImageFile> items)
    {
        // The flag becomes true after each item, and the loop stops at the first item whose file
        // is missing, leaving the flag false. So [present, present] gives true, [present, missing]
        // gives false, and an empty or null list gives false. While the vehicle is busy, files are
        // not checked and any non-empty list gives true.
        AtomicBoolean allImagesCompletedFlag = new AtomicBoolean(false);
        // Проверяем все ли изображения отснимались
        if ((items != null) && !items.isEmpty())
        {
            for (var targetItem : items)
            {
                if (targetItem instanceof TargetAndImageFile)
                {
                    var taf = (TargetAndImageFile) targetItem;
                    if (!isVehicleBusy)
                    {
                        if (AppHelpers.isFileMissing(taf.getLocalPath()))
                        {
                            allImagesCompletedFlag.set(false);
                            break;
                        }
                    }
                }
                allImagesCompletedFlag.set(true);
            }
        }
        // Если все изображения отснимаются выводим предупреждение
        if (allImagesCompletedFlag.get() && isResumed())
        {
            // The prompt appears only while the fragment is resumed. Answering yes starts a
            // non-full processing run.
            new MessageDialog(requireContext(),
                                        R.string.info,
                                        R.string.all_images_completed_process_now,
                                        R.string.yes,
                                        R.string.no,
                                        new MessageDialog.ConfirmListener()
                                        {
                                            @Override
                                            public void onConfirm()
                                            {
                                                runOnActivityThread(() -> AbstractCameraFragment.this.showProcessingDialog(false));
                                            }
                                        }).show();
        }
    }

    /**
     * The loading dialog is created here, and run() shows it and starts the task that does the
     * work.
     */
    private void showProcessingDialog(boolean fullProcess)
    {
        // Both the processing button and the completion prompt end here with fullProcess set to
        // false.
        LoadingDialog dialog = new LoadingDialog(getContext());
        dialog.run(() -> checkAndProcessVehicle(dialog, fullProcess));
    }

    /**
     * Runs inside LoadingDialog.run. In order, it checks that every required position is captured,
     * checks that there are enough tokens for the processable images, then marks the images for
     * processing. Each outcome is shown through runOnActivityThread.
     */
    private void checkAndProcessVehicle(LoadingDialog loadingDialog, boolean fullProcess)
    {
        FragmentActivity activity = getActivity();
        if ((activity == null) || activity.isDestroyed()) return;
        List<Integer> missingPositions = galleryAdapter != null ? galleryAdapter.getMissingPositions() : null;
        if ((missingPositions != null) && !missingPositions.isEmpty())
        {
            this.runOnActivityThread(() -> {
                showMissingImagesDialog(activity,
                                           loadingDialog,
                                           missingPositions);
            });
            return;
        }
        VehicleEntity vehicle            = viewModel.getCachedVehicle();
        int           processableCount   = viewModel.countImages();
        int           processedCount     = vehicle != null ? vehicle.getTokenCount() : 0;
        // Example: a maximum of 20 with 15 used gives 5 remaining, so 6 processable images exceed
        // it and show the not-enough-tokens dialog.
        float         remainingCount   = viewModel.getMaxCount2() - processedCount;
        if (processableCount > remainingCount)
        {
            this.runOnActivityThread(() -> showNotEnoughTokensDialog(activity,
                                                                        loadingDialog,
                                                                        processableCount,
                                                                        remainingCount));
            return;
        }

        // A failing update leaves the count at 0, which later shows the no-new-images message
        // instead of scheduling work.
        AtomicInteger countProcessedImages = new AtomicInteger(0);
        try
        {
            countProcessedImages.set(viewModel.updateVehicle(viewModel.getVehicleId(),
                                                               null,
                                                               null,
                                                               false));
        }
        catch (Exception e)
        {
            // NOP
        }
        this.runOnActivityThread(() -> scheduleVehicleProcessing(activity,
                                                                       loadingDialog,
                                                                       countProcessedImages,
                                                                       fullProcess));
    }

    private void showMissingImagesDialog(FragmentActivity activity,
                                         LoadingDialog loadingDialog,
                                         List<Integer> missingPositions)
    {
        if (!activity.isDestroyed() && loadingDialog.isShowing()) loadingDialog.dismiss();

        // The gallery jumps to the first missing position before the message lists all of them.
        galleryAdapter.selectPosition(missingPositions.get(0));
        String message = getString(R.string.required_images_missing) + " "
                + String.format(getString(R.string.please_take_images_on_positions),
                                AppHelpers.joinForDisplay(missingPositions));
        new MessageDialog(activity, R.string.required_images_missing, message, R.string.ok)
                .show();
    }

    private void showNotEnoughTokensDialog(FragmentActivity activity,
                                           LoadingDialog loadingDialog, int processableCount,
                                           float remainingCount)
    {
        if (!activity.isDestroyed() && loadingDialog.isShowing()) loadingDialog.dismiss();
        String message = String.format("%s.\n%s.\n%s",
                                       getString(R.string.not_enough_tokens),
                                       getString(R.string.images_count_for_processing)
                                               + ": " + processableCount,
                                       getString(R.string.tokens_count) + ": " + remainingCount);
        MessageDialog dialog = new MessageDialog(activity, R.string.error, message, R.string.ok);
        dialog.show();
    }

    private void scheduleVehicleProcessing(FragmentActivity activity,
                                           LoadingDialog loadingDialog,
                                           AtomicInteger countProcessedImages,
                                           boolean fullProcess)
    {
        // Nothing happens if the activity is gone. Otherwise one upload-and-process job is
        // enqueued for the whole vehicle, with null target and position, and a toast confirms it.
        if (!activity.isDestroyed())
        {
            loadingDialog.dismiss();
            if (countProcessedImages.get() == 0)
            {
                new MessageDialog(activity,
                                            R.string.info,
                                            getString(R.string.no_new_images_for_processing),
                                            R.string.ok).show();
                return;
            }
            UploadUseCase worker = new UploadUseCase(activity,
                                                       Collections.singletonList(viewModel.getVehicleId()),
                                                       null,
                                                       null,
                                                       fullProcess);
            worker.enqueueUploadAndProcess();
            Toast.makeText(activity,
                           getString(R.string.vehicle_processing_scheduled),
                           Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    private File createCaptureFile(TargetItem targetItem)
    {
        // The file path is pictures/<userId>/<vehicleId>/<jpg file name>. The method returns null
        // for items that are not TargetAndImageFile, or when the directory cannot be created.
        var targetAndImageFile = targetItem instanceof TargetAndImageFile
                                 ? (TargetAndImageFile) targetItem
                                 : null;
        if (targetAndImageFile == null) return null;
        ImageFileEntity imageFile = new ImageFileEntity(targetAndImageFile);
        String          filename   = imageFile.getFileNameJpg();
        File            outputDir  = new File(ServiceLocator.getInstance().getPicturesDirectory(),
                                              targetAndImageFile.getUserId());
        File            file       = new File(outputDir, viewModel.getVehicleId());

        String localPath = targetAndImageFile.getLocalPath();
        // Any earlier photo for this target is deleted before the new path is returned, so a
        // retake removes the old file even if saving the new one then fails.
        if (localPath != null)
        {
            File deleteFile = new File(localPath);
            if (deleteFile.exists()) deleteFile.delete();
        }
        if (file.exists() || file.mkdirs())
        {
            return new File(file, filename);
        }
        return null;
    }

    /**
     * Rewrites the target's fields for a fresh capture: the current time, the new path, this
     * vehicle, status 0 and no image id. It then saves a new ImageFileEntity built from the
     * target.
     */
    private ImageFileEntity insertImageEntity(TargetAndImageFile targetItem, String imagePath)
    {
        targetItem.setTimestamp(new Date());
        targetItem.setLocalPath(imagePath);
        targetItem.setVehicleId(viewModel.getVehicleId());
        targetItem.setStatus(0);
        targetItem.setImageId(null);
        ImageFileEntity imageFile = new ImageFileEntity(targetItem);
        viewModel.saveImageFile(imageFile);
        return imageFile;
    }

    private File saveBitmap(Bitmap bitmap, TargetItem targetItem)
    {
        File outputFile = createCaptureFile(targetItem);
        if (outputFile == null) return null;
        // Сохраняем изображение
        try
        {
            // Если изображение больше 1920x1440 уменьшаем
            if (targetItem.getResolution()
                    == 0)
            {
                // Resolution-0 items are capped at 1920x1440 and all others at 4000x3000, and a
                // bitmap already within its cap is saved unchanged. For example, a 4000x3000 frame
                // for a resolution-0 target is wider than 1920, so it goes through og.a with 1920
                // and 1440.
                if ((bitmap.getWidth() > 1920)
                        || (bitmap.getHeight() > 1440))
                {
                    bitmap = og.a(
                            bitmap,
                            1920,
                            1440);
                }
            }
            else
            {
                if ((bitmap.getWidth() > 4000)
                        || (bitmap.getHeight() > 3000))
                {
                    bitmap = og.a(
                            bitmap,
                            4000,
                            3000);
                }
            }
            // Сохраняем полученное изображение в файл с качеством 80
            FileUtils.saveBitmap(bitmap, outputFile.getParentFile(), outputFile.getName(), 80);
            bitmap.recycle();
        }
        catch (IOException e)
        {
            Logger2.debug(logTag, e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // The file is returned only if it exists after saving. A null result surfaces in the
        // capture callback when it reads the absolute path.
        return !outputFile.exists() ? null : outputFile;
    }

    /**
     * Each selection requests the process camera provider. Its listener runs on the main executor
     * once the provider is ready.
     */
    private void initCameraProvider(TargetItem targetItem)
    {
        Context context = getContext();
        if (context == null) return;
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(context);
        cameraProviderFuture.addListener(() -> onCameraProviderReady(cameraProviderFuture, targetItem),
                                         ContextCompat.getMainExecutor(context));
    }

    private void onCameraProviderReady(ListenableFuture cameraProviderFuture,
                                       TargetItem targetItem)
    {
        try
        {
            // Prefers the back lens and falls back to the front one. When neither exists it throws
            // IllegalStateException, which is not in the catch list below.
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
            // Select lensFacing depending on the available cameras
            if (hasBackCamera(cameraProvider))
            {
                lensFacing = CameraSelector.LENS_FACING_BACK;
            }
            else if (cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA))
            {
                lensFacing = CameraSelector.LENS_FACING_FRONT;
            }
            else
            {
                throw new IllegalStateException("Back and front camera are unavailable");
            }

            // Build and bind the camera use cases
            bindCameraUseCases(cameraProvider, targetItem);
        }
        catch (ExecutionException | InterruptedException | CameraInfoUnavailableException e)
        {
            Logger2.error(logTag, "" + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
