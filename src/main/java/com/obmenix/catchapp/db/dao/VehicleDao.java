/*
 * Room data access for vehicle rows and the per-vehicle tables around them: Files, image_files,
 * vehicle_presets and videos. Reads come back as single rows, LiveData streams or paged DataSource
 * factories, and the paged rows add per-vehicle image counts and a cover image path computed in
 * SQL subqueries. Several queries do not take a user id and instead scope to the user row that
 * SELECT id FROM users LIMIT 1 returns. The concrete @Transaction methods chain the abstract
 * queries, so a bulk delete, a bulk insert or the upload hand-off each commits as one unit or
 * rolls back together.
 */
package com.obmenix.catchapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.obmenix.catchapp.db.def.ImageStatus;
import com.obmenix.catchapp.db.def.VehicleStatusType;
import com.obmenix.catchapp.db.entity.FileEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.entity.VehiclePresetEntity;
import com.obmenix.catchapp.db.relation.VehicleUncompleted;
import com.obmenix.catchapp.db.relation.VehicleWithFile;
import com.synevik.library.Logger2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@Dao
public abstract class VehicleDao {
    /**
     * Holds the runtime class name, so log lines carry the name of the Room-generated subclass
     * rather than VehicleDao.
     */
    private final String TAG = getClass().getName();

    /**
     * Sets the status and processing count of one vehicle for the given user, with both values
     * supplied by the caller.
     */
    @Query("UPDATE vehicles SET status=:status, currentProcessingCount=:processingCount WHERE userId=:userId AND id=:vehicleId")
    public abstract void resetStatus(String userId, String vehicleId, @VehicleStatusType.VehicleStatusTypeDef String status, int processingCount);

    /**
     * Acts on the vehicles of every user: any row left in processing or pending goes back to
     * unprocessed with a zero count, whatever state its images are in.
     */
    @Query("UPDATE vehicles SET status = 'unprocessed', currentProcessingCount=0 WHERE status in ('processing','pending')")
    public abstract void resetBlockedVehicles();

    @Query("SELECT * FROM VEHICLES WHERE userId=:userId AND id=:vehicleId")
    public abstract LiveData<VehicleEntity> getVehicleLiveData(String userId, String vehicleId);

    @Query("SELECT * FROM vehicle_presets WHERE userId=:userId AND vehicleId=:vehicleId")
    public abstract LiveData<VehiclePresetEntity> getVehiclePresetLiveData(String userId, String vehicleId);

    /**
     * Each of the uploading, processing and failedProcessingCount subqueries counts only the
     * exterior, interior, details and vin images of the vehicle's preset that are in the given
     * status. Because of GROUP BY, a vehicle with no such image gets NULL rather than 0.
     * localImageCount and localVideoCount count non-null localPath values of any type. localPath
     * is the image with the lowest position above 0, so positions 0, 2 and 5 yield the path stored
     * at position 2.
     */
    @Query("SELECT vehicles.*, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=:uploading group by vehicleId) as uploading, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=:processing group by vehicleId) as processing, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=:failedProcessing group by vehicleId) as failedProcessingCount, (Select count(localPath) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id)) as localImageCount, (Select count(localPath) FROM videos WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id)) as localVideoCount, (Select localPath FROM image_files WHERE position>0 AND userId=:userId AND vehicleId=:vehicleId AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) ORDER BY position LIMIT 1) as localPath FROM VEHICLES WHERE userId=:userId AND id=:vehicleId")
    @Transaction
    public abstract LiveData<VehicleWithFile> getVehicleLiveData(String userId, String vehicleId, @ImageStatus.ImageStatusDef int uploading, @ImageStatus.ImageStatusDef int processing, @ImageStatus.ImageStatusDef int failedProcessing);

