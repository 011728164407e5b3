/*
 * Room data access for two sets of DMS data: the catalog of DMS a user can connect, with
 * per-language field labels, and the DMS rows a user has connected. `insertAvailableDms` replaces
 * the whole catalog and its labels in one transaction. `insertUsersDms` upserts connected rows
 * and, when syncing, first clears the ones the server list supersedes. Most reads combine the rows
 * of a profile with the rows flagged `isClientDms=0`, which are not tied to a profile.
 */
package com.obmenix.catchapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.obmenix.catchapp.db.entity.AvailableDmsEntity;
import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.DmsFieldLabel;
import com.obmenix.catchapp.db.relation.DmsAndFiles;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class DmsDao {

    private static final String SELECTING_COLUMNS = "dms.*, null as profileId";

    @Insert(entity = AvailableDmsEntity.class, onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertAvailableDms(List<AvailableDmsEntity> availableDmsEntities);

    @Insert(entity = DmsEntity.class, onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertUsersDms(List<DmsEntity> dmsEntities);

    @Insert(entity = DmsFieldLabel.class, onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertDmsFieldLabels(List<DmsFieldLabel> dmsFieldLabels);

    /**
     * The catalog and every label are deleted before the insert, so the result holds only
     * `details`. The loop dereferences `details` and each entry's label list, so neither may be
     * null.
     */
    @Transaction
    public void insertAvailableDms(List<AvailableDmsEntity> details) {

        _deleteAvailableDms();
        _deleteDmsFieldLabels();
        _insertAvailableDms(details);

        List<DmsFieldLabel> dmsLabels = new ArrayList<>();

        List<AvailableDmsEntity> dms = details;

        // Labels from all entries go into one list so they are written in a single batch insert;
        // with no labels at all, nothing is inserted.
        for (AvailableDmsEntity dmsDetail : dms) {
            if (!dmsDetail.getDmsLabels().isEmpty()) {
                dmsLabels.addAll(dmsDetail.getDmsLabels());
            }
        }

        if (!dmsLabels.isEmpty()) {
            _insertDmsFieldLabels(dmsLabels);
        }
    }

    /**
     * With `syncWithServer` true, the user's rows for this profile and all their non-client rows
     * are deleted before the insert. With false, existing rows stay and only rows with the same
     * key are replaced.
     */
    @Transaction
    public void insertUsersDms(String userId, String profileId, List<DmsEntity> details, boolean syncWithServer) {
        if(syncWithServer) {
            _deleteUsersDms(userId, profileId);
        }
        _insertUsersDms(details);
    }

    @Query("DELETE FROM dms_field_labels")
    abstract void _deleteDmsFieldLabels();

    @Query("DELETE FROM available_dms")
    abstract void _deleteAvailableDms();

    /**
     * Rows with `isClientDms=0` are removed whatever profile they carry.
     */
    @Query("DELETE FROM dms WHERE userId=:userId AND (profileId=:profileId OR isClientDms=0)")
    abstract void _deleteUsersDms(String userId, String profileId);

    @Query("DELETE FROM dms WHERE dmsId=:dmsId AND userId=:userId")
    public abstract void deleteDms(String dmsId, String userId);

    @Update(entity = DmsEntity.class, onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(DmsEntity dmsEntity);

    /**
     * Lists catalog entries marked available that this user and profile have not yet connected,
     * sorted by name.
     */
    @Query("SELECT a.* FROM available_dms a WHERE a.available=1 AND a.dmsId NOT IN (SELECT dmsId FROM dms WHERE userId=:userId AND profileId=:profileId) ORDER BY a.name")
    @Transaction
    public abstract LiveData<List<AvailableDmsEntity>> getAvailableDmsLiveData(String userId, String profileId);

    /**
     * `profileId` is selected as null, so the returned entity never carries the stored profile.
     */
    @Query("SELECT DISTINCT dms.*, null as profileId FROM dms WHERE dms.userId=:userId AND dmsId=:dmsId ORDER BY dms.name")
    public abstract DmsEntity getConnectedDms(String userId, String dmsId);

    /**
     * `supportType` is used as a `LIKE` pattern, so the caller supplies any wildcards, such as
     * `'%equipment%'`. It matches rows of every user.
     */
    @Query("SELECT * FROM dms WHERE supports LIKE :supportType")
    public abstract List<DmsAndFiles> getDmsBySupportType(String supportType);

    /**
     * `order` is in backticks because it is an SQL keyword; labels come back in that stored order.
     */
    @Query("SELECT * FROM dms_field_labels WHERE dmsId=:dmsId AND lan=:lan ORDER BY `order`")
    public abstract LiveData<List<DmsFieldLabel>> getDmsFieldAndLabels(String dmsId, String lan);

    /**
     * Same profile-or-non-client filter as the delete used during sync, with `profileId` blanked
     * in the result.
     */
    @Query("SELECT DISTINCT dms.*, null as profileId FROM dms WHERE userId=:userId AND (profileId=:profileId OR isClientDms=0)")
    public abstract List<DmsEntity> getDmsList(String userId, String profileId);

    /**
     * Unlike the overload above, this one returns the stored `profileId`.
     */
    @Query("SELECT DISTINCT * FROM dms WHERE userId=:userId AND (profileId=:profileId OR isClientDms=0) AND dmsId in (:dmsIds)")
    public abstract List<DmsEntity> getDmsList(String userId, String[] dmsIds, String profileId);

    /**
     * The user is taken from the first row of `users`.
     */
    @Query("SELECT DISTINCT dms.*, null as profileId FROM dms WHERE userId=(SELECT id FROM users LIMIT 1)")
    public abstract List<DmsEntity> getUsersDmsList();

    /**
     * Only rows of exactly this profile are returned; non-client rows without it are excluded
     * here.
     */
    @Query("SELECT dms.* FROM dms  WHERE dms.userId=:userId AND (profileId=:profileId) ORDER BY dms.name")
    public abstract LiveData<List<DmsAndFiles>> getUsersDmsLiveData(String userId, String profileId);

    @Query("SELECT DISTINCT dms.*, null as profileId FROM dms WHERE userId=(SELECT id FROM users LIMIT 1) AND supports LIKE '%equipment%'")
    public abstract List<DmsEntity> getUsersDmsSupportingEquipments();
}
