/*
 * Upgrades the app's SQLite schema across a list of Room migrations, each taking the schema from
 * one version number to the next. When the database is opened at a newer version, Room picks the
 * entries whose versions link the installed version to the target and calls their migrate methods
 * in ascending order on the same database handle. Each step can therefore rely on the tables and
 * columns left by earlier steps. Most steps add columns or tables whose defaults fill existing
 * rows. Some steps drop and recreate whole tables, and the step from 13 to 14 rebuilds several
 * tables around a profileId key by renaming, recreating and copying.
 */
package com.obmenix.catchapp.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds no instance state; its only member is the static migration array below.
 */
public final class Migration {

    /**
     * The Room type is written out in full because this class's own simple name, Migration, would
     * otherwise refer to itself. For example, upgrading from 8 to 11 makes Room run the 8→9, 9→10
     * and 10→11 entries in that order.
     */
    public static final androidx.room.migration.Migration[] ALL_MIGRATIONS = new androidx.room.migration.Migration[]{
            new androidx.room.migration.Migration(1, 2) {
                // Existing user_settings rows get 'off' and existing users rows get 0, because NOT
                // NULL columns added by ALTER TABLE need a default to fill rows that are already
                // present.
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    //noinspection HardcodedStringLiteral
                    database.execSQL("ALTER TABLE user_settings ADD COLUMN 'licencePlate' TEXT NOT NULL DEFAULT 'off'");
                    //noinspection HardcodedStringLiteral
                    database.execSQL("ALTER TABLE users ADD COLUMN 'licensePlateEnabled' INTEGER NOT NULL DEFAULT 0");
                }
            },
            new androidx.room.migration.Migration(2, 3) {
                // Every existing user_settings row starts with reflectiveFloor set to 0.
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    //noinspection HardcodedStringLiteral
                    database.execSQL("ALTER TABLE user_settings ADD COLUMN 'reflectiveFloor' INTEGER NOT NULL DEFAULT 0");
                }
            },
            new androidx.room.migration.Migration(3, 4) {
                // Adds the users-side flag for the reflective floor, again defaulting existing
                // rows to 0.
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    //noinspection HardcodedStringLiteral
                    database.execSQL("ALTER TABLE users ADD COLUMN 'reflectiveFloorEnabled' INTEGER NOT NULL DEFAULT 0");
                }
            },

            //CHECKSTYLE:OFF MagicNumber
            new androidx.room.migration.Migration(5, 6) {
                // The two features columns are nullable with no default, so existing vehicles and
                // settings rows read NULL. legacyPayment starts at 0 for every existing user.
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    //noinspection HardcodedStringLiteral
                    database.execSQL("ALTER TABLE vehicles ADD COLUMN 'features' TEXT");
                    //noinspection HardcodedStringLiteral
                    database.execSQL("ALTER TABLE user_settings ADD COLUMN 'features' TEXT");

                    //noinspection HardcodedStringLiteral
                    database.execSQL("ALTER TABLE users ADD COLUMN 'legacyPayment' INTEGER NOT NULL DEFAULT 0");
                }
            },
            new androidx.room.migration.Migration(6, 7) {
                // The table's primary key is the feature name, so each feature can have at most
                // one price row; a new row with no price gets 1.
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    //noinspection HardcodedStringLiteral
                    database.execSQL("CREATE TABLE IF NOT EXISTS feature_price (feature TEXT NOT NULL, price REAL NOT NULL DEFAULT 1, PRIMARY KEY(feature))");
                }
            },
            new androidx.room.migration.Migration(7, 8) {
                // Adds a settings column and replaces the single-column feature_price table with a
                // wider processing_features table.
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    //noinspection HardcodedStringLiteral
                    database.execSQL("BEGIN TRANSACTION;");

                    // Existing settings rows get 30 for the new day count, matching the value a
                    // new row gets when none is given.
                    database.execSQL("ALTER TABLE user_settings ADD COLUMN 'keepOriginalImagesInDays' INTEGER NOT NULL DEFAULT 30");

                    // The old price table is dropped, not converted, so no prices from it carry
                    // over into the new table.
                    database.execSQL("DROP TABLE IF EXISTS feature_price");
                    // The composite key (id, name) lets one id appear under several names, but
                    // rejects a second row with the same pair.
                    database.execSQL("CREATE TABLE IF NOT EXISTS processing_features (id TEXT NOT NULL, 'name' TEXT NOT NULL, displayName TEXT, description TEXT, price INTEGER NOT NULL DEFAULT 1, " +
                                                " previewImageId TEXT, path TEXT, thumbnailPath TEXT, dependencies TEXT, PRIMARY KEY (id, 'name'))");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(8, 9) {
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    //noinspection HardcodedStringLiteral
                    database.execSQL("BEGIN TRANSACTION;");

                    // Existing features become active (1), and conflicts stays NULL until written.
                    database.execSQL("ALTER TABLE processing_features ADD COLUMN 'active' INTEGER NOT NULL DEFAULT 1");
                    database.execSQL("ALTER TABLE processing_features ADD COLUMN 'conflicts' TEXT");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(9, 10) {
                // Existing camera targets get NULL for availableFeatures.
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    //noinspection HardcodedStringLiteral
                    database.execSQL("BEGIN TRANSACTION;");

                    database.execSQL("ALTER TABLE camera_targets ADD COLUMN 'availableFeatures' TEXT DEFAULT NULL");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(10, 11) {
                // Rebuilds the users and user_settings tables instead of altering them.
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    //noinspection HardcodedStringLiteral
                    database.execSQL("BEGIN TRANSACTION;");

                    // Both tables are dropped before recreation and no rows are copied, so
                    // existing users and settings rows are gone after this step.
                    database.execSQL("DROP TABLE IF EXISTS user_settings");
                    database.execSQL("DROP TABLE IF EXISTS users");

                    // Dropping before creating is what makes IF NOT EXISTS take effect here;
                    // otherwise the old definition would be kept. maxCount defaults to 12 and
                    // creditTotal to 0.
                    database.execSQL("CREATE TABLE IF NOT EXISTS users (id TEXT NOT NULL, email TEXT DEFAULT NULL, name TEXT DEFAULT NULL, status TEXT DEFAULT NULL, phone TEXT DEFAULT NULL, address TEXT DEFAULT NULL, " +
                                                                       " maxCount INTEGER NOT NULL DEFAULT 12, creditTotal INTEGER NOT NULL DEFAULT 0, qcEnabled INTEGER NOT NULL DEFAULT 0, " +
                                                                       " expireAt INTEGER DEFAULT NULL, createdAt INTEGER DEFAULT NULL, updatedAt INTEGER DEFAULT NULL, deletedAt INTEGER DEFAULT NULL, PRIMARY KEY(id))");

                    // keepOriginalImagesInDays is part of the recreated settings table again, with
                    // the same default of 30 that the 7→8 step used.
                    database.execSQL("CREATE TABLE IF NOT EXISTS user_settings (userId TEXT NOT NULL, qualityCheck INTEGER NOT NULL DEFAULT 0, defaultCropType TEXT DEFAULT NULL, blurAmount INTEGER NOT NULL DEFAULT 4, " +
                                             " showTutorials INTEGER NOT NULL DEFAULT 1, speechCommands INTEGER NOT NULL DEFAULT 0, logo TEXT DEFAULT NULL, defaultBackground TEXT DEFAULT NULL, backgroundType TEXT DEFAULT NULL, " +
                                             " modifiedAt INTEGER DEFAULT NULL, defaultPreset TEXT DEFAULT NULL, logoPosition TEXT DEFAULT NULL, features TEXT DEFAULT NULL, " +
                                             " keepOriginalImagesInDays INTEGER NOT NULL DEFAULT 30, PRIMARY KEY(userId))");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(11, 12) {
                // The three new users columns are filled for existing rows: 'user' for both mode
                // columns and NULL for the picture URL.
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    //noinspection HardcodedStringLiteral
                    database.execSQL("BEGIN TRANSACTION;");

                    database.execSQL("ALTER TABLE users ADD COLUMN 'useCreditsFrom' TEXT NOT NULL DEFAULT 'user'");
                    database.execSQL("ALTER TABLE users ADD COLUMN 'userSettingsMode' TEXT NOT NULL DEFAULT 'user'");
                    database.execSQL("ALTER TABLE users ADD COLUMN 'profilePictureUrl' TEXT DEFAULT NULL");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(12, 13) {
                // Adds a table for license plate images plus two columns that other tables need
                // for them.
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    //noinspection HardcodedStringLiteral
                    database.execSQL("BEGIN TRANSACTION;");

                    // Only id is required; every other column may stay NULL.
                    database.execSQL("CREATE TABLE IF NOT EXISTS license_plate_images (id TEXT NOT NULL, name TEXT DEFAULT NULL, fileId TEXT DEFAULT NULL, " +
                                             " fileName TEXT DEFAULT NULL, thumbnailPath TEXT DEFAULT NULL, path TEXT DEFAULT NULL, localPath TEXT DEFAULT NULL, PRIMARY KEY(id))");

                    // Existing camera targets are marked not required (0).
                    database.execSQL("ALTER TABLE camera_targets ADD COLUMN isRequired INTEGER NOT NULL DEFAULT 0");
                    database.execSQL("ALTER TABLE user_settings ADD COLUMN defaultLicensePlate TEXT DEFAULT NULL");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(13, 14) {
                // Introduces profiles: most per-user tables gain a profileId column that joins
                // their primary key, and existing rows are placed in the 'DEFAULT_PROFILE_ID'
                // profile.
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    //noinspection HardcodedStringLiteral
                    database.execSQL("BEGIN TRANSACTION;");

                    // Profile table
                    database.execSQL("CREATE TABLE IF NOT EXISTS profile_group (id TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', userId TEXT DEFAULT NULL, name TEXT NOT NULL DEFAULT 'Main', regex TEXT DEFAULT NULL, PRIMARY KEY(id))");
                    // Settings are dropped and recreated with the key (userId, profileId), so one
                    // user can hold a settings row per profile; old settings rows are not copied.
                    database.execSQL("DROP TABLE IF EXISTS user_settings");
                    database.execSQL("CREATE TABLE IF NOT EXISTS user_settings (userId TEXT NOT NULL, profileId TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', qualityCheck INTEGER NOT NULL DEFAULT 0, defaultCropType TEXT DEFAULT NULL, blurAmount INTEGER NOT NULL DEFAULT 4, " +
                                             " showTutorials INTEGER NOT NULL DEFAULT 1, speechCommands INTEGER NOT NULL DEFAULT 0, logo TEXT DEFAULT NULL, defaultBackground TEXT DEFAULT NULL, backgroundType TEXT DEFAULT NULL, " +
                                             " modifiedAt INTEGER DEFAULT NULL, defaultPreset TEXT DEFAULT NULL, logoPosition TEXT DEFAULT NULL, features TEXT DEFAULT NULL, " +
                                             " keepOriginalImagesInDays INTEGER NOT NULL DEFAULT 30, defaultLicensePlate TEXT DEFAULT NULL, PRIMARY KEY(userId, profileId))");

                    // camera_target
                    database.execSQL("ALTER TABLE camera_targets ADD COLUMN profileId NOT NULL DEFAULT 'DEFAULT_PROFILE_ID'");
                    // SQLite cannot change a table's primary key with ALTER TABLE, so the table is
                    // renamed, recreated under the old name with the new key, refilled, and the
                    // renamed copy dropped. The profileId column added just before gives each old
                    // row 'DEFAULT_PROFILE_ID', which the copy below then reads.
                    database.execSQL("ALTER TABLE camera_targets RENAME TO old_camera_targets");
                    // isRequired and showLibela are NOT NULL without a default here, so every
                    // inserted row must supply them; the copy below takes both from the old table.
                    database.execSQL("CREATE TABLE IF NOT EXISTS camera_targets (id TEXT NOT NULL, profileId TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', userId TEXT NOT NULL, " +
                                             " position INTEGER NOT NULL, targetKey TEXT DEFAULT NULL, cropType TEXT DEFAULT NULL, helpMask TEXT DEFAULT NULL, showLibela INTEGER NOT NULL, clearType TEXT DEFAULT NULL, extraParam TEXT DEFAULT NULL, " +
                                             "equipment TEXT DEFAULT NULL, presetId TEXT, " +
                                             " tutorialPath TEXT DEFAULT NULL, tutorialFileId TEXT DEFAULT NULL, targetPath TEXT DEFAULT NULL, targetFileId TEXT DEFAULT NULL, localTutorialPath TEXT DEFAULT NULL, " +
                                             " localTargetPath TEXT DEFAULT NULL, availableFeatures TEXT DEFAULT NULL, useFrame INTEGER NOT NULL DEFAULT 0, isRequired INTEGER NOT NULL, " +
                                             " PRIMARY KEY(id, profileId, userId))");
                    // Columns not named here, such as targetKey, cropType and useFrame, take their
                    // defaults in the new table: NULL for the first two and 0 for useFrame. A
                    // copied row whose (id, profileId, userId) repeats would fail the new key.
                    database.execSQL("INSERT INTO camera_targets(id, profileId, userId, position, helpMask, showLibela, clearType, extraParam, equipment, presetId, tutorialPath, tutorialFileId, targetPath, " +
                                             " targetFileId, localTutorialPath, localTargetPath, availableFeatures, isRequired) " +
                                             " SELECT id, profileId, userId, position, helpMask, showLibela, clearType, extraParam, equipment, presetId, tutorialPath, tutorialFileId, targetPath, " +
                                             " targetFileId, localTutorialPath, localTargetPath, availableFeatures, isRequired FROM old_camera_targets");
                    // Dropping must come after the copy, since the copy reads from this table.
                    database.execSQL("DROP TABLE IF EXISTS old_camera_targets");
                    // default_dms is removed outright; no table in this step takes its place.
                    database.execSQL("DROP TABLE IF EXISTS default_dms");

                    // camera_presets
                    database.execSQL("ALTER TABLE camera_presets ADD COLUMN profileId TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID'");
                    // Same rename, recreate, copy and drop sequence as for camera targets, giving
                    // presets the key (id, userId, profileId).
                    database.execSQL("ALTER TABLE camera_presets RENAME TO old_camera_presets");
                    database.execSQL("CREATE TABLE IF NOT EXISTS camera_presets (id TEXT NOT NULL, name TEXT NOT NULL, userId TEXT NOT NULL, " +
                                             " profileId TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', createdAt INTEGER NOT NULL DEFAULT 0, updatedAt INTEGER DEFAULT NULL, deletedAt INTEGER DEFAULT NULL, frameId TEXT DEFAULT NULL, collageId TEXT DEFAULT NULL, " +
                                             " PRIMARY KEY(id, userId, profileId))");
                    // Every column of the new table is listed, so preset rows keep all their
                    // values, including the profileId added just above.
                    database.execSQL("INSERT INTO camera_presets(id, name, userId, profileId, createdAt, updatedAt, deletedAt, frameId, collageId) " +
                                             " SELECT id, name, userId, profileId, createdAt, updatedAt, deletedAt, frameId, collageId FROM old_camera_presets");
                    // The temporary renamed table is removed once its rows are copied.
                    database.execSQL("DROP TABLE IF EXISTS old_camera_presets");

                    // DMS
                    database.execSQL("ALTER TABLE dms ADD COLUMN profileId TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID'");
                    // dms follows the same rebuild sequence, with the key (dmsId, userId,
                    // profileId).
                    database.execSQL("ALTER TABLE dms RENAME TO old_dms");
                    database.execSQL("CREATE TABLE IF NOT EXISTS dms (dmsId TEXT NOT NULL, userId TEXT NOT NULL, profileId TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', " +
                                             " name TEXT NOT NULL, autoUpload INTEGER NOT NULL DEFAULT 0, " +
                                             " username TEXT DEFAULT NULL, password TEXT DEFAULT NULL, token TEXT DEFAULT NULL, supports TEXT DEFAULT NULL, settings TEXT DEFAULT NULL, " +
                                             " createdAt INTEGER NOT NULL DEFAULT 0, updatedAt INTEGER DEFAULT NULL, deletedAt INTEGER DEFAULT NULL, PRIMARY KEY(dmsId, userId, profileId))");
                    // createdAt, updatedAt and deletedAt are not copied, so migrated rows get
                    // createdAt 0 and NULL for the other two.
                    database.execSQL("INSERT INTO dms (dmsId, userId, profileId, name, autoUpload, username, password, token, supports, settings) " +
                                             " SELECT dmsId, userId, profileId, name, autoUpload, username, password, token, supports, settings FROM old_dms");
                    database.execSQL("DROP TABLE IF EXISTS old_dms");


                    // processing features
                    database.execSQL("ALTER TABLE processing_features ADD COLUMN profileId NOT NULL DEFAULT 'DEFAULT_PROFILE_ID'");
                    // Processing features are rebuilt so that profileId joins the key, giving (id,
                    // profileId, name).
                    database.execSQL("ALTER TABLE processing_features RENAME TO old_processing_features");
                    database.execSQL("CREATE TABLE IF NOT EXISTS processing_features (id TEXT NOT NULL, profileId TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', " +
                                             " name TEXT NOT NULL, displayName TEXT, description TEXT, price INTEGER NOT NULL DEFAULT 1, previewImageId TEXT, path TEXT, thumbnailPath TEXT, " +
                                             " active INTEGER NOT NULL DEFAULT 1, conflicts TEXT, dependencies TEXT, PRIMARY KEY(id, profileId, name))");
                    // All twelve columns are copied, so feature rows keep their values and get
                    // 'DEFAULT_PROFILE_ID' from the column added above.
                    database.execSQL("INSERT INTO processing_features (id, profileId, name, displayName, description, price, previewImageId, path, thumbnailPath, active, conflicts, dependencies) " +
                                             " SELECT id, profileId, name, displayName, description, price, previewImageId, path, thumbnailPath, active, conflicts, dependencies FROM old_processing_features");
                    database.execSQL("DROP TABLE IF EXISTS old_processing_features");

                    // Vehicles
                    database.execSQL("ALTER TABLE VEHICLES ADD COLUMN profileId TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID'");

                    // collage presets
                    database.execSQL("DROP TABLE IF EXISTS collage_presets");
                    // The collage tables are dropped and recreated empty, each with profileId as
                    // part of its primary key.
                    database.execSQL("CREATE TABLE IF NOT EXISTS collage_presets(userId TEXT NOT NULL, presetId TEXT NOT NULL, collageId TEXT NOT NULL, " +
                                             " profileId TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', " +
                                             "createdAt INTEGER, updatedAt INTEGER, PRIMARY KEY(userId, presetId, collageId, profileId))");

                    database.execSQL("DROP TABLE IF EXISTS collage_preset_positions");
                    // key is written in backquotes because KEY is an SQL keyword; the same quoting
                    // is used in the text table below.
                    database.execSQL("CREATE TABLE IF NOT EXISTS collage_preset_positions(userId TEXT NOT NULL, collageId TEXT NOT NULL, presetId TEXT NOT NULL, " +
                                             " profileId TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', " +
                                             "`key` TEXT NOT NULL, `value` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(userId, collageId, presetId, `key`, profileId))");

                    database.execSQL("DROP TABLE IF EXISTS collage_presets_texts");
                    database.execSQL("CREATE TABLE IF NOT EXISTS collage_presets_texts(userId TEXT NOT NULL, collageId TEXT NOT NULL, presetId TEXT NOT NULL, " +
                                             " profileId TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', " +
                                             "`key` TEXT NOT NULL, value TEXT, PRIMARY KEY(userId, collageId, presetId, `key`, profileId))");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(14, 15) {
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    database.execSQL("BEGIN TRANSACTION;");

                    // Creates a table of accounts keyed by id; name, email and password are all
                    // required.
                    database.execSQL("CREATE TABLE IF NOT EXISTS accounts (id TEXT NOT NULL, name TEXT NOT NULL, email TEXT NOT NULL, password TEXT NOT NULL, profileImageUrl TEXT DEFAULT NULL, PRIMARY KEY(id))");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(15, 16) {
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    database.execSQL("BEGIN TRANSACTION;");

                    // `order` is backquoted because ORDER is an SQL keyword. The key (dmsId, name,
                    // lan) allows one label per field per language code.
                    database.execSQL("CREATE TABLE IF NOT EXISTS dms_field_labels (dmsId TEXT NOT NULL, name TEXT NOT NULL, type TEXT NOT NULL, lan TEXT NOT NULL, label TEXT NOT NULL, `order` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(dmsId, name, lan))");

                    // SQLite matches table names without regard to case, so this drops the dms
                    // table built in the 13→14 step. Its rows are not copied into the new table.
                    database.execSQL("DROP TABLE IF EXISTS DMS");
                    // The recreated table has no password or token columns; autoUpload defaults to
                    // 0 and createdAt to 0.
                    database.execSQL("CREATE TABLE IF NOT EXISTS dms (dmsId TEXT NOT NULL, userId TEXT NOT NULL, profileId TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', " +
                                             " name TEXT NOT NULL, username TEXT, autoUpload INTEGER NOT NULL DEFAULT 0, settings TEXT, supports TEXT, " +
                                             "createdAt INTEGER NOT NULL DEFAULT 0, updatedAt INTEGER, deletedAt INTEGER, " +
                                             " PRIMARY KEY(dmsId, userId, profileId))");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(16, 17) {
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    database.execSQL("BEGIN TRANSACTION;");

                    // The four derivation columns start as NULL on every existing camera target
                    // and image file.
                    database.execSQL("ALTER TABLE camera_targets ADD COLUMN deriveFromPresetTargetId TEXT DEFAULT NULL");
                    database.execSQL("ALTER TABLE camera_targets ADD COLUMN derivePresetTargets TEXT DEFAULT NULL");
                    database.execSQL("ALTER TABLE image_files ADD COLUMN derivedFromImageId TEXT DEFAULT NULL");
                    database.execSQL("ALTER TABLE image_files ADD COLUMN derivedPart TEXT DEFAULT NULL");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(17, 18) {
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    database.execSQL("BEGIN TRANSACTION;");

                    // Existing settings rows get 1 for lockCameraCapture.
                    database.execSQL("ALTER TABLE user_settings ADD COLUMN lockCameraCapture INTEGER NOT NULL DEFAULT 1");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(18, 19) {
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    database.execSQL("BEGIN TRANSACTION;");

                    // users is dropped and recreated without copying, so all user rows are removed
                    // by this step.
                    database.execSQL("DROP TABLE IF EXISTS users");
                    // maxCount and creditTotal change from INTEGER to REAL, which lets them hold
                    // fractional values, and paymentType defaults to 'prepaid'.
                    database.execSQL("CREATE TABLE IF NOT EXISTS users (id TEXT NOT NULL, email TEXT DEFAULT NULL, name TEXT DEFAULT NULL, status TEXT DEFAULT NULL, phone TEXT DEFAULT NULL, address TEXT DEFAULT NULL, " +
                                             " maxCount REAL NOT NULL DEFAULT 12, creditTotal REAL NOT NULL DEFAULT 0, qcEnabled INTEGER NOT NULL DEFAULT 0, " +
                                             " expireAt INTEGER DEFAULT NULL, createdAt INTEGER DEFAULT NULL, updatedAt INTEGER DEFAULT NULL, deletedAt INTEGER DEFAULT NULL, " +
                                             "useCreditsFrom TEXT NOT NULL DEFAULT 'user', userSettingsMode TEXT NOT NULL DEFAULT 'user', profilePictureUrl TEXT DEFAULT NULL, " +
                                             " paymentType TEXT NOT NULL DEFAULT 'prepaid', PRIMARY KEY(id))");

                    // processing_features is recreated empty, with price now REAL instead of
                    // INTEGER.
                    database.execSQL("DROP TABLE IF EXISTS processing_features");
                    database.execSQL("CREATE TABLE IF NOT EXISTS processing_features (id TEXT NOT NULL, profileId TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', " +
                                             " name TEXT NOT NULL, displayName TEXT, description TEXT, price REAL NOT NULL DEFAULT 1, previewImageId TEXT, path TEXT, thumbnailPath TEXT, " +
                                             " active INTEGER NOT NULL DEFAULT 1, conflicts TEXT, dependencies TEXT, PRIMARY KEY(id, profileId, name))");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(19, 20) {
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    database.execSQL("BEGIN TRANSACTION;");

                    // Every existing user gets 1 for vinScannerEnabled.
                    database.execSQL("ALTER TABLE users ADD COLUMN vinScannerEnabled INTEGER NOT NULL DEFAULT 1;");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(20, 21) {
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    database.execSQL("BEGIN TRANSACTION;");

                    // Importers are keyed by id alone; a new importer row is available (1) unless
                    // stated otherwise.
                    database.execSQL("CREATE TABLE IF NOT EXISTS available_importers (id TEXT NOT NULL, name TEXT NOT NULL, description TEXT, module TEXT, " +
                                             "supports TEXT, available INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(id))");

                    // Like dms_field_labels, importer fields hold one label per field name and
                    // language, and `order` is backquoted as a keyword.
                    database.execSQL("CREATE TABLE IF NOT EXISTS importer_fields (importerId TEXT NOT NULL, name TEXT NOT NULL, lan TEXT NOT NULL, label TEXT NOT NULL, " +
                                             "type TEXT NOT NULL, `order` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(importerId, name, lan))");

                    // A connected importer is keyed by importer, profile and user, so one importer
                    // can be connected once per user per profile; autoImport defaults to 1.
                    database.execSQL("CREATE TABLE IF NOT EXISTS connected_importers (importerId TEXT NOT NULL, profileId TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', " +
                                             "userId TEXT NOT NULL, name TEXT NOT NULL, settings TEXT, autoImport INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(importerId, profileId, userId))");

                    // Every existing vehicle gets the status 'not_imported'.
                    database.execSQL("ALTER TABLE vehicles ADD COLUMN importStatus TEXT NOT NULL DEFAULT 'not_imported'");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(21, 22) {
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    database.execSQL("BEGIN TRANSACTION;");

                    // Both logo columns are nullable, so existing users read NULL until values are
                    // stored.
                    database.execSQL("ALTER TABLE users ADD COLUMN logo TEXT DEFAULT NULL");
                    database.execSQL("ALTER TABLE users ADD COLUMN logoId TEXT DEFAULT NULL");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(22, 23) {
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    database.execSQL("BEGIN TRANSACTION;");

                    // Existing camera targets do not use the logo (0).
                    database.execSQL("ALTER TABLE camera_targets ADD COLUMN useLogo INTEGER NOT NULL DEFAULT 0");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(23, 24) {
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    database.execSQL("BEGIN TRANSACTION;");

                    // Existing users get 0 for vinDecodeAvailable.
                    database.execSQL("ALTER TABLE users ADD COLUMN vinDecodeAvailable INTEGER NOT NULL DEFAULT 0");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(24, 25) {
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    database.execSQL("BEGIN TRANSACTION;");

                    // This create has no IF NOT EXISTS, so the statement raises an error if a
                    // videos table is already present. A new video row gets the status 'default'.
                    database.execSQL("CREATE TABLE videos (localId TEXT NOT NULL, userId TEXT NOT NULL, vehicleId TEXT NOT NULL, videoId TEXT DEFAULT NULL, " +
                            "localPath TEXT DEFAULT NULL, serverUrl TEXT DEFAULT NULL, status TEXT NOT NULL DEFAULT 'default', createdAt INTEGER, PRIMARY KEY(localId))");

                    database.execSQL("COMMIT;");
                }
            },
            new androidx.room.migration.Migration(25, 26) {
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    database.execSQL("BEGIN TRANSACTION;");

                    // Existing camera targets get NULL for derivePart.
                    database.execSQL("ALTER TABLE camera_targets ADD COLUMN derivePart TEXT DEFAULT NULL");

                    database.execSQL("COMMIT;");
                }
            }
            //CHECKSTYLE:ON MagicNumber
    };
}
