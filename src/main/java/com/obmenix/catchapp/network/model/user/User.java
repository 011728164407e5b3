/*
 * Describes a user account as Gson maps it from JSON, extending BaseModel. Besides contact
 * details, a role and a set of feature flags, it can hold a Client and a Customer. getLogo,
 * getLogoId and getLogoPath resolve a single logo from these, preferring the client's. Two string
 * getters replace a missing value with "user", so callers never get null from them, while the
 * boolean and int fields default to false and 0 when their keys are absent.
 */
package com.obmenix.catchapp.network.model.user;

import androidx.annotation.Nullable;

import com.obmenix.catchapp.network.model.BaseModel;
import com.obmenix.catchapp.network.model.FileInfo;
import com.google.gson.annotations.SerializedName;

public class User extends BaseModel {

  @SerializedName("address")
  private String address;

  /**
   * client and customer can each be null, so code that reads them directly must check for null, as
   * getLogo does.
   */
  @SerializedName("client")
  private Client client;

  @SerializedName("customer")
  private Customer customer;

  @SerializedName("email")
  private String email;

  @SerializedName("interiorBackgroundEnabled")
  private boolean interiorBackgroundEnabled;

  @SerializedName("legacyPayment")
  private boolean legacyPayment;

  @SerializedName("licensePlateEnabled")
  private boolean licensePlateEnabled;

  /**
   * This is a primitive int, so a response without maxCount yields 0.
   */
  @SerializedName("maxCount")
  private int maxCount;

  @SerializedName("name")
  private String name;

  @SerializedName("phone")
  private String phone;

  @SerializedName("profilePicture")
  private FileInfo profilePicture;

  @SerializedName("qcEnabled")
  private boolean qcEnabled;

  @SerializedName("reflectiveFloorEnabled")
  private boolean reflectiveFloorEnabled;

  @SerializedName("removeReflectionsEnabled")
  private boolean removeReflectionsEnabled;

  @SerializedName("role")
  private Role role;

  @SerializedName("status")
  private String status;

  @SerializedName("useCreditsFrom")
  private String useCreditsFrom;

  /**
   * Read from the key "userSettings", whereas Profile uses "settings" for the same type.
   */
  @SerializedName("userSettings")
  private UserSettings userSettings;

  @SerializedName("userSettingsMode")
  private String userSettingsMode;

  @SerializedName("vinScannerEnabled")
  private boolean vinScannerEnabled;

  public String getAddress() {
    return this.address;
  }

  public Client getClient() {
    return this.client;
  }

  public Customer getCustomer() {
    return this.customer;
  }

  public String getEmail() {
    return this.email;
  }

  /**
   * Returns the client's logo if there is a client with a non-null logo, otherwise the customer's
   * logo under the same test, otherwise null. For example, a client with no logo and a customer
   * with one gives the customer's logo. If both have logos, the customer's is never returned.
   */
  @Nullable
  public FileInfo getLogo() {
    if (this.client != null && this.client.getLogo() != null) {
      return this.client.getLogo();
    }

    if (this.customer != null && this.customer.getLogo() != null) {
      return this.customer.getLogo();
    }

    return null;
  }

  @Nullable
  public String getLogoId() {
    // Goes through getLogo, so it follows the same client-first choice and is null when no logo is
    // found. The result is the chosen FileInfo's id, not the logoId string field of Client or
    // Customer.
    FileInfo fileInfo = getLogo();
    return fileInfo != null ? fileInfo.getId() : null;
  }

  @Nullable
  public String getLogoPath() {
    // Makes the same choice as getLogoId but returns the chosen FileInfo's path.
    FileInfo fileInfo = getLogo();
    return fileInfo != null ? fileInfo.getPath() : null;
  }

  public int getMaxCount() {
    return this.maxCount;
  }

  public String getName() {
    return this.name;
  }

  public String getPhone() {
    return this.phone;
  }

  public FileInfo getProfilePicture() {
    return this.profilePicture;
  }

  /**
   * Returns the thumbnail path of the profile picture rather than its full path, or null when
   * there is no picture.
   */
  public String getProfilePictureUrl() {
    return this.profilePicture != null ? this.profilePicture.getThumbnailPath() : null;
  }

  public Role getRole() {
    return this.role;
  }

  public String getStatus() {
    return this.status;
  }

