/*
 * Pulls the signed-in user's data from the REST API into the Room database in one background job,
 * then fills Glide's cache with the camera targets' images. enqueueSync queues the job with the
 * user id as input. doWork fetches each resource in a fixed order, unwraps every response through
 * body, and hands the lists to saveProfiles, saveBackgrounds and the DAO inserts. Progress goes
 * out through report, so observers of the tagged work see the stage reached. Any failed call stops
 * the sync at that step and reports ERROR.
 */
package com.obmenix.catchapp.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bumptech.glide.Glide;
import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.entity.BackgroundFileEntity;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.CameraTargetEntity;
import com.obmenix.catchapp.db.entity.CollageEntity;
import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.LicensePlateImageEntity;
import com.obmenix.catchapp.db.entity.ProcessingFeatureEntity;
import com.obmenix.catchapp.db.entity.ProfileGroup;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;
import com.obmenix.catchapp.db.entity.importer.ConnectedImporterEntity;
import com.obmenix.catchapp.network.model.Background;
import com.obmenix.catchapp.network.model.BackgroundFile;
import com.obmenix.catchapp.network.model.Session;
import com.obmenix.catchapp.network.model.collage.Collage;
import com.obmenix.catchapp.network.model.dms.UserDms;
import com.obmenix.catchapp.network.model.feature.ProcessingFeature;
import com.obmenix.catchapp.network.model.importer.UserImporter;
import com.obmenix.catchapp.network.model.plate.LicensePlate;
import com.obmenix.catchapp.network.model.preset.Preset;
import com.obmenix.catchapp.network.model.profile.Profile;
import com.obmenix.catchapp.network.model.user.User;
import com.obmenix.catchapp.network.rest.ApiService;
import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Fetches the signed-in user's data from the server into Room: the user, the profiles with their
 * settings, presets, DMS and importers, the backgrounds, processing features, collages and license
 * plates; then loads the presets' target images. Progress is reported under "work":
 * SYNC_FINISHED, TARGET_IMAGES_DOWNLOADED, ERROR or UNAUTHORIZED_ERROR.
 */
public class SyncAppDataWorker extends Worker {
    private final String logTag = getClass().getName();

    private final ApiService apiService;
    private final CatchPhotoDatabase database;

    public SyncAppDataWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        ServiceLocator.init2(context);

