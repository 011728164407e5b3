/*
 * Reads and replaces the per-user logo rows in Room; insert runs the delete and the bulk insert in
 * one transaction.
 */
package com.obmenix.catchapp.db.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.obmenix.catchapp.db.entity.LogoEntity;

import java.util.List;

/**
 * Room DAO for the users' logo files.
 */
@Dao
public abstract class LogoDao {

    /**
     * Both filters must match exactly; an unknown user or type gives an empty list.
     */
    @Query("SELECT * FROM logos WHERE userId=:userId AND type=:type")
    public abstract List<LogoEntity> getLogos(String userId, String type);

    @Query("SELECT * FROM logos")
    public abstract List<LogoEntity> getAllLogos();

    @Query("DELETE FROM logos WHERE userId=:userId")
    abstract void _delete(String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void _insert(List<LogoEntity> logos);

    /**
     * Replaces all logos of userId.
     */
    @Transaction
    public void insert(@NonNull String userId, @NonNull List<LogoEntity> logos) {
        // Clearing first drops logos absent from the new list, which the REPLACE insert alone
        // would keep.
        _delete(userId);
        _insert(logos);
    }
}