  public String getUseCreditsFrom() {
    // A null field, as when the key is missing from the JSON, reads as "user". Any other value,
    // including an empty string, is returned as stored.
    return useCreditsFrom == null ? "user" : useCreditsFrom;
  }

  public UserSettings getUserSettings() {
    return this.userSettings;
  }

  public String getUserSettingsMode() {
    // Falls back to "user" on null in the same way as getUseCreditsFrom. The setter can still
    // store null, and this getter then hides it.
    return userSettingsMode == null ? "user" : userSettingsMode;
  }

  public boolean isInteriorBackgroundEnabled() {
    return this.interiorBackgroundEnabled;
  }

  public boolean isLegacyPayment() {
    return this.legacyPayment;
  }

  public boolean isLicensePlateEnabled() {
    return this.licensePlateEnabled;
  }

  public boolean isQcEnabled() {
    return this.qcEnabled;
  }

  public boolean isReflectiveFloorEnabled() {
    return this.reflectiveFloorEnabled;
  }

  public boolean isRemoveReflectionsEnabled() {
    return this.removeReflectionsEnabled;
  }

  public boolean isVinScannerEnabled() {
    return this.vinScannerEnabled;
  }

  public void setAddress( String address ) {
    this.address = address;
  }

  public void setClient( Client client ) {
    this.client = client;
  }

  public void setCustomer( Customer customer ) {
    this.customer = customer;
  }

  public void setEmail( String email ) {
    this.email = email;
  }

  public void setInteriorBackgroundEnabled( boolean interiorBackgroundEnabled ) {
    this.interiorBackgroundEnabled = interiorBackgroundEnabled;
  }

  public void setLegacyPayment( boolean legacyPayment ) {
    this.legacyPayment = legacyPayment;
  }

  public void setLicensePlateEnabled( boolean licensePlateEnabled ) {
    this.licensePlateEnabled = licensePlateEnabled;
  }

  public void setMaxCount( int maxCount ) {
    this.maxCount = maxCount;
  }

  public void setName( String name ) {
    this.name = name;
  }

  public void setPhone( String phone ) {
    this.phone = phone;
  }

  public void setProfilePicture( FileInfo fileInfo ) {
    this.profilePicture = fileInfo;
  }

  public void setQcEnabled( boolean qcEnabled ) {
    this.qcEnabled = qcEnabled;
  }

  public void setReflectiveFloorEnabled( boolean reflectiveFloorEnabled ) {
    this.reflectiveFloorEnabled = reflectiveFloorEnabled;
  }

  public void setRemoveReflectionsEnabled( boolean removeReflectionsEnabled ) {
    this.removeReflectionsEnabled = removeReflectionsEnabled;
  }

  public void setRole( Role role ) {
    this.role = role;
  }

  public void setStatus( String status ) {
    this.status = status;
  }

  /**
   * Stores the value as given, so setting null makes getUseCreditsFrom report "user" again.
   */
  public void setUseCreditsFrom( String useCreditsFrom ) {
    this.useCreditsFrom = useCreditsFrom;
  }

  public void setUserSettings( UserSettings userSettings ) {
    this.userSettings = userSettings;
  }

  public void setUserSettingsMode( String userSettingsMode ) {
    this.userSettingsMode = userSettingsMode;
  }

  public void setVinScannerEnabled( boolean vinScannerEnabled ) {
    this.vinScannerEnabled = vinScannerEnabled;
  }

  @Override
  public String toString() {
    return "User{" + "email='" + email + '\'' + ", name='" + name + '\'' + ", status='" + status + '\'' + ", phone='" + phone + '\'' + ", address='" + address + '\'' + ", maxCount=" + maxCount + ", qcEnabled=" + qcEnabled + ", licensePlateEnabled=" + licensePlateEnabled + ", reflectiveFloorEnabled=" + reflectiveFloorEnabled + ", legacyPayment=" + legacyPayment + ", userSettings=" + userSettings + ", role=" + role + ", client=" + client + ", customer=" + customer + ", useCreditsFrom='" + useCreditsFrom + '\'' + ", userSettingsMode='" + userSettingsMode + '\'' + ", profilePicture=" + profilePicture + ", vinScannerEnabled=" + vinScannerEnabled + ", interiorBackgroundEnabled=" + interiorBackgroundEnabled + ", removeReflectionsEnabled=" + removeReflectionsEnabled + '}';
  }
}
