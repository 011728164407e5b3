/*
 * Room DAO for the users table. insertUser replaces every user with the given one in one
 * transaction and returns the inserted row id; both reads take the newest row by createdAt, as
 * LiveData or as a blocking call.
 */
package com.obmenix.catchapp.db.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.obmenix.catchapp.db.entity.UserEntity;

@Dao
public abstract class UserDao {

    @Query("SELECT * FROM users ORDER BY createdAt DESC LIMIT 1")
    public abstract LiveData<UserEntity> getUser();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract long _insertUser(@NonNull UserEntity userEntity);

    @Query("DELETE FROM USERS")
    public abstract void delete();

    @Transaction
    public long insertUser(@NonNull UserEntity user) {
        delete();
        return _insertUser(user);
    }

    @Query("SELECT * FROM users ORDER BY createdAt DESC LIMIT 1")
    public abstract UserEntity getUserBlocking();
}
