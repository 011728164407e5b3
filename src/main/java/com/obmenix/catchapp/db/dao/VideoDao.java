/*
 * Room access to recorded videos and to the camera targets they belong to. Videos are keyed by
 * user, vehicle, preset and target. The target queries select camera_targets whose clearType is
 * 360_exterior or 360_interior and join them to vehicle_presets or videos.
 */
package com.obmenix.catchapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.obmenix.catchapp.db.entity.CameraTargetEntity;
import com.obmenix.catchapp.db.entity.VideoEntity;
import com.obmenix.catchapp.db.relation.TargetAndVideo;

import java.util.List;

@Dao
public abstract class VideoDao {
    private static final String VIDEO_CLAUSE_LIST = "('360_exterior','360_interior')";

    /**
     * Uses REPLACE on conflict and returns the row id of the written row.
     */
    @Insert(onConflict = 1, entity = VideoEntity.class)
    public abstract long insert(VideoEntity videoEntity);

    /**
     * Emits null while no video exists for the four keys, then emits the row once it is inserted.
     */
    @Query("SELECT * FROM videos WHERE userId=:userId AND vehicleId=:vehicleId AND presetId=:presetId AND targetId=:targetId")
    public abstract LiveData<VideoEntity> getVideoLiveData(String userId, String vehicleId, String presetId, String targetId);

    @Query("SELECT * FROM videos WHERE userId=:userId AND vehicleId=:vehicleId AND presetId=:presetId AND targetId=:targetId")
    abstract VideoEntity _getVideo(String userId, String vehicleId, String presetId, String targetId);

    /**
     * Spans all presets of the vehicle.
     */
    @Query("SELECT * FROM videos WHERE userId=:userId AND vehicleId=:vehicleId")
    public abstract LiveData<List<VideoEntity>> getVideosLiveData(String userId, String vehicleId);

    @Query("SELECT * FROM videos WHERE userId=:userId AND vehicleId=:vehicleId AND presetId=:presetId")
    public abstract List<VideoEntity> getVideos(String userId, String vehicleId, String presetId);

    /**
     * The WHERE test on vp.vehicleId drops targets whose preset is not attached to the vehicle, so
     * only matched rows survive the LEFT JOIN.
     */
    @Query("SELECT ct.* FROM camera_targets ct  LEFT JOIN vehicle_presets vp on ct.presetId=vp.presetId  WHERE ct.clearType in ('360_exterior','360_interior') AND ct.userId=:userId AND vp.vehicleId=:vehicleId AND ct.profileId=:profileId")
    abstract List<CameraTargetEntity> _getVideoTargets(String userId, String vehicleId, String profileId);

    /**
     * Returns every video target of the preset. The vehicle condition sits in the join, so a
     * target with no video for this vehicle still appears, with null video columns.
     */
    @Transaction
    @Query("select ct.*, v.vehicleId, v.videoId, v.name, v.localPath, v.serverUrl, v.status, v.createdAt from camera_targets ct left join videos v on v.userId=ct.userId and v.presetId=ct.presetId and v.targetId=ct.id and vehicleId=:vehicleId where ct.clearType in ('360_exterior','360_interior') and ct.profileId=:profileId and ct.presetId=:presetId and ct.userId=:userId")
    public abstract LiveData<List<TargetAndVideo>> getTargetsAndVideosLiveData(String userId, String vehicleId, String profileId, String presetId);

    @Delete(entity = VideoEntity.class)
    public abstract void delete(VideoEntity videoEntity);

    /**
     * Updates each row by primary key, replacing the conflicting row when a constraint conflict
     * occurs.
     */
    @Update(onConflict = 1, entity = VideoEntity.class)
    public abstract void update(List<VideoEntity> list);
}
