/*
 * Room data access for license_plate_images. insert makes the table mirror a given list: inside
 * one transaction it upserts each entity and then deletes every row whose id is not in that list.
 */
package com.obmenix.catchapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.obmenix.catchapp.db.entity.LicensePlateImageEntity;

import java.util.ArrayList;
import java.util.List;

@Dao
abstract public class LicensePlatesDao {


    /**
     * A null list throws at forEach; an empty list skips the delete, so the table is left
     * unchanged rather than cleared.
     */
    @Transaction
    public void insert(List<LicensePlateImageEntity> entities) {
        List<String> ids = new ArrayList<>();

        entities.forEach(i -> {
            ids.add(i.getId());
            // With IGNORE, Room returns -1 when the row already exists, and the row is then
            // updated by primary key instead. For example, with list ids {a,b} and stored {a,c}, a
            // is updated, b inserted and c deleted.
            long insert = _insert(i);
            if (insert < 0) {
                _update(i);
            }
        });

        if (!ids.isEmpty()) {
            _deleteAll(ids);
        }
    }

    @Insert(entity = LicensePlateImageEntity.class, onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertAll(List<LicensePlateImageEntity> entities);

    @Insert(entity = LicensePlateImageEntity.class, onConflict = OnConflictStrategy.IGNORE)
    abstract long _insert(LicensePlateImageEntity entity);

    @Update(entity = LicensePlateImageEntity.class, onConflict = OnConflictStrategy.IGNORE)
    abstract void _update(LicensePlateImageEntity entity);

    @Query("DELETE FROM license_plate_images where id NOT IN (:ids)")
    abstract void _deleteAll(List<String> ids);

    @Query("SELECT * FROM license_plate_images")
    abstract public LiveData<List<LicensePlateImageEntity>> getLicensePlatesLiveData();

    @Query("SELECT * FROM license_plate_images")
    abstract public List<LicensePlateImageEntity> getLicensePlates();

    /**
     * Resolves the profile's defaultLicensePlate from user_settings and emits null when no plate
     * matches.
     */
    @Query("SELECT * FROM license_plate_images where id= (select defaultLicensePlate from user_settings where profileId=:profileId)")
    abstract public LiveData<LicensePlateImageEntity> getDefault(String profileId);

}
