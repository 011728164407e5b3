/*
 * Pairs a UserAndSettings with a list of feature strings. Both fields are final, so the references
 * are fixed at construction, though the list itself is stored as passed and not copied.
 */
package com.obmenix.catchapp.db.relation;

import java.util.List;

public class UserSettingsAndVehicleFeatures {
    private final UserAndSettings userAndSettings;
    private final List<String> features;

    public UserSettingsAndVehicleFeatures(UserAndSettings userAndSettings, List<String> features) {
        this.userAndSettings = userAndSettings;
        this.features = features;
    }

    public List<String> getFeatures() {
        return features;
    }

    public UserAndSettings getUserAndSettings() {
        return userAndSettings;
    }
}
