/*
 * Hands push payloads to the app's messaging service through PipelineFixture and checks what each
 * event changes: image and vehicle status, import status, notifications, device registration, data
 * sync and report upload. The fixture signs in a user who owns a vehicle, against a local server,
 * before each test. send builds a payload, waits until it is delivered and pauses briefly. Room
 * work goes through PipelineFixture.room off the main thread, and fixture.await polls for effects
 * that arrive later.
 */
package com.obmenix.catchapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkManager;

import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.network.model.ImageModel;
import com.obmenix.catchapp.network.model.vehicle.VehicleImageParams;
import com.obmenix.catchapp.worker.PipelineFixture;
import com.obmenix.catchapp.worker.ReportUploaderWorker;
import com.synevik.library.ImporterRepository;
import com.synevik.library.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import standin.SyncApi;

/** Each event the server pushes, handed to the app's messaging service, and what it changes. */
@RunWith(RobolectricTestRunner.class)
public class PushEventsTest {
    /**
     * Holds the server, the push sender, the database and the user and vehicle ids used by every
     * test.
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

    /**
     * Each payload carries the event name plus the fixture's user and vehicle ids. The extra
     * arguments are read as key and value pairs, so ("status", "200") adds status=200, and an odd
     * count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private void send(String event, String... keysAndValues) throws InterruptedException {
        Map<String, String> data = new HashMap<>();
        data.put("event", event);
        data.put("userId", fixture.userId);
        data.put("vehicleId", fixture.vehicleId);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        fixture.push.send(data);
        // Waits until the service has handled the message, so checks right after send see its
        // direct effects.
        fixture.push.awaitDelivered();
        // Notification ids come from the clock's milliseconds.
        Thread.sleep(2);
    }

    private void setStatuses(int image, String vehicle) throws Exception {
        PipelineFixture.room(() -> {
            // Sets all of the vehicle's images to the given status and the vehicle to the given
            // status string, giving the reset events something to undo.
            fixture.db().imageFileDao().resetStatus(fixture.userId, fixture.vehicleId, image);
            fixture.db().vehicleDao().updateVehicleStatus(fixture.vehicleId, vehicle, 1);
            return null;
        });
    }

    /** An image the server holds, as it hands out the address to download it from. */
    private String onServer(byte[] bytes) throws Exception {
        File file = fixture.capture("rear", 2, bytes);
        ImageFileEntity image = fixture.images().get(0);
        // Captures a rear image at position 2 and uploads it with the vehicle repository; the path
        // of the uploaded original is what the import events point at.
        ImageModel model = PipelineFixture.room(() -> ServiceLocator.getInstance().createVehicleRepository()
                .createAndUploadImage2(fixture.userId, fixture.vehicleId, new VehicleImageParams(image), file).getData());
        return model.getOriginalFile().getPath();
    }

    @Test
    public void aNewTokenIsRegisteredWithTheServerAsThisDevice() throws Exception {
        fixture.push.newToken("some-token");
        // Polls until the server lists exactly one device, then checks it carries the token.
        fixture.await(() -> SyncApi.array(fixture.user, "devices").size() == 1);
        assertEquals("some-token", SyncApi.array(fixture.user, "devices").get(0).getAsJsonObject().get("deviceId").getAsString());
    }

    @Test
    public void resetEventsPutTheVehicleBackToUnprocessedAndReUploadSendsTheImagesAgain() throws Exception {
        // A single front image, so statuses() has one entry.
        fixture.capture("front", 1, new byte[]{1});
        setStatuses(3, "processing");
        // resetAll sets the image back to 0 and the vehicle to unprocessed; vehicle.reset does the
        // same starting from completed.
        send("vehicles.resetAll");
        assertEquals(Collections.singletonList(0), fixture.statuses());
        assertEquals("unprocessed", fixture.vehicle().getStatus());

        setStatuses(6, "completed");
        send("vehicle.reset");
        assertEquals(Collections.singletonList(0), fixture.statuses());
        assertEquals("unprocessed", fixture.vehicle().getStatus());

        setStatuses(6, "completed");
        // reUpload resets and then sends the image again: its status reaches 2 and the server
        // holds exactly one image for the vehicle.
        send("vehicle.reUpload");
        fixture.await(() -> fixture.statuses().equals(Collections.singletonList(2)));
        assertEquals(1, fixture.server.pipeline.images(fixture.user, fixture.vehicleId).size());
    }