    /**
     * Returns the same columns as the LiveData variant for every vehicle of the first user row,
     * newest createdAt first, and serves them page by page to the paging library.
     */
    @Query("SELECT vehicles.*, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=:uploading group by vehicleId) as uploading, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=:processing group by vehicleId) as processing, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=:failedProcessing group by vehicleId) as failedProcessingCount, (Select count(localPath) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id)) as localImageCount, (Select count(localPath) FROM videos WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id)) as localVideoCount, (Select localPath FROM image_files WHERE position>0 AND userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) ORDER BY position LIMIT 1) as localPath FROM vehicles WHERE vehicles.userId=(SELECT id FROM users LIMIT 1) ORDER BY vehicles.createdAt DESC")
    @Transaction
    public abstract DataSource.Factory<Integer, VehicleWithFile> getVehiclesWithFilesDataSource(@ImageStatus.ImageStatusDef int uploading, @ImageStatus.ImageStatusDef int processing, @ImageStatus.ImageStatusDef int failedProcessing);

    /**
     * Adds a case-insensitive LIKE on vin, with wildcards supplied by the caller: %ab1% matches
     * XAB12, while ab1 on its own needs an exact match.
     */
    @Query("SELECT vehicles.*, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=:uploading group by vehicleId) as uploading, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=:processing group by vehicleId) as processing, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=:failedProcessing group by vehicleId) as failedProcessingCount, (Select count(localPath) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id)) as localImageCount, (Select count(localPath) FROM videos WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id)) as localVideoCount, (Select localPath FROM image_files WHERE position>0 AND userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) ORDER BY position LIMIT 1) as localPath FROM vehicles WHERE vehicles.userId=(SELECT id FROM users LIMIT 1) AND UPPER(vin) LIKE UPPER(:vin)ORDER BY vehicles.createdAt DESC")
    @Transaction
    public abstract DataSource.Factory<Integer, VehicleWithFile> getVehiclesWithFilesDataSource(String vin, @ImageStatus.ImageStatusDef int uploading, @ImageStatus.ImageStatusDef int processing, @ImageStatus.ImageStatusDef int failedProcessing);

    @Query("DELETE FROM Files WHERE userId=:userId AND vehicleId in (:vehicleIds)")
    abstract void _deleteVehicleFiles(String userId, List<String> vehicleIds);

    /**
     * The parameter order here is vehicleId then userId, the reverse of the list overload. A call
     * with two Strings resolves to this overload, so swapped arguments match other rows or none.
     */
    @Query("DELETE FROM Files WHERE vehicleId=:vehicleId AND userId=:userId")
    abstract void _deleteVehicleFiles(String vehicleId, String userId);

    @Query("DELETE FROM image_files where userId=:userId AND vehicleId in (:vehicleId)")
    abstract void _deleteImageFiles(String userId, List<String> vehicleId);

    /**
     * Removes the row that matches the entity's primary key; its Files and image_files rows stay
     * in place.
     */
    @Delete(entity = VehicleEntity.class)
    abstract void _deleteVehicle(VehicleEntity vehicle);

    @Query("DELETE FROM vehicles WHERE userId=:userId AND id IN (:vehicleIds)")
    public abstract void _deleteVehicles(String userId, List<String> vehicleIds);

    /**
     * onConflict 1 is REPLACE, so a vehicle whose primary key already exists overwrites the stored
     * row, and the returned row ids follow the input order.
     */
    @Insert(onConflict = 1)
    abstract List<Long> _insertVehicles(List<VehicleEntity> files);

    @Insert(onConflict = 1)
    abstract void _insertVehiclesFiles(List<FileEntity> files);

    @Insert(entity = VehiclePresetEntity.class, onConflict = 1)
    protected abstract void _insertVehiclePresets(List<VehiclePresetEntity> vehiclePresents);

    /**
     * onConflict 5 is IGNORE, so an update that would break a constraint is skipped without
     * throwing.
     */
    @Update(entity = VehicleEntity.class, onConflict = 5)
    public abstract void updateVehicle(VehicleEntity vehicle);

    @Insert(entity = VehicleEntity.class, onConflict = 1)
    public abstract void insertNewVehicle(VehicleEntity vehicle);

