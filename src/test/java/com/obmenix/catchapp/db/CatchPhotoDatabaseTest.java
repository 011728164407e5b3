/*
 * Exercises the Room database the app builds, on Robolectric's SQLite. It checks the schema
 * version, the settings join, per-profile preset replacement, vehicles that list only their latest
 * files, the accounts list and the upgrade from version 35. Blocking DAO calls go through a
 * single-thread executor via io and run, and LiveData queries are read with await, which drains
 * the main looper. After each test the database is closed and the private singleton field is set
 * to null by reflection.
 */
package com.obmenix.catchapp.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.obmenix.catchapp.db.entity.AccountEntity;
import com.obmenix.catchapp.db.entity.BackgroundFileEntity;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.FileEntity;
import com.obmenix.catchapp.db.entity.LogoEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.entity.VehiclePresetEntity;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.db.relation.VehicleWithFile;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The database as the app builds it (CatchPhotoDatabase.getInstance), on Robolectric's SQLite.
 * Room refuses blocking queries on the main thread, so they run on a worker thread here.
 */
@RunWith(RobolectricTestRunner.class)
public class CatchPhotoDatabaseTest {
    /**
     * Profile id shared by the settings, vehicle and preset rows, so that the profile-keyed
     * queries, such as getUserAndSettings(PROFILE), find them.
     */
    private static final String PROFILE = "DEFAULT_PROFILE_ID";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One worker thread: io and run each block on their future, so DAO calls execute one at a time
     * in submission order, and later reads see earlier writes.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Not final because the upgrade test reassigns it after editing the file; JUnit builds a new
     * test instance per test, so each test starts from its own getInstance call.
     */
    private CatchPhotoDatabase db = CatchPhotoDatabase.getInstance(context);

    @After
    public void closeDatabase() throws Exception {
        // forgetInstance closes db before the worker stops, so a query still running on the worker
        // cannot outlive the test.
        forgetInstance();
        worker.shutdown();
    }

