/*
 * Room DAO for per-profile user settings. Its main read joins the user row with one settings row
 * and the preset, background, logo and license-plate rows that row references. The same SQL backs
 * a blocking read and a LiveData read; the other methods write or fetch raw user_settings rows.
 */
package com.obmenix.catchapp.db.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.obmenix.catchapp.db.entity.UserSettingsEntity;
import com.obmenix.catchapp.db.relation.UserAndSettings;

import java.util.List;

@Dao
public abstract class UserSettingsDao {
    /**
     * Aliases such as tokens, credits, logoPath and backgroundPath name the columns mapped onto
     * UserAndSettings. Because us.profileId is tested in WHERE, a user with no settings row for
     * that profile yields no row despite the LEFT JOIN; the background join only takes rows whose
     * parameter is preview.
     */
    final String USER_AND_SETTINGS_QUERY =
            "SELECT u.id as userId, u.name, u.email, u.maxCount as tokens, u.creditTotal as credits, " +
            " u.status, u.qcEnabled, u.useCreditsFrom, u.userSettingsMode, u.profilePictureUrl, u.vinDecodeAvailable, u.interiorBackgroundEnabled, " +
            " us.profileId, u.paymentType, u.vinScannerEnabled, u.removeReflectionsEnabled, u.geoLocationEnabled, " +
            " us.qualityCheck, us.defaultCropType, us.blurAmount, us.showTutorials, us.speechCommands, us.logo, lg.localPath as logoPath, " +
            " us.logoPosition, us.defaultBackground, us.backgroundType, us.keepOriginalImagesInDays, us.lockCameraCapture, us.cameraLabelsSensitivity, " +
            " bf.localPath as backgroundPath, us.modifiedAt, us.defaultPreset, us.features, us.cropTypeInterior, " +
            " cp.name as presetName,  lpi.id as defaultLicensePlate, lpi.localPath as licensePlateImagePath" +
            " FROM users u LEFT JOIN user_settings us on u.id=us.userid" +
            " LEFT JOIN camera_presets cp on us.defaultPreset=cp.id and us.userId=cp.userId" +
            " LEFT JOIN background_files bf on u.id=bf.userid AND us.defaultBackground=bf.id AND bf.parameter='preview'" +
            " LEFT JOIN logos lg on u.id=lg.userid AND us.logo=lg.id" +
            " LEFT JOIN license_plate_images lpi on lpi.id=us.defaultLicensePlate" +
            " WHERE u.id=(SELECT id FROM users LIMIT 1) AND us.profileId=:profileId";

    /**
     * With no matching row this returns null instead of throwing.
     */
    @Query(USER_AND_SETTINGS_QUERY)
    public abstract UserAndSettings getUserAndSettings(@NonNull String profileId);

    @Query(USER_AND_SETTINGS_QUERY)
    public abstract LiveData<UserAndSettings>  getUserAndSettingsLiveData(@NonNull String profileId);

    @Insert(entity = UserSettingsEntity.class, onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    public abstract void insert(@NonNull List<UserSettingsEntity> settingEntities);

    /**
     * Matches the existing row by primary key; if none matches, nothing is written.
     */
    @Update(entity = UserSettingsEntity.class, onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    public abstract void update(@NonNull UserSettingsEntity setting);

    @Query("SELECT * FROM user_settings WHERE userId=:userId AND profileId=:profileId")
    public abstract LiveData<UserSettingsEntity> getUserSettingsLiveData(String userId, String profileId);

    @Query("DELETE FROM user_settings")
    public abstract void delete();

    /**
     * Returns every profile's settings for the user, or an empty list when none exist.
     */
    @Query("SELECT * FROM USER_SETTINGS WHERE userId=:userId")
    public abstract List<UserSettingsEntity> getUserSettings(@NonNull String userId);
}