    /**
     * Spans all users; on an empty table, MIN yields NULL.
     */
    @Query("SELECT MIN(CREATEDAT) FROM VEHICLES")
    public abstract Date getMinCreatedDate();

    /**
     * Scoped to the first user row, so a vehicle that belongs to another user is left unchanged.
     */
    @Query("UPDATE VEHICLES SET currentProcessingCount=:currentProcessingCount, status=:status WHERE id=:vehicleId AND userId=(SELECT id FROM users LIMIT 1)")
    public abstract void updateVehicleStatus(String vehicleId, @VehicleStatusType.VehicleStatusTypeDef String status, int currentProcessingCount);

    @Query("UPDATE vehicles SET importStatus=:importStatus WHERE id=:vehicleId AND userId=(SELECT id FROM users LIMIT 1)")
    public abstract void updateImportStatus(String vehicleId, String importStatus);

    @Query("SELECT * FROM VEHICLES WHERE userId=(SELECT id FROM users LIMIT 1) AND id=:vehicleId")
    public abstract VehicleEntity getVehicle(String vehicleId);

    @Query("SELECT * FROM VEHICLES WHERE userId=:userId AND id=:vehicleId")
    public abstract VehicleEntity getVehicle(String userId, String vehicleId);

    @Query("SELECT * FROM VEHICLES WHERE userId=:userId AND id in (:vehicleIds)")
    public abstract List<VehicleEntity> getVehicles(String userId, String[] vehicleIds);

    /**
     * Returns the vehicles of every user, unfiltered and in no set order.
     */
    @Query("SELECT * FROM VEHICLES")
    public abstract List<VehicleEntity> getVehicles();

    /**
     * Deletes the Files, vehicles and image_files rows for the ids in one transaction, so a
     * failure partway through rolls all three back. Videos and vehicle_presets rows are not
     * touched, and each query receives the whole id list at once.
     */
    @Transaction
    public void deleteVehiclesWithFiles(String userId, List<String> ids) {
        _deleteVehicleFiles(userId, ids);
        _deleteVehicles(userId, ids);
        _deleteImageFiles(userId, ids);
    }

    // Deletes in chunks of 100 ids per query
    @Transaction
    public void deleteVehicles(String userId, List<String> vehicleIds) {
        // Null or empty input skips the loop. pages = size/100 + 1, so 250 ids give 3 pages
        // covering 0–100, 100–200 and 200–250. With exactly 200 ids, the third page is the empty
        // sublist 200–200.
        if (vehicleIds != null && !vehicleIds.isEmpty()) {
            int pages = (vehicleIds.size() / 100) + 1;
            for (int pageIndex = 0; pageIndex < pages; pageIndex++) {
                int fromIndex = pageIndex * 100;
                int toIndex = (pageIndex + 1) * 100;
                // Math.min caps the last page at the end of the list, so subList does not run past
                // it on a short final page.
                List<String> vins = vehicleIds.subList(fromIndex, Math.min(toIndex, vehicleIds.size()));
                // Only vehicles rows are deleted here; the Files and image_files rows of these ids
                // remain.
                _deleteVehicles(userId, vins);
            }
        }
    }

    /**
     * Null or empty files skip everything, presets included. For each vehicle, the old Files rows
     * are cleared before its new files are inserted, so the stored set is replaced rather than
     * merged. The vehicles themselves are written afterwards in one REPLACE insert.
     */
    @Insert(onConflict = 1)
    @Transaction
    public void insertVehiclesWithFiles(String userId, List<VehicleEntity> files, List<VehiclePresetEntity> presets) {
        if (files != null && files.size() != 0) {
            Logger2.debug(this.TAG, "insertVehiclesWithFiles: count - " + files.size());
            for (VehicleEntity eit : files) {
                _deleteVehicleFiles(eit.getId(), userId);
                if (eit.getFiles() != null && !eit.getFiles().isEmpty()) {
                    _insertVehiclesFiles(eit.getFiles());
                }
                // Mutates the caller's entity, and must run before _insertVehicles so the rows are
                // stored under userId. The FileEntity rows keep whatever userId they already
                // carry.
                eit.setUserId(userId);
            }
            _insertVehicles(files);
            // Presets are inserted with REPLACE only after the vehicles are written.
            if (presets != null) {
                _insertVehiclePresets(presets);
            }
        }
    }