    /**
     * Closes the open database and writes null into the private static INSTANCE field, leaving the
     * singleton reference empty for the next getInstance call; the upgrade test needs this to
     * reopen the file after altering it directly.
     */
    private void forgetInstance() throws Exception {
        db.close();
        Field instance = CatchPhotoDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private <T> T io(Callable<T> work) throws Exception {
        // An exception thrown inside the task comes back from get wrapped in ExecutionException,
        // which fails the calling test.
        return worker.submit(work).get();
    }

    private void run(Runnable work) throws Exception {
        worker.submit(work).get();
    }

    /**
     * Registers a permanent observer, then up to 300 times sleeps 10 ms and drains the main
     * looper, where LiveData delivers, stopping at the first non-null value. After 300 rounds, at
     * least 3 seconds, it returns null, so a query that really yields null looks the same as a
     * timeout. The observer is removed before returning.
     */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        Observer<T> observer = value::set;
        data.observeForever(observer);
        for (int i = 0; i < 300 && value.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        data.removeObserver(observer);
        return value.get();
    }

    /**
     * A user row with the given id and fixed credit source, settings mode and payment type.
     */
    private static UserEntity user(String id) {
        UserEntity user = new UserEntity();
        user.setId(id);
        user.setUseCreditsFrom("user");
        user.setUserSettingsMode("user");
        user.setPaymentType("prepaid");
        return user;
    }

    /**
     * The name follows the id: preset("p1", PROFILE) is named "Preset p1", which the join test
     * reads back; every preset belongs to user u1.
     */
    private static CameraPresetEntity preset(String id, String profileId) {
        CameraPresetEntity preset = new CameraPresetEntity();
        preset.setId(id);
        preset.setName("Preset " + id);
        preset.setUserId("u1");
        preset.setProfileId(profileId);
        preset.setCreatedAt(new Date(0));
        return preset;
    }

    /**
     * Each background row gets id "bg1" and differs only in fileId, parameter and path; the
     * settings below point at default background "bg1".
     */
    private static BackgroundFileEntity background(String fileId, String parameter, String localPath) {
        BackgroundFileEntity file = new BackgroundFileEntity();
        file.setId("bg1");
        file.setFileId(fileId);
        file.setUserId("u1");
        file.setParameter(parameter);
        file.setLocalPath(localPath);
        return file;
    }

    /**
     * Always vehicle v1 of user u1 in PROFILE, with one FileEntity per id given, each linked back
     * to v1; with no ids the file list is empty.
     */
    private static VehicleEntity vehicle(String... fileIds) {
        VehicleEntity vehicle = new VehicleEntity();
        vehicle.setId("v1");
        vehicle.setUserId("u1");
        vehicle.setProfileId(PROFILE);
        vehicle.setStatus("unprocessed");
        vehicle.setImportStatus("not_imported");
        vehicle.setFiles(Arrays.stream(fileIds).map(id -> {
            FileEntity file = new FileEntity();
            file.setId(id);
            file.setUserId("u1");
            file.setVehicleId("v1");
            return file;
        }).collect(Collectors.toList()));
        return vehicle;
    }

    @Test
    public void opensAtVersion37() throws Exception {
        // Opening through the open helper is a blocking call, so even the version read runs on the
        // worker.
        assertEquals(37, (int) io(() -> db.getOpenHelper().getReadableDatabase().getVersion()));
    }

    @Test
    public void userAndSettingsJoinThePreviewBackgroundPresetAndLogo() throws Exception {
        // The settings name background bg1, preset p1 and logo l1 by id; the join turns each into
        // a path or a name.
        UserSettingsEntity settings = new UserSettingsEntity();
        settings.setUserId("u1");
        settings.setProfileId(PROFILE);
        settings.setCropTypeInterior("blur");
        settings.setDefaultBackground("bg1");
        settings.setDefaultPreset("p1");
        settings.setLogo("l1");
        LogoEntity logo = new LogoEntity();
        logo.setId("l1");
        logo.setUserId("u1");
        logo.setLocalPath("/logos/l1.png");
        // Every insert runs in one worker task, finished before any read starts.
        run(() -> {
            db.userDao().insertUser(user("u1"));
            db.userSettingsDao().insert(Collections.singletonList(settings));
            db.backgroundsDao().insert("u1", Arrays.asList(background("f1", "preview", "/bg/preview.jpg"),
                    background("f2", "left", "/bg/left.jpg")));
            db.logoDao().insert("u1", Collections.singletonList(logo));
            db.presetDao().insert(PROFILE, Collections.singletonList(preset("p1", PROFILE)));
        });

        UserAndSettings read = io(() -> db.userSettingsDao().getUserAndSettings(PROFILE));
        // Of the two bg1 rows only the preview one's path comes back, not the left one's.
        assertEquals("/bg/preview.jpg", read.getBackgroundPath());
        assertEquals("Preset p1", read.getPresetName());
        assertEquals("/logos/l1.png", read.getLogoPath());
        // Only rows whose parameter is "preview" are returned, so f2 ("left") is filtered out.
        List<BackgroundFileEntity> previews = io(() -> db.backgroundsDao().getPreviewBackgrounds());
        assertEquals(Collections.singletonList("f1"),
                previews.stream().map(BackgroundFileEntity::getFileId).collect(Collectors.toList()));
    }

    @Test
    public void presetsAreReplacedPerProfileAndFoundThroughTheVehicle() throws Exception {
        run(() -> {
            db.presetDao().insert("A", Collections.singletonList(preset("p1", "A")));
            db.presetDao().insert("B", Collections.singletonList(preset("p2", "B")));
            // A second insert for profile A replaces p1 with p3, while B's p2 stays, so presets
            // are replaced per profile rather than appended.
            db.presetDao().insert("A", Collections.singletonList(preset("p3", "A")));
            // Links vehicle v1 to preset p3 through a VehiclePresetEntity row.
            db.vehicleDao().insertVehiclesWithFiles("u1", Collections.singletonList(vehicle()),
                    Collections.singletonList(new VehiclePresetEntity("u1", "v1", "p3", "Preset p3")));
        });

        List<CameraPresetEntity> presets = io(() -> db.presetDao().getPresets("u1"));
        // p1 is gone; the remaining ids come back in the order p2, p3.
        assertEquals(Arrays.asList("p2", "p3"),
                presets.stream().map(CameraPresetEntity::getId).collect(Collectors.toList()));
        // Through the vehicle link p3 is found in profile A; in profile B the linked preset has no
        // matching row, so the result is null.
        assertEquals("p3", io(() -> db.presetDao().getPreset("u1", "v1", "A")).getId());
        assertNull(io(() -> db.presetDao().getPreset("u1", "v1", "B")));
    }

    @Test
    public void vehicleWithFileListsOnlyTheLatestFiles() throws Exception {
        run(() -> {
            db.vehicleDao().insertVehiclesWithFiles("u1", Collections.singletonList(vehicle("f1", "f2")), null);
            // The second insert for the same vehicle v1 carries only f3, and the read must show f3
            // alone, not f1, f2 and f3.
            db.vehicleDao().insertVehiclesWithFiles("u1", Collections.singletonList(vehicle("f3")), null);
        });

        // getVehicleLiveData returns LiveData, so it is read with await instead of on the worker.
        VehicleWithFile read = await(db.vehicleDao().getVehicleLiveData("u1", "v1", 1, 3, 5));
        assertEquals(Collections.singletonList("f3"),
                read.getFiles().stream().map(FileEntity::getId).collect(Collectors.toList()));
    }

    @Test
    public void accountsLeaveOutTheSignedInUser() throws Exception {
        run(() -> {
            // u1 is stored as a user row, and then both u1 and u2 are stored as accounts.
            db.userDao().insertUser(user("u1"));
            for (String id : new String[]{"u1", "u2"}) {
                AccountEntity account = new AccountEntity();
                account.setId(id);
                account.setName(id);
                account.setEmail(id + "@dealer.example");
                account.setPassword("secret");
                db.accountsDao().insertAccount(account);
            }
        });

        // The account whose id matches the stored user is left out, leaving only u2.
        List<AccountEntity> accounts = await(db.accountsDao().getAccounts());
        assertEquals(Collections.singletonList("u2"),
                accounts.stream().map(AccountEntity::getId).collect(Collectors.toList()));
    }

    @Test
    public void upgradeFrom35KeepsTheRowsAndAddsTheNewColumns() throws Exception {
        // Forces the file to be created at the current version before it is released.
        run(() -> db.getOpenHelper().getWritableDatabase());
        // Closes Room's handle so the same file can be opened directly with SQLiteDatabase.
        forgetInstance();
        // The version 35 schema is version 37 less the columns the 35 to 37 step adds.
        SQLiteDatabase old = SQLiteDatabase.openDatabase(context.getDatabasePath("CatchPhoto.db").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        // Each entry is table.column, split on the dot; for example "vehicles.bodyType" runs ALTER
        // TABLE vehicles DROP COLUMN bodyType.
        for (String column : new String[]{"users.geoLocationEnabled", "vehicles.bodyType", "vehicles.latitude",
                "vehicles.longitude", "vehicles.address", "camera_presets.allowedVehicleBodyTypes"}) {
            String[] part = column.split("\\.");
            old.execSQL("ALTER TABLE " + part[0] + " DROP COLUMN " + part[1]);
        }
        // A row with only id, userId and vin, which the upgrade has to carry over.
        old.execSQL("INSERT INTO vehicles (id, userId, vin) VALUES ('v1', 'u1', 'WVWZZZ1JZXW000001')");
        // Marking the file as version 35 makes the next open through Room run the upgrade from 35.
        old.setVersion(35);
        old.close();

        // INSTANCE is null now, so this call opens the altered file again.
        db = CatchPhotoDatabase.getInstance(context);
        VehicleEntity read = io(() -> db.vehicleDao().getVehicle("u1", "v1"));
        assertEquals("WVWZZZ1JZXW000001", read.getVin());
        // The re-added bodyType column reads back as an empty string for the old row.
        assertEquals("", read.getBodyType());
        assertEquals(37, (int) io(() -> db.getOpenHelper().getReadableDatabase().getVersion()));
    }
}
