/*
 * Sets up shared state for the pipeline tests. It starts the app against an ApiServer, adds a
 * two-target preset to the dealer's first profile on the server, and logs in through the session
 * repository. It then creates one vehicle on the server and mirrors it, with its preset link, into
 * Room, and connects the server pipeline's push events to the app. start() must run first, because
 * every other method reads the userId and vehicleId it sets. Room and repository calls go through
 * room(), which runs them via TestApp.inBackground.
 */
package com.obmenix.catchapp.worker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.entity.VehiclePresetEntity;
import com.obmenix.catchapp.network.model.LoginCredentials;
import com.obmenix.catchapp.network.model.preset.Preset;
import com.obmenix.catchapp.network.model.vehicle.Vehicle;
import com.synevik.library.ServiceLocator;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import standin.ApiServer;
import standin.PushDelivery;
import standin.SyncApi;

/**
 * A signed-in dealer with one vehicle on the server stand-in and in Room, photographed along a
 * two-target preset, and the server's push events wired to the app's messaging service.
 */
public class PipelineFixture {
    /**
     * Written with single quotes, which Gson's lenient parsing accepts. Its targets "front" at
     * position 1 and "rear" at position 2 are the ids the tests pass to capture.
     */
    public static final String PRESET = "{'id':'preset-1','name':'Exterior','targets':["
            + "{'id':'front','position':1,'presetId':'preset-1','clearType':'exterior'},"
            + "{'id':'rear','position':2,'presetId':'preset-1','clearType':'exterior'}]}";

    public final ApiServer server = new ApiServer();
    public final Gson gson = new Gson();
    public Application app;
    public JsonObject user;
    public String userId;
    public String vehicleId;
    public PushDelivery push;

    public void start() throws Exception {
        // The server is started first, because the app is started with its result.
        app = TestApp.start(server.start());
        user = server.users.get("dealer@example.com");
        // The preset is added on the server before login.
        SyncApi.array(user, "profiles").get(0).getAsJsonObject().getAsJsonArray("presets").add(gson.fromJson(PRESET, JsonObject.class));
        // The login call returns the session data, whose id becomes the userId used for every Room
        // key and file path.
        userId = room(() -> ServiceLocator.getInstance().createSessionRepository()
                .login(new LoginCredentials("dealer@example.com", "secret"), null).getData().getId());
        JsonObject vehicle = server.pipeline.addVehicle(user, "WVWZZZ1JZXW000001", "preset-1");
        // The server's vehicle JSON is turned into the Room entity, so both sides share the same
        // vehicle id.
        VehicleEntity entity = new VehicleEntity(gson.fromJson(vehicle, Vehicle.class));
        vehicleId = entity.getId();
        room(() -> {
            // The preset is stored under the profile id "DEFAULT_PROFILE_ID", and the vehicle is
            // inserted with its single preset link.
            db().presetDao().insertPreset(new CameraPresetEntity(userId, "DEFAULT_PROFILE_ID", gson.fromJson(PRESET, Preset.class)));
            db().vehicleDao().insertVehiclesWithFiles(userId, Collections.singletonList(entity),
                    Collections.singletonList(new VehiclePresetEntity(userId, vehicleId, "preset-1", "Exterior")));
            return null;
        });
        push = PushDelivery.toApp(app);
        // The pipeline sends its push events through this delivery; a test can set the field to
        // null to stop them.
        server.pipeline.push = push;
    }

    public CatchPhotoDatabase db() {
        return ServiceLocator.getInstance().getDatabase();
    }

    /** Saves a photo of the target as the capture screen does: a file and an image row in status 0. */
    public File capture(String targetId, int position, byte[] photo) throws Exception {
        ImageFileEntity image = new ImageFileEntity(userId, vehicleId, "preset-1", targetId, null, "exterior", null, position, 0, null, null);
        // The file goes under the pictures directory, in userId/vehicleId. That is the folder
        // where the processed downloads are expected later.
        File file = new File(ServiceLocator.getInstance().getPicturesDirectory(), userId + "/" + vehicleId + "/" + image.getFileNameJpg());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), photo);
        // The local path is set before the row is inserted, so the stored row points at the
        // written file.
        image.setLocalPath(file.getAbsolutePath());
        room(() -> {
            ServiceLocator.getInstance().createImageFileRepository().insertImage(image);
            return null;
        });
        return file;
    }

    public List<ImageFileEntity> images() throws Exception {
        return room(() -> db().imageFileDao().getVehicleImages(vehicleId, "preset-1"));
    }

    /**
     * Statuses come in the order getVehicleImages returns the rows; tests compare them with lists
     * such as [6, 6].
     */
    public List<Integer> statuses() throws Exception {
        List<Integer> statuses = new ArrayList<>();
        for (ImageFileEntity image : images()) {
            statuses.add(image.getStatus());
        }
        return statuses;
    }

    public VehicleEntity vehicle() throws Exception {
        return room(() -> db().vehicleDao().getVehicle(userId, vehicleId));
    }

    /** Lets the app's work run until the condition holds. */
    public void await(Callable<Boolean> condition) throws Exception {
        // The condition given to idleUntil cannot throw checked exceptions, so any exception from
        // the callable is rethrown wrapped in IllegalStateException.
        TestApp.idleUntil(() -> {
            try {
                return condition.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The notifications shown, as "title | text". */
    public List<String> notifications() {
        // A notification without a title or text extra shows up as "null" in its entry.
        List<String> texts = new ArrayList<>();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            texts.add(notification.extras.getString(Notification.EXTRA_TITLE) + " | "
                    + notification.extras.getString(Notification.EXTRA_TEXT));
        }
        return texts;
    }

    public static <T> T room(Callable<T> work) throws Exception {
        return TestApp.inBackground(work);
    }
}
