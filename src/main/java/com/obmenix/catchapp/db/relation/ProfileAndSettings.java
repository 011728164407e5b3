/*
 * Loads a profile group with its user settings row, which Room finds by matching the profile's id
 * to profileId.
 */
package com.obmenix.catchapp.db.relation;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.obmenix.catchapp.db.entity.ProfileGroup;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;

public class ProfileAndSettings {
    @Embedded
    public ProfileGroup profile;

    @Relation(parentColumn = "id", entityColumn = "profileId")
    public UserSettingsEntity userSettings;

}
