/*
 * Holds one row of the user_settings Room table, keyed by the pair of user id and profile id, so
 * one user can have a separate row per profile. A row is built either from server settings or from
 * a UserAndSettings relation. Both paths go through the same setters, and together with the
 * constructors these apply fallbacks: a missing background type becomes box, a blank interior crop
 * becomes blur, and a non-positive retention becomes 30 days. The feature list is packed into one
 * string column. equals and hashCode cover every stored field, including modifiedAt, so two
 * otherwise identical rows differ when their timestamps differ.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.obmenix.catchapp.db.def.BackgroundType;
import com.obmenix.catchapp.db.def.CameraLibelaSensitivity;
import com.obmenix.catchapp.db.def.CropType;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.network.model.user.UserSettings;
import com.synevik.library.AppHelpers;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * The composite key means that saving a row for an existing userId and profileId pair targets the
 * same record, while a new profileId creates a separate one.
 */
@Entity(tableName = "user_settings", primaryKeys = {"userId", "profileId"})
public class UserSettingsEntity {
    // The bounds only feed the FloatRange annotations, which are checked by lint tooling.
    // setCameraLabelsSensitivity stores whatever float it is given.
    private static final float CAMERA_SENSITIVITY_FROM = 1;
    private static final float CAMERA_SENSITIVITY_TO = 10;

    @NonNull
    private String userId;
    // The column default only applies when a row is written without this column, for example to
    // rows that existed before the column was added.
    @NonNull
    @ColumnInfo(defaultValue = "DEFAULT_PROFILE_ID")
    private String profileId;
    private boolean qualityCheck;
    @CropType.CropTypeDef
    private String defaultCropType;
    private int blurAmount;
    private boolean showTutorials;
    private boolean speechCommands;
    private String logo;
    private String defaultBackground;
    @BackgroundType.BackgroundTypeDef
    private String backgroundType;
    private Date modifiedAt;
    private String defaultPreset;
    private String logoPosition;
    private String features;
    private String defaultLicensePlate;
    // The column default of 30 matches the fallback in setKeepOriginalImagesInDays.
    @NonNull
    @ColumnInfo(defaultValue = "30")
    private int keepOriginalImagesInDays;
    // SQLite has no boolean type, so the default 1 is read back as true.
    @NonNull
    @ColumnInfo(defaultValue = "1")
    private boolean lockCameraCapture;
    // The column default matches the blur fallback that both getCropTypeInterior and
    // setCropTypeInterior apply.
    @NonNull
    @ColumnInfo(defaultValue = "blur")
    @CropType.InteriorCropTypeDef
    private String cropTypeInterior;
    @NonNull
    @ColumnInfo(defaultValue = "1")
    @FloatRange(from = CAMERA_SENSITIVITY_FROM, to = CAMERA_SENSITIVITY_TO)
    private float cameraLabelsSensitivity;

    // This empty constructor leaves every field unset. Rows filled this way rely on the column
    // defaults and getter fallbacks rather than on the constructors below.
    public UserSettingsEntity() {
    }

    // Builds a row for the given user and profile from server settings.
    public UserSettingsEntity(String userId, String profileId, @NonNull UserSettings userSettings) {
        setUserId(userId);
        setProfileId(profileId);
        setQualityCheck(userSettings.isQualityCheck());
        setDefaultCropType(userSettings.getDefaultCropType());
        // A null or empty server value becomes blur through the setter.
        setCropTypeInterior(userSettings.getCropTypeInterior());
        setBlurAmount(userSettings.getBlurAmount());
        setShowTutorials(userSettings.isShowTutorials());
        setSpeechCommands(userSettings.isSpeechCommands());
        setLogo(userSettings.getLogo());
        setDefaultBackground(userSettings.getDefaultBackground());
        // A null background type is replaced by box. An empty string is kept as it is.
        setBackgroundType(userSettings.getBackgroundType() != null ? userSettings.getBackgroundType() : "box");
        // The server's update time is stored as the local modification time, so copies built from
        // the same server data compare equal.
        setModifiedAt(userSettings.getUpdatedAt());
        setDefaultPreset(userSettings.getDefaultPreset());
        setLogoPosition(userSettings.getLogoPosition());
        // The list is packed into the single features column. getFeaturesList reverses this.
        setFeaturesFromList(userSettings.getFeatures());
        setDefaultLicensePlate(userSettings.getDefaultLicensePlate());
        setLockCameraCapture(userSettings.isLockCameraCapture());
        // If the server sends 0 or a negative count, the setter stores 30 instead.
        setKeepOriginalImagesInDays(userSettings.getKeepOriginalImagesInDays());
        // The server value is converted by CameraLibelaSensitivity.getSensitivityValue before it
        // is stored, unlike the relation constructor, which copies the float directly.
        setCameraLabelsSensitivity(CameraLibelaSensitivity.getSensitivityValue(userSettings.getCameraLabelsSensitivity()));
    }

