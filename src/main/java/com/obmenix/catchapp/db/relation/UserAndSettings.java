/*
 * A mutable holder for one user's account data together with that user's capture and processing
 * preferences. The account data is the ids, email, name, status and the credit and token balances.
 * The preferences cover crop types, background, logo, blur, license plate, VIN, quality-check and
 * camera-label settings. Almost every member is a plain getter or setter over its own field, so no
 * call order is required and no setter changes another field. The only derived logic is the
 * feature list, whose one packed String is read and written in list form through AppHelpers. The
 * other two are the license-plate check, which treats a sentinel value as absent, and toString.
 */
package com.obmenix.catchapp.db.relation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmenix.catchapp.db.def.CropType;
import com.obmenix.catchapp.db.def.PaymentType;
import com.obmenix.catchapp.db.def.UserSettingsMode;
import com.synevik.library.AppHelpers;

import java.util.Date;
import java.util.List;

public class UserAndSettings {
    private String userId;
    private String profileId;
    private String email;
    private String name;
    private String status;
    /**
     * qcEnabled and qualityCheck are two independent flags with separate accessors; setting one
     * never changes the other.
     */
    private boolean qcEnabled;

    /**
     * credits and tokens are floats, so fractional balances are kept with float rounding; for
     * example 0.1f is stored as about 0.100000001.
     */
    private float credits;
    private float tokens;
    private boolean qualityCheck;
    /**
     * The default crop type carries CropType.CropTypeDef, while the interior crop type below uses
     * CropType.InteriorCropTypeDef. A value valid for one annotation is not marked as valid for
     * the other.
     */
    @CropType.CropTypeDef
    private String defaultCropType;

    /**
     * These accessors sit above their field. Java allows a field to be declared anywhere in the
     * class body, and being a primitive boolean it reads false when never set.
     */
    public boolean isGeoLocationEnabled() {
        return geoLocationEnabled;
    }

    public void setGeoLocationEnabled(boolean geoLocationEnabled) {
        this.geoLocationEnabled = geoLocationEnabled;
    }

    @NonNull
    private boolean geoLocationEnabled;

    /**
     * The setter stores any int as given; no range is enforced for the blur amount.
     */
    private int blurAmount;
    private boolean showTutorials;
    private boolean speechCommands;
    /**
     * logo, logoPath and logoPosition are stored independently; no setter checks that the path or
     * position matches the logo.
     */
    private String logo;
    private String logoPath;
    private String logoPosition;
    /**
     * The default background, background type and background path are three separate strings that
     * no method here keeps consistent with each other.
     */
    private String defaultBackground;
    private String backgroundType;
    private String backgroundPath;
    /**
     * defaultPreset and presetName are kept apart; updating one leaves the other as it was.
     */
    private String defaultPreset;
    private String presetName;
    /**
     * Holds the packed text form of the feature list. getFeatures returns it raw, while
     * getFeaturesList unpacks it.
     */
    private String features;
    private boolean lockCameraCapture;
    /**
     * A value of "no_image" in any letter case counts as no plate in hasDefaultLicencePlate, even
     * though this field then holds a non-empty string.
     */
    private String defaultLicensePlate;
    private String licensePlateImagePath;
    private boolean vinScannerEnabled;
    private boolean vinDecodeAvailable;
    @NonNull
    private boolean interiorBackgroundEnabled;
    private boolean removeReflectionsEnabled;
    /**
     * The interior crop type has its own typedef annotation and its own accessor pair, separate
     * from defaultCropType.
     */
    @NonNull
    @CropType.InteriorCropTypeDef
    private String cropTypeInterior;
    /**
     * Stored and returned unchanged; the setter applies no range, so for example 1.5f or -2f is
     * kept as is.
     */
    @NonNull
    private float cameraLabelsSensitivity;
    public String getBackgroundPath() {
        return backgroundPath;
    }
    public String getBackgroundType() {
        return backgroundType;
    }
    public int getBlurAmount() {
        return blurAmount;
    }
    public float getCameraLabelsSensitivity() {
        return cameraLabelsSensitivity;
    }
    public float getCredits() {
        return credits;
    }
    @NonNull
    @CropType.InteriorCropTypeDef
    public String getCropTypeInterior() {
        return cropTypeInterior;
    }
    public String getDefaultBackground() {
        return defaultBackground;
    }
    @CropType.CropTypeDef
    public String getDefaultCropType() {
        return defaultCropType;
    }

    public String getDefaultLicensePlate() {
        return defaultLicensePlate;
    }
    public String getDefaultPreset() {
        return defaultPreset;
    }
    public String getEmail() {
        return email;
    }
    public String getFeatures() {
        return features;
    }

