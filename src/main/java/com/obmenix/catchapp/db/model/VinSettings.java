/*
 * Immutable holder that groups the user settings, the user and lists of backgrounds, logos,
 * license plate images and camera presets. All six fields are final and set once by the
 * constructor. The lists are the references passed in, so they are neither copied nor wrapped.
 */
package com.obmenix.catchapp.db.model;

import com.obmenix.catchapp.db.entity.BackgroundFileEntity;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.LicensePlateImageEntity;
import com.obmenix.catchapp.db.entity.LogoEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;

import java.util.List;

public class VinSettings {
    private final UserSettingsEntity userSettings;
    private final UserEntity user;
    private final List<BackgroundFileEntity> backgrounds;
    private final List<LogoEntity> logos;
    private final List<LicensePlateImageEntity> licensePlateImages;
    private final List<CameraPresetEntity> presets;

    /**
     * No null checks and no copies; any argument may be null and is returned unchanged by its
     * getter.
     */
    public VinSettings(
            UserSettingsEntity userSettings,
            UserEntity user,
            List<BackgroundFileEntity> backgrounds,
            List<LogoEntity> logos,
            List<LicensePlateImageEntity> licensePlateImages,
            List<CameraPresetEntity> presets
    ) {
        this.userSettings = userSettings;
        this.user = user;
        this.backgrounds = backgrounds;
        this.logos = logos;
        this.licensePlateImages = licensePlateImages;
        this.presets = presets;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's content.
     */
    public List<BackgroundFileEntity> getBackgrounds() {
        return backgrounds;
    }

    public List<LicensePlateImageEntity> getLicensePlateImages() {
        return licensePlateImages;
    }

    public List<LogoEntity> getLogos() {
        return logos;
    }

    public List<CameraPresetEntity> getPresets() {
        return presets;
    }

    public UserEntity getUser() {
        return user;
    }

    public UserSettingsEntity getUserSettings() {
        return userSettings;
    }

    /**
     * Includes all six fields, calling toString on each entity and each list.
     */
    @Override
    public String toString() {
        return "VinSettings{" +
                "userSettings=" + userSettings +
                ", user=" + user +
                ", backgrounds=" + backgrounds +
                ", logos=" + logos +
                ", licensePlateImages=" + licensePlateImages +
                ", presets=" + presets +
                '}';
    }
}
