/*
 * Gives the app one place to read and change stored vehicle photos, passing inserts, queries and
 * status updates straight to the image DAO. It adds one step of its own: deleting rows also
 * removes their image files from disk, and the files go first so that their paths can still be
 * read from the entities. Methods marked @WorkerThread are meant to run off the main thread. The
 * unmarked delete, reset and lookup methods call the same DAO directly.
 */
package com.synevik.library;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import com.obmenix.catchapp.db.dao.ImageFileDao;
import com.obmenix.catchapp.db.def.ImageStatus;
import com.obmenix.catchapp.db.entity.ImageFileEntity;

import java.io.File;
import java.util.List;

public class VehicleImageRepository {
    /**
     * Set once in the constructor; every method delegates to it.
     */
    private ImageFileDao imageDao;

    public VehicleImageRepository(ImageFileDao imageDao) {
        this.imageDao = imageDao;
    }

    @WorkerThread
    public void insertImage(ImageFileEntity image) {
        imageDao.insert(image);
    }

    @WorkerThread
    public void insertImages(List<ImageFileEntity> image) {
        imageDao.insert(image);
    }

    @WorkerThread
    public void deleteImage(String profileId, String vehicleId, String userId, String keyEvent) {
        imageDao.delete(profileId, vehicleId, userId, keyEvent);
    }

    @WorkerThread
    public List<String> getVehicleImagePaths(String userId, String profileId, String vehicleId) {
        return imageDao.getVehicleImagePaths(userId, profileId, vehicleId);
    }

    @WorkerThread
    public List<ImageFileEntity> getVehicleImages(String vehicleId, String presetId) {
        return imageDao.getVehicleImages(vehicleId, presetId);
    }

    @WorkerThread
    public List<ImageFileEntity> getImagesWithStatus(String vehicleId, List<Integer> status) {
        return imageDao.getImagesWithStatus(vehicleId, status);
    }


    @WorkerThread
    public List<Integer> getUnprocessedPositions(String userId, String vehicleId, List<Integer> status) {
        return imageDao.getUnprocessedPositions(userId, vehicleId, status);
    }

    @WorkerThread
    public List<ImageFileEntity> getUnprocessedImagesForVehicle(String userId, String profileId, String vehicleId, @ImageStatus.ImageStatusDef List<Integer> status) {
        return imageDao.getUnprocessedImagesForVehicle(userId, profileId, vehicleId, status);
    }

    @WorkerThread
    public List<String> getAllUnprocessed(@ImageStatus.ImageStatusDef List<Integer> status) {
        return imageDao.getAllUnprocessed(status);
    }

    /**
     * The DAO's update overloads are chosen by argument types; (String, String, String, int,
     * int[]) selects this status update.
     */
    @WorkerThread
    public void updateStatus(String keyEvent, String profileId, String vehicleId, @ImageStatus.ImageStatusDef int newStatus, @ImageStatus.ImageStatusDef int[] status) {
        imageDao.update(keyEvent, profileId, vehicleId, newStatus, status);
    }

    @WorkerThread
    public void updateStatusWithIndex(String profileId, String vehicleId, String keyEvent, String side, int position, @ImageStatus.ImageStatusDef int[] status, @ImageStatus.ImageStatusDef int newStatus) {
        // Here the seven-argument overload is chosen, which also takes the side and position of
        // the image.
        imageDao.update(profileId, vehicleId, keyEvent, side, position, status, newStatus);
    }

    @WorkerThread
    public void updateImagePath(String keyEvent, String profileId, String vehicleId, @ImageStatus.ImageStatusDef int status, String imagePath) {
        // The (String, String, String, int, String) overload writes the new path together with the
        // given status.
        imageDao.update(keyEvent, profileId, vehicleId, status, imagePath);
    }

    public void deleteVehicleImages(String vehicleId, String userId) {
        // Rows are loaded first so their local paths are known before deleteImages removes them.
        List<ImageFileEntity> images = imageDao.getVehicleImages(vehicleId, userId);
        deleteImages(images);
    }

    public void deleteImages(List<ImageFileEntity> entities) {
        // A null or empty list does nothing, so no DAO delete is issued.
        if (entities != null && !entities.isEmpty()) {
            // Any exception thrown while deleting files ends the remaining file deletions but is
            // swallowed, so the rows are still removed below.
            try {
                entities.forEach(VehicleImageRepository::deleteImageFile);
            } catch (Exception ignored) {

            }
            // All rows go in one call, however many files were actually removed.
            imageDao.deleteAll(entities);
        }

    }

    private static void deleteImageFile(ImageFileEntity entity) {
        // A null local path makes the File constructor throw, and deleteImages catches that.
        File file = new File(entity.getLocalPath());
        if (file.exists()) {
            file.delete();
        }

    }

    public void resetStatus(String vehicleId, String userId) {
        // Calls the DAO with a fixed third argument of 0.
        imageDao.resetStatus(vehicleId, userId, 0);
    }

    public ImageFileEntity getImageFile(String keyEvent) {
        return imageDao.getImageFile(keyEvent);
    }

    public ImageFileEntity getImageFileByKey(String vehicleId, String keyEvent, String userId, String side) {
        return imageDao.getImageFile(vehicleId, keyEvent, userId, side);
    }

    @WorkerThread
    public LiveData<List<ImageFileEntity>> getVehicleImagesLiveData(String vehicleId, String userId, int pageSize, int currentPageSize) {
        // Only a currentPageSize of 0 passes pageSize to the DAO. For example, (pageSize 20,
        // current 0) uses the paged query, and (20, 20) uses the overload without a page size.
        if (currentPageSize == 0) {
            return imageDao.getVehicleImagesLiveData(vehicleId, userId, pageSize);
        }
        return imageDao.getVehicleImagesLiveData(vehicleId, userId);
    }
}
