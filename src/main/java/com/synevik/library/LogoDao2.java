/*
 * Keeps the current user's license plates in the local database, with thumbnail files cached on
 * disk. refreshLicensePlates reads the user synchronously, fetches that user's plates with a
 * blocking API call and, on success, hands them to saveLicensePlates. Saving builds one image
 * entity per plate, downloads each thumbnail into a plate-images folder unless a file of that name
 * exists, and inserts the whole list after a leading DUMMY_IMAGE entry. Reads come from the DAO,
 * blocking or as LiveData, except the token variant, which returns the API's own LiveData.
 */
package com.synevik.library;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.dao.LicensePlatesDao;
import com.obmenix.catchapp.db.dao.UserDao;
import com.obmenix.catchapp.db.entity.LicensePlateImageEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.network.model.plate.LicensePlate;
import com.obmenix.catchapp.network.rest.ApiResponse;
import com.obmenix.catchapp.network.rest.ApiService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class LogoDao2 {
    private final AppExecutors appExecutors;
    private final ApiService apiService;
    private final LicensePlatesDao licensePlatesDao;
    private final UserDao userDao;
    /**
     * Thumbnail cache folder under the storage root; a file already here under an entity's name is
     * reused instead of downloading again.
     */
    private final File imagesDir;

    public LogoDao2(AppExecutors appExecutors, ApiService apiService, CatchPhotoDatabase catchPhotoDatabase) {
        this.appExecutors = appExecutors;
        this.apiService = apiService;
        licensePlatesDao = catchPhotoDatabase.licensePlatesDao();
        userDao = catchPhotoDatabase.userDao();
        imagesDir = new File(ServiceLocator.getInstance().getStorageRoot(), "plate-images");
    }

    @WorkerThread
    private String downloadImageToFile(String imagePath, File dir, String fileName) {
        // No thumbnail path means no local file, so the entity keeps a null local path.
        if (imagePath == null) {
            return null;
        }

        try {
            // The extension runs from the last dot, e.g. imagePath "img/x.png" with fileName "p7"
            // gives p7.png; a path with no dot makes substring(-1) throw, which the catch turns
            // into null.
            String ext = imagePath.substring(imagePath.lastIndexOf("."));
            File imgFile = new File(dir, fileName + ext);
            // An existing file short-circuits the request, so a thumbnail already saved is not
            // fetched again.
            if (imgFile.exists()) {
                return imgFile.getAbsolutePath();
            }

            // Synchronous Retrofit call that blocks this thread; an unsuccessful response or empty
            // body falls through to null.
            Response<ResponseBody> response = apiService.downloadImage(imagePath).execute();
            if (response.isSuccessful() && response.body() != null) {
                return FileUtils.writeToFile(response.body(), imgFile);
            }

        } catch (Exception ignored) {
            // a failed download leaves the plate without a local image
        }

        return null;
    }

    private void addPlateImage(List<LicensePlateImageEntity> images, LicensePlate licensePlate) {
        // The local path is set before the entity is added, so each entity goes into the insert
        // already carrying its path or null.
        LicensePlateImageEntity imageEntity = new LicensePlateImageEntity(licensePlate);
        imageEntity.setLocalPath(downloadImageToFile(imageEntity.getThumbnailPath(), imagesDir, imageEntity.getFileName()));
        images.add(imageEntity);
    }

    @WorkerThread
    public void refreshLicensePlates() throws IOException {
        // Plates are requested for the stored user's id, read from the database on this thread.
        UserEntity user = userDao.getUserBlocking();
        Response<List<LicensePlate>> response = apiService.getLicencePlates(user.getId()).execute();
        // An unsuccessful response leaves stored plates untouched; network errors leave execute as
        // IOException to the caller.
        if (response.isSuccessful()) {
            saveLicensePlates(response.body());
        }
    }

    @WorkerThread
    public List<LicensePlateImageEntity> getLicensePlates() {
        return licensePlatesDao.getLicensePlates();
    }

    public LiveData<List<LicensePlateImageEntity>> getLicensePlatesLiveData() {
        return licensePlatesDao.getLicensePlatesLiveData();
    }

    /**
     * Bypasses the database and returns the API's LiveData for the given token.
     */
    public LiveData<ApiResponse<List<LicensePlate>>> getLicensePlatesLiveData(String token) {
        return apiService.getLicencePlatesLiveData(token);
    }

    public void saveLicensePlates(List<LicensePlate> licensePlates) {
        final List<LicensePlateImageEntity> imageEntities = new ArrayList<>();
        // DUMMY_IMAGE goes in first on every call, so each insert holds at least that entry even
        // when no plates arrive.
        imageEntities.add(LicensePlateImageEntity.DUMMY_IMAGE);

        if (licensePlates != null) {
            // Thumbnails download inline one after another before anything is inserted; a plate
            // whose download fails is still saved, with a null local path.
            licensePlates.forEach(licensePlate -> addPlateImage(imageEntities, licensePlate));
        }

        licensePlatesDao.insert(imageEntities);
    }
}
