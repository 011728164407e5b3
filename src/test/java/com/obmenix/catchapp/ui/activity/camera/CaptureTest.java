/*
 * Drives one vehicle's camera screen under Robolectric against the fixture's server and database.
 * setUp seeds two presets and the user settings, registers rotation-vector and accelerometer
 * sensors, and writes an 800x600 red PNG. It then points StandInCamera at that file and configures
 * ProcessCameraProvider with its config. open() starts CameraActivity and waits for the gallery
 * and image capture, hold() feeds the sensor readings that decide whether the shutter shows, and
 * the tests follow shots through storage, upload, deletion, sharing, processing and preset change
 * on both the local images and the server's pipeline.
 */
package com.obmenix.catchapp.ui.activity.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;
import com.obmenix.catchapp.network.model.preset.Preset;
import com.obmenix.catchapp.network.model.user.UserSettings;
import com.obmenix.catchapp.worker.PipelineFixture;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.PresetSelectionFragment;
import com.synevik.library.ServiceLocator;
import com.synevik.library.SlidingPicturesPreviewDialog;
import com.synevik.library.UploadUseCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.camera.StandInCamera;

/**
 * The camera screen of a vehicle photographed along a two-target preset (the first required, both
 * with the level), on the stand-in camera pointed at a picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureTest {
    /**
     * Two presets: preset-1 has front (position 1, required) and rear (position 2), both with
     * showLibela, and preset-2 has the single target seats. The single quotes parse because Gson's
     * fromJson(String) reads leniently, and preset-1's two targets are why open() waits for two
     * gallery items.
     */
    private static final String PRESETS = "[{'id':'preset-1','name':'Exterior','targets':["
            + "{'id':'front','position':1,'presetId':'preset-1','clearType':'exterior','isRequired':true,'showLibela':true},"
            + "{'id':'rear','position':2,'presetId':'preset-1','clearType':'exterior','showLibela':true}]},"
            + "{'id':'preset-2','name':'Interior','targets':["
            + "{'id':'seats','position':1,'presetId':'preset-2','clearType':'interior'}]}]";

    /**
     * JUnit builds a new test instance per test, so each test gets its own fixture and server.
     */
    private final PipelineFixture fixture = new PipelineFixture();
    private ShadowSensorManager sensors;
    private Sensor rotation;
    private Sensor accelerometer;
    /**
     * Reassigned after a recreate, because the old fragment instance is destroyed with the old
     * activity.
     */
    private CameraFragment camera;
    private ActivityController<CameraActivity> screen;

    @Before
    public void setUp() throws Exception {
        fixture.server.users.get("dealer@example.com").addProperty("maxCount", 10);
        fixture.start();
        Preset[] presets = fixture.gson.fromJson(PRESETS, Preset[].class);
        // Only lockCameraCapture is set, parsed with the same lenient Gson as the presets.
        UserSettings settings = fixture.gson.fromJson("{'lockCameraCapture':true}", UserSettings.class);
        // The block returns null only because room(...) takes a value-returning block; presets and
        // settings are both stored for fixture.userId under the profile id DEFAULT_PROFILE_ID.
        PipelineFixture.room(() -> {
            List<CameraPresetEntity> entities = new ArrayList<>();
            for (Preset preset : presets) {
                entities.add(new CameraPresetEntity(fixture.userId, "DEFAULT_PROFILE_ID", preset));
            }
            fixture.db().presetDao().insert("DEFAULT_PROFILE_ID", entities);
            fixture.db().userSettingsDao().insert(Collections.singletonList(
                    new UserSettingsEntity(fixture.userId, "DEFAULT_PROFILE_ID", settings)));
            return null;
        });
        // The sensors are added before open(), so they already exist when the screen looks them up
        // and registers its listeners.
        sensors = shadowOf((SensorManager) fixture.app.getSystemService(Context.SENSOR_SERVICE));
        rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(rotation);
        sensors.addSensor(accelerometer);
        File scene = new File(fixture.app.getCacheDir(), "car.png");
        // 800x600 is 4:3, like the 1920x1440 pictures the first test expects back; the red fill
        // leaves a green channel of 0, which the saved pictures are checked for.
        Bitmap car = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        car.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(scene)) {
            car.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The scene file must be written before point(scene), and the provider configured before
        // any screen binds the camera.
        StandInCamera.point(scene);
        ProcessCameraProvider.configureInstance(StandInCamera.config());
    }

    @After
    public void tearDown() throws Exception {
        // Waits up to ten seconds for the provider to shut down, so the next setUp can call
        // configureInstance again.
        ProcessCameraProvider.shutdown().get(10, TimeUnit.SECONDS);
        fixture.server.shutdown();
    }

    /** Opens the vehicle's camera screen as the graph's cameraActivity2 does, and waits for the camera. */
    private void open() throws Exception {
        Intent intent = new Intent(fixture.app, CameraActivity.class).putExtra("vehicleId", fixture.vehicleId);
        screen = Robolectric.buildActivity(CameraActivity.class, intent).setup();
        // The camera fragment sits directly in the activity's content view, so it is found by
        // android.R.id.content.
        camera = (CameraFragment) screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Two gallery items (one per target of preset-1) and a non-null imageCapture mean the
        // preset has loaded and the camera is bound.
        TestApp.idleUntil(() -> camera.galleryAdapter != null && camera.galleryAdapter.getItemCount() == 2
                && camera.imageCapture != null);
    }

    /** The phone held in landscape, turned about its long axis by the angle (83 degrees is level). */
    private void hold(double roll) throws Exception {
        // Gravity of -9.8 on the x axis is sent before the rotation vector, giving the landscape
        // reading it is combined with.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{-9.8f, 0, 0}).build(), accelerometer);
        float half = (float) Math.toRadians(roll) / 2;
        // Rotation-vector values are the axis times sin(θ/2) followed by cos(θ/2), so this is a
        // turn of roll degrees about y; for 83, half is 41.5 degrees, giving about {0, 0.663, 0,
        // 0.749}.
        float[] vector = {0, (float) Math.sin(half), 0, (float) Math.cos(half)};
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation, vector).build(), rotation);
        // Runs the updates the listeners posted, so shutter visibility and level offset are
        // current when asserted.
        ShadowLooper.idleMainLooper();
    }

    private View view(int id) {
        return camera.requireView().findViewById(id);
    }

    private int selectedPosition() {
        return camera.galleryAdapter.getSelectedItem().getPosition();
    }

    private AlertDialog latestAlert() {
        // ShadowDialog keeps every dialog shown in the test, closed ones included, so the newest
        // AlertDialog is found by searching from the end; other dialog types are skipped, and null
        // means none was shown.
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    @Test
    public void eachLevelShotIsStoredForItsTargetAndThePreviewShowsAndDeletesThem() throws Exception {
        open();
        // The target text is position and clear type, "1. exterior"; the preset label is the
        // preset's name.
        assertEquals(Arrays.asList("1. exterior", "Exterior"), Arrays.asList(
                ((TextView) view(R.id.tvTargetDetails)).getText().toString(), ((TextView) view(R.id.tvSelectedPreset)).getText().toString()));
        hold(83);
        view(R.id.mcvTakePicture).performClick();
        // The shot counts as stored once its image row exists.
        fixture.await(() -> fixture.images().size() == 1);
        // the picture just taken is previewed, kept, and the next target comes up
        fixture.await(() -> selectedPosition() == 2);
        hold(83);
        view(R.id.mcvTakePicture).performClick();
        fixture.await(() -> fixture.images().size() == 2);

        // Pictures are expected under the pictures directory in userId/vehicleId.
        File folder = new File(ServiceLocator.getInstance().getPicturesDirectory(), fixture.userId + "/" + fixture.vehicleId);
        for (ImageFileEntity image : fixture.images()) {
            assertEquals(0, image.getStatus());
            assertEquals(folder, new File(image.getLocalPath()).getParentFile());
            byte[] bytes = java.nio.file.Files.readAllBytes(new File(image.getLocalPath()).toPath());
            Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // The 800x600 scene comes back as 1920x1440, the same 4:3 ratio, and pixel (9,9) still
            // has no green, as in pure red.
            assertEquals(Arrays.asList(1920, 1440, 0), Arrays.asList(saved.getWidth(), saved.getHeight(), Color.green(saved.getPixel(9, 9))));
        }
        assertEquals("rear", fixture.images().get(1).getTargetId());
        // the vehicle's thumbnail is the first position's picture
        fixture.await(() -> fixture.images().get(0).getLocalPath().equals(camera.viewModel.vehicleWithFile.getValue().getLocalPath()));

        // both uploaded, as the share dialog's upload does; the preview of the picture just taken closes by itself
        new UploadUseCase(fixture.app, fixture.vehicleId).enqueueUploadOnly();
        // Every image carries a server imageId once its upload has finished.
        fixture.await(() -> fixture.images().stream().allMatch(image -> image.getImageId() != null));
        fixture.await(() -> camera.getChildFragmentManager().findFragmentByTag(SlidingPicturesPreviewDialog.TAG) == null);
        RecyclerView gallery = (RecyclerView) view(R.id.recycler);
        // Adapter position 1 is the rear picture; its holder exists only after layout, hence the
        // wait.
        fixture.await(() -> gallery.findViewHolderForAdapterPosition(1) != null);
        gallery.findViewHolderForAdapterPosition(1).itemView.performClick();
        fixture.await(() -> camera.getChildFragmentManager().findFragmentByTag(SlidingPicturesPreviewDialog.TAG) != null);
        // The preview's view is read once and reused while the dialog stays open.
        View preview = ((DialogFragment) camera.getChildFragmentManager().findFragmentByTag(SlidingPicturesPreviewDialog.TAG)).requireView();
        ViewPager2 pages = preview.findViewById(R.id.viewPager);
        fixture.await(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2);
        File rear = new File(fixture.images().get(1).getLocalPath());
        // the rear picture is shown: Cancel keeps it, asked again OK deletes it and only it
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            // Each round opens a new confirm dialog, and latestAlert picks it because it is the
            // newest shown.
            preview.findViewById(R.id.ibDelete).performClick();
            TestApp.idleUntil(() -> latestAlert() != null && latestAlert().isShowing());
            latestAlert().getButton(button).performClick();
        }
        // Deletion is checked both locally and in the server's pipeline for this vehicle.
        fixture.await(() -> fixture.images().size() == 1 && fixture.server.pipeline.images(fixture.user, fixture.vehicleId).size() == 1);
        // The file on disk is removed with its row.
        assertFalse(rear.exists());
        assertEquals("front", fixture.images().get(0).getTargetId());
        assertEquals("front", fixture.server.pipeline.images(fixture.user, fixture.vehicleId).get(0).getAsJsonObject().get("targetId").getAsString());

        preview.findViewById(R.id.ibSend).performClick();
        // The started activity is a chooser; the share intent itself is its EXTRA_INTENT.
        Intent send = shadowOf(screen.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("WVWZZZ1JZXW000001", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // A single stream URI remains, the front picture's, a content URI ending in
        // Pictures/userId/vehicleId/ and the file's name.
        assertEquals(Collections.singletonList(Uri.parse("content://com.obmenix.dekraopelapp.provider/pictures/Pictures/"
                        + fixture.userId + "/" + fixture.vehicleId + "/" + new File(fixture.images().get(0).getLocalPath()).getName())),
                send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theShutterShowsOnlyWhileTheCameraIsLevel() throws Exception {
        open();
        View shutter = view(R.id.mcvTakePicture);
        View level = view(R.id.ivLevel);

        // 60 degrees is 23 degrees off the level of 83.
        hold(60);
        assertEquals(View.INVISIBLE, shutter.getVisibility());
        // 23 degrees off, past the overlay's half range of 60 px
        assertEquals(-60f, level.getTranslationX(), 0.01f);

        // 80 degrees is 3 off: close enough for the shutter to show, with the level 8 px left of
        // centre.
        hold(80);
        assertEquals(View.VISIBLE, shutter.getVisibility());
        assertEquals(-8f, level.getTranslationX(), 0.01f);

        // e.g. the share sheet over the screen and gone again
        screen.pause().resume();
        // After resume the readings still move the shutter, so the listeners are active again.
        hold(60);
        assertEquals(View.INVISIBLE, shutter.getVisibility());
    }

    @Test
    public void flashCyclesThroughItsModesAndExposureStepsWithinTheCamerasRange() throws Exception {
        open();
        view(R.id.ivFlash).performClick();
        assertEquals(androidx.camera.core.ImageCapture.FLASH_MODE_ON, camera.imageCapture.getFlashMode());
        view(R.id.ivFlash).performClick();
        assertEquals(androidx.camera.core.ImageCapture.FLASH_MODE_OFF, camera.imageCapture.getFlashMode());

        // Six presses, yet the index stops at +4, the top of the camera's compensation range;
        // label and camera state agree.
        for (int i = 0; i < 6; i++) {
            view(R.id.btnExposurePlus).performClick();
        }
        assertEquals("+4", ((TextView) view(R.id.tvExposureValue)).getText().toString());
        assertEquals(4, camera.camera.getCameraInfo().getExposureState().getExposureCompensationIndex());
    }

    @Test
    public void processingWaitsForEveryRequiredPositionThenTheImagesComeBackProcessed() throws Exception {
        // Only position 2 has a picture, so required position 1 is missing.
        fixture.capture("rear", 2, jpeg());
        open();

        view(R.id.mcvProcessing).performClick();
        // Confirms the first alert; the screen answers with a second alert, with no visible
        // Cancel, naming the missing positions.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idleUntil(() -> latestAlert().isShowing() && !latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        assertTrue(shownMessage().endsWith("Please take the images at positions 1."));
        // The gallery moves to the missing position.
        assertEquals(1, selectedPosition());

        fixture.capture("front", 1, jpeg());
        // Processing is retried only once the adapter sees no missing positions.
        fixture.await(() -> camera.galleryAdapter.getMissingPositions().isEmpty());
        view(R.id.mcvProcessing).performClick();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idleUntil(() -> "The vehicle will be processed in the background".equals(ShadowToast.getTextOfLatestToast()));
        // Both images are expected to reach status 6.
        assertProcessedAndUnlocked(Arrays.asList(6, 6));
    }

    @Test
    public void processingOneImageFromItsPreviewBringsItBackProcessed() throws Exception {
        fixture.capture("front", 1, jpeg());
        fixture.capture("rear", 2, jpeg());
        open();

        RecyclerView gallery = (RecyclerView) view(R.id.recycler);
        fixture.await(() -> gallery.findViewHolderForAdapterPosition(1) != null);
        // Opens the preview on the rear picture at adapter position 1.
        gallery.findViewHolderForAdapterPosition(1).itemView.performClick();
        fixture.await(() -> camera.getChildFragmentManager().findFragmentByTag(SlidingPicturesPreviewDialog.TAG) != null);
        View preview = ((DialogFragment) camera.getChildFragmentManager().findFragmentByTag(SlidingPicturesPreviewDialog.TAG)).requireView();
        // The processing button is awaited because it shows only after the preview has loaded.
        fixture.await(() -> preview.findViewById(R.id.ibProcessing).getVisibility() == View.VISIBLE);
        preview.findViewById(R.id.ibProcessing).performClick();

        // Only the previewed rear image changes status, the front one stays 0, and the pipeline
        // holds that one image.
        assertProcessedAndUnlocked(Arrays.asList(0, 6));
        assertEquals(1, fixture.server.pipeline.images(fixture.user, fixture.vehicleId).size());
    }

    /** The server's processed images are downloaded into files of their type, and the screen takes pictures again. */
    private void assertProcessedAndUnlocked(List<Integer> statuses) throws Exception {
        // Each entry is the expected status of one image, in the order fixture.statuses() returns
        // them, e.g. [0, 6] when only the second was processed.
        fixture.await(() -> fixture.statuses().equals(statuses));
        // The push must be delivered before the vehicle status and the lock overlay are checked.
        fixture.push.awaitDelivered();
        fixture.await(() -> "completed".equals(fixture.vehicle().getStatus()) && view(R.id.clLockProcessing).getVisibility() == View.GONE);
        assertTrue(view(R.id.mcvTakePicture).isEnabled());
        // The second image's local file is now a downloaded .jpg.
        assertTrue(fixture.images().get(1).getLocalPath().endsWith(".jpg"));
    }

    @Test
    public void changingThePresetWarnsThenDeletesTheImagesAndShootsAlongTheNewOne() throws Exception {
        // The returned file is kept to check that it is deleted along with its row.
        File front = fixture.capture("front", 1, jpeg());
        open();

        view(R.id.mcvCameraPreset).performClick();
        TestApp.idleUntil(() -> camera.getChildFragmentManager().findFragmentByTag(PresetSelectionFragment.TAG) != null);
        RecyclerView presets = ((DialogFragment) camera.getChildFragmentManager().findFragmentByTag(PresetSelectionFragment.TAG))
                .requireView().findViewById(R.id.recycler);
        fixture.await(() -> presets.findViewHolderForAdapterPosition(1) != null);
        // Clicks the row at adapter position 1, which the later checks show to be Interior.
        presets.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestApp.idleUntil(() -> latestAlert() != null && latestAlert().isShowing());
        assertEquals("Changing the preset deletes the vehicle's images. Change it?", shownMessage());
        // Confirming deletes the images and switches the preset.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        fixture.await(() -> fixture.images().isEmpty() && "Interior".contentEquals(((TextView) view(R.id.tvSelectedPreset)).getText()));
        assertFalse(front.exists());
        // The server's vehicle record now carries the new presetId.
        JsonObject onServer = fixture.server.users.get("dealer@example.com").getAsJsonArray("vehicles").get(0).getAsJsonObject();
        assertEquals("preset-2", onServer.getAsJsonObject("vehicleInfo").get("presetId").getAsString());
        // The gallery shrinks to the single target of preset-2.
        TestApp.idleUntil(() -> camera.galleryAdapter.getItemCount() == 1);
    }

    /** Recreated (a rotation), the picker has no listener to report a choice to: it closes. */
    @Test
    public void aPresetPickerOpenWhenTheScreenIsRecreatedCloses() throws Exception {
        open();
        view(R.id.mcvCameraPreset).performClick();
        TestApp.idleUntil(() -> camera.getChildFragmentManager().findFragmentByTag(PresetSelectionFragment.TAG) != null);
        screen.recreate();
        // The recreated activity holds a new fragment, so camera is read again before asserting.
        camera = (CameraFragment) screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        ShadowLooper.idleMainLooper();
        assertNull(camera.getChildFragmentManager().findFragmentByTag(PresetSelectionFragment.TAG));
    }

    private String shownMessage() {
        return ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * A 40x30 JPEG at quality 80, passed to fixture.capture as the bytes of a picture already
     * taken.
     */
    private static byte[] jpeg() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