    @Test
    public void importedImagesAndCollagesAreDownloadedAndTheImportEndsAsTheServerSays() throws Exception {
        String imported = onServer(new byte[]{5, 6});
        send("image.imported", "type", "exterior", "presetId", "preset-1", "presetTargetId", "rear",
                "imageId", "imported-1", "position", "2", "path", imported);
        // The import status changes to importing as soon as the event is handled, before the
        // download has finished.
        assertEquals("importing", fixture.vehicle().getImportStatus());
        fixture.await(() -> fixture.statuses().equals(Collections.singletonList(2)));

        // A collage event with the same path adds a second image, which sorts first and reaches
        // status 6 while the imported one stays at 2.
        send("image.processed", "type", "collage", "presetId", "preset-1", "imageId", "collage-1",
                "position", "0", "path", imported);
        fixture.await(() -> fixture.statuses().equals(Arrays.asList(6, 2)));
        ImageFileEntity collage = fixture.images().get(0);
        assertEquals("collage", collage.getTargetId());
        assertTrue(new File(collage.getLocalPath()).getName().startsWith("00_collage"));
        fixture.await(() -> fixture.notifications().contains("Collage | Collage created successfully"));

        // Import results by status: 200 completes; a 400 whose error JSON has code 412 fails; 503,
        // and a 400 whose error code is 404, both give not_available.
        send("vehicle.images.imported", "status", "200", "vin", "VIN1");
        assertEquals("completed", fixture.vehicle().getImportStatus());
        send("vehicle.images.imported", "status", "400", "error", "{\"code\":412}");
        assertEquals("failed", fixture.vehicle().getImportStatus());
        send("vehicle.images.imported", "status", "503", "error", "Service unavailable");
        assertEquals("not_available", fixture.vehicle().getImportStatus());
        send("vehicle.images.imported", "status", "400", "error", "{\"code\":404}");
        assertEquals("not_available", fixture.vehicle().getImportStatus());
    }

    @Test
    public void anImportBringsTheExternalSystemsPhotosInAsTheVehiclesImages() throws Exception {
        // The server keeps two photos for the fixture vehicle's VIN, so the import should yield
        // two images, both at status 2.
        fixture.server.importers.photos.put("WVWZZZ1JZXW000001", Arrays.asList(new byte[]{7}, new byte[]{8}));
        ImporterRepository importers = ServiceLocator.getInstance().createImporterRepository();
        // The importer is connected for the default profile with a dealer code before any import
        // is requested.
        PipelineFixture.room(() -> importers.connectImporter(fixture.userId, "DEFAULT_PROFILE_ID", "importer-portal",
                Collections.singletonMap("dealerCode", "D-1")));
        // The request returns at once; the completed import status and the two downloaded images
        // arrive later, so both are polled.
        assertEquals(1, PipelineFixture.room(() -> importers.importImages(fixture.userId, "importer-portal", fixture.vehicleId)).getStatus());
        fixture.await(() -> "completed".equals(fixture.vehicle().getImportStatus()));
        fixture.await(() -> fixture.statuses().equals(Arrays.asList(2, 2)));
    }

    @Test
    public void creditsAndDmsUploadEventsShowNotifications() throws Exception {
        // A DMS row for dms-1 lets the upload notifications show its name.
        DmsEntity dms = new DmsEntity();
        dms.setDmsId("dms-1");
        dms.setUserId(fixture.userId);
        dms.setProfileId("DEFAULT_PROFILE_ID");
        dms.setName("Autoline");
        PipelineFixture.room(() -> {
            fixture.db().dmsDao().insertUsersDms(fixture.userId, "DEFAULT_PROFILE_ID", Collections.singletonList(dms), false);
            return null;
        });

        send("credits.low", "creditsCount", "5");
        send("vehicle.uploaded", "dmsId", "dms-1", "status", "200");
        send("vehicle.uploaded", "dmsId", "dms-1", "status", "422");
        // The event for an unknown DMS id adds no text outside the three expected lines.
        send("vehicle.uploaded", "dmsId", "unknown", "status", "200");

        // Compared as sets, so the order in which the notifications were posted is not checked.
        assertEquals(new HashSet<>(Arrays.asList("Low credits | Remaining credits: 5",
                "Vehicle uploaded to: Autoline | VIN: WVWZZZ1JZXW000001",
                "Error uploading images: Autoline | VIN: WVWZZZ1JZXW000001\nThe vehicle does not exist on the interface")),
                new HashSet<>(fixture.notifications()));
    }

    @Test
    public void userSyncRunsTheDataSyncAgainAndReportDataStartsTheReportUpload() throws Exception {
        // Changes the user's name on the server only; user.sync has to pull it into Room.
        fixture.user.addProperty("name", "Renamed Dealer");

        send("user.sync");
        send("send.report.data");

        // Polls Room until the new name arrives, then requires that work tagged with the report
        // worker's class name was enqueued.
        fixture.await(() -> "Renamed Dealer".equals(
                PipelineFixture.room(() -> fixture.db().userDao().getUserBlocking().getName())));
        assertFalse(WorkManager.getInstance(fixture.app)
                .getWorkInfosByTag(ReportUploaderWorker.class.getName()).get().isEmpty());
    }
}
