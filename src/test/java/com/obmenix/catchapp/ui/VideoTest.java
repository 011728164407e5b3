package com.obmenix.catchapp.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.VideoEntity;
import com.obmenix.catchapp.network.model.preset.Preset;
import com.obmenix.catchapp.ui.activity.VideoActivity;
import com.obmenix.catchapp.ui.fragment.VideoPlayerFragment;
import com.obmenix.catchapp.ui.fragment.VideoRecordFragment;
import com.obmenix.catchapp.worker.PipelineFixture;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.PresetSelectionFragment;
import com.synevik.library.ServiceLocator;
import com.synevik.library.AppPermissions;
import com.synevik.library.VideoTargetAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.camera.StandInCamera;

/**
 * The videos of a vehicle whose preset has a photo target and two video targets, opened from the
 * vehicles list's video icon, on the stand-in camera.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Preset-1 has an exterior photo target and two 360 targets, and preset-2 has a single
     * 360_interior target. The list for preset-1 shows two rows, spin at row 0 and cabin at row 1,
     * so the photo target is not listed.
     */
    private static final String PRESETS = "[{'id':'preset-1','name':'Exterior','targets':["
            + "{'id':'front','position':1,'presetId':'preset-1','clearType':'exterior'},"
            + "{'id':'spin','position':2,'presetId':'preset-1','clearType':'360_exterior'},"
            + "{'id':'cabin','position':3,'presetId':'preset-1','clearType':'360_interior'}]},"
            + "{'id':'preset-2','name':'Interior','targets':["
            + "{'id':'seats','position':1,'presetId':'preset-2','clearType':'360_interior'}]}]";

    /**
     * Provides the app, server, Gson, Room access and the user and vehicle ids that setUp and
     * every test share.
     */
    private final PipelineFixture fixture = new PipelineFixture();
    /**
     * Set by open(). The view helpers read the activity through it, so they only work after open()
     * has run.
     */
    private ActivityController<VideoActivity> screen;

    @Before
    public void setUp() throws Exception {
        fixture.start();
        Preset[] presets = fixture.gson.fromJson(PRESETS, Preset[].class);
        // The callable passed to PipelineFixture.room has to return a value, and the insert gives
        // nothing back, hence the null.
        PipelineFixture.room(() -> {
            fixture.db().presetDao().insert("DEFAULT_PROFILE_ID", Arrays.asList(
                    new CameraPresetEntity(fixture.userId, "DEFAULT_PROFILE_ID", presets[0]),
                    new CameraPresetEntity(fixture.userId, "DEFAULT_PROFILE_ID", presets[1])));
            return null;
        });
        // Granting the required permissions up front means the activity starts with them already
        // held.
        shadowOf(fixture.app).grantPermissions(AppPermissions.required());
        // CameraX takes configureInstance only before the provider is first obtained. tearDown
        // shuts the provider down, waiting up to 10 seconds, so the next test can configure it
        // again.
        ProcessCameraProvider.configureInstance(StandInCamera.config());
    }

    @After
    public void tearDown() throws Exception {
        ProcessCameraProvider.shutdown().get(10, TimeUnit.SECONDS);
        fixture.server.shutdown();
    }

    /** Opens the vehicle's videos as the vehicles list does, and waits for the camera and the targets. */
    private void open() throws Exception {
        // The profile id DEFAULT_PROFILE_ID matches the one the presets were seeded under in
        // setUp.
        Intent intent = new Intent(fixture.app, VideoActivity.class).putExtra("userId", fixture.userId)
                .putExtra("vehicleId", fixture.vehicleId).putExtra("profileId", "DEFAULT_PROFILE_ID");
        screen = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        // Blocks for up to 10 seconds until the camera provider is ready, then waits until the
        // list shows preset-1's two targets.
        ProcessCameraProvider.getInstance(fixture.app).get(10, TimeUnit.SECONDS);
        TestApp.idleUntil(() -> list().getAdapter().getItemCount() == 2);
    }

    private Fragment shown() {
        // The activity shows its screens inside a NavHostFragment. The primary navigation fragment
        // of that host's child manager is the screen now visible, either recording or player.
        NavHostFragment host = (NavHostFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.video_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View view(int id) {
        // requireView throws if the shown fragment has no view yet, so these helpers only work
        // while a screen is displayed.
        return shown().requireView().findViewById(id);
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.recycler);
    }

    /** Records the selected target for that long. */
    private void record(int seconds) {
        // The record button toggles. The first click starts recording and shows the timer, idling
        // the looper for the given seconds advances the recording, and the second click stops it.
        view(R.id.mcvRecord).performClick();
        assertEquals(View.VISIBLE, view(R.id.tvTimer).getVisibility());
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        view(R.id.mcvRecord).performClick();
    }

    /** The state a row of the list shows: its video's, or the target's type while it has none. */
    private String label(int row) {
        // A row that is not laid out has no view holder. label then returns null, and conditions
        // built on equals simply keep waiting.
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(row);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.tvPictureType)).getText().toString();
    }

    /** The vehicle as the server keeps it. */
    private JsonObject vehicleInfo() {
        return fixture.user.getAsJsonArray("vehicles").get(0).getAsJsonObject().getAsJsonObject("vehicleInfo");
    }

    private List<VideoEntity> videos() throws Exception {
        // Only preset-1's videos are read. After a preset change this list is expected to be
        // empty.
        return PipelineFixture.room(() -> fixture.db().videoDao().getVideos(fixture.userId, fixture.vehicleId, "preset-1"));
    }

    private String status() throws Exception {
        // Reads the first stored video, so it throws when none is stored.
        return videos().get(0).getStatus();
    }

    private AlertDialog latestAlert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks the shown dialogs from newest to oldest and returns the first AlertDialog found,
        // or null if there is none.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    private String alertMessage() {
        return ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString();
    }

    /** The network loses (or gets back) its validated internet, as WorkManager's network constraint sees it. */
    private void online(boolean up) {
        // Going down gives the active network capabilities with nothing set. Coming up adds
        // INTERNET and VALIDATED.
        ConnectivityManager manager = (ConnectivityManager) fixture.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (up) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // Each registered callback is told directly about the change, so listeners react as they
        // would on a real network change.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(manager.getActiveNetwork(), capabilities);
        }
    }

    @Test
    public void recordingATargetWritesItsClipToTheVehiclesMoviesFolderAndRoom() throws Exception {
        open();
        record(3);
        // Waits until the recording is stored as a Room row.
        fixture.await(() -> videos().size() == 1);

        VideoEntity video = videos().get(0);
        File clip = new File(video.getLocalPath());
        // Clips are stored in a folder named after the vehicle id inside the movies directory.
        assertEquals(new File(ServiceLocator.getInstance().getMoviesDirectory(), fixture.vehicleId), clip.getParentFile());
        // The name is built from the target's position, its id, an eight-digit group, a six-digit
        // group and .mp4. The file on disk has the same name as the stored record.
        assertTrue(video.getName(), video.getName().matches("2_spin_\\d{8}_\\d{6}\\.mp4") && clip.getName().equals(video.getName()));
        // A fresh recording is stored with status default and a non-empty file.
        assertEquals(Arrays.asList("spin", "default", true), Arrays.asList(video.getTargetId(), video.getStatus(), clip.length() > 0));
        // Waiting for the timer to hide makes sure recording has fully stopped before the test
        // ends.
        TestApp.idleUntil(() -> view(R.id.tvTimer).getVisibility() == View.GONE);
    }

    @Test
    public void aTappedTargetRecordsAndRecordsAgainAfterTheReplaceQuestionWhateverTheAnswer() throws Exception {
        open();
        // Tapping row 1 selects the cabin target, so the next recording goes to cabin instead of
        // spin.
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        record(2);
        // Row 1 shows NEW once it has a video. Row 0 has none, so it still shows its target type,
        // 360_exterior.
        TestApp.idleUntil(() -> "NEW".equals(label(1)));
        File first = new File(videos().get(0).getLocalPath());
        assertEquals(Arrays.asList("cabin", "360_exterior"), Arrays.asList(videos().get(0).getTargetId(), label(0)));
        // the file names tell recordings apart by the second
        Thread.sleep(1000);

        // Recording a target that already has a video first asks whether to delete it. Answering
        // no starts no recording and leaves the stored clip path unchanged.
        view(R.id.mcvRecord).performClick();
        assertEquals("Delete the video recorded for this target?", alertMessage());
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, view(R.id.tvTimer).getVisibility());
        assertEquals(first.getPath(), videos().get(0).getLocalPath());

        view(R.id.mcvRecord).performClick();
        assertTrue(latestAlert().isShowing());
        // Answering yes deletes the old row and file. Recording then runs for two simulated
        // seconds until the second click stops it.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the old clip goes while the new one records
        fixture.await(() -> videos().isEmpty() && !first.exists());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        view(R.id.mcvRecord).performClick();
        fixture.await(() -> videos().size() == 1);
        File second = new File(videos().get(0).getLocalPath());
        // The second clip gets a different file; names differ by the second, which is why the test
        // sleeps first.
        assertNotEquals(first, second);
        assertEquals(Arrays.asList("cabin", true), Arrays.asList(videos().get(0).getTargetId(), second.exists()));
        // The adapter's row 1 must point to the new file, and the timer must be hidden, before the
        // test ends.
        TestApp.idleUntil(() -> second.getPath().equals(((VideoTargetAdapter) list().getAdapter()).getCurrentList().get(1).getLocalPath())
                && view(R.id.tvTimer).getVisibility() == View.GONE);
    }

    @Test
    public void changingThePresetWarnsThenDeletesTheOldPresetsVideosAndListsTheNewTargets() throws Exception {
        open();
        record(1);
        TestApp.idleUntil(() -> "NEW".equals(label(0)));
        File clip = new File(videos().get(0).getLocalPath());
        vehicleInfo().addProperty("profileId", "DEFAULT_PROFILE_ID");

        view(R.id.mcvPreset).performClick();
        // The preset picker is a dialog fragment added under PresetSelectionFragment.TAG to the
        // shown fragment's child manager. The test waits for it and then for its second row,
        // preset-2.
        TestApp.idleUntil(() -> shown().getChildFragmentManager().findFragmentByTag(PresetSelectionFragment.TAG) != null);
        RecyclerView presets = ((DialogFragment) shown().getChildFragmentManager().findFragmentByTag(PresetSelectionFragment.TAG))
                .requireView().findViewById(R.id.recycler);
        TestApp.idleUntil(() -> presets.findViewHolderForAdapterPosition(1) != null);
        presets.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Choosing another preset first shows a warning. Confirming deletes preset-1's clip and
        // rows and switches to Interior with its single 360_interior row. It also sets presetId
        // preset-2 on the server's vehicle.
        assertEquals("Changing the preset deletes the vehicle's images. Change it?", alertMessage());
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TestApp.idleUntil(() -> "Interior".contentEquals(((TextView) view(R.id.tvPresetName)).getText())
                && list().getAdapter().getItemCount() == 1 && "360_interior".equals(label(0)));
        assertEquals(Arrays.asList(false, true), Arrays.asList(clip.exists(), videos().isEmpty()));
        assertEquals("preset-2", vehicleInfo().get("presetId").getAsString());
    }

    @Test
    public void uploadAllMarksTheVideosUploadingAndTheServerReceivesThemOrTheyAreMarkedFailed() throws Exception {
        open();
        view(R.id.mcvUploadVideos).performClick();
        // With nothing recorded, the upload button only shows this alert.
        assertEquals("No videos have been recorded for this vehicle.", alertMessage());

        record(2);
        TestApp.idleUntil(() -> "NEW".equals(label(0)));
        File clip = new File(videos().get(0).getLocalPath());
        // While the server is down the upload fails: the row shows UPLOAD FAILED and the overlay
        // hides again.
        fixture.server.setDown(true);
        view(R.id.mcvUploadVideos).performClick();
        TestApp.idleUntil(() -> "UPLOAD FAILED".equals(label(0)) && view(R.id.llOverlay).getVisibility() == View.GONE);

        fixture.server.setDown(false);
        // With the server back but no validated internet, the row stays uploading in Room and in
        // the list. Meanwhile the overlay stays up and the record button is not clickable.
        online(false);
        view(R.id.mcvUploadVideos).performClick();
        TestApp.idleUntil(() -> "UPLOADING".equals(label(0)) && view(R.id.llOverlay).getVisibility() == View.VISIBLE);
        assertEquals("uploading", status());
        assertFalse(view(R.id.mcvRecord).isClickable());

        // Once internet returns the upload goes through. The server then holds one image for
        // target spin, named like the clip, whose id the Room row keeps as its video id.
        online(true);
        TestApp.idleUntil(() -> "UPLOADED".equals(label(0)) && view(R.id.llOverlay).getVisibility() == View.GONE);
        JsonArray onServer = fixture.server.pipeline.images(fixture.user, fixture.vehicleId);
        JsonObject image = onServer.get(0).getAsJsonObject();
        assertEquals(Arrays.asList(1, "spin", clip.getName(), image.get("id").getAsString()), Arrays.asList(onServer.size(),
                image.get("presetTargetId").getAsString(), image.get("name").getAsString(), videos().get(0).getVideoId()));
        // The bytes the server stored for the image must equal the local clip's bytes.
        assertArrayEquals(Files.readAllBytes(clip.toPath()),
                fixture.server.pipeline.file(image.getAsJsonObject("originalFile").get("path").getAsString()));
    }

    @Test
    public void thePlayerPlaysPausesAndSeeksTheClipThenUploadsAndDeletesIt() throws Exception {
        open();
        record(3);
        TestApp.idleUntil(() -> "NEW".equals(label(0)));
        File clip = new File(videos().get(0).getLocalPath());
        // Tapping the row opens the player fragment. The test waits until the player reaches
        // STATE_READY.
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        TestApp.idleUntil(() -> shown() instanceof VideoPlayerFragment
                && ((PlayerView) view(R.id.playerView)).getPlayer().getPlaybackState() == Player.STATE_READY);
        Player player = ((PlayerView) view(R.id.playerView)).getPlayer();
        // A three-second recording shows as 00:03 in minutes and seconds.
        assertEquals("00:03", ((TextView) view(R.id.tvDuration)).getText().toString());

        // ibPlayStop toggles between playing and paused.
        view(R.id.ibPlayStop).performClick();
        TestApp.idleUntil(player::isPlaying);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the player's own thread moves the position on with the clock
        for (long end = System.currentTimeMillis() + 10000; player.getCurrentPosition() < 1000 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        view(R.id.ibPlayStop).performClick();
        long paused = player.getCurrentPosition();
        // The pause lands between 1000 and 1500 ms, and a further simulated second must leave the
        // position unchanged.
        assertTrue(String.valueOf(paused), paused >= 1000 && paused < 1500);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(false, paused), Arrays.asList(player.isPlaying(), player.getCurrentPosition()));
        SeekBar seekBar = (SeekBar) view(R.id.seekbar);
        seekBar.setProgress(25);
        // setProgress does not fire onStopTrackingTouch, so the test calls it directly. Progress
        // 25 lands at 2500 ms, which is 100 ms per step.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(2500, player.getCurrentPosition());

        view(R.id.ibUpload).performClick();
        // Uploading from the player sets the status to uploaded and enables the delete button
        // again.
        fixture.await(() -> "uploaded".equals(status()) && view(R.id.ibDelete).isEnabled());
        assertEquals(1, fixture.server.pipeline.images(fixture.user, fixture.vehicleId).size());

        view(R.id.ibDelete).performClick();
        // Confirming the delete removes the Room row, the local file and the server's image, and
        // returns to the recording screen.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        fixture.await(() -> videos().isEmpty() && shown() instanceof VideoRecordFragment);
        assertFalse(clip.exists());
        assertEquals(0, fixture.server.pipeline.images(fixture.user, fixture.vehicleId).size());
    }
}
