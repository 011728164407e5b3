/*
 * Base settings screen that lists profile features in a RecyclerView and routes each item click to
 * a dialog, picker, activity or subclass hook. onViewCreated reads the profile id, builds the
 * adapter and view model, and observes the profile, settings changes and the report upload work.
 * Those observers rebind settings, refresh the user and track whether an upload is running. Dialog
 * callbacks write the chosen value back through the view model, and since the adapter and view
 * model are only set in onViewCreated, every handler assumes the view has been created.
 */
package com.synevik.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import com.obmenix.catchapp.db.def.BackgroundType;
import com.obmenix.catchapp.db.def.CameraLibelaSensitivity;
import com.obmenix.catchapp.db.entity.BackgroundFileEntity;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.LicensePlateImageEntity;
import com.obmenix.catchapp.db.entity.LogoEntity;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;
import com.obmenix.catchapp.db.relation.UserAndProfile;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.db.relation.UserBackgrounds;
import com.obmenix.catchapp.network.model.logo.LogoPosition;
import com.obmenix.catchapp.ui.activity.WebViewActivity;
import com.obmenix.catchapp.ui.fragment.BaseFragment;
import com.obmenix.catchapp.worker.ReportUploaderWorker;
import com.obmenix.dekraopelapp.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public abstract class ProfileBaseFragment extends BaseFragment implements OnItemClickListener<FeatureKey> {

    /**
     * Created in onViewCreated; every dialog callback and observer writes through it, so none of
     * them may run before the view exists.
     */
    protected ProfileViewModel viewModel;
    /**
     * Built in onViewCreated and, after its listener is detached, cleared in onDestroyView.
     */
    protected ProfileAdapter adapter;
    protected RecyclerView recyclerView;
    /**
     * Set by onWorkInfoChanged from the upload work's state and read by confirmSendReport to
     * refuse starting another upload.
     */
    private boolean uploadInProgress = false;

    //region Showing dialogs
    //region 1. showBlurDialog()
    protected void showBlurDialog() {
        // Unlike the other dialog methods, this uses requireContext, which throws
        // IllegalStateException when the fragment is detached instead of returning quietly.
        new SingleChoiceDialog(requireContext(), R.string.choose_blur_amount,
                R.array.blur_types, this::onBlurAmountSelected).show();
    }

    private void onBlurAmountSelected(String item, int which) {
        // The position picked in the blur types array is stored directly as the blur amount.
        viewModel.setBlurAmount(which);
    }
    //endregion

    //region 2. showExteriorCropDialog()
    protected void showExteriorCropDialog() {
        // Returning early when detached avoids building a dialog with no context.
        Context context = getContext();
        if (context == null) return;

        new SingleChoiceDialog(context, R.string.choose_crop_type_exterior,
                R.array.crop_types, this::onExteriorCropSelected).show();
    }

    private void onExteriorCropSelected(String item, int which) {
        // The index into the crop types array is stored as the exterior crop type.
        viewModel.setExteriorCropType(which);
    }
    //endregion

    //region 3. showInteriorCropDialog()
    private void showInteriorCropDialog() {
        Context context = getContext();
        if (context == null) return;

        new SingleChoiceDialog(context, R.string.choose_crop_type_interior,
                R.array.crop_types_interior, this::onInteriorCropSelected).show();
    }

    private void onInteriorCropSelected(String item, int which) {
        viewModel.setBlurMode(which);
    }
    //endregion

    //region 4. confirmSendReport()
    private void confirmSendReport() {
        Context context = getContext();
        if (context == null) return;

        // While upload work is running only a message is shown, so no second upload can be queued
        // from this dialog.
        if (uploadInProgress) {
            showMessage(getString(R.string.work_is_in_progress));
        } else {
            MessageDialog dialog = new MessageDialog(context, R.string.send_report_data,
                    R.string.do_you_want_to_send_anonymous_report_data, this::uploadReport);
            dialog.show();
        }
    }

    /**
     * Runs only when the user accepts the confirmation dialog; after calling the worker's b with
     * the current context, it tells the user the upload continues in the background.
     */
    private void uploadReport() {
        ReportUploaderWorker.b(getContext());
        showMessage(getString(R.string.report_will_be_uploaded_in_a_background));
    }
    //endregion

    //region 5. showReportDialog()
    private void showReportDialog() {
        FragmentManager fm = getChildFragmentManager();
        final String fragTag = InfoDialogFragment.TAG;

        // Any info dialog still attached under the same tag is dismissed first so only one is
        // shown; dismissAllowingStateLoss also works after state has been saved.
        Fragment fragment = fm.findFragmentByTag(fragTag);

        if (fragment instanceof InfoDialogFragment) {
            ((InfoDialogFragment) fragment).dismissAllowingStateLoss();
        }

        InfoDialogFragment.create().show(getChildFragmentManager(), fragTag);
    }
    //endregion

    //region 6. showBackgroundTypeDialog()
    protected void showBackgroundTypeDialog() {
        Context context = getContext();
        if (context == null) return;

        // Values and titles are parallel arrays, so the chosen title's position selects the stored
        // value at the same index.
        final String[] typeValues = BackgroundType.getValues();
        final String[] typeTitles = BackgroundType.getDescriptions(getResources());

        new SingleChoiceDialog(context, R.string.select_background_type, Arrays.asList(typeTitles),
                (s, which) -> onBackgroundTypeSelected(typeValues, s, which)).show();
    }

    private void onBackgroundTypeSelected(String[] typeValues, String res, int which) {
        // which indexes typeValues; for example, choosing the second title stores typeValues[1].
        String type = typeValues[which];
        viewModel.setBackgroundType(type);
    }
    //endregion

    //region 7. showSensitivityDialog()
    protected void showSensitivityDialog() {
        Context context = getContext();
        if (context == null) return;

        final List<String> sensitivityValues = CameraLibelaSensitivity.getValues();
        // Arrays.asList gives a fixed-size list backed by the array that still supports set, so
        // the titles can be upper-cased in place; Locale.ROOT keeps the case mapping independent
        // of the device language.
        final List<String> sensitivityTitles = Arrays.asList(getResources().getStringArray(R.array.camera_libela_sensitivity));

        for (int i = 0; i < sensitivityTitles.size(); i++) {
            sensitivityTitles.set(i, sensitivityTitles.get(i).toUpperCase(Locale.ROOT));
        }

        new SingleChoiceDialog(context, R.string.camera_labels_sensitivity, sensitivityTitles,
                (s, which) -> onSensitivitySelected(sensitivityValues, s, which)).show();
    }

    private void onSensitivitySelected(List<String> sensitivityValues, String s, int which) {
        // The chosen position picks the stored sensitivity key, which is then converted to the
        // float the view model takes, so titles and values must stay in the same order.
        float sensitivity = CameraLibelaSensitivity.getSensitivityValue(sensitivityValues.get(which));
        viewModel.setCameraSensitivity(sensitivity);
    }
    //endregion

    //region 8. showPlateImageDialog()
    protected void showPlateImageDialog() {
        final FragmentManager fm = getChildFragmentManager();
        final String fragTag = PlateImagePickerDialog.TAG;

        Fragment fragment = fm.findFragmentByTag(fragTag);

        // This checks for any DialogFragment rather than only the picker class, so whatever dialog
        // holds this tag is dismissed before the new picker is shown.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }

        PlateImagePickerDialog dialog = new PlateImagePickerDialog(this::onPlateImageSelected);
        dialog.show(getChildFragmentManager(), fragTag);
    }

    /**
     * Only the picked entity is used; the position and view are ignored.
     */
    private void onPlateImageSelected(LicensePlateImageEntity plateImage, int which, View v) {
        viewModel.setPlateImage(plateImage);
    }
    //endregion

    //region 9. showLogoPositionDialog()
    protected void showLogoPositionDialog() {
        Context context = getContext();
        if (context == null) return;

        // These strings are only the titles; the chosen position itself becomes the LogoPosition.
        final String[] logoPositions = getResources().getStringArray(R.array.logo_position);

        new SingleChoiceDialog(context, R.string.select_logo_position, Arrays.asList(logoPositions),
                (s, which) -> onLogoPositionSelected(context, s, which)).show();
    }

    private void onLogoPositionSelected(Context context, String s, int which) {
        // Uses the context captured when the dialog was opened to build the position from its
        // resources.
        LogoPosition logoPosition = new LogoPosition(context.getResources(), which);
        viewModel.setLogoPosition(logoPosition);
    }
    //endregion

    //region 10. showBackgroundDialog()
    private void showBackgroundDialog(UserAndSettings settings) {
        // With null settings nothing is shown.
        if (settings == null) return;

        FragmentManager fm = getChildFragmentManager();
        final String fragTag = UserBackgroundDialogFragment.TAG;

        Fragment fragment = fm.findFragmentByTag(fragTag);

        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }

        UserBackgroundDialogFragment dialog = new UserBackgroundDialogFragment(settings, (file, which, v) -> {
            // A pick is handed to BackgroundSelector with the repository and the settings captured
            // when the dialog opened, and only the file id is passed.
            new BackgroundSelector(viewModel.getRepository(), settings).select(file.getId());
        });

        dialog.show(getChildFragmentManager(), fragTag);
    }
    //endregion

    //region 11. openWebView()
    private void openWebView() {
        startActivity(new Intent(getContext(), WebViewActivity.class));
    }
    //endregion

    //region 12. openTtsSettings()
    private void openTtsSettings(){
        Intent intent = new Intent();
        // Targets the system text-to-speech settings by action string, and the NEW_TASK flag
        // starts it in its own task.
        intent.setAction("com.android.settings.TTS_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    //endregion

    //region 13. Pickers: observeBackgrounds(), observePresets(), showLogoPicker()
    protected void observeBackgrounds() {
        // Results arrive in onBackgroundsResult, which chooses between the no-backgrounds alert
        // and the background dialog.
        viewModel.requestBackgrounds(this::onBackgroundsResult);
    }

    protected void observePresets() {
        viewModel.requestPresets(this::showPresetPicker);
    }

    /**
     * The feature key and row position are captured so the chosen logo can update that same
     * adapter row.
     */
    protected void showLogoPicker(FeatureKey featureKey, int position) {
        viewModel.requestLogos(result -> onLogosResult(featureKey, position, result));
    }

    private void showPresetPicker(Resource2<List<CameraPresetEntity>> result) {
        // A null result, missing data or an empty list shows the no-preset alert; otherwise the
        // dialog is built from the user id, not from this list.
        if (result == null || result.getData() == null || result.getData().isEmpty()) {
            showAlertDialog(R.string.no_preset, R.string.no_assigned_presets_for_account, R.string.contact_support);
            return;
        }
        PresetSelectionFragment dialog = new PresetSelectionFragment(viewModel.getUserId(), null, true, this::onPresetResult);
        dialog.show(getChildFragmentManager(), PresetSelectionFragment.TAG);
    }

    private void onPresetResult(Resource2<CameraPresetEntity> result) {
        // Only status 1 applies the preset; other statuses, and status 1 with null data, leave it
        // unchanged.
        if (result.getStatus() == 1) {
            if (result.getData() == null) {
                return;
            }

            viewModel.setPreset(result.getData());
        }
    }

    private void onBackgroundsResult(Resource2<UserBackgrounds> result) {
        if (result == null || result.getData() == null) return;
        List<BackgroundFileEntity> files = result.getData().getBackgrounds();
        UserAndSettings settings = result.getData().getUserAndSettings();

        // With no background files the alert is shown; otherwise the dialog opens with the
        // settings from the same result, and it shows nothing if those settings are null.
        if (files == null || files.isEmpty()) {
            showAlertDialog(R.string.no_backgrounds, R.string.no_assigned_backgrounds, R.string.contact_support);
        } else {
            showBackgroundDialog(settings);
        }
    }

    private void onLogosResult(FeatureKey featureKey, int position, Resource2<List<LogoEntity>> result) {
        // A single logo counts as none: a list of one entry shows the no-logo alert, and only two
        // or more open the picker.
        if (result == null || result.getData() == null || result.getData().size() <= 1) {
            showAlertDialog(R.string.no_logo, R.string.no_assigned_logo, R.string.contact_for_logo);
            return;
        }
        UserBackgroundsDialog dialog = new UserBackgroundsDialog(viewModel.getUserId(), (file, which, v) -> {
            // Saves the logo, updates the key's local path, then redraws the row with the key as
            // payload so only that item rebinds.
            viewModel.setLogo(file);
            ((LogoFeatureKey) featureKey).setLogoPath(file.getLocalPath());
            adapter.notifyItemChanged(position, featureKey);
        });
        dialog.show(getChildFragmentManager(), UserBackgroundsDialog.TAG);
    }
    //endregion
    //endregion

    protected abstract void onOptionOneClicked();

    protected abstract void onOptionTwoClicked();

    protected abstract void onOptionThreeClicked();

    protected abstract void onOptionFourClicked();

    protected abstract void onOptionFiveClicked();

    protected abstract void onOptionSixClicked();

    protected abstract void onAboutClicked();


    @Override
    public void onItemClick(FeatureKey itemType, int position, View view) {
        // itemType and its setting must be non-null, since the setting id is logged before any
        // branch runs.
        Logger2.debug(tag, "Item id: " + itemType.getSetting().getId());

        // Checkable items apply their current checked state as a flag; every other item's setting
        // is compared against the FeatureKey constants in turn, and a setting that matches none of
        // them does nothing.
        if (itemType instanceof FeatureKey.CheckableItem) {
            FeatureKey.CheckableItem toggle = (FeatureKey.CheckableItem) itemType;

            viewModel.applyFlag(toggle.isChecked(), toggle.getSetting());
        } else {
            Feature2 feature = itemType.getSetting();
            if (FeatureKey.CONTACT_SUPPORT.equals(feature)) {
                ActivityLauncher.showSupportDialog(getContext());
            } else if (FeatureKey.DEFAULT_CROP.equals(feature)) {
                showExteriorCropDialog();
            } else if (FeatureKey.INTERIOR_CROP.equals(feature)) {
                showInteriorCropDialog();
            } else if (FeatureKey.BACKGROUND_TYPE.equals(feature)) {
                showBackgroundTypeDialog();
            } else if (FeatureKey.DEFAULT_BACKGROUND.equals(feature)) {
                observeBackgrounds();
            } else if (FeatureKey.DEFAULT_LOGO.equals(feature)) {
                showLogoPicker(itemType, position);
            } else if (FeatureKey.LOGO_POSITION.equals(feature)) {
                showLogoPositionDialog();
            } else if (FeatureKey.LICENCE_PLATE.equals(feature)) {
                showPlateImageDialog();
            } else if (FeatureKey.ACTIVE_PRESET.equals(feature)) {
                observePresets();
            } else if (FeatureKey.SETUP_PRESET_FRAME.equals(feature)) {
                // The numbered hooks do not follow the branch order: SETUP_PRESET_FRAME goes to
                // option five, COLLAGE_SETUP to option two, INTERFACE_SETUP to four,
                // PROCESSING_FEATURES_SETUP to six, IMPORTER to three.
                onOptionFiveClicked();
            } else if (FeatureKey.COLLAGE_SETUP.equals(feature)) {
                onOptionTwoClicked();
            } else if (FeatureKey.INTERFACE_SETUP.equals(feature)) {
                onOptionFourClicked();
            } else if (FeatureKey.PROCESSING_FEATURES_SETUP.equals(feature)) {
                onOptionSixClicked();
            } else if (FeatureKey.IMPORTER.equals(feature)) {
                onOptionThreeClicked();
            } else if (FeatureKey.DEFAULT_BLUR.equals(feature)) {
                showBlurDialog();
            } else if (FeatureKey.SEND_REPORT_DATA.equals(feature)) {
                confirmSendReport();
            } else if (FeatureKey.TEST_SIMULATOR.equals(feature)) {
                // TEST_SIMULATOR goes to onAboutClicked, while APP_INFO opens the info dialog
                // through showReportDialog.
                onAboutClicked();
            } else if (FeatureKey.TTS_SETUP.equals(feature)) {
                openTtsSettings();
            } else if (FeatureKey.APP_INFO.equals(feature)) {
                showReportDialog();
            } else if (FeatureKey.BACKGROUND_SETUP.equals(feature)) {
                onOptionOneClicked();
            } else if (FeatureKey.CAMERA_LABELS_SENSITIVITY.equals(feature)) {
                showSensitivityDialog();
            } else if (FeatureKey.PRIVACY_POLICY.equals(feature)) {
                openWebView();
            }
        }
    }

    /**
     * Called with the profile's settings each time a status 1 profile result with data arrives,
     * before the adapter is updated.
     */
    protected abstract void bindSettings(UserAndSettings settings);

    /**
     * Asks the view model to reload the profile; onUserSettingsChanged calls it on every settings
     * emission.
     */
    public void refreshUser() {
        viewModel.refreshProfile();
    }

    private void observeUserAndProfile(String profileId, Resource2<UserAndProfile> result) {
        Logger2.debug(tag, "getUserAndProfileLiveData() - profileId: " + profileId + " ; Result: " + result);
        // Status 1 with data rebinds settings and updates the adapter; status -1 logs and shows
        // the message; any other status is ignored.
        if (result.getStatus() == 1) {
            UserAndProfile item = result.getData();
            if (item != null) {
                bindSettings(item.getUserAndSettings());
                adapter.updateProfile(item);
            }
        } else if (result.getStatus() == -1) {
            Logger2.debug(tag, "onProfileLiveData() - ERROR - message: " + result.getMessage());
            showMessage(result.getMessage());
        }
    }

    /**
     * Every settings change triggers a full profile refresh; the entity itself is only logged.
     */
    private void onUserSettingsChanged(UserSettingsEntity entity) {
        Logger2.debug(tag, "userLiveData(): " + entity);
        refreshUser();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView;
        // inflate the layout
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        // The view is only looked up here and configured in onViewCreated; the layout must contain
        // R.id.recycler or later calls fail with NullPointerException.
        recyclerView = rootView.findViewById(R.id.recycler);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the RecyclerView's adapter and the adapter's listener lets the destroyed view
        // release them; onViewCreated builds a new adapter.
        recyclerView.setAdapter(null);

        ProfileAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            currentAdapter.detachListener();
            adapter = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When not attached nothing is set up, so adapter and viewModel keep whatever values they
        // had.
        if (!isAdded() || getActivity() == null) {
            return; // not added or detached -> do nothing
        }

        // Missing arguments or a missing profileId key fall back to the fixed default id string.
        Bundle bundle = getArguments();
        String id = null;
        if (bundle != null) {
            id = bundle.getString("profileId");
        }
        if (id == null) {
            id = "DEFAULT_PROFILE_ID";
        }
        // The lambda observer below needs this final copy.
        final String profileId = id;

        // Glide is bound to this fragment's lifecycle, and the fragment itself receives item
        // clicks.
        adapter = new ProfileAdapter(com.bumptech.glide.Glide.with(this), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setHasFixedSize(false);
        // Stable ids must be set before the adapter is attached, because setHasStableIds throws
        // IllegalStateException once it has registered observers.
        adapter.setHasStableIds(true);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);

        // The factory supplies the profile id, and the model is scoped to this fragment's store,
        // so it survives configuration changes while other fragments get their own.
        ProfileViewModel.ProfileViewModelFactory factory = new ProfileViewModel.ProfileViewModelFactory(profileId);
        viewModel = new ViewModelProvider(getViewModelStore(), factory).get(ProfileViewModel.class);

        // Both observers use the view lifecycle owner, so they stop with the view and are
        // registered afresh, not duplicated, on the next onViewCreated.
        viewModel.getProfileLiveData().observe(getViewLifecycleOwner(), res -> observeUserAndProfile(profileId, res));
        viewModel.settingsLiveData.observe(getViewLifecycleOwner(), this::onUserSettingsChanged);

        // Only work enqueued under the uploader's unique name is watched.
        WorkQuery workQuery = WorkQuery.Builder
                .fromUniqueWorkNames(Collections.singletonList(ReportUploaderWorker.TAG))
                .build();

        WorkManager.getInstance(getActivity()).getWorkInfosLiveData(workQuery)
                .observe(getViewLifecycleOwner(), this::onWorkInfoChanged);
    }

    private void onWorkInfoChanged(List<WorkInfo> workInfos) {
        // Each entry overwrites the flag, so with several entries the last one decides; only
        // RUNNING counts, an enqueued upload sets it false, and an empty list leaves it unchanged.
        for (WorkInfo workInfo : workInfos) {
            uploadInProgress = workInfo.getState() == WorkInfo.State.RUNNING;
        }
    }
}
