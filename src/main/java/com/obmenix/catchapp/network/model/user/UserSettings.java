/*
 * Holds a set of user settings that can be filled in two ways: Gson fills it from JSON through the
 * field bindings, and the constructor taking a UserAndSettings copies values through the setters.
 * The two paths differ because Gson writes fields directly and skips setter logic. After parsing,
 * features can be null, keepOriginalImagesInDays can be zero or negative, and backgroundType can
 * be null, whereas the copying constructor normalizes each of these. Most getters return fields as
 * stored; getFeatures is the only one that substitutes a value.
 */
package com.obmenix.catchapp.network.model.user;

import androidx.annotation.NonNull;

import com.obmenix.catchapp.db.def.CameraLibelaSensitivity;
import com.obmenix.catchapp.db.def.CropType;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserSettings {

  @SerializedName("backgroundType")
  private String backgroundType;

  @SerializedName("blurAmount")
  private int blurAmount;

  @NonNull
  @CameraLibelaSensitivity.CameraLibelaSensitivityValues
  private String cameraLibelaSensitivity;

  @SerializedName("cropTypeInterior")
  @CropType.InteriorCropTypeDef
  private String cropTypeInterior;

  @SerializedName("defaultBackground")
  private String defaultBackground;

  @SerializedName("defaultCropType")
  @CropType.CropTypeDef
  private String defaultCropType;

  @SerializedName("defaultLicensePlate")
  private String defaultLicensePlate;

  @SerializedName("defaultPreset")
  private String defaultPreset;

  @SerializedName("features")
  private List<String> features;

  /**
   * The JSON key is keepOriginalImageInDays, with Image in the singular, while the field and
   * accessors say Images; renaming either side breaks parsing.
   */
  @SerializedName("keepOriginalImageInDays")
  private int keepOriginalImagesInDays;

  @SerializedName("logo")
  private String logo;

  @SerializedName("logoPosition")
  private String logoPosition;

  @SerializedName("qualityCheck")
  private boolean qualityCheck;

  @SerializedName("showTutorials")
  private boolean showTutorials;

  @SerializedName("speechCommands")
  private boolean speechCommands;

  @SerializedName("updatedAt")
  private Date updatedAt;

  /**
   * Starts as true. Because the class has a no-arg constructor, Gson keeps this initial value when
   * the key is absent from the JSON.
   */
  @SerializedName("lockCameraCapture")
  private boolean lockCameraCapture = true;

  public UserSettings() {
  }

  public String getBackgroundType() {
    return this.backgroundType;
  }

  public int getBlurAmount() {
    return this.blurAmount;
  }

  @CameraLibelaSensitivity.CameraLibelaSensitivityValues
  public String getCameraLabelsSensitivity() {
    return cameraLibelaSensitivity;
  }

  @CropType.InteriorCropTypeDef
  public String getCropTypeInterior() {
    return this.cropTypeInterior;
  }

  public String getDefaultBackground() {
    return this.defaultBackground;
  }

  @CropType.CropTypeDef
  public String getDefaultCropType() {
    return this.defaultCropType;
  }

  public String getDefaultLicensePlate() {
    return this.defaultLicensePlate;
  }

  public String getDefaultPreset() {
    return this.defaultPreset;
  }

  public List<String> getFeatures() {
    // A null field yields a fresh empty list that is not stored, so items added to it are lost. A
    // non-null list is returned itself, so changes to it stick.
    return features == null ? new ArrayList<>() : features;
  }

  public int getKeepOriginalImagesInDays() {
    return keepOriginalImagesInDays;
  }

  public String getLogo() {
    return this.logo;
  }

  public String getLogoPosition() {
    return this.logoPosition;
  }

  public Date getUpdatedAt() {
    return this.updatedAt;
  }

  public boolean isLockCameraCapture() {
    return lockCameraCapture;
  }

  public boolean isQualityCheck() {
    return this.qualityCheck;
  }

  public boolean isShowTutorials() {
    return this.showTutorials;
  }

  public boolean isSpeechCommands() {
    return this.speechCommands;
  }

  public void setBackgroundType( String backgroundType ) {
    this.backgroundType = backgroundType;
  }

  public void setBlurAmount( int blurAmount ) {
    this.blurAmount = blurAmount;
  }

  public void setCameraLabelsSensitivity(
      @CameraLibelaSensitivity.CameraLibelaSensitivityValues String cameraLibelaSensitivity ) {
    this.cameraLibelaSensitivity = cameraLibelaSensitivity;
  }

  public void setCropTypeInterior(
      @CropType.InteriorCropTypeDef String cropTypeInterior ) {
    this.cropTypeInterior = cropTypeInterior;
  }

  public void setDefaultBackground( String defaultBackground ) {
    this.defaultBackground = defaultBackground;
  }

  public void setDefaultCropType( @CropType.CropTypeDef String defaultCropType ) {
    this.defaultCropType = defaultCropType;
  }

  public void setDefaultLicensePlate( String defaultLicensePlate ) {
    this.defaultLicensePlate = defaultLicensePlate;
  }

  public void setDefaultPreset( String defaultPreset ) {
    this.defaultPreset = defaultPreset;
  }

  public void setFeatures( List<String> features ) {
    // Null becomes a new empty list, so after this setter runs the field is never null; Gson
    // parsing does not go through this setter.
    this.features = features == null ? new ArrayList<>() : features;
  }

  public void setKeepOriginalImagesInDays( int keepOriginalImagesInDays ) {
    // Any value of 0 or below is replaced by 30. For example, 0 or -5 stores 30, while 7 stores 7.
    // Gson writes the field directly, so a parsed 0 stays 0.
    this.keepOriginalImagesInDays = keepOriginalImagesInDays <= 0 ? 30 : keepOriginalImagesInDays;
  }

  public void setLockCameraCapture( boolean lockCameraCapture ) {
    this.lockCameraCapture = lockCameraCapture;
  }

  public void setLogo( String logo ) {
    this.logo = logo;
  }

  public void setLogoPosition( String logoPosition ) {
    this.logoPosition = logoPosition;
  }

  public void setQualityCheck( boolean qualityCheck ) {
    this.qualityCheck = qualityCheck;
  }

  public void setShowTutorials( boolean showTutorials ) {
    this.showTutorials = showTutorials;
  }

  public void setSpeechCommands( boolean speechCommands ) {
    this.speechCommands = speechCommands;
  }

  public void setUpdatedAt( Date updatedAt ) {
    this.updatedAt = updatedAt;
  }

  @Override
  public String toString() {
    return "UserSettings{" + "qualityCheck=" + qualityCheck + ", defaultCropType='" + defaultCropType + '\'' + ", blurAmount=" + blurAmount + ", showTutorials=" + showTutorials + ", speechCommands=" + speechCommands + ", logo='" + logo + '\'' + ", defaultBackground='" + defaultBackground + '\'' + ", backgroundType='" + backgroundType + '\'' + ", updatedAt=" + updatedAt + ", defaultPreset='" + defaultPreset + '\'' + ", logoPosition='" + logoPosition + '\'' + ", features=" + features + ", keepOriginalImageInDays=" + keepOriginalImagesInDays + '}';
  }

  /**
   * Copies settings from a UserAndSettings through the setters, so their normalizing rules apply.
   * updatedAt is not set here and stays null.
   */
  public UserSettings(UserAndSettings settings) {
    this.setQualityCheck(settings.isQualityCheck());
    this.setDefaultCropType(settings.getDefaultCropType());
    this.setCropTypeInterior(settings.getCropTypeInterior());
    this.setBlurAmount(settings.getBlurAmount());
    this.setShowTutorials(settings.isShowTutorials());
    this.setSpeechCommands(settings.isSpeechCommands());
    this.setLogo(settings.getLogo());
    this.setDefaultBackground(settings.getDefaultBackground());
    // A null background type becomes "box"; any other value, including an empty string, is kept.
    this.setBackgroundType(settings.getBackgroundType() != null ? settings.getBackgroundType() : "box");
    this.setDefaultPreset(settings.getDefaultPreset());
    this.setLogoPosition(settings.getLogoPosition());
    // A null list from the source becomes an empty list through setFeatures.
    this.setFeatures(settings.getFeaturesList());
    this.setKeepOriginalImagesInDays(settings.getKeepOriginalImagesInDays());
    // The value "no_image", in any letter case such as "NO_IMAGE", becomes null. Every other
    // value, including null, is copied as it is.
    this.setDefaultLicensePlate("no_image".equalsIgnoreCase(settings.getDefaultLicensePlate()) ? null : settings.getDefaultLicensePlate());
    this.setLockCameraCapture(settings.isLockCameraCapture());
    // The raw value is passed through CameraLibelaSensitivity.getSensitivity before it is stored,
    // instead of being copied directly like the other strings.
    this.setCameraLabelsSensitivity(CameraLibelaSensitivity.getSensitivity(settings.getCameraLabelsSensitivity()));
  }

}
