/*
 * Bundles one UserAndSettings with the user's profile groups, processing features and
 * license-plate images in a single object. Callers fetch all four through getters.
 */
package com.obmenix.catchapp.db.relation;

import com.obmenix.catchapp.db.entity.LicensePlateImageEntity;
import com.obmenix.catchapp.db.entity.ProcessingFeatureEntity;
import com.obmenix.catchapp.db.entity.ProfileGroup;

import java.util.List;

public class UserSettingsAndFeatures {
    private List<ProfileGroup> profileGroups;
    private UserAndSettings userAndSettings;
    private List<ProcessingFeatureEntity> processingFeatures;
    private List<LicensePlateImageEntity> licensePlateImages;

    /**
     * Leaves all four fields null. Only userAndSettings has a setter, so the three lists can be
     * filled only through the four-argument constructor below.
     */
    public UserSettingsAndFeatures() {
    }

    public List<LicensePlateImageEntity> getLicensePlateImages() {
        return licensePlateImages;
    }

    public List<ProcessingFeatureEntity> getProcessingFeatures() {
        return processingFeatures;
    }

    public List<ProfileGroup> getProfileGroups() {
        return profileGroups;
    }

    public UserAndSettings getUserAndSettings() {
        return userAndSettings;
    }

    public void setUserAndSettings(UserAndSettings userAndSettings) {
        this.userAndSettings = userAndSettings;
    }

    /**
     * Arguments are stored in the given order as references, without copying, so later changes to
     * a passed list show through its getter.
     */
    public UserSettingsAndFeatures(List<ProfileGroup> profileGroups, UserAndSettings userAndSettings, List<ProcessingFeatureEntity> processingFeatures, List<LicensePlateImageEntity> licensePlateImages) {
        this.profileGroups = profileGroups;
        this.userAndSettings = userAndSettings;
        this.processingFeatures = processingFeatures;
        this.licensePlateImages = licensePlateImages;
    }

}
