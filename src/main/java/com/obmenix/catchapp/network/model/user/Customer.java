/*
 * Carries a customer account as Gson maps it from JSON, with contact details, a Credit object, a
 * status string, a geolocation flag and a logo. It has two identifiers, id and customerId, read
 * from separate keys. User keeps one in its customer field and uses this logo when the client has
 * none.
 */
package com.obmenix.catchapp.network.model.user;

import com.obmenix.catchapp.network.model.Credit;
import com.obmenix.catchapp.network.model.FileInfo;
import com.google.gson.annotations.SerializedName;

public class Customer {

  @SerializedName("address")
  private String address;

  @SerializedName("credit")
  private Credit credit;

  /**
   * customerId comes from its own JSON key and is independent of id; neither setter changes the
   * other.
   */
  @SerializedName("customerId")
  private String customerId;

  /**
   * This is a primitive boolean, so when the key is absent Gson leaves it false.
   */
  @SerializedName("geoLocationEnabled")
  private boolean geoLocationEnabled;

  @SerializedName("id")
  private String id;

  @SerializedName("logo")
  private FileInfo logo;

  /**
   * As in Client, this logoId string and the id inside the logo object are stored separately and
   * can differ.
   */
  @SerializedName("logoId")
  private String logoId;

  @SerializedName("name")
  private String name;

  @SerializedName("phone")
  private String phone;

  @SerializedName("status")
  private String status;

  public Customer() {
  }

  public String getAddress() {
    return this.address;
  }

  public Credit getCredit() {
    return this.credit;
  }

  public String getCustomerId() {
    return this.customerId;
  }

  public String getId() {
    return this.id;
  }

  public FileInfo getLogo() {
    return this.logo;
  }

  public String getLogoId() {
    return this.logoId;
  }

  public String getName() {
    return this.name;
  }

  public String getPhone() {
    return this.phone;
  }

  public String getStatus() {
    return this.status;
  }

  public boolean isGeoLocationEnabled() {
    return this.geoLocationEnabled;
  }

  public void setAddress( String address ) {
    this.address = address;
  }

  public void setCredit( Credit credit ) {
    this.credit = credit;
  }

  public void setCustomerId( String customerId ) {
    this.customerId = customerId;
  }

  public void setGeoLocationEnabled( boolean geoLocationEnabled ) {
    this.geoLocationEnabled = geoLocationEnabled;
  }

  public void setId( String id ) {
    this.id = id;
  }

  public void setLogo( FileInfo fileInfo ) {
    this.logo = fileInfo;
  }

  public void setLogoId( String logoId ) {
    this.logoId = logoId;
  }

  public void setName( String name ) {
    this.name = name;
  }

  public void setPhone( String phone ) {
    this.phone = phone;
  }

  public void setStatus( String status ) {
    this.status = status;
  }
}