    /**
     * features is stored as a single String; this converts it to a list through AppHelpers.unpackList, and
     * setFeaturesList uses AppHelpers.packList for the reverse, so both directions must stay paired.
     */
    public List<String> getFeaturesList() {
        return AppHelpers.unpackList(features);
    }
    public int getKeepOriginalImagesInDays() {
        return keepOriginalImagesInDays;
    }

    public String getLicensePlateImagePath() {
        return licensePlateImagePath;
    }

    public String getLogo() {
        return logo;
    }
    public String getLogoPath() {
        return logoPath;
    }
    public String getLogoPosition() {
        return logoPosition;
    }
    /**
     * Returns the stored Date reference itself, so mutating the returned Date changes the value
     * this object holds.
     */
    public Date getModifiedAt() {
        return modifiedAt;
    }
    public String getName() {
        return name;
    }

    @NonNull
    public @PaymentType.TypeDef String getPaymentType() {
        return paymentType;
    }

    public String getPresetName() {
        return presetName;
    }

    public String getProfileId() {
        return profileId;
    }
    @Nullable
    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }
    public String getStatus() {
        return status;
    }

    public float getTokens() {
        return tokens;
    }

    @NonNull
    public String getUseCreditsFrom() {
        return useCreditsFrom;
    }
    public String getUserId() {
        return userId;
    }
    @NonNull @UserSettingsMode.Type
    public String getUserSettingsMode() {
        return userSettingsMode;
    }

    /**
     * The null check runs first so isEmpty is never called on null. For example, null, "" and
     * "NO_IMAGE" all give false, while "plate_1" gives true.
     */
    public boolean hasDefaultLicencePlate() {
        return defaultLicensePlate != null && !defaultLicensePlate.isEmpty() && !"no_image".equalsIgnoreCase(defaultLicensePlate);
    }
    public boolean isInteriorBackgroundEnabled() {
        return interiorBackgroundEnabled;
    }
    public boolean isLockCameraCapture() {
        return lockCameraCapture;
    }

    public boolean isQcEnabled() {
        return qcEnabled;
    }

    public boolean isQualityCheck() {
        return qualityCheck;
    }

    public boolean isRemoveReflectionsEnabled() {
        return removeReflectionsEnabled;
    }

    public boolean isShowTutorials() {
        return showTutorials;
    }
    public boolean isSpeechCommands() {
        return speechCommands;
    }
    public boolean isVinDecodeAvailable() {
        return vinDecodeAvailable;
    }
    public boolean isVinScannerEnabled() {
        return vinScannerEnabled;
    }
    public void setBackgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
    }
    public void setBackgroundType(String backgroundType) {
        this.backgroundType = backgroundType;
    }
    public void setBlurAmount(int blurAmount) {
        this.blurAmount = blurAmount;
    }
    public void setCameraLabelsSensitivity(float cameraLabelsSensitivity) {
        this.cameraLabelsSensitivity = cameraLabelsSensitivity;
    }
    public void setCredits(float credits) {
        this.credits = credits;
    }

    public void setCropTypeInterior(@NonNull @CropType.InteriorCropTypeDef String cropTypeInterior) {
        this.cropTypeInterior = cropTypeInterior;
    }
    public void setDefaultBackground(String defaultBackground) {
        this.defaultBackground = defaultBackground;
    }
    public void setDefaultCropType(@CropType.CropTypeDef String defaultCropType) {
        this.defaultCropType = defaultCropType;
    }
    public void setDefaultLicensePlate(String defaultLicensePlate) {
        this.defaultLicensePlate = defaultLicensePlate;
    }
    public void setDefaultPreset(String defaultPreset) {
        this.defaultPreset = defaultPreset;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setFeatures(String features) {
        this.features = features;
    }

    /**
     * Replaces the stored String outright; getFeatures afterwards returns the AppHelpers.packList form of the
     * list, not the original text.
     */
    public void setFeaturesList(List<String> list){
        features = AppHelpers.packList(list);
    }
    public void setInteriorBackgroundEnabled(boolean interiorBackgroundEnabled) {
        this.interiorBackgroundEnabled = interiorBackgroundEnabled;
    }
    public void setKeepOriginalImagesInDays(int keepOriginalImagesInDays) {
        this.keepOriginalImagesInDays = keepOriginalImagesInDays;
    }

    public void setLicensePlateImagePath(String licensePlateImagePath) {
        this.licensePlateImagePath = licensePlateImagePath;
    }
    public void setLockCameraCapture(boolean lockCameraCapture) {
        this.lockCameraCapture = lockCameraCapture;
    }
    public void setLogo(String logo) {
        this.logo = logo;
    }
    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }
    public void setLogoPosition(String logoPosition) {
        this.logoPosition = logoPosition;
    }
    public void setModifiedAt(Date modifiedAt) {
        this.modifiedAt = modifiedAt;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPaymentType(@NonNull String paymentType) {
        this.paymentType = paymentType;
    }
    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }
    public void setProfilePictureUrl(@Nullable String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }
    public void setQcEnabled(boolean qcEnabled) {
        this.qcEnabled = qcEnabled;
    }

    public void setQualityCheck(boolean qualityCheck) {
        this.qualityCheck = qualityCheck;
    }

    public void setRemoveReflectionsEnabled(boolean removeReflectionsEnabled) {
        this.removeReflectionsEnabled = removeReflectionsEnabled;
    }

    public void setShowTutorials(boolean showTutorials) {
        this.showTutorials = showTutorials;
    }
    public void setSpeechCommands(boolean speechCommands) {
        this.speechCommands = speechCommands;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setTokens(float tokens) {
        this.tokens = tokens;
    }
    public void setUseCreditsFrom(@NonNull String useCreditsFrom) {
        this.useCreditsFrom = useCreditsFrom;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setUserSettingsMode(@NonNull String userSettingsMode) {
        this.userSettingsMode = userSettingsMode;
    }
    public void setVinDecodeAvailable(boolean vinDecodeAvailable) {
        this.vinDecodeAvailable = vinDecodeAvailable;
    }
    public void setVinScannerEnabled(boolean vinScannerEnabled) {
        this.vinScannerEnabled = vinScannerEnabled;
    }
    /**
     * Declared apart from the other fields but part of the same settings. It is an int, so it
     * reads 0 until setKeepOriginalImagesInDays runs.
     */
    private int keepOriginalImagesInDays;

    @NonNull
    private String useCreditsFrom;

    @Nullable
    private String profilePictureUrl;

    @NonNull
    @PaymentType.TypeDef
    private String paymentType;

    private Date modifiedAt;
    @NonNull @UserSettingsMode.Type
    private String userSettingsMode;

    /**
     * Builds a one-line dump that quotes String fields and leaves numbers, booleans and the Date
     * unquoted, so a null String prints as 'null'. geoLocationEnabled and removeReflectionsEnabled
     * do not appear in the output.
     */
    @Override
    public String toString() {
        return "UserAndSettings{" +
                "userId='" + userId + '\'' +
                ", profileId='" + profileId + '\'' +
                ", email='" + email + '\'' +
                ", name='" + name + '\'' +
                ", status='" + status + '\'' +
                ", qcEnabled=" + qcEnabled +
                ", credits=" + credits +
                ", tokens=" + tokens +
                ", qualityCheck=" + qualityCheck +
                ", defaultCropType='" + defaultCropType + '\'' +
                ", blurAmount=" + blurAmount +
                ", showTutorials=" + showTutorials +
                ", speechCommands=" + speechCommands +
                ", logo='" + logo + '\'' +
                ", logoPath='" + logoPath + '\'' +
                ", logoPosition='" + logoPosition + '\'' +
                ", defaultBackground='" + defaultBackground + '\'' +
                ", backgroundType='" + backgroundType + '\'' +
                ", backgroundPath='" + backgroundPath + '\'' +
                ", modifiedAt=" + modifiedAt +
                ", defaultPreset='" + defaultPreset + '\'' +
                ", presetName='" + presetName + '\'' +
                ", features='" + features + '\'' +
                ", keepOriginalImagesInDays=" + keepOriginalImagesInDays +
                ", useCreditsFrom='" + useCreditsFrom + '\'' +
                ", userSettingsMode='" + userSettingsMode + '\'' +
                ", profilePictureUrl='" + profilePictureUrl + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", defaultLicensePlate='" + defaultLicensePlate + '\'' +
                ", licensePlateImagePath='" + licensePlateImagePath + '\'' +
                ", lockCameraCapture=" + lockCameraCapture +
                ", vinScannerEnabled=" + vinScannerEnabled +
                ", vinDecodeAvailable=" + vinDecodeAvailable +
                ", interiorBackgroundEnabled=" + interiorBackgroundEnabled +
                ", cropTypeInterior='" + cropTypeInterior + '\'' +
                ", cameraLabelsSensitivity=" + cameraLabelsSensitivity +
                '}';
    }
}
