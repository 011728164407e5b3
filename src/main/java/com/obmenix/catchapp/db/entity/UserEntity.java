/*
 * Holds the signed-in user's profile as one row of users, keyed by id, built from a network User
 * and its nested Client and Customer. The User constructor copies the user's own fields, then
 * overwrites payment type and fills credits and client id and name when a Client is present, and
 * fills customer id, name and geolocation flag when a Customer is present. equals and hashCode
 * cover every field declared here, but not state inherited from BaseEntity, such as the createdAt
 * value set through setCreatedAt. The @ColumnInfo defaults affect only SQL-level inserts, while
 * objects created in Java start with Java defaults.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.obmenix.catchapp.network.model.user.Client;
import com.obmenix.catchapp.network.model.user.Customer;
import com.obmenix.catchapp.network.model.user.User;

import java.util.Date;
import java.util.Objects;

@Entity(tableName = "users", primaryKeys = {"id"})
public class UserEntity extends BaseEntity {

    // equals and hashCode call id.equals and id.hashCode directly, so id must be set before they
    // are used.
    @NonNull
    private String id;

    private String email;

    private String name;

    private String status;

    private String phone;

    private String address;

    // Copied from the User, while creditTotal comes from the Client instead.
    private float maxCount;

    private float creditTotal;

    private boolean qcEnabled;

    // The column default "user" does not reach Java objects; a UserEntity built in code holds
    // whatever the User returned.
    @NonNull
    @ColumnInfo(defaultValue = "user")
    private String useCreditsFrom;

    @NonNull
    @ColumnInfo(defaultValue = "user")
    private String userSettingsMode;

    @Nullable
    private String profilePictureUrl;

    // The User constructor first sets "prepaid", matching this default, and replaces it only when
    // a Client is present.
    @NonNull
    @ColumnInfo(defaultValue = "prepaid")
    private String paymentType;

    // The SQL default is true, but an entity built from a null User keeps the Java default, false.
    @NonNull
    @ColumnInfo(defaultValue = "1")
    private boolean vinScannerEnabled;

    @NonNull
    @ColumnInfo(defaultValue = "0")
    private boolean vinDecodeAvailable;

    @NonNull
    @ColumnInfo(defaultValue = "0")
    private boolean interiorBackgroundEnabled;

    @NonNull
    @ColumnInfo(defaultValue = "0")
    private boolean removeReflectionsEnabled;

    // Never set by the User constructor; only setExpireAt fills it.
    private Date expireAt;

    @Nullable
    private String logo;

    @Nullable
    private String logoId;

    // The explicit names equal the field names, so they pin the column names.
    @Nullable
    @ColumnInfo(name = "clientId")
    private String clientId;

    @Nullable
    @ColumnInfo(name = "clientName")
    private String clientName;

    @Nullable
    @ColumnInfo(name = "customerId")
    private String customerId;

    @Nullable
    @ColumnInfo(name = "customerName")
    private String customerName;

    @NonNull
    @ColumnInfo(name = "geoLocationEnabled", defaultValue = "0")
    private boolean geoLocationEnabled;

    public UserEntity() {

    }

    // Compares the same fields that hashCode mixes, with primitives first and strings after;
    // inherited fields are not compared.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserEntity that = (UserEntity) o;

        // Float.compare treats NaN as equal to NaN and separates 0.0f from -0.0f, so two entities
        // differing only in the sign of a zero maxCount are unequal.
        if (Float.compare(that.maxCount, maxCount) != 0) return false;
        if (Float.compare(that.creditTotal, creditTotal) != 0) return false;
        if (qcEnabled != that.qcEnabled) return false;
        if (vinScannerEnabled != that.vinScannerEnabled) return false;
        if (vinDecodeAvailable != that.vinDecodeAvailable) return false;
        if (interiorBackgroundEnabled != that.interiorBackgroundEnabled) return false;
        if (removeReflectionsEnabled != that.removeReflectionsEnabled) return false;
        if (geoLocationEnabled != that.geoLocationEnabled) return false;
        // this.id must be non-null or the call throws; a null that.id just gives false.
        if (!id.equals(that.id)) return false;
        if (!Objects.equals(email, that.email)) return false;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(status, that.status)) return false;
        if (!Objects.equals(phone, that.phone)) return false;
        if (!Objects.equals(address, that.address)) return false;
        // useCreditsFrom, userSettingsMode and paymentType are compared with a direct equals call,
        // so on this side they must be non-null.
        if (!useCreditsFrom.equals(that.useCreditsFrom)) return false;
        if (!userSettingsMode.equals(that.userSettingsMode)) return false;
        if (!Objects.equals(profilePictureUrl, that.profilePictureUrl))
            return false;
        if (!paymentType.equals(that.paymentType)) return false;
        if (!Objects.equals(expireAt, that.expireAt)) return false;
        if (!Objects.equals(logo, that.logo)) return false;
        if (!Objects.equals(logoId, that.logoId)) return false;
        if (!Objects.equals(clientId, that.clientId)) return false;
        if (!Objects.equals(clientName, that.clientName)) return false;
        if (!Objects.equals(customerId, that.customerId)) return false;
        return Objects.equals(customerName, that.customerName);
    }

    public String getAddress() {
        return address;
    }

    @Nullable
    public String getClientId() {
        return clientId;
    }

    @Nullable
    public String getClientName() {
        return clientName;
    }

    public float getCreditTotal() {
        return creditTotal;
    }

    @Nullable
    public String getCustomerId() {
        return customerId;
    }

    @Nullable
    public String getCustomerName() {
        return customerName;
    }

    public String getEmail() {
        return email;
    }

    public Date getExpireAt() {
        return expireAt;
    }

    public String getId() {
        return id;
    }

    @Nullable
    public String getLogo() {
        return logo;
    }

    @Nullable
    public String getLogoId() {
        return logoId;
    }

    public float getMaxCount() {
        return maxCount;
    }

    public String getName() {
        return name;
    }

    @NonNull
    public String getPaymentType() {
        return paymentType;
    }

    public String getPhone() {
        return phone;
    }

    @Nullable
    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public String getStatus() {
        return status;
    }

    @NonNull
    public String getUseCreditsFrom() {
        return useCreditsFrom;
    }

    @NonNull
    public String getUserSettingsMode() {
        return userSettingsMode;
    }

    // Uses the usual 31-multiplier chain over the same fields as equals, so equal entities always
    // hash alike.
    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        // -0.0f != +0.0f is false, so both zeros hash as 0; that is allowed, since equal hashes
        // need not mean equal objects. For maxCount 1.0f the term is Float.floatToIntBits(1.0f) =
        // 1065353216.
        result = 31 * result + (maxCount != +0.0f ? Float.floatToIntBits(maxCount) : 0);
        result = 31 * result + (creditTotal != +0.0f ? Float.floatToIntBits(creditTotal) : 0);
        result = 31 * result + (qcEnabled ? 1 : 0);
        // Direct hashCode calls, so these three fields must be non-null here too.
        result = 31 * result + useCreditsFrom.hashCode();
        result = 31 * result + userSettingsMode.hashCode();
        result = 31 * result + (profilePictureUrl != null ? profilePictureUrl.hashCode() : 0);
        result = 31 * result + paymentType.hashCode();
        result = 31 * result + (vinScannerEnabled ? 1 : 0);
        result = 31 * result + (vinDecodeAvailable ? 1 : 0);
        result = 31 * result + (interiorBackgroundEnabled ? 1 : 0);
        result = 31 * result + (removeReflectionsEnabled ? 1 : 0);
        result = 31 * result + (expireAt != null ? expireAt.hashCode() : 0);
        result = 31 * result + (logo != null ? logo.hashCode() : 0);
        result = 31 * result + (logoId != null ? logoId.hashCode() : 0);
        result = 31 * result + (clientId != null ? clientId.hashCode() : 0);
        result = 31 * result + (clientName != null ? clientName.hashCode() : 0);
        result = 31 * result + (customerId != null ? customerId.hashCode() : 0);
        result = 31 * result + (customerName != null ? customerName.hashCode() : 0);
        result = 31 * result + (geoLocationEnabled ? 1 : 0);
        return result;
    }

    public boolean isGeoLocationEnabled() {
        return geoLocationEnabled;
    }

    public boolean isInteriorBackgroundEnabled() {
        return interiorBackgroundEnabled;
    }

    public boolean isQcEnabled() {
        return qcEnabled;
    }

    public boolean isRemoveReflectionsEnabled() {
        return removeReflectionsEnabled;
    }

    public boolean isVinDecodeAvailable() {
        return vinDecodeAvailable;
    }

    public boolean isVinScannerEnabled() {
        return vinScannerEnabled;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClientId(@Nullable String clientId) {
        this.clientId = clientId;
    }

    public void setClientName(@Nullable String clientName) {
        this.clientName = clientName;
    }

    public void setCreditTotal(float creditTotal) {
        this.creditTotal = creditTotal;
    }

    public void setCustomerId(@Nullable String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(@Nullable String customerName) {
        this.customerName = customerName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpireAt(Date expireAt) {
        this.expireAt = expireAt;
    }

    public void setGeoLocationEnabled(boolean geoLocationEnabled) {
        this.geoLocationEnabled = geoLocationEnabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInteriorBackgroundEnabled(boolean interiorBackgroundEnabled) {
        this.interiorBackgroundEnabled = interiorBackgroundEnabled;
    }

    public void setLogo(@Nullable String logo) {
        this.logo = logo;
    }

    public void setLogoId(@Nullable String logoId) {
        this.logoId = logoId;
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentType(@NonNull String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfilePictureUrl(@Nullable String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public void setQcEnabled(boolean qcEnabled) {
        this.qcEnabled = qcEnabled;
    }

    public void setRemoveReflectionsEnabled(boolean removeReflectionsEnabled) {
        this.removeReflectionsEnabled = removeReflectionsEnabled;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUseCreditsFrom(@NonNull String useCreditsFrom) {
        this.useCreditsFrom = useCreditsFrom;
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

    @Override
    public String toString() {
        return "UserEntity{" +
                "id='" + id + '\'' +
                ", email='" + email + '\'' +
                ", name='" + name + '\'' +
                ", status='" + status + '\'' +
                ", phone='" + phone + '\'' +
                ", address='" + address + '\'' +
                ", maxCount=" + maxCount +
                ", creditTotal=" + creditTotal +
                ", qcEnabled=" + qcEnabled +
                ", useCreditsFrom='" + useCreditsFrom + '\'' +
                ", userSettingsMode='" + userSettingsMode + '\'' +
                ", profilePictureUrl='" + profilePictureUrl + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", vinScannerEnabled=" + vinScannerEnabled +
                ", vinDecodeAvailable=" + vinDecodeAvailable +
                ", interiorBackgroundEnabled=" + interiorBackgroundEnabled +
                ", removeReflectionsEnabled=" + removeReflectionsEnabled +
                ", expireAt=" + expireAt +
                ", logo='" + logo + '\'' +
                ", logoId='" + logoId + '\'' +
                ", clientId='" + clientId + '\'' +
                ", clientName='" + clientName + '\'' +
                ", customerId='" + customerId + '\'' +
                ", customerName='" + customerName + '\'' +
                ", geoLocationEnabled=" + geoLocationEnabled +
                '}';
    }

    // A null User returns early, leaving id null and every field at its Java default (null, 0 or
    // false), not at its column default.
    public UserEntity(User user) {
        if (user == null) {
            return;
        }

        setId(user.getId());
        setEmail(user.getEmail());
        setName(user.getName());
        setStatus(user.getStatus());
        setPhone(user.getPhone());
        setAddress(user.getAddress());
        // maxCount comes from the User, while creditTotal below comes only from a Client.
        setMaxCount(user.getMaxCount());
        setQcEnabled(user.isQcEnabled());

        setUseCreditsFrom(user.getUseCreditsFrom());
        setUserSettingsMode(user.getUserSettingsMode());
        setProfilePictureUrl(user.getProfilePictureUrl());

        // Set before the client block so that a user without a Client still gets "prepaid".
        setPaymentType("prepaid");
        setRemoveReflectionsEnabled(user.isRemoveReflectionsEnabled());
        // Inherited from BaseEntity; equals and hashCode ignore it.
        setCreatedAt(user.getCreatedAt());

        // A Client replaces the payment type and fills credits, client id and client name; without
        // one, creditTotal stays 0 and the client fields stay null.
        Client client = user.getClient();
        if (user.getClient() != null) {
            setPaymentType(client.getPaymentType());
            setCreditTotal(client.getCredits());
            setClientId(client.getId());
            setClientName(client.getName());
        }

        Customer customer = user.getCustomer();
        // Without a Customer, geoLocationEnabled stays false and the customer fields stay null.
        if (customer != null) {
            setCustomerId(customer.getCustomerId());
            setCustomerName(customer.getName());
            setGeoLocationEnabled(customer.isGeoLocationEnabled());
        }

        setLogoId(user.getLogoId());
        // logo holds the User's logo path, not its id.
        setLogo(user.getLogoPath());

        // These flags do not overlap with the client or customer blocks, so setting them after
        // those blocks does not change the result.
        setVinScannerEnabled(user.isVinScannerEnabled());
        setInteriorBackgroundEnabled(user.isInteriorBackgroundEnabled());
    }
}