    // Copies the settings held in a UserAndSettings relation into a storable row.
    public UserSettingsEntity(UserAndSettings userAndSettings) {
        // With a null argument every field stays unset, including the non-null keys, so the result
        // must not be saved or compared with equals.
        if (userAndSettings == null) return;
        setUserId(userAndSettings.getUserId());
        setProfileId(userAndSettings.getProfileId());
        setQualityCheck(userAndSettings.isQualityCheck());
        setDefaultCropType(userAndSettings.getDefaultCropType());
        setCropTypeInterior(userAndSettings.getCropTypeInterior());
        setBlurAmount(userAndSettings.getBlurAmount());
        setShowTutorials(userAndSettings.isShowTutorials());
        setSpeechCommands(userAndSettings.isSpeechCommands());
        setLogo(userAndSettings.getLogo());
        setDefaultBackground(userAndSettings.getDefaultBackground());
        setBackgroundType(userAndSettings.getBackgroundType() != null ? userAndSettings.getBackgroundType() : "box");
        // The timestamp is the moment of copying, so two copies of the same relation made at
        // different milliseconds are not equal.
        setModifiedAt(new Date());
        setDefaultPreset(userAndSettings.getDefaultPreset());
        setLogoPosition(userAndSettings.getLogoPosition());
        // The relation exposes features as a list, so the list is re-packed here with the same
        // helper that getFeaturesList unpacks.
        setFeaturesFromList(userAndSettings.getFeaturesList());
        setDefaultLicensePlate(userAndSettings.getDefaultLicensePlate());
        setLockCameraCapture(userAndSettings.isLockCameraCapture());
        setKeepOriginalImagesInDays(userAndSettings.getKeepOriginalImagesInDays());
        setCameraLabelsSensitivity(userAndSettings.getCameraLabelsSensitivity());
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public boolean isQualityCheck() {
        return qualityCheck;
    }

    public void setQualityCheck(boolean qualityCheck) {
        this.qualityCheck = qualityCheck;
    }

    @CropType.CropTypeDef
    public String getDefaultCropType() {
        return defaultCropType;
    }

    public void setDefaultCropType(@CropType.CropTypeDef String defaultCropType) {
        this.defaultCropType = defaultCropType;
    }

    public void setCropTypeInterior(@CropType.InteriorCropTypeDef @NonNull String cropTypeInterior) {
        // Null or empty input is stored as blur, so the non-null column never receives an empty
        // value from this setter.
        this.cropTypeInterior = cropTypeInterior == null || cropTypeInterior.isEmpty() ? "blur" : cropTypeInterior;
    }

    @CropType.InteriorCropTypeDef
    @NonNull
    public String getCropTypeInterior() {
        // The same fallback is repeated on read, so a field that was never set, as after the empty
        // constructor, still reads as blur.
        return cropTypeInterior == null || cropTypeInterior.isEmpty() ? "blur" : cropTypeInterior;
    }

    public int getBlurAmount() {
        return blurAmount;
    }

    public void setBlurAmount(int blurAmount) {
        this.blurAmount = blurAmount;
    }

    public boolean isShowTutorials() {
        return showTutorials;
    }

    public void setShowTutorials(boolean showTutorials) {
        this.showTutorials = showTutorials;
    }

    public boolean isSpeechCommands() {
        return speechCommands;
    }

    public void setSpeechCommands(boolean speechCommands) {
        this.speechCommands = speechCommands;
    }

    public float getCameraLabelsSensitivity() {
        return cameraLabelsSensitivity;
    }

    public void setCameraLabelsSensitivity(@FloatRange(from = CAMERA_SENSITIVITY_FROM, to = CAMERA_SENSITIVITY_TO) float cameraLabelsSensitivity) {
        this.cameraLabelsSensitivity = cameraLabelsSensitivity;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDefaultBackground() {
        return defaultBackground;
    }

    public void setDefaultBackground(String defaultBackground) {
        this.defaultBackground = defaultBackground;
    }

    public String getBackgroundType() {
        return backgroundType;
    }

    public void setBackgroundType(String backgroundType) {
        this.backgroundType = backgroundType;
    }

    public Date getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(Date modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getDefaultPreset() {
        return defaultPreset;
    }

    public void setDefaultPreset(String defaultPreset) {
        this.defaultPreset = defaultPreset;
    }

    public String getLogoPosition() {
        return logoPosition;
    }

    public void setLogoPosition(String logoPosition) {
        this.logoPosition = logoPosition;
    }

    // Returns the packed string exactly as stored in the column. Use getFeaturesList for the
    // individual entries.
    public String getFeatures() {
        return features;
    }

    // This is the list view of the stored features string. It uses AppHelpers.unpackList, the counterpart to the
    // AppHelpers.packList call in setFeaturesFromList.
    public List<String> getFeaturesList() {
        return AppHelpers.unpackList(features);
    }

    public void setFeaturesFromList(List<String> features) {
        this.features = AppHelpers.packList(features);
    }

    // Stores the string as given, without passing it through AppHelpers.packList.
    public void setFeatures(String features) {
        this.features = features;
    }

    public String getDefaultLicensePlate() {
        return defaultLicensePlate;
    }

    public void setDefaultLicensePlate(String defaultLicensePlate) {
        this.defaultLicensePlate = defaultLicensePlate;
    }

    public int getKeepOriginalImagesInDays() {
        return keepOriginalImagesInDays;
    }

    public void setKeepOriginalImagesInDays(int keepOriginalImagesInDays) {
        // Example: 7 is kept, while 0 or -3 is stored as 30. The stored value is therefore always
        // at least 1.
        this.keepOriginalImagesInDays = keepOriginalImagesInDays > 0 ? keepOriginalImagesInDays : 30;
    }

    public boolean isLockCameraCapture() {
        return lockCameraCapture;
    }

    public void setLockCameraCapture(boolean lockCameraCapture) {
        this.lockCameraCapture = lockCameraCapture;
    }

    @Override
    public boolean equals(Object o) {
        // Requires userId, profileId and cropTypeInterior to be non-null on both objects, because
        // these three are compared with a direct equals call.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserSettingsEntity that = (UserSettingsEntity) o;

        if (qualityCheck != that.qualityCheck) return false;
        if (blurAmount != that.blurAmount) return false;
        if (showTutorials != that.showTutorials) return false;
        if (speechCommands != that.speechCommands) return false;
        if (keepOriginalImagesInDays != that.keepOriginalImagesInDays) return false;
        if (lockCameraCapture != that.lockCameraCapture) return false;
        // Float.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, unlike the ==
        // operator.
        if (Float.compare(that.cameraLabelsSensitivity, cameraLabelsSensitivity) != 0) return false;
        if (!userId.equals(that.userId)) return false;
        if (!profileId.equals(that.profileId)) return false;
        if (!Objects.equals(defaultCropType, that.defaultCropType))
            return false;
        if (!Objects.equals(logo, that.logo)) return false;
        if (!Objects.equals(defaultBackground, that.defaultBackground))
            return false;
        if (!Objects.equals(backgroundType, that.backgroundType)) return false;
        // modifiedAt takes part in equality, so rows with identical settings but different
        // timestamps are unequal.
        if (!Objects.equals(modifiedAt, that.modifiedAt)) return false;
        if (!Objects.equals(defaultPreset, that.defaultPreset)) return false;
        if (!Objects.equals(logoPosition, that.logoPosition)) return false;
        if (!Objects.equals(features, that.features)) return false;
        if (!Objects.equals(defaultLicensePlate, that.defaultLicensePlate))
            return false;
        return cropTypeInterior.equals(that.cropTypeInterior);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme over the same fields equals
        // compares. Null strings and dates contribute 0.
        int result = userId.hashCode();
        result = 31 * result + profileId.hashCode();
        result = 31 * result + (qualityCheck ? 1 : 0);
        result = 31 * result + (defaultCropType != null ? defaultCropType.hashCode() : 0);
        result = 31 * result + blurAmount;
        result = 31 * result + (showTutorials ? 1 : 0);
        result = 31 * result + (speechCommands ? 1 : 0);
        result = 31 * result + (logo != null ? logo.hashCode() : 0);
        result = 31 * result + (defaultBackground != null ? defaultBackground.hashCode() : 0);
        result = 31 * result + (backgroundType != null ? backgroundType.hashCode() : 0);
        result = 31 * result + (modifiedAt != null ? modifiedAt.hashCode() : 0);
        result = 31 * result + (defaultPreset != null ? defaultPreset.hashCode() : 0);
        result = 31 * result + (logoPosition != null ? logoPosition.hashCode() : 0);
        result = 31 * result + (features != null ? features.hashCode() : 0);
        result = 31 * result + (defaultLicensePlate != null ? defaultLicensePlate.hashCode() : 0);
        result = 31 * result + keepOriginalImagesInDays;
        result = 31 * result + (lockCameraCapture ? 1 : 0);
        result = 31 * result + cropTypeInterior.hashCode();
        // Both +0.0 and -0.0 compare equal to +0.0f here, so both hash to 0. Any other value
        // contributes its raw IEEE bit pattern.
        result = 31 * result + (cameraLabelsSensitivity != +0.0f ? Float.floatToIntBits(cameraLabelsSensitivity) : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists every field except cropTypeInterior and cameraLabelsSensitivity.
        return "UserSettingsEntity{" +
                "userId='" + userId + '\'' +
                ", profileId='" + profileId + '\'' +
                ", qualityCheck=" + qualityCheck +
                ", defaultCropType='" + defaultCropType + '\'' +
                ", blurAmount=" + blurAmount +
                ", showTutorials=" + showTutorials +
                ", speechCommands=" + speechCommands +
                ", logo='" + logo + '\'' +
                ", defaultBackground='" + defaultBackground + '\'' +
                ", backgroundType='" + backgroundType + '\'' +
                ", modifiedAt=" + modifiedAt +
                ", defaultPreset='" + defaultPreset + '\'' +
                ", logoPosition='" + logoPosition + '\'' +
                ", features='" + features + '\'' +
                ", defaultLicensePlate='" + defaultLicensePlate + '\'' +
                ", keepOriginalImagesInDays=" + keepOriginalImagesInDays +
                ", lockCameraCapture=" + lockCameraCapture +
                '}';
    }
}
