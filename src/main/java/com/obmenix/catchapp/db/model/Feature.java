/*
 * Plain, non-Room model of a vehicle feature. It holds an annotated id, icon, title, enabled,
 * locked and active flags, a price, dependency and conflict string lists, an image URL and an
 * optional license plate image. Both lists can be set directly or from a single packed String
 * decoded by AppHelpers.unpackList. The short constructor fills only id, icon, title, enabled and
 * locked. Everything else keeps Java defaults until a setter runs.
 */
package com.obmenix.catchapp.db.model;

import com.obmenix.catchapp.db.def.VehicleFeaturesType;
import com.obmenix.catchapp.db.entity.LicensePlateImageEntity;
import com.synevik.library.AppHelpers;

import java.util.List;

public class Feature {
    /**
     * The annotation limits the constructor argument and this field to the values declared by
     * VehicleFeaturesTypeDef; setId takes a plain String.
     */
    @VehicleFeaturesType.VehicleFeaturesTypeDef
    private String id;
    private int icon;
    private String title;
    private boolean enabled;
    private float price;
    private boolean locked;
    /**
     * Stays null until one of the setDependencies overloads runs, so readers must handle null.
     */
    private List<String> dependencies;
    /**
     * Like dependencies, null until a setConflicts overload is called.
     */
    private List<String> conflicts;
    private boolean active;
    private String imageUrl;
    private LicensePlateImageEntity licensePlateImage;

    public Feature() { }

    /**
     * Price stays 0.0f and active false. The lists, imageUrl and licensePlateImage stay null.
     */
    public Feature(@VehicleFeaturesType.VehicleFeaturesTypeDef String id, int icon, String title, boolean enabled, boolean locked) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.enabled = enabled;
        this.locked = locked;
    }

    public List<String> getConflicts() {
        return conflicts;
    }

    public List<String> getDependencies() {
        return dependencies;
    }

    public int getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public LicensePlateImageEntity getLicensePlateImage() {
        return licensePlateImage;
    }

    public float getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Stores the given list reference, so later changes to it by the caller show here.
     */
    public void setConflicts(List<String> conflicts) {
        this.conflicts = conflicts;
    }

    /**
     * The String overload passes the value through AppHelpers.unpackList. The result replaces the whole list, and
     * nothing is merged with the old one.
     */
    public void setConflicts(String conflicts) {
        this.conflicts = AppHelpers.unpackList(conflicts);
    }

    public void setDependencies(List<String> dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Decodes a packed String the same way as the setConflicts String overload and replaces the
     * whole dependencies list.
     */
    public void setDependencies(String dependencies) {
        this.dependencies = AppHelpers.unpackList(dependencies);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLicensePlateImage(LicensePlateImageEntity licensePlateImage) {
        this.licensePlateImage = licensePlateImage;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // licensePlateImage is left out of this output.
        return "Feature{" +
                "id='" + id + '\'' +
                ", icon=" + icon +
                ", title='" + title + '\'' +
                ", enabled=" + enabled +
                ", price=" + price +
                ", locked=" + locked +
                ", dependencies=" + dependencies +
                ", conflicts=" + conflicts +
                ", active=" + active +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
