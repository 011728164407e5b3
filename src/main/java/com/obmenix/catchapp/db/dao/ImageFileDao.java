/*
 * Room data access for the image_files table, which stores one row per captured image keyed by
 * user, vehicle, preset, target and position, with an integer status. Callers read images by these
 * keys and by sets of statuses, move rows between statuses with conditional UPDATEs, and delete
 * rows singly or by target. Several queries take the user from the first row of users instead of
 * from a parameter. Room re-runs each LiveData query, including the joins with camera_targets and
 * target_messages, whenever a table it reads changes, so writes made through the other methods
 * refresh observers.
 */
package com.obmenix.catchapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.obmenix.catchapp.db.def.ImageStatus.ImageStatusDef;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.relation.TargetAndImageFile;

import java.util.List;

@Dao

public abstract class ImageFileDao {

    /**
     * With REPLACE, a row that clashes on a key is deleted and the new one inserted, so saving an
     * image again overwrites all of its columns.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract public void insert(ImageFileEntity imageFileEntity);

    @Insert(entity = ImageFileEntity.class, onConflict = OnConflictStrategy.REPLACE)
    abstract public void insert(List<ImageFileEntity> imageEntities);

    /**
     * The status array becomes an IN list; for example {1,3} returns rows in either status,
     * ordered by capture position, while an empty array matches nothing.
     */
    @Query("SELECT * FROM image_files WHERE userId=:userId "
            + "AND vehicleId=:vehicleId AND presetId=:presetId AND status in (:status) order by position")
    abstract public List<ImageFileEntity> getByStatus(String userId,
                                                      @ImageStatusDef int[] status, String vehicleId, String presetId);

    /**
     * Narrows the match to one target and position, but still returns a list because nothing here
     * limits the result to a single row.
     */
    @Query("SELECT * from image_files WHERE userId=:userId "
            + "AND vehicleId=:vehicleId AND targetId=:targetId AND presetId=:presetId AND position=:position AND status in (:status) order by position")
    abstract public List<ImageFileEntity> getByStatus(String userId,
                                                      @ImageStatusDef int[] status, String vehicleId, String targetId, String presetId,
                                                      int position);

    @Query("SELECT * FROM image_files WHERE userId=:userId AND status in (:status)")
    abstract public List<ImageFileEntity> getImagesWithStatus(String userId, @ImageStatusDef List<Integer> status);

    /**
     * Every row with status 3 or 1 is set back to 0, for all users and vehicles, since there is no
     * key filter.
     */
    @Query("UPDATE image_files SET status=0 WHERE status in (3,1)")
    abstract public void resetBlockedImages();

    /**
     * Overwrites the status of every image of the vehicle, whatever its preset or current status.
     */
    @Query("UPDATE image_files SET status=:status WHERE userId=:userId AND vehicleId=:vehicleId")
    abstract public void resetStatus(String userId, String vehicleId, @ImageStatusDef int status);

    @Query("DELETE FROM image_files WHERE userId=:userId AND imageId=:imageId")
    abstract public void delete(String userId, String imageId);

    /**
     * Removes every position stored for the target, not just one image.
     */
    @Query("DELETE FROM image_files WHERE userId=:userId AND vehicleId=:vehicleId AND presetId=:presetId AND targetId=:targetId")
    abstract public void delete(String userId, String vehicleId, String presetId, String targetId);

    @Delete(entity = ImageFileEntity.class)
    @Transaction
    abstract public void deleteAll(List<ImageFileEntity> imageFileEntities);

    /**
     * The first SELECT returns the stored image at position 0. The UNION ALL branch adds a
     * placeholder row with position 0, type 'collage' and all other columns null, but only when
     * the preset exists for this profile and user with a collageId. LIMIT 1 applies to the whole
     * union, so at most one row reaches the LiveData. profileId filters only the preset branch,
     * and observers also refresh when camera_presets changes.
     */
    @Query("SELECT a.position, a.userId, a.vehicleId, a.presetId, a.targetId, a.imageId, a.dmsId, a.helpMask, a.type, a.localPath, a.url, a.timestamp, a.status, "
        + " a.derivedFromImageId, a.derivedPart FROM image_files a WHERE a.position=0 AND a.vehicleId=:vehicleId AND a.presetId=:presetId AND a.userId=:userId UNION ALL SELECT 0, "
        + "null,null,null,null,null,null,null,'collage',null,null,null,null, null, null FROM camera_presets  WHERE profileId=:profileId AND userId=:userId AND id=:presetId AND collageId "
        + "IS NOT NULL LIMIT 1")
    abstract public LiveData<ImageFileEntity> getCollageImage(String vehicleId, String presetId, String userId, String profileId);

    /**
     * Returns null when no row matches; if several rows match, Room maps only the first.
     */
    @Query("SELECT * FROM IMAGE_FILES WHERE vehicleId=:vehicleId AND imageId=:imageId AND userId=:userId")
    abstract public ImageFileEntity getImageFile(String vehicleId, String imageId, String userId);

