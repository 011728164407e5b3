package com.synevik.library;

import androidx.annotation.WorkerThread;

/**
 * What runs on a vehicle once its photos are uploaded for a collage: the server is asked to make
 * the vehicle's collage, which arrives later as a processed image.
 */
public class VehicleProcessor {
    private final CollageRepository collageRepository;

    public VehicleProcessor(CollageRepository collageRepository) {
        this.collageRepository = collageRepository;
    }

    /**
     * The collage request runs on the calling thread, so callers keep it off the main thread.
     */
    @WorkerThread
    public void process(String userId, String vehicleId) {
        collageRepository.createCollage(userId, vehicleId);
    }
}