        apiService = ServiceLocator.getInstance().getApiService();
        database = ServiceLocator.getInstance().getDatabase();
    }

    /**
     * A new sync replaces one that is still pending or running; the work is tagged with this
     * class's name, which screens observe.
     */
    public static OneTimeWorkRequest enqueueSync(WorkManager workManager, Session session) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // The user id travels as input data, and doWork reads it back under the same "userId" key.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncAppDataWorker.class)
                .setInputData(new Data.Builder().putString("userId", session.getId()).build())
                .setConstraints(constraints)
                .addTag(SyncAppDataWorker.class.getName())
                .build();

        // REPLACE cancels an unfinished earlier sync, so only the newest request runs; the request
        // is returned so the caller can follow it by its id.
        workManager.enqueueUniqueWork("syncAppData", ExistingWorkPolicy.REPLACE, request);
        return request;
    }

    @NonNull
    @Override
    public Result doWork() {
        Logger2.debug(logTag, "doWork()");
        String userId = getInputData().getString("userId");

        try {
            Response<User> userResponse = apiService.getUser(userId).execute();
            // The 401 check comes before body, so an expired session reports UNAUTHORIZED_ERROR
            // instead of the general ERROR that body's IOException would lead to.
            if (userResponse.code() == 401) {
                report("UNAUTHORIZED_ERROR");
                return Result.failure();
            }
            User user = body(userResponse);
            database.userDao().insertUser(new UserEntity(user));

            // Each fetch throws out of the try on a failed response, so the resources after the
            // failing step are neither fetched nor written, while earlier writes stay.
            saveProfiles(userId, body(apiService.getProfiles(userId).execute()));
            saveBackgrounds(userId, body(apiService.getUserBackgrounds(userId).execute()));

            List<CollageEntity> collages = new ArrayList<>();
            for (Collage collage : body(apiService.getCollages(userId).execute())) {
                collages.add(new CollageEntity(collage));
            }
            database.collageDao().insert(userId, collages);

            List<LicensePlateImageEntity> plates = new ArrayList<>();
            for (LicensePlate plate : body(apiService.getLicencePlates(userId).execute())) {
                plates.add(new LicensePlateImageEntity(plate));
            }
            database.licensePlatesDao().insert(plates);

            // SYNC_FINISHED goes out before the image downloads start, so observers learn the data
            // is stored before the images load; a later download failure still ends in ERROR and
            // failure.
            report("SYNC_FINISHED");

            // Target overlays and tutorials are loaded into the image cache for the camera.
            for (CameraTargetEntity target : database.profileDao().getTargetsWithImageResources()) {
                for (String url : new String[]{target.getTargetPath(), target.getTutorialPath()}) {
                    if (url != null && !url.isEmpty()) {
                        // submit().get() blocks until each file is in Glide's cache, loading the
                        // files one at a time; a failed load throws and ends the sync with ERROR.
                        Glide.with(getApplicationContext()).downloadOnly().load(url).submit().get();
                    }
                }
            }
            report("TARGET_IMAGES_DOWNLOADED");

            return Result.success();
        } catch (Exception e) {
            // Every exception lands here, including body's HTTP errors and failed downloads, and
            // the work then fails without retry.
            Logger2.error(logTag, "doWork() - error: " + e.getMessage());
            report("ERROR");
            return Result.failure();
        }
    }

    /**
     * Builds all per-profile rows in memory first, then writes them. For example, with profiles A
     * and B and a catalogue of three features, groups gets two entries and features gets six
     * (three per profile). A's presets go in with the profileDao insert, and B's go through
     * presetDao.
     */
    private void saveProfiles(String userId, List<Profile> profiles) {
        List<ProfileGroup> groups = new ArrayList<>();
        List<UserSettingsEntity> settings = new ArrayList<>();
        List<DmsEntity> connectedDms = new ArrayList<>();
        List<ConnectedImporterEntity> importers = new ArrayList<>();
        List<ProcessingFeatureEntity> features = new ArrayList<>();
        List<ProcessingFeature> catalogue = new ArrayList<>();

        // The feature catalogue is optional: a failed fetch is logged and the empty list remains,
        // so the profiles are still saved but no feature rows are written.
        try {
            catalogue = body(apiService.getFeatures().execute());
        } catch (IOException e) {
            Logger2.error(logTag, "saveProfiles() - features: " + e.getMessage());
        }

        for (Profile profile : profiles) {
            groups.add(new ProfileGroup(profile.getId(), profile.getName(), profile.getRegex(), userId));
            if (profile.getUserSettings() != null) {
                settings.add(new UserSettingsEntity(userId, profile.getId(), profile.getUserSettings()));
            }
            for (UserDms dms : list(profile.getConnectedDmsList())) {
                connectedDms.add(new DmsEntity(dms));
            }
            for (UserImporter importer : list(profile.getImporters())) {
                importers.add(new ConnectedImporterEntity(importer));
            }
            for (ProcessingFeature feature : catalogue) {
                features.add(new ProcessingFeatureEntity(profile.getId(), feature));
            }
        }

        // Profile groups, settings, DMS and importers are replaced together; each profile's
        // presets are then stored under that profile.
        database.profileDao().insert(groups.isEmpty() ? "DEFAULT_PROFILE_ID" : groups.get(0).getId(),
                groups, settings, connectedDms, presets(userId, profiles.isEmpty() ? null : profiles.get(0)), importers);
        // The first profile's presets already went in with the profileDao insert above, so the
        // loop starts at 1. With no profiles, that insert gets "DEFAULT_PROFILE_ID" and empty
        // lists.
        for (int i = 1; i < profiles.size(); i++) {
            database.presetDao().insert(profiles.get(i).getId(), presets(userId, profiles.get(i)));
        }
        database.featurePriceDao().insertAll(features);
        ServiceLocator.getInstance().setProfileGroups(groups);
    }

    /**
     * A null profile, which is passed when there are no profiles, gives an empty list; a null
     * preset list is read as empty through list.
     */
    private static List<CameraPresetEntity> presets(String userId, Profile profile) {
        List<CameraPresetEntity> presets = new ArrayList<>();
        if (profile != null) {
            for (Preset preset : list(profile.getPresets())) {
                presets.add(new CameraPresetEntity(userId, profile.getId(), preset));
            }
        }
        return presets;
    }

    /**
     * Turns each background into one row per file, each row carrying its background; the user id
     * goes to the DAO along with the rows.
     */
    private void saveBackgrounds(String userId, List<Background> backgrounds) {
        List<BackgroundFileEntity> files = new ArrayList<>();
        for (Background background : backgrounds) {
            for (BackgroundFile file : list(background.getBackgroundFiles())) {
                files.add(new BackgroundFileEntity(userId, background, file, null));
            }
        }
        database.backgroundsDao().insert(userId, files);
    }

    /**
     * Blocks on get() until WorkManager has stored the progress; a failed report is only logged
     * and never stops the sync.
     */
    private void report(String work) {
        try {
            setProgressAsync(new Data.Builder().putString("work", work).build()).get();
        } catch (Exception e) {
            Logger2.error(logTag, "report() - error: " + e.getMessage());
        }
    }

    /**
     * Turns the server's optional lists from null into empty, so the loops that use it never
     * iterate over null.
     */
    private static <T> List<T> list(List<T> items) {
        return items != null ? items : new ArrayList<>();
    }

    /**
     * Turns any unsuccessful status or missing body into an IOException; for example, a 500 gives
     * "HTTP 500". Callers can then handle server failures the same way as network errors.
     */
    private static <T> T body(Response<T> response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("HTTP " + response.code());
        }
        return response.body();
    }
}
