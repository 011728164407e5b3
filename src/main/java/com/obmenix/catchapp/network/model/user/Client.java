/*
 * Carries a client account as Gson maps it from JSON: id, name, payment type, credit balance, a
 * logo held both as a FileInfo object and as a separate logoId string, and a VIN decoding flag.
 * User keeps one in its client field and takes its logo from here first.
 */
package com.obmenix.catchapp.network.model.user;

import com.obmenix.catchapp.network.model.FileInfo;
import com.google.gson.annotations.SerializedName;

public class Client {

  /**
   * Stored as a float, so fractional credit amounts are kept, but values are held only to float
   * precision.
   */
  @SerializedName("credits")
  private float credits;

  @SerializedName("id")
  private String id;

  /**
   * logo and logoId come from separate JSON keys and are not kept in step, so setting one leaves
   * the other unchanged.
   */
  @SerializedName("logo")
  private FileInfo logo;

  @SerializedName("logoId")
  private String logoId;

  @SerializedName("name")
  private String name;

  @SerializedName("paymentType")
  private String paymentType;

  @SerializedName("vinDecodeAvailable")
  private boolean vinDecodeAvailable;

  public Client() {
  }

  public float getCredits() {
    return this.credits;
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

  public String getPaymentType() {
    return this.paymentType;
  }

  public boolean isVinDecodeAvailable() {
    return this.vinDecodeAvailable;
  }

  public void setCredits( float credits ) {
    this.credits = credits;
  }

  public void setId( String id ) {
    this.id = id;
  }

  public void setLogo( FileInfo fileInfo ) {
    this.logo = fileInfo;
  }

  public void setLogoId( String id ) {
    this.logoId = id;
  }

  public void setName( String name ) {
    this.name = name;
  }

  public void setPaymentType( String paymentType ) {
    this.paymentType = paymentType;
  }

  public void setVinDecodeAvailable( boolean vinDecodeAvailable ) {
    this.vinDecodeAvailable = vinDecodeAvailable;
  }

  @Override
  public String toString() {
    return "Client{" + "id='" + id + '\'' + ", name='" + name + '\'' + ", paymentType='" + paymentType + '\'' + ", logo=" + logo + ", logoId='" + logoId + '\'' + ", vinDecodeAvailable=" + vinDecodeAvailable + '}';
  }
}
