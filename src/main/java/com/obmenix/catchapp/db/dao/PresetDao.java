package com.obmenix.catchapp.db.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.CameraTargetEntity;
import com.obmenix.catchapp.db.entity.TargetMessageEntity;
import com.obmenix.catchapp.db.entity.VehiclePresetEntity;

import java.util.List;

/**
 * Room DAO for camera presets with their targets and target messages, and for the preset each
 * vehicle uses.
 */
@Dao
public abstract class PresetDao {

    /**
     * Presets of every profile of userId, sorted by name.
     */
    @Query("SELECT * FROM camera_presets WHERE userId=:userId ORDER BY name")
    public abstract List<CameraPresetEntity> getPresets(String userId);

    /**
     * The preset the vehicle is photographed with, in the given profile; null when the vehicle has
     * no preset.
     */
    @Query("SELECT cp.* FROM camera_presets cp JOIN vehicle_presets vp ON vp.presetId=cp.id AND vp.userId=cp.userId " +
            " WHERE cp.userId=:userId AND vp.vehicleId=:vehicleId AND cp.profileId=:profileId")
    public abstract CameraPresetEntity getPreset(String userId, String vehicleId, String profileId);

    /**
     * The profile's default preset (the one its settings name), or null when it has none.
     */
    @Query("SELECT cp.* FROM camera_presets cp JOIN user_settings us ON us.defaultPreset=cp.id AND us.userId=cp.userId " +
            " AND us.profileId=cp.profileId WHERE cp.userId=:userId AND cp.profileId=:profileId")
    public abstract CameraPresetEntity getDefaultPreset(String userId, String profileId);

    /**
     * Null unless userId, presetId and profileId all match one row.
     */
    @Query("SELECT * FROM camera_presets WHERE userId=:userId AND id=:presetId AND profileId=:profileId")
    public abstract CameraPresetEntity getPresetById(String userId, String presetId, String profileId);

    /**
     * The current user is the first row of users. With no user row, or no matching preset, the
     * LiveData emits null.
     */
    @Query("SELECT * FROM camera_presets WHERE userId=(SELECT id FROM users LIMIT 1) AND id=:presetId AND profileId=:profileId")
    public abstract LiveData<CameraPresetEntity> getPresetLiveData(String presetId, String profileId);

    @Query("SELECT * FROM camera_presets WHERE userId=(SELECT id FROM users LIMIT 1) AND profileId=:profileId ORDER BY name")
    public abstract List<CameraPresetEntity> getProfilePresets(String profileId);

    /**
     * The preset's targets in the order they are photographed.
     */
    @Query("SELECT * FROM camera_targets WHERE userId=(SELECT id FROM users LIMIT 1) AND presetId=:presetId AND profileId=:profileId ORDER BY position")
    public abstract LiveData<List<CameraTargetEntity>> getTargetsLiveData(String presetId, String profileId);

    /**
     * Null when the current user has no preset row for this vehicle.
     */
    @Query("SELECT * FROM vehicle_presets WHERE vehicleId=:vehicleId AND userId=(SELECT id FROM users LIMIT 1)")
    public abstract VehiclePresetEntity getPresetForVehicle(String vehicleId);

    /**
     * Stores the preset row alone; its targets are left as they are.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertPreset(@NonNull CameraPresetEntity preset);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertPresets(List<CameraPresetEntity> presets);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertTargets(List<CameraTargetEntity> targets);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertTargetMessages(List<TargetMessageEntity> messages);

    /**
     * The subquery picks targets by profileId alone, so it covers this profile's targets for every
     * userId.
     */
    @Query("DELETE FROM target_messages WHERE targetId IN (SELECT id FROM camera_targets WHERE profileId=:profileId)")
    abstract void _deleteTargetMessages(String profileId);

    @Query("DELETE FROM camera_targets WHERE profileId=:profileId")
    abstract void _deleteTargets(String profileId);

    @Query("DELETE FROM camera_presets WHERE profileId=:profileId")
    abstract void _deletePresets(String profileId);

    /**
     * Replaces the presets of profileId with the given ones, together with their targets and the
     * targets' messages. Presets of other profiles stay.
     */
    @Transaction
    public void insert(@NonNull String profileId, @NonNull List<CameraPresetEntity> presets) {
        // Messages go first because their subquery finds them through the camera_targets rows that
        // the next delete removes. Deleting the targets first would leave those messages behind.
        _deleteTargetMessages(profileId);
        _deleteTargets(profileId);
        _deletePresets(profileId);

        // The inserts run parent before child: presets, then each preset's targets, then each
        // target's messages.
        _insertPresets(presets);
        for (CameraPresetEntity preset : presets) {
            // Every target of the profile was deleted above, so a preset with a null targets list
            // ends up with no targets.
            if (preset.getTargets() == null) {
                continue;
            }
            _insertTargets(preset.getTargets());
            for (CameraTargetEntity target : preset.getTargets()) {
                // In the same way, a target with null messages is stored without any messages.
                if (target.getTargetMessages() != null) {
                    _insertTargetMessages(target.getTargetMessages());
                }
            }
        }
    }
}
