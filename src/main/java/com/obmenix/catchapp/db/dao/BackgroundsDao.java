package com.obmenix.catchapp.db.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.obmenix.catchapp.db.entity.BackgroundFileEntity;

import java.util.List;

/**
 * Room DAO for the users' background files; a background has one row for each of its files.
 */
@Dao
public abstract class BackgroundsDao {

    /**
     * The current user is the first row of users. With no user row the subquery gives NULL,
     * userId=NULL matches nothing, and the list comes back empty.
     */
    @Query("SELECT * FROM background_files WHERE userId=(SELECT id FROM users LIMIT 1) AND parameter=:parameter")
    abstract List<BackgroundFileEntity> _getBackgroundFiles(String parameter);

    /**
     * The current user's preview files, one per background, as the background picker shows them.
     */
    public List<BackgroundFileEntity> getPreviewBackgrounds() {
        return _getBackgroundFiles("preview");
    }

    @Query("DELETE FROM background_files WHERE userId=:userId")
    abstract void _delete(String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void _insert(List<BackgroundFileEntity> backgrounds);

    /**
     * Replaces all background files of userId.
     */
    @Transaction
    public void insert(@NonNull String userId, @NonNull List<BackgroundFileEntity> backgrounds) {
        // Deleting first drops the user's files that are missing from the new list, which REPLACE
        // alone would keep. An empty list leaves the user with no background files.
        _delete(userId);
        _insert(backgrounds);
    }
}
