package com.synevik.library;

import androidx.annotation.WorkerThread;

import com.obmenix.catchapp.db.dao.ProcessingFeaturesDao;
import com.obmenix.catchapp.db.dao.UserSettingsDao;
import com.obmenix.catchapp.db.entity.ProcessingFeatureEntity;
import com.obmenix.catchapp.network.rest.ApiService;

import java.util.List;

/**
 * The processing features of a profile, with their prices, as stored in Room.
 */
public class FeaturePriceRepository {
    private final ProcessingFeaturesDao featurePriceDao;

    public FeaturePriceRepository(ApiService apiService, ProcessingFeaturesDao featurePriceDao,
                                  UserSettingsDao userSettingsDao) {
        this.featurePriceDao = featurePriceDao;
    }

    @WorkerThread
    public List<ProcessingFeatureEntity> getProcessingFeatures(String profileId) {
        // Runs the DAO query on the calling thread, hence @WorkerThread; Room rejects main-thread
        // queries unless told otherwise.
        return featurePriceDao.getProcessingFeatures(profileId);
    }

    /**
     * The profile's feature of that name, or null when the profile has none.
     */
    @WorkerThread
    public ProcessingFeatureEntity getFeature(String name, String profileId) {
        // Scans every feature of the profile, and the first match in the DAO's order wins. A null
        // name throws once the profile has any feature.
        for (ProcessingFeatureEntity feature : getProcessingFeatures(profileId)) {
            if (name.equals(feature.getName())) {
                return feature;
            }
        }
        return null;
    }
}
