/*
 * Keeps one user's settings record in memory, applies single-setting changes to it and turns it
 * into the rows of a settings screen. Each public change method posts work to the disk IO
 * executor, where the matching private update method edits the record, writes it back through
 * settingsDao as a new UserSettingsEntity, then calls syncSettings. The constructor queues a load
 * of the record on that same executor. With the one-argument constructor the record stays null
 * until the load runs, and with either constructor the load may replace it later. buildItems
 * clears the shared items list and refills it in a fixed order through the add helpers.
 */
package com.synevik.library;

import android.content.res.Resources;

import androidx.annotation.WorkerThread;

import com.obmenix.catchapp.db.dao.UserSettingsDao;
import com.obmenix.catchapp.db.def.CropType;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.LicensePlateImageEntity;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.network.model.logo.LogoPosition;
import com.obmenix.catchapp.network.model.user.UserSettings;
import com.obmenix.catchapp.worker.UserSettingsSyncWorker;
import com.obmenix.dekraopelapp.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class BaseSettingsPresenter {

    /**
     * Blur strengths chosen by list index in updateBlurAmount: index 0 gives 4, index 2 gives 12,
     * and index 4 gives 24.
     */
    protected static final List<Integer> blurAmounts = Arrays.asList(4, 8, 12, 16, 24);

    /**
     * getClass() returns the runtime class, so a subclass logs under its own name; syncSettings
     * uses this as the log tag.
     */
    protected final String className = getClass().getName();

    protected String userId;
    /**
     * Written by the disk IO thread in loadSettings and read by callers on other threads, so a
     * reader sees the most recently assigned record.
     */
    protected volatile UserAndSettings userAndSettings;
    /**
     * Shared row list; buildItems clears and refills this same object on every call.
     */
    protected final List<FeatureKey> items;

    protected final AppExecutors executor;
    protected final UserDao2 settingsRepository;
    protected final PresetDao2 presetRepository;
    protected final UserSettingsDao settingsDao;
    protected final UserApiRepository syncService;
    protected final Resources resources;

    /**
     * A null record is replaced by an empty UserAndSettings, so the add helpers have a record to
     * read at once. The load queued by this(userId) may still overwrite it later with the database
     * copy.
     */
    public BaseSettingsPresenter(String userId, UserAndSettings userAndSettings) {
        this(userId);
        this.userAndSettings = userAndSettings == null ? new UserAndSettings() : userAndSettings;
    }

    /**
     * Every collaborator comes from the ServiceLocator singleton, so that locator must be set up
     * before any presenter is created.
     */
    public BaseSettingsPresenter(String userId) {
        this.userId = userId;
        executor = ServiceLocator.getInstance().getDatabaseHelper();
        settingsRepository = ServiceLocator.getInstance().getDataRepository();
        settingsDao = ServiceLocator.getInstance().getDatabase().userSettingsDao();
        presetRepository = ServiceLocator.getInstance().createMediaRepository();
        syncService = ServiceLocator.getInstance().createUserApiRepository();
        resources = ServiceLocator.getInstance().getResources();

        // Queued before items is assigned. This ordering has no effect, because loadSettings
        // touches only userAndSettings.
        executor.getDiskIO().execute(() -> loadSettings(userId));

        items = new ArrayList<>();
    }

    /**
     * Runs on the disk IO thread and stores whatever the DAO returns for this user, null included.
     */
    private void loadSettings(String userId) {
        userAndSettings = settingsDao.getUserAndSettings(userId);
    }

    private void updateBackgroundType(String backgroundType) {
        userAndSettings.setBackgroundType(backgroundType);
        settingsDao.update(new UserSettingsEntity(userAndSettings));
        syncSettings();
    }
    public UserAndSettings getUserAndSettings() {
        return userAndSettings;
    }

    /**
     * Returns immediately. The update, the database write and the sync all run later on the disk
     * IO thread, so the caller gets no result and sees no error.
     */
    public void changeBackgroundType(String backgroundType) {
        executor.getDiskIO().execute(() -> updateBackgroundType(backgroundType));
    }

    /**
     * Maps an index to a blur value. For example, index 3 stores 16, while -1 or 5 falls outside
     * 0..4 and stores 8.
     */
    private void updateBlurAmount(int blurAmountIndex) {
        int blurAmount;
        if (blurAmountIndex > -1 && blurAmountIndex < blurAmounts.size()) {
            blurAmount = blurAmounts.get(blurAmountIndex);
        } else {
            // The fallback 8 equals the entry at index 1, so an invalid index gives the same
            // result as choosing index 1.
            blurAmount = 8;
        }

        userAndSettings.setBlurAmount(blurAmount);
        settingsDao.update(new UserSettingsEntity(userAndSettings));
        syncSettings();
    }

    public void changeBlurAmount(int blurAmountIndex) {
        executor.getDiskIO().execute(() -> updateBlurAmount(blurAmountIndex));
    }

    private void updateCameraLabelsSensitivity(float paramFloat) {
        userAndSettings.setCameraLabelsSensitivity(paramFloat);
        settingsDao.update(new UserSettingsEntity(userAndSettings));
        syncSettings();
    }

    public void changeCameraLabelsSensitivity(float paramFloat) {
        executor.getDiskIO().execute(() -> updateCameraLabelsSensitivity(paramFloat));
    }

    /**
     * Runs entirely on the calling thread. It sets four fields, makes one database write and one
     * sync, and returns the sync's resource. syncSettings only catches IOException, so any other
     * failure from the setters, the DAO or the sync reaches the catch below and becomes an error
     * resource carrying the exception message.
     */
    @WorkerThread
    public Resource2<UserSettings> saveSettings(String defaultCropType, String defaultBackground,
                                               String backgroundType, List<String> features) {
        try {
            // Read once: the load that the constructor queued may replace userAndSettings while
            // this runs, and the record saved must be the one these values were set on.
            UserAndSettings settings = userAndSettings;
            settings.setDefaultCropType(defaultCropType);
            settings.setDefaultBackground(defaultBackground);
            settings.setBackgroundType(backgroundType);
            settings.setFeaturesList(features);

            settingsDao.update(new UserSettingsEntity(settings));
            return syncSettings();
        } catch (Exception e) {
            return Resource2.error(e.getMessage());
        }
    }

    private void updateDefaultBackground(String defaultBackground) {
        userAndSettings.setDefaultBackground(defaultBackground);
        settingsDao.update(new UserSettingsEntity(userAndSettings));
        syncSettings();
    }

    public void changeDefaultBackground(String defaultBackground) {
        executor.getDiskIO().execute(() -> updateDefaultBackground(defaultBackground));
    }

    /**
     * The index is turned into a crop-type string by CropType before it is stored.
     */
    private void updateDefaultCropType(int indexCropType) {
        final String cropType = CropType.getCropType(indexCropType);
        userAndSettings.setDefaultCropType(cropType);

        // For any crop other than "full", the reflectiveFloor feature is dropped. For example,
        // ["reflectiveFloor","logo"] becomes ["logo"], while a full crop keeps the list unchanged.
        if (!"full".equals(cropType)) {
            List<String> featuresList = userAndSettings.getFeaturesList()
                    .stream()
                    .filter(s -> isNotReflectiveFloor(s))
                    .collect(Collectors.toList());

            userAndSettings.setFeaturesList(featuresList);
        }

        settingsDao.update(new UserSettingsEntity(userAndSettings));
        syncSettings();
    }

    public void changeDefaultCropType(int cropTypeIndex) {
        executor.getDiskIO().execute(() -> updateDefaultCropType(cropTypeIndex));
    }

    private void updateCropTypeInterior(String cropType) {
        userAndSettings.setCropTypeInterior(cropType);
        settingsDao.update(new UserSettingsEntity(userAndSettings));
        syncSettings();
    }

    public void changeCropTypeInterior(String cropType) {
        executor.getDiskIO().execute(() -> updateCropTypeInterior(cropType));
    }

    /**
     * The local variable shadows the field. This method edits and saves a record freshly read from
     * settingsRepository, not the in-memory one the other update methods use.
     */
    private void updateDefaultLicensePlate(final LicensePlateImageEntity licensePlateImageEntity) {
        final UserAndSettings userAndSettings = this.settingsRepository.getUserAndSettings(userId);
        // A null entity, or an id equal to "no_image" in any letter case, clears the plate. The
        // stored value is always the lowercase "no_image".
        if (licensePlateImageEntity == null ||
                "no_image".equalsIgnoreCase(licensePlateImageEntity.getId())) {
            userAndSettings.setDefaultLicensePlate("no_image");
            // Once the plate is cleared, the licensePlateImage feature is removed from the list as
            // well.
            List<String> features = userAndSettings.getFeaturesList().stream()
                    .filter(f -> isNotLicensePlateImage(f))
                    .collect(Collectors.toList());

            userAndSettings.setFeaturesList(features);
        } else {
            userAndSettings.setDefaultLicensePlate(licensePlateImageEntity.getId());
        }
        this.settingsDao.update(new UserSettingsEntity(userAndSettings));
        syncSettings();
    }

    public void changeDefaultLicensePlate(LicensePlateImageEntity defaultLicensePlate) {
        executor.getDiskIO().execute(() -> updateDefaultLicensePlate(defaultLicensePlate));
    }

    /**
     * Only the preset's id is stored; the entity itself is not kept.
     */
    private void updateDefaultPreset(CameraPresetEntity cameraPresetEntity) {
        userAndSettings.setDefaultPreset(cameraPresetEntity.getId());
        settingsDao.update(new UserSettingsEntity(userAndSettings));
        syncSettings();
    }

    public void changeDefaultPreset(CameraPresetEntity cameraPresetEntity) {
        executor.getDiskIO().execute(() -> updateDefaultPreset(cameraPresetEntity));
    }

    private void updateLockCameraCapture(boolean paramBoolean) {
        userAndSettings.setLockCameraCapture(paramBoolean);
        settingsDao.update(new UserSettingsEntity(userAndSettings));
        syncSettings();
    }

    public void changeLockCameraCapture(boolean paramBoolean) {
        executor.getDiskIO().execute(() -> updateLockCameraCapture(paramBoolean));
    }

    private void updateLogo(String logo) {
        // The "no_logo" choice is stored as null. This match is case-sensitive, unlike the
        // "no_image" check above.
        if ("no_logo".equals(logo)) {
            logo = null;
        }

        userAndSettings.setLogo(logo);
        settingsDao.update(new UserSettingsEntity(userAndSettings));
        syncSettings();
    }

    public void changeLogo(String logo) {
        executor.getDiskIO().execute(() -> updateLogo(logo));
    }

    private void updateLogoPosition(LogoPosition logoPosition) {
        // The enum is stored as its getValue() form, not as the enum constant.
        userAndSettings.setLogoPosition(logoPosition.getValue());
        settingsDao.update(new UserSettingsEntity(userAndSettings));
        syncSettings();
    }

    public void changeLogoPosition(LogoPosition logoPosition) {
        executor.getDiskIO().execute(() -> updateLogoPosition(logoPosition));
    }

    private void updateQualityCheck(boolean isEnabled) {
        userAndSettings.setQualityCheck(isEnabled);
        UserSettingsEntity userSettingsEntity = new UserSettingsEntity(userAndSettings);
        settingsDao.update(userSettingsEntity);
        syncSettings();
    }

    public void changeQualityCheck(boolean isEnabled) {
        executor.getDiskIO().execute(() -> updateQualityCheck(isEnabled));
    }

    private void updateShowTutorials(boolean showTutorials) {
        userAndSettings.setShowTutorials(showTutorials);
        settingsDao.update(new UserSettingsEntity(userAndSettings));
        syncSettings();
    }

    public void changeShowTutorials(boolean showTutorials) {
        executor.getDiskIO().execute(() -> updateShowTutorials(showTutorials));
    }

    private void updateSpeechCommands(boolean enabled) {
        userAndSettings.setSpeechCommands(enabled);
        settingsDao.update(new UserSettingsEntity(userAndSettings));
        syncSettings();
    }

    public void changeSpeechCommands(boolean enabled) {
        executor.getDiskIO().execute(() -> updateSpeechCommands(enabled));
    }

    protected String getString(int resId) {
        return resources.getString(resId);
    }

    /**
     * Calls syncService for this user on the caller's thread, so the update methods run it on the
     * disk IO thread. An IOException is logged locally and to Crashlytics, then returned as an
     * error resource with its message. If the returned status is not 1, a UserSettingsSyncWorker
     * is queued.
     */
    public Resource2<UserSettings> syncSettings() {
        Resource2.loading();
        Resource2<UserSettings> response = null;
        try {
            response = syncService.syncSettings(userId);
        } catch (IOException e) {
            Logger2.error(className, e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            response = Resource2.error(e.getMessage());
        }

        // Any status other than 1 schedules a background sync
        if (response.getStatus() != 1) {
            UserSettingsSyncWorker.enqueueSync(ServiceLocator.getInstance().getContext(), userId);
        }

        return response;
    }

    /**
     * These fixed rows (what's new, contact support, privacy policy) use null status texts and are
     * made visible explicitly.
     */
    protected void addWhatsNewItem() {
        FeatureKey whatsNew = new StatusSettingsItem(FeatureKey.APP_INFO, getString(R.string.whats_new), R.drawable.ic_question, null,
                null, getString(R.string.setup));
        whatsNew.setMode(userAndSettings.getUserSettingsMode());
        whatsNew.setVisible(true);
        items.add(whatsNew);
    }

    protected void addContactSupportItem() {
        FeatureKey contactSupport = new StatusSettingsItem(FeatureKey.CONTACT_SUPPORT, getString(R.string.contact_support_title), R.drawable.ic_support, null,
                null, getString(R.string.contact));
        contactSupport.setVisible(true);
        contactSupport.setMode(userAndSettings.getUserSettingsMode());
        items.add(contactSupport);
    }

    protected void addDefaultBackgroundItem() {
        FeatureKey defaultBackground = new BackgroundSettingsItem(FeatureKey.DEFAULT_BACKGROUND, getString(R.string.default_background),
                R.drawable.ic_background, userAndSettings.getBackgroundPath(), getString(R.string.change));
        defaultBackground.setMode(userAndSettings.getUserSettingsMode());
        items.add(defaultBackground);
    }

    /**
     * Public and null-guarded. It adds a row only when interior backgrounds are enabled. The row's
     * status text comes from CropType.displayCropText for the stored interior crop type.
     */
    public void addInteriorCropItem() {

        if (userAndSettings != null && userAndSettings.isInteriorBackgroundEnabled()) {
            final String cropType = userAndSettings.getCropTypeInterior();
            final String status = CropType.displayCropText(resources, cropType);

            FeatureKey defaultCrop = new StatusSettingsItem(FeatureKey.INTERIOR_CROP, getString(R.string.interior_crop),
                    R.drawable.ic_crop, getString(R.string.status), status, getString(R.string.change));
            defaultCrop.setMode(userAndSettings.getUserSettingsMode());
            items.add(defaultCrop);
        }
    }

    /**
     * Queries presetRepository with both the record's user id and the presenter's userId. When no
     * default preset is found, the status shows an empty string.
     */
    protected void addDefaultPresetItem() {
        final String title = getString(R.string.change);
        final CameraPresetEntity entity = presetRepository.getDefaultPreset(userAndSettings.getUserId(), userId);
        final String defaultCamera = entity != null ? entity.getName() : "";
        final FeatureKey defaultPreset = new StatusSettingsItem(FeatureKey.ACTIVE_PRESET, getString(R.string.default_preset),
                R.drawable.ic_presets, getString(R.string.status), defaultCamera, title);
        defaultPreset.setMode(userAndSettings.getUserSettingsMode());
        items.add(defaultPreset);
    }

    protected void addPrivacyPolicyItem() {
        FeatureKey privacyPolicy = new StatusSettingsItem(FeatureKey.PRIVACY_POLICY, getString(R.string.privacy_policy),
                R.drawable.ic_privacy_policy, null, null, getString(R.string.privacy_policy));
        privacyPolicy.setVisible(true);
        privacyPolicy.setMode(userAndSettings.getUserSettingsMode());
        items.add(privacyPolicy);
    }

    /**
     * Shows the absolute credit count and picks its label by sign. For example, credits -5 show
     * "5" with the spent_credits label, while 5 shows "5" with total_credit.
     */
    protected void addLicenceItem() {
        if (userAndSettings == null) {
            return;
        }

        FeatureKey licence;
        licence = new LicenceSettingsItem(FeatureKey.USER_CREDITS, getString(R.string.licence),
                R.drawable.ic_license, Math.abs(userAndSettings.getCredits()), userAndSettings.getTokens(),
                getString(userAndSettings.getCredits() < 0 ? R.string.spent_credits : R.string.total_credit),
                getString(R.string.expires), userAndSettings.getPaymentType());
        items.add(licence);
    }

    protected void addQualityCheckItem() {
        // The row appears only when quality checks are enabled for the account, and its switch
        // reflects the current qualityCheck value.
        if (userAndSettings.isQcEnabled()) {
            FeatureKey qualityCheck = new ToggleSettingsItem(FeatureKey.QUALITY_CHECK, getString(R.string.quality_check), 0,
                    userAndSettings.isQualityCheck(), getString(R.string.status), getString(R.string.on), getString(R.string.off));
            qualityCheck.setMode(userAndSettings.getUserSettingsMode());
            items.add(qualityCheck);
        }
    }

    /**
     * Builds a switch row with no icon (0), the given checked state, and shared status, on and off
     * labels.
     */
    private void addToggleItem(Feature2 key, int title, boolean checked) {
        FeatureKey toggle = new ToggleSettingsItem(key, getString(title), 0, checked, getString(R.string.status),
                getString(R.string.on), getString(R.string.off));
        toggle.setMode(userAndSettings.getUserSettingsMode());
        items.add(toggle);
    }

    /**
     * A row that opens one of the set-up screens.
     */
    private void addSetupItem(Feature2 key, int title) {
        // Every setup row shares the same icon and "setup" button label; only the key and title
        // differ.
        FeatureKey setup = new StatusSettingsItem(key, getString(title), R.drawable.ic_setup, null, null, getString(R.string.setup));
        setup.setMode(userAndSettings.getUserSettingsMode());
        items.add(setup);
    }

    /**
     * Must run off the main thread, because addDefaultPresetItem queries the preset repository.
     */
    @WorkerThread
    public List<FeatureKey> buildItems() {
        // Clearing first keeps repeated calls from adding duplicate rows.
        items.clear();

        // The early return gives a new empty list and leaves the shared items list empty.
        if (userAndSettings == null) {
            return new ArrayList<>();
        }

        // The list order is the screen order: account rows, then switches, then the SETUP section,
        // then the OTHER section.
        addLicenceItem();
        addDefaultBackgroundItem();
        addDefaultPresetItem();
        addInteriorCropItem();
        addQualityCheckItem();
        addToggleItem(FeatureKey.SPEECH_COMMANDS, R.string.speech_commands, userAndSettings.isSpeechCommands());
        addToggleItem(FeatureKey.SHOW_TUTORIALS, R.string.show_tutorials, userAndSettings.isShowTutorials());
        addToggleItem(FeatureKey.LOCK_CAMERA_CAPTURE, R.string.lock_camera_capture, userAndSettings.isLockCameraCapture());
        // The section header rows are added directly and get no mode set.
        items.add(new SectionProfileItem(FeatureKey.SETUP, getString(R.string.setup)));
        addSetupItem(FeatureKey.BACKGROUND_SETUP, R.string.background_setup);
        addSetupItem(FeatureKey.COLLAGE_SETUP, R.string.collage_setup);
        addSetupItem(FeatureKey.SETUP_PRESET_FRAME, R.string.frame_setup);
        addSetupItem(FeatureKey.PROCESSING_FEATURES_SETUP, R.string.processing_features);
        addSetupItem(FeatureKey.INTERFACE_SETUP, R.string.interface_setup);
        addSetupItem(FeatureKey.IMPORTER, R.string.importer_setup);
        addSetupItem(FeatureKey.TEST_SIMULATOR, R.string.test_simulator);
        items.add(new SectionProfileItem(FeatureKey.OTHER, getString(R.string.other)));
        addContactSupportItem();
        addPrivacyPolicyItem();
        addWhatsNewItem();

        // Returns the shared list itself, so a later call clears and refills the list a caller
        // already holds.
        return items;
    }

    /**
     * An exact, case-sensitive match, so "ReflectiveFloor" would be kept.
     */
    private static boolean isNotReflectiveFloor(final String f) {
        return !f.equals("reflectiveFloor");
    }

    /**
     * Matching ignores letter case, and a null entry is kept because equalsIgnoreCase returns
     * false for null.
     */
    private static boolean isNotLicensePlateImage(final String f) {
        return !"licensePlateImage".equalsIgnoreCase(f);
    }
}
