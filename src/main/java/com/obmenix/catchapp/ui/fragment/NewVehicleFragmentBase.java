/*
 * Runs the screen where a VIN, with an optional captured image, becomes a new vehicle. It fills
 * the VIN field and image preview, tracks location for the view model, and offers paid VIN
 * decoding and spoken read-back. Saving starts a chain: onSettingsLoaded refetches settings and
 * checks plan or credits, checkVehicleExists checks the VIN, searchVehicles looks for existing
 * vehicles, and when none are found a body type may be chosen before submitVehicleInfo sends the
 * vehicle and onVehicleIdReceived opens the camera. Subclasses supply the feature list, bind the
 * loaded settings and present found vehicles. Most wiring waits for onUserSettingsLoaded, so the
 * views bound in onCreateView and the helpers made in onViewCreated must already exist.
 */
package com.obmenix.catchapp.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.obmenix.catchapp.db.entity.LicensePlateImageEntity;
import com.obmenix.catchapp.db.entity.ProcessingFeatureEntity;
import com.obmenix.catchapp.db.entity.ProfileGroup;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.db.relation.UserSettingsAndFeatures;
import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.catchapp.network.model.vehicle.BodyType;
import com.obmenix.catchapp.network.model.vehicle.Vehicle;
import com.obmenix.catchapp.network.model.vehicle.VehicleInfo;
import com.obmenix.catchapp.util.PermissionHelper;
import com.obmenix.catchapp.util.TextWatcherExtended;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.synevik.library.BaseSettingsPresenter;
import com.synevik.library.AppPermissions;
import com.synevik.library.CodeResult;
import com.synevik.library.FragmentResultLauncher;
import com.synevik.library.LocationTracker;
import com.synevik.library.i41;
import com.synevik.library.NewVehicleFragmentArgs;
import com.synevik.library.CatalogManager;
import com.synevik.library.InputFilters;
import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;
import com.synevik.library.MessageDialog;
import com.synevik.library.AppHelpers;
import com.synevik.library.VehicleSearchSpecification;
import com.synevik.library.LoadingDialog;
import com.synevik.library.Resource2;
import com.synevik.library.UserSessionViewModel;
import com.synevik.library.VinDecodingDialog;
import com.synevik.library.VinRecognizer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import kotlin.Unit;

