/*
 * Defines the app's Room database at schema version 37, with its entity tables and one DAO
 * accessor per area. getInstance builds a single process-wide instance on first use. Upgrades run
 * through the auto-migrations declared on the annotation together with Migration.ALL_MIGRATIONS.
 * If no path covers the stored version, or the version goes down, Room drops and recreates the
 * tables. Converters maps Date and List<String> fields to column values, and the callback only
 * logs lifecycle events.
 */
package com.obmenix.catchapp.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.obmenix.catchapp.db.dao.AccountsDao;
import com.obmenix.catchapp.db.dao.BackgroundsDao;
import com.obmenix.catchapp.db.dao.CollageDao;
import com.obmenix.catchapp.db.dao.DmsDao;
import com.obmenix.catchapp.db.dao.FrameDao;
import com.obmenix.catchapp.db.dao.ImageFileDao;
import com.obmenix.catchapp.db.dao.ImporterDao;
import com.obmenix.catchapp.db.dao.LicensePlatesDao;
import com.obmenix.catchapp.db.dao.LogoDao;
import com.obmenix.catchapp.db.dao.PresetDao;
import com.obmenix.catchapp.db.dao.ProcessingFeaturesDao;
import com.obmenix.catchapp.db.dao.ProfileDao;
import com.obmenix.catchapp.db.dao.UserDao;
import com.obmenix.catchapp.db.dao.UserSettingsDao;
import com.obmenix.catchapp.db.dao.VehicleDao;
import com.obmenix.catchapp.db.dao.VideoDao;
import com.obmenix.catchapp.db.entity.AccountEntity;
import com.obmenix.catchapp.db.entity.AvailableDmsEntity;
import com.obmenix.catchapp.db.entity.BackgroundFileEntity;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.CameraTargetEntity;
import com.obmenix.catchapp.db.entity.CollageEntity;
import com.obmenix.catchapp.db.entity.CollagePositionKeyEntity;
import com.obmenix.catchapp.db.entity.CollagePresetEntity;
import com.obmenix.catchapp.db.entity.CollagePresetPositionEntity;
import com.obmenix.catchapp.db.entity.CollagePresetsTextEntity;
import com.obmenix.catchapp.db.entity.CollageTextKeyEntity;
import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.DmsFieldLabel;
import com.obmenix.catchapp.db.entity.FileEntity;
import com.obmenix.catchapp.db.entity.FrameEntity;
import com.obmenix.catchapp.db.entity.FrameFileEntity;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.entity.LicensePlateImageEntity;
import com.obmenix.catchapp.db.entity.LogoEntity;
import com.obmenix.catchapp.db.entity.ProcessingFeatureEntity;
import com.obmenix.catchapp.db.entity.ProfileGroup;
import com.obmenix.catchapp.db.entity.TargetMessageEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;
import com.obmenix.catchapp.db.entity.VehicleDmsEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.entity.VehiclePresetEntity;
import com.obmenix.catchapp.db.entity.VideoEntity;
import com.obmenix.catchapp.db.entity.importer.AvailableImporterEntity;
import com.obmenix.catchapp.db.entity.importer.ConnectedImporterEntity;
import com.obmenix.catchapp.db.entity.importer.ImporterFieldsEntity;
import com.synevik.library.Logger2;
import com.synevik.library.AppHelpers;

import java.util.Date;
import java.util.List;

/**
 * Each AutoMigration names a from and a to version, and the two with a spec drop a column through
 * AutoMigrate. Room chains these steps by version: a database at 26 can be carried
 * 26→27→28→31→35→37 using only these entries. A version range with no entry must be covered by
 * Migration.ALL_MIGRATIONS, or the destructive fallback applies.
 */
@Database(
    entities = {
        UserEntity.class,
        VehicleEntity.class,
        FileEntity.class,
        BackgroundFileEntity.class,
        LogoEntity.class,
        CameraPresetEntity.class,
        CameraTargetEntity.class,
        TargetMessageEntity.class,
        ImageFileEntity.class,
        VehiclePresetEntity.class,
        UserSettingsEntity.class,
        DmsEntity.class,
        VehicleDmsEntity.class,
        AvailableDmsEntity.class,
        FrameEntity.class,
        FrameFileEntity.class,
        CollageEntity.class,
        CollagePositionKeyEntity.class,
        CollageTextKeyEntity.class,
        CollagePresetEntity.class,
        CollagePresetsTextEntity.class,
        CollagePresetPositionEntity.class,
        ProcessingFeatureEntity.class,
        LicensePlateImageEntity.class,
        ProfileGroup.class,
        AccountEntity.class,
        DmsFieldLabel.class,
        AvailableImporterEntity.class,
        ImporterFieldsEntity.class,
        ConnectedImporterEntity.class,
        VideoEntity.class,
    },
    version = CatchPhotoDatabase.DB_VERSION,
    autoMigrations = {
        @AutoMigration(
            from = 4,
            to = 5,
            spec = AutoMigrate.DeleteColumnVehicleProcessing.class
        ),
        @AutoMigration(from = 26, to = 27),
        @AutoMigration(from = 27, to = 28, spec = AutoMigrate.DeleteColumnVideosLocalId.class),
        @AutoMigration(from = 28, to = 31),
        @AutoMigration(from = 31, to = 35),
        @AutoMigration(from = 35, to = 37),

        @AutoMigration(from = 36, to = 37),
    }
)
@TypeConverters({CatchPhotoDatabase.Converters.class})
public abstract class CatchPhotoDatabase extends RoomDatabase {
    // Gives the nested callback the class tag for its log calls.
    static String getTag() {
        return TAG;
    }

