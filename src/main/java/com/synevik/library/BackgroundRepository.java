/*
 * Serves stored preview backgrounds from the backgrounds DAO, either directly or wrapped in
 * LiveData that is filled from the disk-IO executor. Construction reads the storage root from the
 * ServiceLocator singleton, so that locator must be ready first.
 */
package com.synevik.library;

import com.obmenix.catchapp.db.dao.BackgroundsDao;
import com.obmenix.catchapp.db.entity.BackgroundFileEntity;
import com.obmenix.catchapp.network.rest.ApiService;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.List;

public class BackgroundRepository {
    private final AppExecutors dataStore;
    private final ApiService apiService;
    private final UserDao2 settings;
    private final BackgroundsDao backgroundsDao;
    private final File cacheDir;

    public BackgroundRepository(AppExecutors dataStore, ApiService apiService, UserDao2 settings, BackgroundsDao backgroundsDao) {
        this.dataStore = dataStore;
        this.apiService = apiService;
        this.settings = settings;
        this.backgroundsDao = backgroundsDao;
        // The cache folder is a "backgrounds" child of the storage root; creating this File object
        // does not create the folder on disk.
        this.cacheDir = new File(ServiceLocator.getInstance().getStorageRoot(), "backgrounds");
    }

    public List<BackgroundFileEntity> loadPreviewBackgrounds() {
        // Runs the DAO query on whatever thread calls this method.
        return this.backgroundsDao.getPreviewBackgrounds();
    }

    /**
     * The user's preview backgrounds as stored at the last sync, read in the background.
     */
    public LiveData<Resource2<List<BackgroundFileEntity>>> getBackgrounds(String userId) {
        MutableLiveData<Resource2<List<BackgroundFileEntity>>> backgrounds = new MutableLiveData<>(Resource2.loading());
        // Uses postValue, not setValue, because this runs on a disk-IO thread; observers first see
        // the loading state set above.
        dataStore.getDiskIO().execute(() -> backgrounds.postValue(Resource2.success(loadPreviewBackgrounds())));
        return backgrounds;
    }
}
