/*
 * Bundles a user's settings, a BaseSettingsPresenter for profile settings and a list of FeatureKey
 * values into one holder whose fields are final and set once in the constructor.
 */
package com.obmenix.catchapp.db.relation;

import com.synevik.library.BaseSettingsPresenter;
import com.synevik.library.FeatureKey;

import java.util.ArrayList;
import java.util.List;

public class UserAndProfile {
    private final UserAndSettings userAndSettings;

    private final BaseSettingsPresenter profileSettings;

    private final List<FeatureKey> profileList;

    public UserAndProfile(UserAndSettings userAndSettings,
                          BaseSettingsPresenter profileSettings,
                          List<FeatureKey> profileList) {
        this.userAndSettings = userAndSettings;
        this.profileSettings = profileSettings;
        // A null list becomes a new empty ArrayList, so getProfileList never returns null; a
        // non-null list is kept as the same instance, so later changes made by the caller show
        // through.
        this.profileList = profileList == null ? new ArrayList<>() : profileList;
    }

    public List<FeatureKey> getProfileList() {
        return profileList;
    }

    public BaseSettingsPresenter getProfileSettings() {
        return profileSettings;
    }

    public UserAndSettings getUserAndSettings() {
        return userAndSettings;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UserAndProfile{");
        sb.append("userAndSettings=").append(userAndSettings);
        sb.append(", profileSettings=").append(profileSettings);
        sb.append(", profileList=").append(profileList);
        sb.append('}');
        return sb.toString();
    }
}