public abstract class NewVehicleFragmentBase extends BaseFragment
        implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private static final String TAG = NewVehicleFragmentBase.class.getName();

    /**
     * Bound to the main looper in onViewCreated; onVehicleCreated posts hideLoading through it.
     */
    protected Handler handler;
    /**
     * Created in onViewCreated and shared with BodyTypeSelectionListener, which runs createVehicle
     * inside it.
     */
    protected LoadingDialog loadingDialog;

    /*
    Location
     */
    protected LocationTracker locationProvider;
    protected FrameLayout locationBannerLayout;
    protected ConstraintLayout actionBannerLayout;
    protected PermissionHelper permissionHelper;

    protected AppCompatEditText vinEditText;
    protected UserSessionViewModel vehicleViewModel;
    /**
     * Stays null until onUserSettingsLoaded. Every reader except onActivityResultReceived checks
     * it for null first.
     */
    protected BaseSettingsPresenter settingsHelper;

    private MaterialButton saveButton;
    /**
     * Starts as the navigation argument, and onCheckedChanged refreshes it from the text field
     * before speaking.
     */
    private String vin;
    /**
     * Bitmap path from the navigation arguments. It is decoded for the preview, opened for
     * cropping and uploaded with the new vehicle.
     */
    private String imagePath;
    private MaterialButton deleteButton;
    private CheckBox speechCheckBox;
    private ImageView vinPreview;
    private TextView cropDescription;
    private MaterialCardView vinDecodeCard;
    private ImageView vinDecodeIcon;
    protected LinearLayoutCompat bottomView;

    /**
     * Attached to the VIN field only in onUserSettingsLoaded, so button states do not follow
     * typing until settings have loaded.
     */
    private final TextWatcherExtended vinTextWatcher = new TextWatcherExtended(getLifecycle()) {

        private void updateButtons(CharSequence s) {
            // The update runs from a posted message, so the fragment may already be detached;
            // touching the views then would act on a dead screen.
            if (!isAdded() || getActivity() == null || getActivity().isDestroyed()) {
                return;
            }

            String value = s != null ? s.toString().trim() : null;
            // Save is enabled for any non-blank text, even if it is not a 17-character VIN.
            saveButton.setEnabled(value != null && !value.isEmpty());

            // Spaces are ignored in the length check. For example, "ABC 12345678901234" has 18
            // characters, but 17 once the space is removed, so decoding is enabled.
            boolean isVinValid = value != null && value.replace(" ", "").length() == 17;
            vinDecodeCard.setEnabled(isVinValid);
            vinDecodeIcon.setEnabled(isVinValid);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The update is posted to the save button's queue, so buttons change after the current
            // text change finishes rather than during it.
            saveButton.post(() -> updateButtons(s));
        }

    };

    @Override
    protected int getNavigationItemId() {
        return 8;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The launcher is registered on attach, so it already exists when the location banner
        // buttons call launch on it.
        activityResultLauncher = FragmentResultLauncher.INSTANCE.registerResultLauncher(this,
                this::onActivityResultReceived
        );
    }

    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Receives results from the settings screens opened by the location banner. Both intents carry
     * code 114, which re-runs updateLocationBanner with the current settings so the permission and
     * location state is checked again.
     */
    private void onActivityResultReceived(@NonNull CodeResult result) {
        Logger2.debug(TAG, "onActivityResult - result: " + result.toString());
        switch (result.getCode()) {
            case 114:
                updateLocationBanner(settingsHelper.getUserAndSettings());
                break;
        }
    }

    /**
     * Used as a stream filter in showVehicleChoice: true when this settings row's feature list
     * contains "platform_360".
     */
    private static boolean hasPlatform360Feature(UserSettingsEntity settings) {
        return settings.getFeaturesList().contains("platform_360");
    }

    /**
     * A null result is ignored. Otherwise the success snackbar is shown and the new id moves on to
     * the permission step.
     */
    protected void onVehicleInfoCreated(VehicleInfo result) {
        if (result != null) {
            String vehicleId = result.getId();
            showSnackbar(
                    getString(R.string.vehicle_created_success),
                    bottomView
            );

            onVehicleIdReceived(vehicleId);
        }
    }

    protected void onVehicleIdReceived(String vehicleId) {
        Logger2.debug(TAG, "VEHICLE ID: " + vehicleId);
        // The camera is only reached when permissions are granted. Plain denial shows a message.
        // Permanent denial offers the app settings, since the system will no longer ask.
        requestPermissionsWithCallback(new AppPermissions.PermissionCallback() {
            @Override
            public void onGranted() {
                navigate2(NewVehicleFragmentDirections.actionToCameraActivity(vehicleId));
            }

            @Override
            public void onDenied() {
                showMessage(getString(R.string.permission_not_granted));
            }

            @Override
            public void onPermanentlyDenied() {
                Context context = getContext();
                // The permission callback may arrive after the screen is gone, so the dialog is
                // built only while the fragment is attached and visible.
                if (context != null && isAdded() && isVisible()) {
                    new MessageDialog(
                            context,
                            R.string.permission_not_granted,
                            R.string.open_app_setting_and_grant_permission_manually,
                            () -> this.openSettings(context)
                    ).show();
                }
            }

            private void openSettings(Context context) {
                openAppSettings(context);
            }
        });
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the speech checkbox is handled; any other button that reaches this listener is
        // ignored.
        if (button.getId() == R.id.cbSpeech) {
            // The field is read at toggle time, so a VIN typed after navigation is the one spoken.
            if (vinEditText.getText() != null) {
                vin = vinEditText.getText().toString();
            }
            // The new choice is stored only once settings have loaded; before that the toggle
            // changes the UI alone.
            if (settingsHelper != null) {
                settingsHelper.changeSpeechCommands(isChecked);
            }
            button.setContentDescription(getString(isChecked ?
                    R.string.speech_activated : R.string.speech_deactivated));
            showSnackbar(getString(
                            isChecked ? R.string.speech_activated : R.string.speech_deactivated),
                    bottomView);

            // Turning speech on reads the current VIN at once, unless the VIN is empty. Turning it
            // off stops any speech in progress.
            if (isChecked) {
                if (vin != null && !vin.isEmpty()) {
                    ServiceLocator.getInstance()
                            .getCatalogManager()
                            .speak(vin, 0.5f, true);
                }
            } else {
                ServiceLocator.getInstance()
                        .getCatalogManager()
                        .stop();
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Save starts the settings-and-check chain; the delete control only calls
        // refreshActivityState.
        switch (view.getId()) {
            case R.id.btnSave:
                onSaveClicked();
                break;
            case R.id.cbDelete:
                refreshActivityState();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Only binds views here. Listeners and helpers are set in onViewCreated and
        // onUserSettingsLoaded, after the view exists.
        View root = inflater.inflate(R.layout.fragment_new_vehicle, container, false);
        bottomView = root.findViewById(R.id.bottomView);
        saveButton = root.findViewById(R.id.btnSave);
        deleteButton = root.findViewById(R.id.cbDelete);
        speechCheckBox = root.findViewById(R.id.cbSpeech);
        vinEditText = root.findViewById(R.id.etVinNumber);
        vinPreview = root.findViewById(R.id.ivVinPreview);
        cropDescription = root.findViewById(R.id.tvCropDesc);
        vinDecodeCard = root.findViewById(R.id.mcvVinDecode);
        vinDecodeIcon = root.findViewById(R.id.ivVinDecode);
        actionBannerLayout = root.findViewById(R.id.llLocationActionBanner);
        locationBannerLayout = root.findViewById(R.id.flLocationBanner);

        return root;
    }

    @Override
    public void onDestroyView() {
        // locationProvider is created in onViewCreated, so it is stopped with the view that owns
        // it.
        locationProvider.stop();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Re-enables save and closes the loading dialog, then stops any speech from the catalog
        // manager if one is registered.
        hideSearchProgress();

        CatalogManager catalogManager = ServiceLocator.getInstance().getCatalogManager();
        if (catalogManager != null) {
            catalogManager.stop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created on every view creation, so posts always reach the main thread of the current
        // view.
        handler = new Handler(Looper.getMainLooper());
        loadingDialog = new LoadingDialog(getContext());
        locationProvider = new LocationTracker(getContext());
        permissionHelper = new PermissionHelper(this);
        // Applied before any text is set, so the VIN from the arguments also passes through the
        // filter.
        setupVinInputFilter();
        saveButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Without arguments, vin and imagePath stay null. applyRecognizedVin then shows an empty
        // field and a hidden preview.
        if (getArguments() != null) {
            vin = NewVehicleFragmentArgs.fromBundle(getArguments()).getVin();
            imagePath = NewVehicleFragmentArgs.fromBundle(getArguments()).getBitmapPath();
        }

        vinDecodeCard.setOnClickListener(this::onVinDecodeClicked);
        vehicleViewModel = new ViewModelProvider(this, new UserSessionViewModel.SessionFactory("DEFAULT_PROFILE_ID")).get(UserSessionViewModel.class);
        // Everything that needs settings waits for this callback.
        vehicleViewModel.fetchUserSettings(this::onUserSettingsLoaded);
    }

    /**
     * Searches for vehicles already matching the VIN. Non-empty results go to the subclass through
     * showVehicles. An empty or null list, or a disabled search, leads to the body type choice.
     */
    private void searchVehicles(String vin) {
        try {
            VehicleSearchSpecification specification = new VehicleSearchSpecification();
            List<UserSettingsEntity> settings = vehicleViewModel.getUserSettings();
            if (specification.isSearchEnabled()) {
                Resource2<List<Vehicle>> resource = vehicleViewModel.fetchVehicles(vin);
                // Status 1 reads the list. Any other status closes the progress, and only status
                // -1 also shows an error message.
                if (resource.getStatus() == 1) {
                    List<Vehicle> vehicles = resource.getData();

                    if (vehicles == null || vehicles.isEmpty()) {
                        showVehicleChoiceDelayed(vin, settings);
                    } else {
                        showVehicles(vin, vehicles, settings);
                    }
                } else {
                    if (resource.getStatus() == -1) {
                        showMessage(StatusCode.getMessage(resource.getErrorCode()));
                    }
                    // Inform user and close progress dialog
                    hideSearchProgress();
                }
            } else {
                showVehicleChoiceDelayed(vin, settings);
            }
        } catch (Exception ex) {
            // Any exception from the lookup ends the search silently, restoring the save button
            // and closing the loading dialog.
            hideSearchProgress();
        }
    }

    /**
     * Moves the choice to runOnActivityThread, because it creates dialogs and fragments.
     */
    protected void showVehicleChoiceDelayed(String vin, List<UserSettingsEntity> settings) {
        runOnActivityThread(() -> showVehicleChoice(settings, vin));
    }

    /**
     * Decides whether a body type must be picked before creation. The sheet appears when the
     * subclass's features contain "platform_360", or when there are more than one profile group
     * and at least one settings row has that feature. For example, features ["a"], two groups and
     * one row with "platform_360" show the sheet. Otherwise the vehicle is created with no body
     * type.
     */
    private void showVehicleChoice(List<UserSettingsEntity> settings, String vin) {
        // The search's loading dialog is hidden before the sheet or the default creation takes
        // over.
        loadingDialog.hide();

        List<String> features = collectFeatures();
        boolean hasPlatform360 = features.contains("platform_360");
        List<UserSettingsEntity> updated =
                settings.stream()
                        .filter(NewVehicleFragmentBase::hasPlatform360Feature)
                        .collect(Collectors.toList());

        if (hasPlatform360 || (ServiceLocator.getInstance().getProfileGroups().size() > 1 &&
                !updated.isEmpty())) {
            FragmentManager fm = getChildFragmentManager();
            DialogFragment prev = (DialogFragment) fm.findFragmentByTag(BodyTypeSelectionDialogFragment.TAG);

            // A visible sheet with the same tag is closed first, so two selection sheets never
            // stack.
            if (prev != null && prev.isVisible()) {
                prev.dismissAllowingStateLoss();
            }

            BodyTypeSelectionDialogFragment selectionDialog = new BodyTypeSelectionDialogFragment();
            // The listener gets the sheet itself so it can close it once a type is chosen.
            selectionDialog.setListener(new BodyTypeSelectionListener(this, selectionDialog, vin));
            selectionDialog.show(getChildFragmentManager(), BodyTypeSelectionDialogFragment.TAG);
        } else {
            // Create vehicle with default values
            loadingDialog.run(() -> createVehicleDefault(vin));
        }
    }

    private void createVehicleDefault(String vin) {
        createVehicle(vin, null);
    }

    /**
     * Entry point shared with BodyTypeSelectionListener. A null or empty VIN stops here with a
     * prompt, and nothing is submitted.
     */
    protected void createVehicle(String vin, BodyType type) {
        if (vin == null || vin.isEmpty()) {
            showMessage(getString(R.string.enter_vin_or_title));
            return;
        }

        runOnActivityThread(() -> submitVehicleInfo(vin, type));
    }

    /**
     * Builds the upload payload. The VIN and the subclass's features are always set; the body type
     * id only when a type was chosen. The call passes imagePath so the captured image goes with
     * the request.
     */
    private void submitVehicleInfo(String vin, BodyType type) {
        VehicleInfo vehicleInfo = new VehicleInfo();
        List<String> features = collectFeatures();
        vehicleInfo.setVin(vin);
        vehicleInfo.setFeatures(features);

        if (type != null) {
            vehicleInfo.setVehicleBodyTypeId(type.getId());
        }

        Logger2.debug(TAG, "FEATURES SENT: " + Arrays.toString(features.toArray()));
        vehicleViewModel.submitVehicle(vehicleInfo, imagePath, this::onVehicleCreated);
    }

    /**
     * Status 1 with data continues to the camera. Status -1 reports the error and hides the
     * loading dialog. Any other status changes nothing.
     */
    private void onVehicleCreated(Resource2<VehicleInfo> resource2) {
        if (resource2.getStatus() == 1 && resource2.getData() != null) {
            onVehicleInfoCreated(resource2.getData());
        } else if (resource2.getStatus() == -1) {
            // Error code 21 gets its own alert built from the no-credits and contact-support
            // strings. Other codes show their StatusCode text in a snackbar.
            if (resource2.getErrorCode() == 21) {
                showAlertDialog(
                        R.string.error_creating_vehicle,
                        R.string.error_no_credits,
                        R.string.contact_support);
            } else {
                showSnackbar(
                        getString(R.string.error_creating_vehicle) + ": " +
                                StatusCode.getMessage(resource2.getErrorCode()),
                        bottomView
                );
            }

            if (resource2.getStatus() != 0) {
                // Posted through the main-thread handler, so the hide runs on the UI thread.
                handler.post(this::hideLoading);
            }
        }
    }

    private void hideLoading() {
        loadingDialog.hide();
    }

    /**
     * Feature names sent with the new vehicle, also checked for "platform_360" when deciding on
     * the body type sheet.
     */
    protected abstract List<String> collectFeatures();

    /**
     * Receives the loaded settings, features, profile groups and license plate images once, from
     * onUserSettingsLoaded.
     */
    protected abstract void bindSettingsFeatures(
            UserAndSettings userSettings,
            List<ProcessingFeatureEntity> features,
            List<ProfileGroup> profileGroups,
            List<LicensePlateImageEntity> licensePlateImages
    );

    /**
     * Called only with a non-empty list from searchVehicles.
     */
    protected abstract void showVehicles(String vin, List<Vehicle> vehicles, List<UserSettingsEntity> settings);

    /**
     * Wires the screen once settings arrive; any status other than 1, or missing data, leaves it
     * unwired.
     */
    private void onUserSettingsLoaded(Resource2<UserSettingsAndFeatures> resource) {
        if (resource.getStatus() == 1 && resource.getData() != null) {
            vinTextWatcher.observe2(vinEditText);
            UserAndSettings userSettings = resource.getData().getUserAndSettings();
            List<ProcessingFeatureEntity> features = resource.getData().getProcessingFeatures();
            List<ProfileGroup> profileGroups = resource.getData().getProfileGroups();
            List<LicensePlateImageEntity> licensePlateImages = resource.getData().getLicensePlateImages();

            // Created before applyRecognizedVin, which reads settingsHelper to decide whether to
            // speak the VIN.
            settingsHelper = new BaseSettingsPresenter(vehicleViewModel.getUserId(), userSettings);

            Logger2.debug(TAG, "userSettingsLiveData.changed() " +
                    (userSettings != null ? userSettings.toString() : "null"));
            // The saved state is set before the listener is attached, so this initial setChecked
            // does not save, announce or speak.
            speechCheckBox.setChecked(userSettings != null && userSettings.isSpeechCommands());
            speechCheckBox.setOnCheckedChangeListener(this);

            vinDecodeCard.setVisibility(View.VISIBLE);
            // Fills the field and preview from the navigation arguments, with the same code that
            // handles in-screen recognition.
            applyRecognizedVin(vin, imagePath);
            bindSettingsFeatures(userSettings, features, profileGroups, licensePlateImages);
            updateLocationBanner(userSettings);
            vinPreview.setOnClickListener(this::onVinPreviewClicked);
        }
    }

    /**
     * Shows an i41 for the stored image path and routes its bitmap result to onVinCropResult.
     */
    private void onVinPreviewClicked(View view) {
        new i41(view.getContext(), imagePath, this::onVinCropResult).show();
    }

    /**
     * A successful crop replaces the preview, then runs VIN recognition on the cropped bitmap.
     * RecognizedVinListener feeds the result back into applyRecognizedVin.
     */
    private void onVinCropResult(Resource2<Bitmap> resource2) {
        if (resource2 != null && resource2.getStatus() == 1) {
            VinRecognizer textCropper = VinRecognizer.getInstance();
            showVinPreview(resource2.getData());
            textCropper.recognize(resource2.getData(), new RecognizedVinListener(this), null);
        }
    }

    /**
     * Decoding is a priced feature: the "decodeVin" feature is loaded first so its price can be
     * shown before the user confirms.
     */
    private void onVinDecodeClicked(View v) {
        vehicleViewModel.findFeature("decodeVin", this::onDecodeFeatureLoaded);
    }

    /**
     * The lookup may finish after the screen has left, so no dialog is built without a context or
     * a visible fragment.
     */
    private void onDecodeFeatureLoaded(Resource2<ProcessingFeatureEntity> resource2) {
        if (getContext() == null || !isVisible()) {
            return;
        }

        if (resource2.getStatus() == 1) {
            // "0.##" keeps up to two decimals and drops trailing zeros. For example, 10.0 shows as
            // "10", 12.5 as "12.5" and 3.456 as "3.46".
            DecimalFormat decimalFormat = new DecimalFormat("0.##");
            String featurePrice =
                    decimalFormat.format(BigDecimal.valueOf(resource2.getData().getPrice()));
            String vinDecodeTitle = getString(R.string.vin_decode);
            String vinDecode = String.format(getString(R.string.do_you_want_to_decode_vin),
                    featurePrice);
            String yes = getString(R.string.yes);
            String no = getString(R.string.no);

            new MessageDialog(
                    getContext(),
                    vinDecodeTitle,
                    vinDecode,
                    yes,
                    no,
                    this::decodeVin
            ).show();
        } else if (resource2.getStatus() == -1) {
            showMessage(getString(R.string.requested_feature_cant_be_found));
        }
    }

    /**
     * Runs when the decode dialog is confirmed; it reads the field as it is at that moment.
     */
    private void decodeVin() {
        if (vinEditText.getText() != null) {
            requestVinDecode(vinEditText.getText().toString().trim());
        }
    }

    /**
     * Fetches the user first; showVinDialog goes on only if that fetch succeeds.
     */
    protected void requestVinDecode(String vin) {
        vehicleViewModel.fetchUser(resource2 -> showVinDialog(vin, resource2));
    }

    /**
     * Opens the decoding dialog only for a 17-character VIN after trimming and removing spaces.
     * For example, " abc 123 " becomes "abc123", six characters, and gets the invalid-format
     * message. A failed user fetch or a blank VIN does nothing.
     */
    private void showVinDialog(String vin, Resource2<UserEntity> resource2) {
        if (resource2.getStatus() == 1 && resource2.getData() != null && vin != null &&
                vin.trim().length() != 0) {
            vin = vin.trim().replace(" ", "");

            if (vin.length() == 17) {
                FragmentManager fm = getChildFragmentManager();
                Fragment fragment = fm.findFragmentByTag(VinDecodingDialog.TAG);

                // Check if fragment exists and remove it
                if (fragment instanceof VinDecodingDialog) {
                    ((VinDecodingDialog) fragment).dismissAllowingStateLoss();
                }

                // An existing decoding dialog with the same tag is closed first, so only one is
                // shown.
                VinDecodingDialog vinDialog = VinDecodingDialog.newInstance(null, vin, true);
                vinDialog.show(getChildFragmentManager(), VinDecodingDialog.TAG);
            } else {
                showMessage(getString(R.string.provided_text_is_not_valid_vin_format));
            }
        }
    }

    /**
     * Cleanup after an exception in checkVehicleExists: save becomes clickable again and a showing
     * loading dialog is hidden. Both fields are null-checked.
     */
    private void onVehicleCheckFailed() {
        if (saveButton != null) {
            saveButton.setClickable(true);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    /**
     * Shows location state under the form. Both banners are hidden first, so each call leaves at
     * most the one that matches the new result. With null settings or geolocation off, both stay
     * hidden and no permission is requested.
     */
    private void updateLocationBanner(UserAndSettings userSettings) {
        actionBannerLayout.setVisibility(View.GONE);
        locationBannerLayout.setVisibility(View.GONE);

        if (userSettings != null && userSettings.isGeoLocationEnabled()) {
            permissionHelper.requestPermissions(
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                    },
                    null,
                    null,
                    new PermissionHelper.PermissionResultListener() {

                        // Callback for the location tracker. It shows the coordinates and stores
                        // the fix on the view model. Returning null completes the Kotlin
                        // Unit-returning callback.
                        private Unit updateLocationText(TextView textView, Location location, Boolean status) {
                            textView.setText("Lat/Lng: " +
                                    location.getLatitude() + "; " + location.getLongitude());

                            if (vehicleViewModel != null) {
                                vehicleViewModel.setLocation(location);
                            }

                            return null;
                        }

                        private void applySettings(UserAndSettings userSettings, View v) {
                            // Runs the whole banner check again, which asks for the permissions
                            // once more.
                            updateLocationBanner(userSettings);
                        }

                        // Both settings intents carry code 114, which onActivityResultReceived
                        // matches to refresh the banner on return.
                        private void openAppLocationSettings(View v) {
                            Intent intent = permissionHelper.createAppSettingsIntent();
                            intent.putExtra("code", 114);
                            activityResultLauncher.launch(intent);
                        }

                        private void openLocationSettings(View v) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            intent.putExtra("code", 114);
                            activityResultLauncher.launch(intent);
                        }

                        // Reached only after the location permissions were granted, which is why
                        // the missing-permission lint check is suppressed.
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onPermissionsGranted(@NonNull List<String> list) {
                            // With permission but location services off, the action banner offers
                            // the system location settings instead of starting the tracker.
                            if (locationProvider.isLocationEnabled()) {
                                TextView textView = locationBannerLayout.findViewById(R.id.tvLocationName);
                                locationBannerLayout.setVisibility(View.VISIBLE);
                                textView.setText(R.string.getting_location_please_wait);
                                // The tracker keeps reporting until onDestroyView stops it, and
                                // each report rewrites the banner text.
                                locationProvider.start(
                                        (location, status) -> updateLocationText(textView, location,
                                                status
                                        ));
                            } else {
                                actionBannerLayout.setVisibility(View.VISIBLE);
                                TextView messageView = actionBannerLayout.findViewById(R.id
                                        .tvLocationMessage);
                                messageView.setText(R.string.location_is_disabled_activate_it_now);
                                actionBannerLayout
                                        .findViewById(R.id.btnAction)
                                        .setOnClickListener(this::openLocationSettings);
                            }
                        }

                        // A plain denial can be retried in place, so the button requests again
                        // through updateLocationBanner.
                        @Override
                        public void onPermissionsDenied(@NonNull List<String> list) {
                            TextView messageView = actionBannerLayout.findViewById(R.id.tvLocationMessage);
                            messageView.setText(R.string.location_permission_explanation);
                            actionBannerLayout.setVisibility(View.VISIBLE);
                            actionBannerLayout
                                    .findViewById(R.id.btnAction)
                                    .setOnClickListener(view1 -> applySettings(userSettings, view1));
                        }

                        // After permanent denial the system will not prompt, so the button opens
                        // this app's settings page.
                        @Override
                        public void onPermissionsPermanentlyDenied(@NonNull List<String> list) {
                            TextView messageView = actionBannerLayout.findViewById(R.id.tvLocationMessage);
                            messageView.setText(R.string.location_permission_explanation);
                            actionBannerLayout.setVisibility(View.VISIBLE);
                            actionBannerLayout
                                    .findViewById(R.id.btnAction)
                                    .setOnClickListener(this::openAppLocationSettings);
                        }
                    }
            );
        }
    }

    /**
     * Fills the screen from a VIN and image path, given either by the navigation arguments or by
     * recognition. A null VIN clears the field.
     */
    void applyRecognizedVin(String vin, String imagePath) {
        // Locale.ROOT keeps upper-casing independent of the device language.
        vinEditText.setText(vin != null ? vin.toUpperCase(Locale.ROOT) : "");

        // Beep and vibration only confirm a non-blank VIN. Their exceptions are swallowed so the
        // preview and speech below still run.
        if (vin != null && !vin.trim().isEmpty()) {
            try {
                playBeep();
                vibrateDevice();
            } catch (Exception ex) {
                // NOP
            }
        }

        // Preview captured image
        Bitmap imgBitmap = BitmapFactory.decodeFile(imagePath);
        // A file that cannot be decoded gives a null bitmap, and showVinPreview then hides the
        // preview.
        showVinPreview(imgBitmap);

        // Before settings load, settingsHelper is null, so speech is treated as off and any
        // current speech is stopped.
        boolean speechEnabled = settingsHelper != null &&
                settingsHelper.getUserAndSettings() != null &&
                settingsHelper.getUserAndSettings().isSpeechCommands();

        if (speechEnabled) {
            ServiceLocator.getInstance()
                    .getCatalogManager()
                    .speak(vin, 0.5f, true);
        } else {
            // Stop speech if it was enabled
            ServiceLocator.getInstance()
                    .getCatalogManager()
                    .stop();
        }
    }

    /**
     * Shows a bitmap in the preview, or hides the preview for null. The previous Glide request is
     * cleared first, so an older load cannot land after a newer one.
     */
    private void showVinPreview(Bitmap bitmap) {
        Glide.with(this).clear(vinPreview);

        if (bitmap != null) {
            vinPreview.setVisibility(View.VISIBLE);
            cropDescription.setVisibility(View.VISIBLE);

            // Disk and memory caching are off, so nothing from these bitmaps is kept in Glide's
            // caches. AT_MOST downsampling never scales the image above its size.
            Glide.with(vinPreview)
                    .load(bitmap)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .downsample(DownsampleStrategy.AT_MOST)
                    .into(vinPreview);
        } else {
            // INVISIBLE rather than GONE keeps the preview's space in the layout.
            vinPreview.setVisibility(View.INVISIBLE);
            cropDescription.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing once the activity is gone; otherwise it plays the bundled beep, and the player
     * releases itself when the sound completes.
     */
    private void playBeep() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }

        // Play the beep sound
        MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.beep);
        // Release MediaPlayer when sound is complete
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    private void vibrateDevice() {
        ServiceLocator.getInstance().getVibrator().vibrate(300L);
    }

    private void enableSaveButton() {
        saveButton.setClickable(true);
    }

    private void enableSaveButtonAfterSearch() {
        saveButton.setClickable(true);
    }

    /**
     * Handles status -1 from the existence check: hides a showing loading dialog and reports the
     * StatusCode text for the error code.
     */
    private void onCheckFailed(Resource2<Integer> resource2) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }

        showMessage(StatusCode.getMessage(resource2.getErrorCode()));
    }

    /**
     * Adds an all-caps filter, so typed letters enter the field upper case. Subclasses may
     * override it; it is called from onViewCreated.
     */
    protected void setupVinInputFilter() {
        AppHelpers.addInputFilters(
                vinEditText,
                InputFilters.of(
                        new InputFilter.AllCaps()
                )
        );
    }

    /**
     * Settings are fetched again on every save, so the plan and credit check uses current values.
     */
    private void onSaveClicked() {
        vehicleViewModel.fetchUserSettings(this::onSettingsLoaded);
    }

    /**
     * Makes save unclickable while the check runs, so repeated taps do not start it twice. The
     * finally block in checkVehicleExists restores it.
     */
    private void startVehicleCheck(String userId, String vin) {
        Context context = getContext();

        if (context == null) {
            return;
        }

        saveButton.setClickable(false);
        loadingDialog.run(() -> checkVehicleExists(userId, vin, context));
    }

    /**
     * Hides the loading dialog so the question is visible; confirming runs the vehicle search
     * anyway.
     */
    private void showCreateVehicleDialog(Context context, String message, String ok, String vin) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }

        new MessageDialog(
                context,
                message,
                ok,
                () -> retrySearch(vin)
        ).show();
    }

    private void retrySearch(String vin) {
        scheduleVehicleSearch(vin);
    }

    /**
     * Asks whether the VIN matches an existing vehicle. Results 0 and 2 go straight to the search.
     * Any other result asks the user before searching. Status -1 reports the error. Any exception
     * is logged and cleaned up.
     */
    private void checkVehicleExists(String userId, String vin, Context context) {
        try {
            // Resets the screen state first, through runOnActivityThread, before the check result
            // is handled.
            runOnActivityThread(this::resetActivityState);
            Resource2<Integer> resource2 = vehicleViewModel.checkVehicleFound(userId, vin);

            if (resource2.getStatus() == 1) {
                // Unboxing throws if the data is null, and that lands in the catch below.
                int choice = resource2.getData();

                if (choice == 0 || 2 == choice) {
                    runOnActivityThread(() -> proceedWithVehicle(vin));
                } else {
                    String warningMessage = context.getString(R.string.vehicle_not_exist_on_interface);
                    String okMessage = context.getString(R.string.do_you_want_to_create_vehicle);
                    // The strings are read here with the captured context, and only the dialog is
                    // built on the activity thread.
                    runOnActivityThread(() -> showCreateVehicleDialog(context, warningMessage, okMessage, vin));
                }
            } else if (resource2.getStatus() == -1) {
                runOnActivityThread(() -> onCheckFailed(resource2));
            }
        } catch (Exception ex) {
            Logger2.error(TAG, "checkVehicleExistOnDms() - error: " + ex.getMessage());
            runOnActivityThread(() -> onVehicleCheckFailed());
        } finally {
            // Runs after every outcome, including exceptions, so save always becomes clickable
            // again.
            saveButton.post(() -> enableSaveButton());
        }
    }

    private void proceedWithVehicle(String vin) {
        scheduleVehicleSearch(vin);
    }

    /**
     * Each search runs inside the loading dialog; searchVehicles or showVehicleChoice closes it.
     */
    private void scheduleVehicleSearch(String vin) {
        loadingDialog.run(() -> searchVehicles(vin));
    }

    /**
     * Ends a search: save becomes clickable again and the loading dialog is dismissed on the
     * activity thread. It does nothing once the activity is gone or destroyed.
     */
    private void hideSearchProgress() {
        Activity activity = getActivity();
        if (activity == null || activity.isDestroyed()) return;

        saveButton.post(this::enableSaveButtonAfterSearch);

        if (loadingDialog != null) {
            runOnActivityThread(this::dismissLoading);
        }
    }

    private void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Continues a save once fresh settings arrive. With no settings, nothing happens.
     */
    private void onSettingsLoaded(Resource2<UserSettingsAndFeatures> resource2) {
        UserSettingsAndFeatures result = resource2.getData();
        UserAndSettings userSettings = result != null ? result.getUserAndSettings() : null;
        List<ProfileGroup> profileGroups = result != null ? result.getProfileGroups() : null;

        if (userSettings != null) {
            // A "postpaid" payment type or more than one profile group skips the credit
            // comparison.
            boolean isPayAsYouGo = "postpaid".equals(userSettings.getPaymentType());

            if (isPayAsYouGo || (profileGroups != null && profileGroups.size() > 1)) {
                String vin = vinEditText.getText() != null ?
                        vinEditText.getText().toString().trim() : "";
                startVehicleCheck(userSettings.getUserId(), vin);
            } else {
                float credits = userSettings.getCredits();

                // Vehicle cost credits
                int cost = (int) vehicleViewModel.getSpeed();

                // The cost is the view model's getSpeed value cut to an int, compared with float
                // credits. For example, credits 2.5 against 3.7 gives cost 3, and 2.5 < 3 shows
                // the no-credits dialog; credits 3.0 would go ahead.
                if (credits >= cost) {
                    String vin = vinEditText.getText() != null ? vinEditText.getText().toString().trim() : "";
                    startVehicleCheck(userSettings.getUserId(), vin);
                } else {
                    // The dialog needs a live activity, so a destroyed one ends the save silently.
                    if (getActivity() == null || getActivity().isDestroyed()) {
                        return;
                    }

                    new MessageDialog(
                            getActivity(),
                            R.string.no_credits,
                            getString(R.string.you_have_no_more_credits),
                            R.string.ok
                    ).show();
                }
            }
        }
    }
}
