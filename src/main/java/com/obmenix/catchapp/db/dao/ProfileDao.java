/*
 * Room DAO for profile groups and their settings. Each query is scoped to the user id returned by
 * SELECT id FROM users LIMIT 1, which picks one row with no ORDER BY. The constructor takes the
 * database to fetch the importer and preset DAOs. insert uses them to rewrite profile groups,
 * settings, DMS rows, connected importers and presets as one transaction.
 */
package com.obmenix.catchapp.db.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.CameraTargetEntity;
import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.ProfileGroup;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;
import com.obmenix.catchapp.db.entity.importer.ConnectedImporterEntity;
import com.obmenix.catchapp.db.relation.ProfileAndSettings;

import java.util.List;

@Dao
public abstract class ProfileDao {
    private final ImporterDao importerDao;
    private final PresetDao presetDao;

    public ProfileDao(CatchPhotoDatabase db) {
        presetDao = db.presetDao();
        importerDao = db.importerDao();
    }

    @Query("SELECT * FROM PROFILE_GROUP WHERE userId=(SELECT id FROM USERS LIMIT 1)")
    public abstract LiveData<List<ProfileGroup>> getProfileGroupsLiveData();

    /**
     * CASE ranks rows whose id is DEFAULT_PROFILE_ID or the literal text 'null' as 1 and all
     * others as 2, so those come first; order within each rank is left to SQLite.
     */
    @Query("SELECT * FROM PROFILE_GROUP WHERE userId=(SELECT id FROM USERS LIMIT 1) ORDER BY CASE WHEN id='DEFAULT_PROFILE_ID' OR id='null' THEN 1 ELSE 2 END;")
    public abstract List<ProfileGroup> getProfileGroups();

    /**
     * The LEFT JOIN keeps groups with no settings row; their joined columns are NULL, so such
     * groups count as unset alongside those missing a default background or preset.
     */
    @Query("SELECT pg.*  FROM PROFILE_GROUP pg LEFT JOIN user_settings us on us.profileId=pg.id and us.userId=pg.userId  WHERE pg.userId=(SELECT id FROM users LIMIT 1) and (us.defaultBackground is null or us.defaultPreset is null)")
    @Transaction
    public abstract List<ProfileGroup> getUnsettedProfileGroups();

    /**
     * coalesce turns a NULL path into an empty string of length 0, so a target is kept only if at
     * least one of the two paths is non-empty.
     */
    @Query("SELECT * FROM camera_targets WHERE length(coalesce(targetPath,''))>0 OR length(coalesce(tutorialPath,''))>0")
    public abstract List<CameraTargetEntity> getTargetsWithImageResources();

    @Transaction
    @Query("SELECT pg.*  FROM PROFILE_GROUP pg LEFT JOIN user_settings us on us.profileId=pg.id and us.userId=pg.userId  WHERE pg.userId=(SELECT id FROM users LIMIT 1) and (us.defaultBackground is null or us.defaultPreset is null)")
    public abstract List<ProfileAndSettings> getUnsetProfilesAndSettings();

    @Query("SELECT pg.*  FROM PROFILE_GROUP pg LEFT JOIN user_settings us on us.profileId=pg.id and us.userId=pg.userId  WHERE pg.userId=(SELECT id FROM users LIMIT 1) and pg.id=:id")
    @Transaction
    public abstract LiveData<ProfileAndSettings>  getProfileAndSettings(String id);

    @Insert(entity = ProfileGroup.class, onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertProfileGroups(List<ProfileGroup> profileGroups);

    @Insert(entity = UserSettingsEntity.class, onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertProfileSettings(List<UserSettingsEntity> userSettings);

    @Insert(entity = DmsEntity.class, onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertConnectedDmsList(List<DmsEntity> connectedDmsList);

    @Query("DELETE FROM profile_group")
    abstract void _deleteProfileGroups();

    @Query("DELETE FROM user_settings")
    abstract void _deleteProfileSettings();

    @Query("DELETE FROM dms")
    abstract void _deleteConnectedDmsList();

    @Transaction
    public void insert(
            @NonNull String profileId,
            @NonNull List<ProfileGroup> profileGroups,
            @NonNull List<UserSettingsEntity> userSettings,
            @NonNull List<DmsEntity> connectedDmsList,
            @NonNull List<CameraPresetEntity> presets,
            @NonNull List<ConnectedImporterEntity> importers
    ) {
        // All three tables are cleared wholesale before insertion, so groups, settings or DMS rows
        // missing from the new lists are gone afterwards.
        _deleteProfileGroups();
        _deleteProfileSettings();
        _deleteConnectedDmsList();
        // Importers are cleared only for group ids in the new list: with old groups A and B and a
        // new list holding only A, B's connected importers stay.
        profileGroups.forEach(pg -> importerDao.deleteAllConnectedImporters(pg.getId()));

        _insertProfileGroups(profileGroups);
        _insertProfileSettings(userSettings);
        _insertConnectedDmsList(connectedDmsList);
        importerDao.insertConnectedImporters(importers);
        presetDao.insert(profileId, presets);
    }
}
