/*
 * Room DAO over the same profile_group table, not filtered by user. insertAll replaces the whole
 * table in one transaction, so an empty list leaves it empty; delete removes one group by id and
 * does nothing if none matches.
 */
package com.obmenix.catchapp.db.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.obmenix.catchapp.db.entity.ProfileGroup;

import java.util.List;

@Dao
public abstract class SettingsGroupDao {

    @Query("SELECT * FROM profile_group")
    public abstract LiveData<List<ProfileGroup>> getSettingsGroupsLiveData();

    @Query("DELETE FROM profile_group WHERE id=:id")
    public abstract void delete(@NonNull String id);

    @Insert(entity = ProfileGroup.class, onConflict = OnConflictStrategy.REPLACE)
    abstract void _insert(@NonNull List<ProfileGroup> settingGroupEntityList);

    @Query("DELETE FROM profile_group")
    abstract void _deleteAll();

    @Transaction
    public void insertAll(@NonNull List<ProfileGroup> settingGroupEntityList) {
        _deleteAll();
        _insert(settingGroupEntityList);
    }
}