    @Query("SELECT * from image_files WHERE userId=:userId "
            + "AND vehicleId=:vehicleId AND position=:position AND presetId=:presetId AND targetId=:targetId order by position")
    abstract public ImageFileEntity getImageFile(String userId, String vehicleId, String presetId, String targetId, int position);

    /**
     * Without a position filter, this returns the row with the lowest position for the target,
     * because Room keeps the first row of the ordered result.
     */
    @Query("SELECT * from image_files WHERE userId=:userId "
            + "AND vehicleId=:vehicleId AND presetId=:presetId AND targetId=:targetId order by position")
    abstract public ImageFileEntity getImageFile(String userId, String vehicleId, String presetId, String targetId);

    /**
     * Only exterior images count; for example, three exterior rows in the given statuses plus one
     * interior row give 3.
     */
    @Query("SELECT COUNT(vehicleId) FROM image_files WHERE userId=:userId AND vehicleId=:vehicleId AND presetId=:presetId AND type='exterior' AND status in (:status)")
    abstract public int getImagesCountForTokens(String userId, String vehicleId, String presetId, @ImageStatusDef List<Integer> status);

    /**
     * Each vehicle is listed once however many matching images it has, and only if the vehicles
     * table marks it 'unprocessed'.
     */
    @Query("SELECT DISTINCT vehicleId FROM image_files WHERE userId=(SELECT id FROM users LIMIT 1) AND status in (:status) AND vehicleId IN (SELECT id FROM vehicles WHERE status='unprocessed')")
    abstract public List<String> getUnprocessedNotProcessingCurrently(List<Integer> status);

    /**
     * Acts as a conditional transition: with whereStatuses {0} and status 1, only rows still at 0
     * move to 1, and rows in any other status stay as they are.
     */
    @Query("UPDATE IMAGE_FILES SET status=:status WHERE userId=:userId AND vehicleId=:vehicleId AND status in (:whereStatuses)")
    abstract public void update(String userId, String vehicleId, @ImageStatusDef int status, @ImageStatusDef int[] whereStatuses);

    @Query("UPDATE IMAGE_FILES SET status=:status WHERE userId=:userId AND vehicleId=:vehicleId AND presetId=:presetId AND status in (:whereStatuses)")
    abstract public void update(String userId, String vehicleId, String presetId, @ImageStatusDef int status, @ImageStatusDef int[] whereStatuses);

    @Query("UPDATE IMAGE_FILES SET status=:status, localPath=:localPath WHERE userId=:userId AND vehicleId=:vehicleId and imageId=:imageId")
    abstract public void update(String userId, String vehicleId, String imageId, @ImageStatusDef int status, String localPath);

    /**
     * Also rewrites presetId, so the image can move to another preset while keeping the same
     * imageId.
     */
    @Query("UPDATE IMAGE_FILES SET status=:status, url=:url, presetId=:presetId WHERE userId=:userId AND vehicleId=:vehicleId and imageId=:imageId")
    abstract public void update(String userId, String vehicleId, String imageId, String presetId, String url, @ImageStatusDef int status);

    /**
     * The same conditional transition, limited to one target position; here the new status is the
     * last parameter, after the required statuses.
     */
    @Query("UPDATE IMAGE_FILES SET status=:newStatus WHERE userId=:userId AND vehicleId=:vehicleId and presetId=:presetId AND targetId=:targetId AND position=:position and status in (:requiredStatus)")
    abstract public void update(String userId, String vehicleId, String presetId, String targetId, int position, @ImageStatusDef int[] requiredStatus, @ImageStatusDef int newStatus);

    /**
     * Looks up by file path alone, across all users and vehicles; LIMIT 1 keeps a single row if
     * the path is stored more than once.
     */
    @Query("SELECT * FROM image_files WHERE localPath=:absolutePath LIMIT 1")
    abstract public ImageFileEntity getImageFile(String absolutePath);

    /**
     * Rows with a null or empty localPath are left out, so only images that have a local file are
     * emitted.
     */
    @Query("SELECT * FROM image_files WHERE userId=(SELECT id FROM users LIMIT 1) AND vehicleId=:vehicleId AND presetId=:presetId "
            + "AND localPath IS NOT NULL AND localPath <> '' ORDER BY position")
    abstract public LiveData<List<ImageFileEntity>> getVehicleImagesLiveData(String vehicleId, String presetId);

    @Query("SELECT * FROM image_files WHERE userId=(SELECT id FROM users LIMIT 1) AND vehicleId=:vehicleId AND presetId=:presetId AND position=:position "
            + "AND localPath IS NOT NULL AND localPath <> '' ORDER BY position")
    abstract public LiveData<List<ImageFileEntity>> getVehicleImagesLiveData(String vehicleId, String presetId, int position);

