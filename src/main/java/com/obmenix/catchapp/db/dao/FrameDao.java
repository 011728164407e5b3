/*
 * Room data access for a user's frames and their files, and for linking frames to camera presets
 * and their targets. `insert` replaces the user's frames and files in one transaction. The reads
 * return flat join rows: frames paired with their files, and presets paired with their frame and
 * the target positions that use it. The update queries switch a frame on or off for one target or
 * all targets of a preset, and set or clear a preset's frame.
 */
package com.obmenix.catchapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.obmenix.catchapp.db.entity.FrameEntity;
import com.obmenix.catchapp.db.entity.FrameFileEntity;
import com.obmenix.catchapp.db.relation.FrameAndFiles;
import com.obmenix.catchapp.db.relation.PresetAndFrame;

import java.util.List;

@Dao
public abstract class FrameDao {


    @Insert(entity = FrameEntity.class, onConflict = OnConflictStrategy.REPLACE)
    abstract void _insert(FrameEntity frameEntity);

    @Insert(entity = FrameFileEntity.class, onConflict = OnConflictStrategy.REPLACE)
    abstract void _insert(List<FrameFileEntity> frameFileEntities);

    /**
     * Finds the files to remove through the `frames` table, so it removes only files whose frame
     * row still exists for this user.
     */
    @Query("DELETE FROM frame_files WHERE frameId IN (SELECT id FROM frames WHERE userId=:userId)")
    abstract void _deleteFrameFiles(String userId);

    @Query("DELETE FROM frames WHERE userId=:userId")
    abstract void _delete(String userId);

    @Transaction
    public void insert(String userId, List<FrameEntity> frames) {

        _delete(userId);
        _deleteFrameFiles(userId);

        // `frames` must not be null. Each frame is written before its files, and a frame with a
        // null or empty file list adds no file rows.
        for (FrameEntity frameEntity : frames) {
            _insert(frameEntity);

            if (frameEntity.getFrameFiles() != null && !frameEntity.getFrameFiles().isEmpty()) {
                _insert(frameEntity.getFrameFiles());
            }
        }
    }

    @Query("SELECT * FROM frames WHERE userId=(SELECT ID FROM USERS LIMIT 1)")
    public abstract List<FrameEntity> getFrames();

    /**
     * One row per frame and file pair. A frame with three files gives three rows, and a frame with
     * no files gives one row with null file columns.
     */
    @Query("SELECT f.id, f.userId, f.name, ff.id as frameFileId, ff.fileId, ff.`key`, ff.fileName, ff.url, ff.localPath FROM frames f " +
            " LEFT JOIN frame_files ff on f.id=ff.frameId " +
            " WHERE f.userId=:userId " +
            " ORDER BY f.id")
    public abstract LiveData<List<FrameAndFiles>> getFrameAndPreviewLiveData(String userId);

    /**
     * One row per preset of the user and profile, repeated for each file of its frame.
     * `targetPositions` joins, in ascending order, the positions of that preset's targets with
     * `useFrame=1`; positions 1 and 3 give "1, 3", and no such targets give null.
     */
    @Query("SELECT p.id as presetId, f.id as frameId, p.userId, p.name as presetName, f.name as frameName, ff.localPath as previewPath, ff.url,  " +
            " (Select group_concat(position, ', ') from " +
            " (SELECT * FROM camera_targets where userId=:userId AND presetId=p.id and useFrame=1 and profileId=:profileId ORDER BY position)) as targetPositions " +
            " FROM camera_presets p " +
            " LEFT JOIN frames f on p.frameId=f.id " +
            " LEFT JOIN frame_files ff on ff.frameId=f.id " +
            " WHERE p.userId=:userId AND p.profileId=:profileId " +
            " ORDER BY p.name")
    public abstract LiveData<List<PresetAndFrame>> getPresetAndFrame(String userId, String profileId);

    /**
     * Room stores the boolean as 1 or 0, which the query at 332 reads when it checks `useFrame=1`.
     */
    @Query("UPDATE camera_targets SET useFrame=:useFrame WHERE userId=:userId AND presetId=:presetId AND id=:targetId AND profileId=:profileId")
    public abstract void activateFrameOnTarget(String userId, String presetId, String targetId, String profileId, boolean useFrame);

    /**
     * Sets the flag on every target of the preset for this user and profile at once.
     */
    @Query("UPDATE camera_targets SET useFrame=:useFrame WHERE userId=:userId AND presetId=:presetId AND profileId=:profileId")
    public abstract void activateFrameOnTargets(String userId, String presetId, String profileId, boolean useFrame);

    @Query("UPDATE camera_presets SET frameId=:frameId WHERE userId=:userId AND id=:presetId AND profileId=:profileId")
    public abstract void assignFrameToPreset(String frameId, String userId, String presetId, String profileId);

    /**
     * Sets the preset's `frameId` to null; the frame and its files stay stored.
     */
    @Query("UPDATE camera_presets SET frameId=null WHERE userId=:userId AND id=:presetId AND profileId=:profileId")
    public abstract void deleteFrameFromPreset(String userId, String presetId, String profileId);

}