    /**
     * Selects the ids whose vehicle has an image in status 0, 1 or 2, moves those images to status
     * 1 and, when setPending is true, marks those vehicles pending. The image update runs first,
     * so the pending count sees the new statuses: images in 0, 2, 3 and 5 become 1, 1, 3 and 5,
     * giving a currentProcessingCount of 3. Ids with no such image, or with no vehicle row, are
     * left out of the returned list.
     */
    @Transaction
    public List<String> setUploadingStatus(List<String> vehicleIds, boolean setPending) {
        List<Integer> uploadStatuses = Arrays.asList(0, 1, 2);
        List<Integer> processingStatuses = Arrays.asList(0, 1, 2, 3);
        List<VehicleEntity> vehicles = getUnprocessedVehicles(vehicleIds, uploadStatuses);
        List<String> updatedVehicles = new ArrayList<>();
        vehicles.forEach(e -> {
            updatedVehicles.add(e.getId());
        });
        _updateImagesToUploading(updatedVehicles, uploadStatuses);
        if (setPending) {
            _updateVehiclesToPending(updatedVehicles, processingStatuses);
        }
        return updatedVehicles;
    }

    /**
     * Matches images by vehicleId alone, with no user check; a vehicle qualifies when at least one
     * of its image statuses is in the list.
     */
    @Query("SELECT v.* FROM vehicles v  WHERE v.id in (:vehicleIds) AND (select count(status) from image_files where vehicleId=v.id and status in (:statuses))>0")
    public abstract List<VehicleEntity> getUnprocessedVehicles(List<String> vehicleIds, @ImageStatus.ImageStatusDef List<Integer> statuses);

    /**
     * For each vehicle, preset and required camera target, looks up the image stored at that
     * target and position and keeps the targets whose path is null or empty. The missing column
     * counts these per vehicle and preset. Null and empty paths fall into separate groups, so one
     * preset can yield two rows, while a vehicle with every required image present yields none.
     * Presets without a camera_presets row are dropped by the inner join.
     */
    @Query("SELECT vehicleId, vin, COUNT(position) as missing, isRequired, localPath FROM ( SELECT v.id as vehicleId, v.vin, vp.presetId, ct.position, ct.isRequired, (SELECT localPath FROM image_files WHERE vehicleId=v.id and presetId=vp.presetId and targetId=ct.id and position=ct.position) as localPath FROM vehicles v JOIN vehicle_presets vp on v.id=vp.vehicleId JOIN camera_presets cp on cp.id=vp.presetId JOIN camera_targets ct on vp.presetId=ct.presetId WHERE ct.isRequired=1 AND (localPath IS NULL OR localPath = '') ORDER by v.id, vp.presetId, ct.position ) WHERE vehicleId in (:vehicleIds) GROUP by vehicleId, presetId, isRequired, localPath")
    public abstract List<VehicleUncompleted> getNotCompletedVehicles(List<String> vehicleIds);

    @Query("UPDATE image_files SET status=1 WHERE vehicleId in (:vehicleIds) AND status in (:statuses)")
    abstract void _updateImagesToUploading(List<String> vehicleIds, @ImageStatus.ImageStatusDef List<Integer> statuses);

    /**
     * currentProcessingCount counts the vehicle's images whose status is in the given list at the
     * moment this statement runs.
     */
    @Query("UPDATE vehicles SET status='pending',  currentProcessingCount=(SELECT count(status) from image_files where vehicleId=vehicles.id and status in (:statuses))  WHERE id in (:vehicleIds)")
    abstract void _updateVehiclesToPending(List<String> vehicleIds, @ImageStatus.ImageStatusDef List<Integer> statuses);
}