    /**
     * Unlike getUnprocessedNotProcessingCurrently, this does not check the status in the vehicles
     * table.
     */
    @Query("SELECT DISTINCT vehicleId FROM " + "image_files WHERE userId=(SELECT id FROM users LIMIT 1) AND status in (:status)")
    abstract public List<String> getAllUnprocessed(List<Integer> status);

    @Query("SELECT * FROM image_files WHERE userId=:userId AND vehicleId=:vehicleId AND presetId=:presetId AND status in (:status)")
    abstract public List<ImageFileEntity> getUnprocessedImagesForVehicle(String userId, String vehicleId, String presetId,
                                                                         @ImageStatusDef List<Integer> status);

    @Query("SELECT position FROM image_files WHERE userId=:userId AND vehicleId=:vehicleId AND status in (:status)")
    abstract public List<Integer> getUnprocessedPositions(String userId, String vehicleId, @ImageStatusDef List<Integer> status);

    /**
     * Only null paths are excluded here, so an empty localPath still appears in the list.
     */
    @Query("SELECT localPath FROM image_files WHERE userId=:userId AND vehicleId=:vehicleId AND presetId=:presetId AND localPath IS NOT NULL ORDER BY position")
    abstract public List<String> getVehicleImagePaths(String userId, String vehicleId, String presetId);

    @Query("SELECT * FROM image_files WHERE userId=(SELECT id FROM users LIMIT 1) AND vehicleId=:vehicleId AND presetId=:presetId ORDER BY position")
    abstract public List<ImageFileEntity> getVehicleImages(String vehicleId, String presetId);

    /**
     * The query starts from camera_targets so that every target of the preset appears even without
     * a photo; the left join on user, preset and position then leaves the image columns null.
     * Messages of type 0 fill tutorialMessage and messages of type 1 fill speechMessage for the
     * given locale, and each is null when missing.
     */
    @Query("select ct.id as targetId, ct.userId, ct.position, ct.equipment, ct.targetKey, ct.cropType, ct.equipment, ct.helpMask, ct.showLibela, "
            + " ct.clearType, ct.presetId, ct.tutorialPath, ct.targetPath, ct.localTutorialPath, ct.localTargetPath, ct.availableFeatures, ct.isRequired, "
            + " ct.deriveFromPresetTargetId, ct.derivePresetTargets, ct.derivePart, "
            + " im.vehicleId, im.imageId, im.localPath, im.url, im.timestamp, im.status, im.dmsId, im.derivedFromImageId, im.derivedPart, "
            + " tm.message as tutorialMessage, sm.message as speechMessage "
            + " from camera_targets ct "
            + " left join image_files im on ct.userId=im.userId AND ct.presetId=im.presetId AND ct.position=im.position AND im.vehicleId=:vehicleId "
            + " left join target_messages tm on tm.targetId=ct.id AND tm.type=0  AND tm.locale=:locale"
            + " left join target_messages sm on sm.targetId=ct.id AND sm.type=1  AND sm.locale=:locale"
            + " where ct.userId=:userId AND ct.presetId=:presetId AND ct.profileId=:profileId "
            + " order by ct.position")
    @Transaction
    abstract public LiveData<List<TargetAndImageFile>> getTargetsWithImages(String vehicleId, String locale, String userId, String presetId, String profileId);

    /**
     * Same join as above, keeping targets with no equipment plus those whose equipment is in the
     * list; an empty list leaves only the targets with null equipment.
     */
    @Query("select ct.id as targetId, ct.userId, ct.position, ct.equipment, ct.targetKey, ct.cropType, ct.equipment, ct.helpMask, ct.showLibela, "
            + " ct.clearType, ct.presetId, ct.tutorialPath, ct.targetPath, ct.localTutorialPath, ct.localTargetPath, ct.availableFeatures, ct.isRequired, "
            + " ct.deriveFromPresetTargetId, ct.derivePresetTargets, ct.derivePart, "
            + " im.vehicleId, im.imageId, im.localPath, im.url, im.timestamp, im.status, im.dmsId, im.derivedFromImageId, im.derivedPart, "
            + " tm.message as tutorialMessage, sm.message as speechMessage "
            + " from camera_targets ct "
            + " left join image_files im on ct.userId=im.userId AND ct.presetId=im.presetId AND ct.position=im.position AND im.vehicleId=:vehicleId "
            + " left join target_messages tm on tm.targetId=ct.id AND tm.type=0 AND tm.locale=:locale"
            + " left join target_messages sm on sm.targetId=ct.id AND sm.type=1 AND sm.locale=:locale"
            + " where ct.userId=:userId AND ct.presetId=:presetId AND ct.profileId=:profileId AND (ct.equipment is null OR ct.equipment in (:equipments))"
            + " order by ct.position")
    @Transaction
    abstract public LiveData<List<TargetAndImageFile>>  getTargetsWithImages(String vehicleId, String locale, String userId, String presetId,
                                                                             List<String> equipments, String profileId);
}
