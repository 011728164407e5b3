/*
 * Runs the photo upload and processing pipeline end to end with PipelineFixture. Photos are
 * captured into Room and onto disk, processing is started the way the capture screen does it, and
 * the tests wait on image status codes, the server's image list, files and notifications. The
 * scenarios cover a full round trip, an image the server cannot render, and missed push events
 * recovered by ProcessedImagesDownloadWorker. They also cover a delete on the server, an upload
 * retried while the server is down, and the file cleanup worker.
 */
package com.obmenix.catchapp.worker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;
import com.obmenix.catchapp.network.model.user.UserSettings;
import com.synevik.library.ServiceLocator;
import com.synevik.library.UploadUseCase;
import com.synevik.library.VehicleViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The photos of a vehicle go to the server stand-in for processing and come back processed. */
@RunWith(RobolectricTestRunner.class)
public class PipelineTest {
    /**
     * A fresh fixture per test; setUp starts it and tearDown shuts its server down.
     */
    private final PipelineFixture fixture = new PipelineFixture();

    @Before
    public void setUp() throws Exception {
        fixture.start();
    }

    @After
    public void tearDown() throws Exception {
        fixture.server.shutdown();
    }

    /** What the capture screen's "process" does: marks the vehicle's images, then uploads and processes them. */
    private void process() throws Exception {
        VehicleViewModel screen = new VehicleViewModel(fixture.vehicleId);
        // The vehicle is updated in the database before the upload work is queued for it.
        PipelineFixture.room(() -> screen.updateVehicle(fixture.vehicleId, null, null, false));
        new UploadUseCase(fixture.app, Collections.singletonList(fixture.vehicleId), null, null, false)
                .enqueueUploadAndProcess();
    }

