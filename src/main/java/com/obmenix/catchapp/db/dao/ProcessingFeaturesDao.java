/*
 * Room DAO that reads processing_features rows for one profile and rewrites the whole table at
 * once; insertAll deletes every row and then inserts the list inside one transaction.
 */
package com.obmenix.catchapp.db.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.obmenix.catchapp.db.entity.ProcessingFeatureEntity;

import java.util.List;

@Dao
public abstract class ProcessingFeaturesDao {

    @Query("SELECT * FROM processing_features WHERE profileId=:profileId")
    public abstract List<ProcessingFeatureEntity> getProcessingFeatures(@NonNull String profileId);

    /**
     * Returns a row count, not a flag: the surrounding % wildcards match platform_360 anywhere in
     * the features text, so zero means no settings row has it.
     */
    @Query("SELECT Count(profileId) from user_settings WHERE features like '%platform_360%'")
    public abstract int isPlatform360Visible();

    @Insert(entity = ProcessingFeatureEntity.class, onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertAll(@NonNull List<ProcessingFeatureEntity> features);

    @Query("DELETE FROM processing_features")
    abstract void _deleteAll();

    @Transaction
    public void insertAll(@NonNull List<ProcessingFeatureEntity> features) {
        _deleteAll();
        _insertAll(features);
    }
}