    // Room compares this with the version stored in the database file to decide which migrations
    // to run, so each schema change needs a higher number.
    public static final int DB_VERSION = 37;
    // File name of the SQLite database in the app's database directory.
    private static final String DB_NAME = "CatchPhoto.db";
    private static final String TAG = CatchPhotoDatabase.class.getName();

    // Room generates the bodies of these accessors, and each returns the DAO bound to this
    // database.
    public abstract UserDao userDao();
    public abstract VehicleDao vehicleDao();
    public abstract PresetDao presetDao();
    public abstract ImageFileDao imageFileDao();
    public abstract BackgroundsDao backgroundsDao();
    public abstract LogoDao logoDao();
    public abstract UserSettingsDao userSettingsDao();
    public abstract DmsDao dmsDao();
    public abstract FrameDao frameDao();
    public abstract CollageDao collageDao();
    public abstract ProcessingFeaturesDao featurePriceDao();
    public abstract LicensePlatesDao licensePlatesDao();
    public abstract ProfileDao profileDao();
    public abstract AccountsDao accountsDao();
    public abstract ImporterDao importerDao();
    public abstract VideoDao videoDao();

    // Volatile, so a thread that sees a non-null value also sees the fully built database under
    // double-checked locking.
    private static volatile CatchPhotoDatabase INSTANCE;

    // Returns the single database and builds it on the first call. The second null check inside
    // the lock stops two threads that both passed the first check from each building an instance.
    public static CatchPhotoDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (CatchPhotoDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is used so that the long-lived instance does not
                    // keep a caller's Activity alive.
                    Builder<CatchPhotoDatabase> builder = Room.databaseBuilder(
                        context.getApplicationContext(),
                        CatchPhotoDatabase.class,
                        DB_NAME
                    )
                        .addMigrations(Migration.ALL_MIGRATIONS)
                        .addCallback(new CatchDatabaseCallback());

                    // If the stored version is higher than DB_VERSION, Room drops and recreates
                    // the tables instead of throwing.
                    builder.fallbackToDestructiveMigrationOnDowngrade();
                    // If no chain of migrations reaches DB_VERSION from the stored version, the
                    // tables are also dropped and recreated and their rows are lost. The
                    // callback's onDestructiveMigration runs in both cases.
                    builder.fallbackToDestructiveMigration();

                    // build() does not open the file. Room opens it on first access, and that is
                    // when migrations and callbacks run.
                    INSTANCE = builder.build();
                }
            }
        }
        return INSTANCE;
    }

    // Logs database creation, destructive recreation and each open, and changes no data.
    private static class CatchDatabaseCallback extends RoomDatabase.Callback {

        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            Logger2.debug(getTag(), "onCreate()");
        }

        @Override
        public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
            super.onDestructiveMigration(db);
            Logger2.debug(getTag(), "onDestructiveMigration()");
        }

        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            super.onOpen(db);
            Logger2.debug(getTag(), "onOpen()");
        }
    }

    // Room applies these converters to every entity field of a matching type, because the class is
    // listed in @TypeConverters on the database.
    public static class Converters {

        @TypeConverter
        public Date fromTimestamp(Long value) {
            return value == null ? null : new Date(value);
        }

        @TypeConverter
        public Long dateToTimestamp(Date date) {
            // Inverse of fromTimestamp, so a stored Date round-trips to the same millisecond.
            return date == null ? null : date.getTime();
        }

        @TypeConverter
        public List<String> fromStringToList(String s) {
            // Each list column is stored as one TEXT value in the format that AppHelpers.packList
            // and unpackList define, so those two must stay in step.
            return AppHelpers.unpackList(s);
        }

        @TypeConverter
        public String toStringFromList(List<String> list) {
            return AppHelpers.packList(list);
        }
    }
}