    @Test
    public void processUploadsTheImagesAndDownloadsTheProcessedOnesIntoTheVehicleFolder() throws Exception {
        // Each target gets different bytes, so a downloaded file can be matched to its source
        // capture.
        File front = fixture.capture("front", 1, new byte[]{1, 2, 3});
        fixture.capture("rear", 2, new byte[]{4, 5});

        process();

        fixture.await(() -> fixture.statuses().equals(Arrays.asList(6, 6)));
        // Both rows must reach 6, and the push events must be delivered, before the notification
        // check can hold.
        fixture.push.awaitDelivered();
        File folder = new File(ServiceLocator.getInstance().getPicturesDirectory(), fixture.userId + "/" + fixture.vehicleId);
        ImageFileEntity image = fixture.images().get(0);
        assertEquals(folder, new File(image.getLocalPath()).getParentFile());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(image.getLocalPath()).toPath()));
        // The original capture is gone while the row now points at a file with the same bytes, so
        // the download is stored under a new path in the same folder.
        assertFalse(front.exists());
        assertEquals("completed", fixture.vehicle().getStatus());
        assertTrue(fixture.notifications().contains("Processing finished | VIN: WVWZZZ1JZXW000001"));
        // The server holds both images, and the first one is reported as processed.
        JsonArray onServer = fixture.server.pipeline.images(fixture.user, fixture.vehicleId);
        assertEquals(2, onServer.size());
        assertEquals("processed", onServer.get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void anImageTheServerCannotRenderIsReportedAsUnprocessed() throws Exception {
        fixture.capture("front", 1, new byte[]{1, 2, 3});
        // An empty photo is one the server cannot render, so the rear row ends at 5 while the
        // front reaches 6, and the notification names position 2.
        fixture.capture("rear", 2, new byte[0]);

        process();

        fixture.await(() -> fixture.statuses().equals(Arrays.asList(6, 5)));
        fixture.push.awaitDelivered();
        assertTrue(fixture.notifications().contains("Images could not be processed. | VIN: WVWZZZ1JZXW000001\nUnprocessed positions: 2"));
    }

    @Test
    public void imagesOfAFinishedVehicleWhosePushEventsWereMissedAreDownloaded() throws Exception {
        fixture.capture("front", 1, new byte[]{7, 8});
        // With push off, no events reach the app: the image stays at 3 while the server already
        // marks the vehicle completed.
        fixture.server.pipeline.push = null;
        process();
        fixture.await(() -> fixture.statuses().equals(Collections.singletonList(3)) && "completed".equals(
                fixture.server.vehicles.vehicle(fixture.user, fixture.vehicleId).getAsJsonObject("vehicleInfo").get("status").getAsString()));

        // The download worker, run on its own, picks up the finished images without any push
        // event.
        ProcessedImagesDownloadWorker.enqueue(fixture.app);

        fixture.await(() -> fixture.statuses().equals(Collections.singletonList(6)));
        assertArrayEquals(new byte[]{7, 8}, Files.readAllBytes(new File(fixture.images().get(0).getLocalPath()).toPath()));
        assertTrue(fixture.images().get(0).getLocalPath().endsWith(".jpg"));
        assertEquals("completed", fixture.vehicle().getStatus());
    }

    @Test
    public void deletingAnUploadedImageDeletesItOnTheServer() throws Exception {
        fixture.capture("front", 1, new byte[]{1});
        // Upload only, without processing, takes the row to status 2, and the server's image id
        // matches the row's imageId.
        new UploadUseCase(fixture.app, fixture.vehicleId).enqueueUploadOnly();
        fixture.await(() -> fixture.statuses().equals(Collections.singletonList(2)));
        JsonObject uploaded = fixture.server.pipeline.images(fixture.user, fixture.vehicleId).get(0).getAsJsonObject();
        assertEquals(fixture.images().get(0).getImageId(), uploaded.get("id").getAsString());

        // The delete is sent by image id, and the test waits for the server's list for the vehicle
        // to be empty.
        DeleteWorker.enqueueDelete(fixture.app, fixture.vehicleId, uploaded.get("id").getAsString());

        fixture.await(() -> fixture.server.pipeline.images(fixture.user, fixture.vehicleId).size() == 0);
    }

    @Test
    public void aPictureThatCannotBeUploadedYetIsRetriedUntilTheServerTakesIt() throws Exception {
        fixture.capture("front", 1, new byte[]{1});
        // The server is taken down before the work is queued, so the first upload attempt fails.
        fixture.server.setDown(true);
        // What the capture screen's preview does to process one picture.
        new UploadUseCase(fixture.app, Collections.singletonList(fixture.vehicleId), "front", 1, false)
                .enqueueUploadAndProcess();
        // The UploadWorker run back in ENQUEUED with at least one attempt shows that the upload
        // was scheduled to retry, not given up.
        fixture.await(() -> WorkManager.getInstance(fixture.app).getWorkInfosForUniqueWork("uploadAndProcess").get().stream()
                .anyMatch(info -> info.getTags().contains(UploadWorker.class.getName())
                        && info.getState() == WorkInfo.State.ENQUEUED && info.getRunAttemptCount() > 0));

        // Once the server is back, the retried upload delivers exactly one image.
        fixture.server.setDown(false);
        fixture.await(() -> fixture.server.pipeline.images(fixture.user, fixture.vehicleId).size() == 1);
    }

    @Test
    public void theCleanUpRemovesFilesOlderThanTheUsersDaysButKeepsPendingOnes() throws Exception {
        // Stores a ten-day limit for the user under the default profile.
        UserSettings settings = fixture.gson.fromJson("{'keepOriginalImageInDays':10}", UserSettings.class);
        PipelineFixture.room(() -> {
            fixture.db().userSettingsDao().insert(Collections.singletonList(
                    new UserSettingsEntity(fixture.userId, "DEFAULT_PROFILE_ID", settings)));
            return null;
        });
        File pending = fixture.capture("front", 1, new byte[]{1});
        File processed = fixture.capture("rear", 2, new byte[]{2});
        PipelineFixture.room(() -> {
            // Moves the rear image's row to status 6, while the front stays at 0, so the two files
            // differ only in their status.
            fixture.db().imageFileDao().update(fixture.userId, fixture.vehicleId, "preset-1", "rear", 2, new int[]{0}, 6);
            return null;
        });
        // This file has no image row, so only its age decides whether it is removed.
        File recent = new File(processed.getParentFile(), "recent.jpg");
        Files.write(recent.toPath(), new byte[]{3});
        long day = TimeUnit.DAYS.toMillis(1);
        // With the ten-day limit, the two files aged 11 days qualify by age and the one aged 9
        // days does not. The pending file is still expected to survive because its row is not
        // processed.
        pending.setLastModified(System.currentTimeMillis() - 11 * day);
        processed.setLastModified(System.currentTimeMillis() - 11 * day);
        recent.setLastModified(System.currentTimeMillis() - 9 * day);

        FileRemoveWorker.enqueue(fixture.app);

        // Waits until the processed file is removed, then checks that the pending and recent files
        // are still there.
        fixture.await(() -> !processed.exists());
        assertTrue(pending.exists());
        assertTrue(recent.exists());
    }
}
