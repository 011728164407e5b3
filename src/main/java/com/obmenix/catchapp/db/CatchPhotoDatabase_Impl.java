/*
 * Sets up the on-device SQLite database behind CatchPhotoDatabase through Room. It gives Room the
 * SQL for 31 tables and checks an existing file's tables, column by column, against what the
 * entity classes expect. It also hands out one lazily created DAO per DAO interface. Room's open
 * helper drives the delegate: createAllTables and onCreate for a new file, migrations and then
 * onValidateSchema for an older one, and onOpen on every open. The same 31 table names appear in
 * createAllTables, dropAllTables, onValidateSchema, the invalidation tracker and clearAllTables,
 * so a table added to one list but not the others is left out of the operations that lack it.
 */
package com.obmenix.catchapp.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obmenix.catchapp.db.dao.AccountsDao;
import com.obmenix.catchapp.db.dao.AccountsDao_Impl;
import com.obmenix.catchapp.db.dao.BackgroundsDao;
import com.obmenix.catchapp.db.dao.BackgroundsDao_Impl;
import com.obmenix.catchapp.db.dao.CollageDao;
import com.obmenix.catchapp.db.dao.CollageDao_Impl;
import com.obmenix.catchapp.db.dao.DmsDao;
import com.obmenix.catchapp.db.dao.DmsDao_Impl;
import com.obmenix.catchapp.db.dao.FrameDao;
import com.obmenix.catchapp.db.dao.FrameDao_Impl;
import com.obmenix.catchapp.db.dao.ImageFileDao;
import com.obmenix.catchapp.db.dao.ImageFileDao_Impl;
import com.obmenix.catchapp.db.dao.ImporterDao;
import com.obmenix.catchapp.db.dao.ImporterDao_Impl;
import com.obmenix.catchapp.db.dao.LicensePlatesDao;
import com.obmenix.catchapp.db.dao.LicensePlatesDao_Impl;
import com.obmenix.catchapp.db.dao.LogoDao;
import com.obmenix.catchapp.db.dao.LogoDao_Impl;
import com.obmenix.catchapp.db.dao.PresetDao;
import com.obmenix.catchapp.db.dao.PresetDao_Impl;
import com.obmenix.catchapp.db.dao.ProcessingFeaturesDao;
import com.obmenix.catchapp.db.dao.ProcessingFeaturesDao_Impl;
import com.obmenix.catchapp.db.dao.ProfileDao;
import com.obmenix.catchapp.db.dao.ProfileDao_Impl;
import com.obmenix.catchapp.db.dao.UserDao;
import com.obmenix.catchapp.db.dao.UserDao_Impl;
import com.obmenix.catchapp.db.dao.UserSettingsDao;
import com.obmenix.catchapp.db.dao.UserSettingsDao_Impl;
import com.obmenix.catchapp.db.dao.VehicleDao;
import com.obmenix.catchapp.db.dao.VehicleDao_Impl;
import com.obmenix.catchapp.db.dao.VideoDao;
import com.obmenix.catchapp.db.dao.VideoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room creates this class when the database is built, finding it from the CatchPhotoDatabase class
 * name plus the _Impl suffix, so the class name and package must stay paired with
 * CatchPhotoDatabase. It implements the abstract DAO getters and the schema hooks that
 * RoomDatabase calls during init, open and clearing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CatchPhotoDatabase_Impl extends CatchPhotoDatabase {
  // Holds the single UserDao for this database instance and is null until userDao() first runs.
  // The field is volatile so the unlocked null check in the getter sees a fully built object that
  // another thread wrote under the lock. Each of the other DAO fields below plays the same role
  // for its own getter.
  private volatile UserDao _userDao;

  private volatile VehicleDao _vehicleDao;

  private volatile BackgroundsDao _backgroundsDao;

  private volatile LogoDao _logoDao;

  private volatile PresetDao _presetDao;

  private volatile ImageFileDao _imageFileDao;

  private volatile UserSettingsDao _userSettingsDao;

  private volatile DmsDao _dmsDao;

  private volatile FrameDao _frameDao;

  private volatile CollageDao _collageDao;

  // This field is filled by featurePriceDao(), the only getter whose name does not match the type
  // it caches.
  private volatile ProcessingFeaturesDao _processingFeaturesDao;

  private volatile LicensePlatesDao _licensePlatesDao;

  private volatile ProfileDao _profileDao;

  private volatile AccountsDao _accountsDao;

  private volatile ImporterDao _importerDao;

  private volatile VideoDao _videoDao;

  // Called once while the database is initialised, with the builder's configuration. It wraps the
  // schema delegate in a RoomOpenHelper callback and asks the configured factory for the SQLite
  // helper, so every create, upgrade, validate and open event for the file passes through the
  // delegate. Nothing is opened here; the file opens on the first readable or writable request to
  // the returned helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 37 is the schema version Room stores in the file. A file at a lower version is migrated
    // up to it, and raising the number needs a matching migration path. The two hash strings that
    // close this constructor call are the identity hash and a legacy hash. On open, RoomOpenHelper
    // compares the hash stored in room_master_table with them and throws if it matches neither.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(37) {
      // Runs on a brand-new file, and again after dropAllTables when Room rebuilds the file
      // destructively. Every statement uses IF NOT EXISTS, so a table already in the file is kept
      // as it is rather than replaced. A stale shape is then caught by onValidateSchema instead of
      // being silently fixed.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One row per user id, the only primary key column. maxCount, creditTotal and qcEnabled
        // are NOT NULL with no default, so any insert that omits them fails the constraint. The
        // NOT NULL columns that do carry a default fill in on their own. For example, a row
        // inserted without vinScannerEnabled stores 1 and one without paymentType stores
        // 'prepaid'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `email` TEXT, `name` TEXT, `status` TEXT, `phone` TEXT, `address` TEXT, `maxCount` REAL NOT NULL, `creditTotal` REAL NOT NULL, `qcEnabled` INTEGER NOT NULL, `useCreditsFrom` TEXT NOT NULL DEFAULT 'user', `userSettingsMode` TEXT NOT NULL DEFAULT 'user', `profilePictureUrl` TEXT, `paymentType` TEXT NOT NULL DEFAULT 'prepaid', `vinScannerEnabled` INTEGER NOT NULL DEFAULT 1, `vinDecodeAvailable` INTEGER NOT NULL DEFAULT 0, `interiorBackgroundEnabled` INTEGER NOT NULL DEFAULT 0, `removeReflectionsEnabled` INTEGER NOT NULL DEFAULT 0, `expireAt` INTEGER, `logo` TEXT, `logoId` TEXT, `clientId` TEXT, `clientName` TEXT, `customerId` TEXT, `customerName` TEXT, `geoLocationEnabled` INTEGER NOT NULL DEFAULT 0, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by (id, userId), so one vehicle id can exist once per user. Inserting ('v1','u1')
        // twice conflicts, while ('v1','u2') is a separate row. profileId is not part of the key
        // and falls back to the literal 'DEFAULT_PROFILE_ID' when omitted. The counters and
        // processing flags default to 0, status to 'unprocessed' and importStatus to
        // 'not_imported'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicles` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `profileId` TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', `vin` TEXT, `make` TEXT, `model` TEXT, `visible` INTEGER NOT NULL DEFAULT 1, `tokenCount` INTEGER NOT NULL DEFAULT 0, `currentProcessingCount` INTEGER NOT NULL DEFAULT 0, `imagesCount` INTEGER NOT NULL DEFAULT 0, `exteriorCount` INTEGER NOT NULL DEFAULT 0, `interiorCount` INTEGER NOT NULL DEFAULT 0, `detailsCount` INTEGER NOT NULL DEFAULT 0, `collageCount` INTEGER NOT NULL DEFAULT 0, `isImported` INTEGER NOT NULL DEFAULT 0, `uploaded` INTEGER NOT NULL DEFAULT 0, `completedProcessing` INTEGER NOT NULL DEFAULT 0, `failedProcessing` INTEGER NOT NULL DEFAULT 0, `bodyType` TEXT DEFAULT '', `status` TEXT NOT NULL DEFAULT 'unprocessed', `latitude` REAL NOT NULL DEFAULT 0, `longitude` REAL NOT NULL DEFAULT 0, `address` TEXT, `importStatus` TEXT NOT NULL DEFAULT 'not_imported', `features` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, PRIMARY KEY(`id`, `userId`))");
        // Keyed by (id, userId). One column is named primary, an SQL keyword, and it parses only
        // because every name in these statements is quoted with backticks. vehicleId, dmsId and
        // imageId are nullable, so a files row need not point at a vehicle. primary, legacy and
        // visible are NOT NULL without defaults and must always be given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `files` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `filename` TEXT, `url` TEXT, `size` INTEGER NOT NULL, `type` TEXT, `vehicleId` TEXT, `primary` INTEGER NOT NULL, `legacy` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `dmsId` TEXT, `imageId` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, PRIMARY KEY(`id`, `userId`))");
        // The primary key here is fileId alone, not id. Two rows may share an id as long as their
        // fileId values differ, and a new row whose fileId already exists conflicts even if its id
        // is new. id is still NOT NULL, while userId may be null, unlike most per-user tables in
        // this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `background_files` (`id` TEXT NOT NULL, `userId` TEXT, `name` TEXT, `active` INTEGER NOT NULL, `parameter` TEXT, `fileId` TEXT NOT NULL, `filename` TEXT, `path` TEXT, `localPath` TEXT, `type` TEXT, `isPrimary` INTEGER NOT NULL, `legacy` INTEGER NOT NULL, `allowedTypes` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, PRIMARY KEY(`fileId`))");
        // Keyed by (id, userId). size and isPrimary are NOT NULL without defaults, so every insert
        // must supply them. url and localPath are separate nullable columns, so a row can carry
        // either one, both or neither.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `logos` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `filename` TEXT, `url` TEXT, `localPath` TEXT, `size` INTEGER NOT NULL, `type` TEXT, `isPrimary` INTEGER NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, PRIMARY KEY(`id`, `userId`))");
        // Three-part key (id, userId, profileId), so one preset id can be stored once per user and
        // profile. For example, ('p1','u1','DEFAULT_PROFILE_ID') and ('p1','u1','prof2') coexist.
        // createdAt is NOT NULL with default 0, while updatedAt and deletedAt stay nullable.
        // frameId and collageId are plain text with no foreign key, so nothing stops them naming a
        // frame or collage that is absent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `camera_presets` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `userId` TEXT NOT NULL, `profileId` TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', `createdAt` INTEGER NOT NULL DEFAULT 0, `updatedAt` INTEGER, `deletedAt` INTEGER, `frameId` TEXT, `allowedVehicleBodyTypes` TEXT DEFAULT '', `collageId` TEXT, PRIMARY KEY(`id`, `userId`, `profileId`))");
        // The key is (id, profileId, userId), in that order, which differs from the (id, userId,
        // profileId) order of camera_presets. The validation below checks each column's key
        // position, so the order must match there. presetId is nullable and outside the key, so
        // each target row for a profile and user names at most one preset. useFrame and useLogo
        // default to 0, but showLibela, position and isRequired have no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `camera_targets` (`id` TEXT NOT NULL, `profileId` TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', `userId` TEXT NOT NULL, `position` INTEGER NOT NULL, `targetKey` TEXT, `cropType` TEXT, `helpMask` TEXT, `showLibela` INTEGER NOT NULL, `clearType` TEXT, `extraParam` TEXT, `equipment` TEXT, `presetId` TEXT, `tutorialPath` TEXT, `tutorialFileId` TEXT, `targetPath` TEXT, `targetFileId` TEXT, `localTutorialPath` TEXT, `localTargetPath` TEXT, `availableFeatures` TEXT, `useFrame` INTEGER NOT NULL DEFAULT 0, `useLogo` INTEGER NOT NULL DEFAULT 0, `isRequired` INTEGER NOT NULL, `deriveFromPresetTargetId` TEXT, `derivePresetTargets` TEXT, `derivePart` TEXT, PRIMARY KEY(`id`, `profileId`, `userId`))");
        // Keyed by (targetId, locale, type), so one target may hold several messages per locale as
        // long as their integer type differs. For example, type 0 and type 1 for the same targetId
        // and locale are two rows, while a second type 0 conflicts. message itself may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `target_messages` (`targetId` TEXT NOT NULL, `locale` TEXT NOT NULL, `message` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`targetId`, `locale`, `type`))");
        // At most one row per (userId, vehicleId, presetId, targetId), so a second capture for the
        // same target of the same preset and vehicle collides with the first. imageId, url and
        // localPath are all nullable, so a row can exist before any file or server id is known.
        // position, timestamp and status are NOT NULL integers with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_files` (`userId` TEXT NOT NULL, `vehicleId` TEXT NOT NULL, `presetId` TEXT NOT NULL, `targetId` TEXT NOT NULL, `imageId` TEXT, `dmsId` TEXT, `helpMask` TEXT, `type` TEXT, `localPath` TEXT, `url` TEXT, `position` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `derivedFromImageId` TEXT, `derivedPart` TEXT, PRIMARY KEY(`userId`, `vehicleId`, `presetId`, `targetId`))");
        // The key is only (userId, vehicleId), so each vehicle of a user maps to one preset at a
        // time. presetId and presetName are ordinary NOT NULL columns. A second row for the same
        // vehicle with a different presetId therefore conflicts with the first instead of adding a
        // pairing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_presets` (`userId` TEXT NOT NULL, `vehicleId` TEXT NOT NULL, `presetId` TEXT NOT NULL, `presetName` TEXT NOT NULL, PRIMARY KEY(`userId`, `vehicleId`))");
        // One settings row per (userId, profileId), and profileId defaults to
        // 'DEFAULT_PROFILE_ID'. Four columns carry defaults: keepOriginalImagesInDays 30,
        // lockCameraCapture 1, cropTypeInterior 'blur' and cameraLabelsSensitivity 1.
        // qualityCheck, blurAmount, showTutorials and speechCommands have none and must be
        // supplied on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_settings` (`userId` TEXT NOT NULL, `profileId` TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', `qualityCheck` INTEGER NOT NULL, `defaultCropType` TEXT, `blurAmount` INTEGER NOT NULL, `showTutorials` INTEGER NOT NULL, `speechCommands` INTEGER NOT NULL, `logo` TEXT, `defaultBackground` TEXT, `backgroundType` TEXT, `modifiedAt` INTEGER, `defaultPreset` TEXT, `logoPosition` TEXT, `features` TEXT, `defaultLicensePlate` TEXT, `keepOriginalImagesInDays` INTEGER NOT NULL DEFAULT 30, `lockCameraCapture` INTEGER NOT NULL DEFAULT 1, `cropTypeInterior` TEXT NOT NULL DEFAULT 'blur', `cameraLabelsSensitivity` REAL NOT NULL DEFAULT 1, PRIMARY KEY(`userId`, `profileId`))");
        // Keyed by (dmsId, userId, profileId). The isClientDms default is written as the bare word
        // false. The expected default in onValidateSchema is that same text, so changing the
        // literal here, say to 0, without changing it there makes validation fail for files
        // created by the new statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dms` (`dmsId` TEXT NOT NULL, `userId` TEXT NOT NULL, `profileId` TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', `name` TEXT NOT NULL, `autoUpload` INTEGER NOT NULL DEFAULT 0, `settings` TEXT, `username` TEXT, `supports` TEXT, `createdAt` INTEGER NOT NULL DEFAULT 0, `updatedAt` INTEGER, `deletedAt` INTEGER, `isClientDms` INTEGER NOT NULL DEFAULT false, `clientId` TEXT, PRIMARY KEY(`dmsId`, `userId`, `profileId`))");
        // A pure link table: all three columns form the key and there is no other data. Each
        // (userId, vehicleId, dmsId) combination is stored once, and a duplicate insert conflicts
        // rather than updating anything.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_dms` (`userId` TEXT NOT NULL, `vehicleId` TEXT NOT NULL, `dmsId` TEXT NOT NULL, PRIMARY KEY(`userId`, `vehicleId`, `dmsId`))");
        // Keyed by dmsId alone and with no userId column, so these rows are shared by every user
        // in the file. available is NOT NULL without a default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `available_dms` (`dmsId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `module` TEXT, `supports` TEXT, `available` INTEGER NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, PRIMARY KEY(`dmsId`))");
        // Keyed by (id, userId), holding only a nullable name and the three nullable timestamps.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `frames` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, PRIMARY KEY(`id`, `userId`))");
        // Keyed by id alone. frameId is a nullable plain column, not a foreign key, so deleting a
        // frames row leaves its frame_files rows in place. The column key is quoted because KEY is
        // an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `frame_files` (`id` TEXT NOT NULL, `key` TEXT, `frameId` TEXT, `fileId` TEXT, `fileName` TEXT, `url` TEXT, `localPath` TEXT, PRIMARY KEY(`id`))");
        // Keyed by (id, userId). type is NOT NULL and defaults to 'collage'. The preview URL and
        // file id are nullable, so a collage row can exist without a preview.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collage` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL DEFAULT 'collage', `previewUrl` TEXT, `previewFileId` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, PRIMARY KEY(`id`, `userId`))");
        // Both columns form the key, so a collage lists each position keyName at most once, and
        // the table holds nothing beyond that pairing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collage_position_keys` (`collageId` TEXT NOT NULL, `keyName` TEXT NOT NULL, PRIMARY KEY(`collageId`, `keyName`))");
        // required is part of the key, so the same keyName can appear twice for one collage, once
        // with required 1 and once with 0. maxCharacters and maxLines are then stored separately
        // for each. Two rows with the same collageId, keyName and required value conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collage_text_keys` (`collageId` TEXT NOT NULL, `keyName` TEXT NOT NULL, `required` INTEGER NOT NULL, `maxCharacters` INTEGER NOT NULL, `maxLines` INTEGER NOT NULL, PRIMARY KEY(`collageId`, `keyName`, `required`))");
        // Four-part key (userId, presetId, collageId, profileId). One preset can link to several
        // collages and one collage to several presets, with each pairing stored once per user and
        // profile. The timestamps are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collage_presets` (`userId` TEXT NOT NULL, `presetId` TEXT NOT NULL, `collageId` TEXT NOT NULL, `profileId` TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', `createdAt` INTEGER, `updatedAt` INTEGER, PRIMARY KEY(`userId`, `presetId`, `collageId`, `profileId`))");
        // Holds one nullable text value per (userId, collageId, presetId, key, profileId). No
        // constraint ties key to the keyName values in collage_text_keys, so the two stay
        // consistent only through the code that writes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collage_presets_texts` (`userId` TEXT NOT NULL, `collageId` TEXT NOT NULL, `presetId` TEXT NOT NULL, `key` TEXT NOT NULL, `profileId` TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', `value` TEXT, PRIMARY KEY(`userId`, `collageId`, `presetId`, `key`, `profileId`))");
        // Same five-part key as collage_presets_texts, but value is a NOT NULL INTEGER defaulting
        // to 0. A row inserted without a value therefore stores 0 rather than null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collage_preset_positions` (`userId` TEXT NOT NULL, `collageId` TEXT NOT NULL, `presetId` TEXT NOT NULL, `key` TEXT NOT NULL, `profileId` TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', `value` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `collageId`, `presetId`, `key`, `profileId`))");
        // Keyed by (id, profileId, name), so the same id may appear under several names or
        // profiles. price is REAL with default 1 and active defaults to 1. dependencies and
        // conflicts are free text columns whose format is left to the entity and DAO code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `processing_features` (`id` TEXT NOT NULL, `profileId` TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', `name` TEXT NOT NULL, `displayName` TEXT, `description` TEXT, `price` REAL NOT NULL DEFAULT 1, `previewImageId` TEXT, `path` TEXT, `thumbnailPath` TEXT, `dependencies` TEXT, `active` INTEGER NOT NULL DEFAULT 1, `conflicts` TEXT, PRIMARY KEY(`id`, `profileId`, `name`))");
        // Keyed by id alone, with no userId or profileId column, so rows are not separated per
        // user or profile.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `license_plate_images` (`id` TEXT NOT NULL, `name` TEXT, `fileId` TEXT, `fileName` TEXT, `thumbnailPath` TEXT, `path` TEXT, `localPath` TEXT, PRIMARY KEY(`id`))");
        // The key column id itself defaults to 'DEFAULT_PROFILE_ID', the same literal the other
        // tables use as their profileId default. A profile row inserted without an id gets that
        // id, and a second such insert conflicts with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_group` (`id` TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', `name` TEXT NOT NULL, `regex` TEXT, `userId` TEXT, PRIMARY KEY(`id`))");
        // Keyed by id. name, email and password are all NOT NULL with no defaults, so an insert
        // lacking any of them fails. profileImageUrl is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `password` TEXT NOT NULL, `profileImageUrl` TEXT, PRIMARY KEY(`id`))");
        // Keyed by (dmsId, name, lan), so there is one label per field name and lan value for each
        // dmsId. The order column is quoted because ORDER is an SQL keyword, and it defaults to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dms_field_labels` (`dmsId` TEXT NOT NULL, `name` TEXT NOT NULL, `lan` TEXT NOT NULL, `type` TEXT NOT NULL, `label` TEXT NOT NULL, `order` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`dmsId`, `name`, `lan`))");
        // Keyed by id with no user column. Unlike available_dms, available here defaults to 1, and
        // the table has no timestamp columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `available_importers` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `module` TEXT, `supports` TEXT, `available` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))");
        // Same shape as dms_field_labels but keyed by (importerId, name, lan), with the quoted
        // order column again defaulting to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `importer_fields` (`importerId` TEXT NOT NULL, `name` TEXT NOT NULL, `lan` TEXT NOT NULL, `type` TEXT NOT NULL, `label` TEXT NOT NULL, `order` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`importerId`, `name`, `lan`))");
        // Keyed by (importerId, profileId, userId). autoImport is NOT NULL with no default,
        // whereas dms.autoUpload defaults to 0, so every insert here must state it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `connected_importers` (`importerId` TEXT NOT NULL, `profileId` TEXT NOT NULL DEFAULT 'DEFAULT_PROFILE_ID', `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `settings` TEXT, `autoImport` INTEGER NOT NULL, PRIMARY KEY(`importerId`, `profileId`, `userId`))");
        // Same four-part key as image_files, but presetId and targetId default to the empty
        // string. A video stored without them uses that empty value in the key, so only one such
        // row exists per (userId, vehicleId). status is TEXT defaulting to 'default', not an
        // INTEGER as in image_files.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`userId` TEXT NOT NULL, `vehicleId` TEXT NOT NULL, `presetId` TEXT NOT NULL DEFAULT '', `targetId` TEXT NOT NULL DEFAULT '', `videoId` TEXT, `name` TEXT, `localPath` TEXT, `serverUrl` TEXT, `status` TEXT NOT NULL DEFAULT 'default', `createdAt` INTEGER, PRIMARY KEY(`userId`, `vehicleId`, `presetId`, `targetId`))");
        // Room's own bookkeeping table, not an entity. It is absent from the validation, the
        // invalidation tracker, dropAllTables and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that the RoomOpenHelper constructor also receives below; the
        // two texts must stay identical, or the next open rejects the file. INSERT OR REPLACE
        // keeps a single row when this runs again after a destructive rebuild.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0156c72606be726fbe5e5a7527af139d')");
      }

      // Used when Room rebuilds the file instead of migrating it. It drops the 31 entity tables
      // but not room_master_table, then calls onDestructiveMigration on each registered callback
      // so app code can react to the lost data. IF EXISTS keeps a drop from failing when a table
      // was never created at the file's older version.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `vehicles`");
        _db.execSQL("DROP TABLE IF EXISTS `files`");
        _db.execSQL("DROP TABLE IF EXISTS `background_files`");
        _db.execSQL("DROP TABLE IF EXISTS `logos`");
        _db.execSQL("DROP TABLE IF EXISTS `camera_presets`");
        _db.execSQL("DROP TABLE IF EXISTS `camera_targets`");
        _db.execSQL("DROP TABLE IF EXISTS `target_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `image_files`");
        _db.execSQL("DROP TABLE IF EXISTS `vehicle_presets`");
        _db.execSQL("DROP TABLE IF EXISTS `user_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `dms`");
        _db.execSQL("DROP TABLE IF EXISTS `vehicle_dms`");
        _db.execSQL("DROP TABLE IF EXISTS `available_dms`");
        _db.execSQL("DROP TABLE IF EXISTS `frames`");
        _db.execSQL("DROP TABLE IF EXISTS `frame_files`");
        _db.execSQL("DROP TABLE IF EXISTS `collage`");
        _db.execSQL("DROP TABLE IF EXISTS `collage_position_keys`");
        _db.execSQL("DROP TABLE IF EXISTS `collage_text_keys`");
        _db.execSQL("DROP TABLE IF EXISTS `collage_presets`");
        _db.execSQL("DROP TABLE IF EXISTS `collage_presets_texts`");
        _db.execSQL("DROP TABLE IF EXISTS `collage_preset_positions`");
        _db.execSQL("DROP TABLE IF EXISTS `processing_features`");
        _db.execSQL("DROP TABLE IF EXISTS `license_plate_images`");
        _db.execSQL("DROP TABLE IF EXISTS `profile_group`");
        _db.execSQL("DROP TABLE IF EXISTS `accounts`");
        _db.execSQL("DROP TABLE IF EXISTS `dms_field_labels`");
        _db.execSQL("DROP TABLE IF EXISTS `available_importers`");
        _db.execSQL("DROP TABLE IF EXISTS `importer_fields`");
        _db.execSQL("DROP TABLE IF EXISTS `connected_importers`");
        _db.execSQL("DROP TABLE IF EXISTS `videos`");
        // mCallbacks is the RoomDatabase list of callbacks added on the builder and is null when
        // none were added, hence the check. The size is read once and each callback is called in
        // list order. The same loop shape repeats in onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, right after createAllTables on a new file, and only forwards the event to the
      // builder's callbacks. A callback that seeds initial rows must do it here, because this does
      // not run on later opens or after migrations.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished. mDatabase is set first so
      // the invalidation tracker and anything a callback does work against this connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Prepares the tracker for the tables listed in createInvalidationTracker, so it is ready
        // before any callback below runs and may touch those tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migration SQL runs. It clears any Room FTS sync triggers present in the
      // file. The invalidation tracker gets an empty shadow-table map, so this schema declares no
      // FTS tables of its own.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty: with no FTS tables there are no sync triggers to put back once migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Proves that the file on disk matches the entity definitions. For each table it builds the
      // expected TableInfo, reads the real one with TableInfo.read and compares the two with
      // equals. The first mismatch returns a failed result, which RoomOpenHelper turns into an
      // exception. Tables are checked in createAllTables order, so a mismatch is reported only
      // after every earlier table has passed.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Sized to the 28 expected columns. Each TableInfo.Column takes the column name, the
        // declared type, the NOT NULL flag, the 1-based position in the primary key (0 for non-key
        // columns), the default as SQL text, and the source of the definition. For users only id
        // has a key position, namely 1.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(28);
        _columnsUsers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("maxCount", new TableInfo.Column("maxCount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("creditTotal", new TableInfo.Column("creditTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("qcEnabled", new TableInfo.Column("qcEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Defaults are compared as SQL text, quotes included. 'user' here must equal the DEFAULT
        // 'user' in the CREATE statement, while numeric defaults such as "1" for vinScannerEnabled
        // carry no quotes. A default of null means the file must declare none.
        _columnsUsers.put("useCreditsFrom", new TableInfo.Column("useCreditsFrom", "TEXT", true, 0, "'user'", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("userSettingsMode", new TableInfo.Column("userSettingsMode", "TEXT", true, 0, "'user'", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("profilePictureUrl", new TableInfo.Column("profilePictureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("paymentType", new TableInfo.Column("paymentType", "TEXT", true, 0, "'prepaid'", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("vinScannerEnabled", new TableInfo.Column("vinScannerEnabled", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("vinDecodeAvailable", new TableInfo.Column("vinDecodeAvailable", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("interiorBackgroundEnabled", new TableInfo.Column("interiorBackgroundEnabled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("removeReflectionsEnabled", new TableInfo.Column("removeReflectionsEnabled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("expireAt", new TableInfo.Column("expireAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("logoId", new TableInfo.Column("logoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("clientName", new TableInfo.Column("clientName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("geoLocationEnabled", new TableInfo.Column("geoLocationEnabled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty because the CREATE statements declare neither.
        // TableInfo.equals compares these sets too, so an index present in the file but absent
        // here fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // Reads the live table from the file. For a table that does not exist it yields an info
        // with no columns, so a missing table ends up in the failed result rather than raising an
        // exception here.
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // On mismatch, the message names the table, the entity class in parentheses, and both
        // table descriptions. Returning here skips the checks for all later tables.
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.obmenix.catchapp.db.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Key positions 1 and 2 for id and userId reproduce PRIMARY KEY(`id`, `userId`). profileId
        // keeps position 0 even though it has a default, because it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsVehicles = new HashMap<String, TableInfo.Column>(28);
        _columnsVehicles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, "'DEFAULT_PROFILE_ID'", TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("vin", new TableInfo.Column("vin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("make", new TableInfo.Column("make", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("tokenCount", new TableInfo.Column("tokenCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("currentProcessingCount", new TableInfo.Column("currentProcessingCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("imagesCount", new TableInfo.Column("imagesCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("exteriorCount", new TableInfo.Column("exteriorCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("interiorCount", new TableInfo.Column("interiorCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("detailsCount", new TableInfo.Column("detailsCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("collageCount", new TableInfo.Column("collageCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("isImported", new TableInfo.Column("isImported", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("completedProcessing", new TableInfo.Column("completedProcessing", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("failedProcessing", new TableInfo.Column("failedProcessing", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // bodyType is the one nullable column in vehicles with a default. The expected default
        // text is two single quotes, the literal written in the CREATE statement.
        _columnsVehicles.put("bodyType", new TableInfo.Column("bodyType", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("status", new TableInfo.Column("status", "TEXT", true, 0, "'unprocessed'", TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("importStatus", new TableInfo.Column("importStatus", "TEXT", true, 0, "'not_imported'", TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("features", new TableInfo.Column("features", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicles.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicles = new TableInfo("vehicles", _columnsVehicles, _foreignKeysVehicles, _indicesVehicles);
        final TableInfo _existingVehicles = TableInfo.read(_db, "vehicles");
        if (!_infoVehicles.equals(_existingVehicles)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicles(com.obmenix.catchapp.db.entity.VehicleEntity).\n"
                  + " Expected:\n" + _infoVehicles + "\n"
                  + " Found:\n" + _existingVehicles);
        }
        // The 15 expected columns mirror the files CREATE statement. The entry for primary uses
        // the bare name, because backticks belong only to the SQL text, not to the column name
        // read back from the file.
        final HashMap<String, TableInfo.Column> _columnsFiles = new HashMap<String, TableInfo.Column>(15);
        _columnsFiles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("primary", new TableInfo.Column("primary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("legacy", new TableInfo.Column("legacy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("dmsId", new TableInfo.Column("dmsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("imageId", new TableInfo.Column("imageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFiles = new TableInfo("files", _columnsFiles, _foreignKeysFiles, _indicesFiles);
        final TableInfo _existingFiles = TableInfo.read(_db, "files");
        if (!_infoFiles.equals(_existingFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "files(com.obmenix.catchapp.db.entity.FileEntity).\n"
                  + " Expected:\n" + _infoFiles + "\n"
                  + " Found:\n" + _existingFiles);
        }
        // Here id has key position 0 and fileId has position 1, mirroring PRIMARY KEY(`fileId`).
        // Swapping those numbers would describe a table keyed by id and fail against the real
        // file.
        final HashMap<String, TableInfo.Column> _columnsBackgroundFiles = new HashMap<String, TableInfo.Column>(16);
        _columnsBackgroundFiles.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundFiles.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundFiles.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundFiles.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundFiles.put("parameter", new TableInfo.Column("parameter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundFiles.put("fileId", new TableInfo.Column("fileId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundFiles.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundFiles.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundFiles.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundFiles.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundFiles.put("isPrimary", new TableInfo.Column("isPrimary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundFiles.put("legacy", new TableInfo.Column("legacy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundFiles.put("allowedTypes", new TableInfo.Column("allowedTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundFiles.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundFiles.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundFiles.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackgroundFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackgroundFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackgroundFiles = new TableInfo("background_files", _columnsBackgroundFiles, _foreignKeysBackgroundFiles, _indicesBackgroundFiles);
        final TableInfo _existingBackgroundFiles = TableInfo.read(_db, "background_files");
        if (!_infoBackgroundFiles.equals(_existingBackgroundFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "background_files(com.obmenix.catchapp.db.entity.BackgroundFileEntity).\n"
                  + " Expected:\n" + _infoBackgroundFiles + "\n"
                  + " Found:\n" + _existingBackgroundFiles);
        }
        // Expects 11 columns keyed by (id, userId) at positions 1 and 2, with size and isPrimary
        // NOT NULL and without defaults.
        final HashMap<String, TableInfo.Column> _columnsLogos = new HashMap<String, TableInfo.Column>(11);
        _columnsLogos.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("isPrimary", new TableInfo.Column("isPrimary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogos = new TableInfo("logos", _columnsLogos, _foreignKeysLogos, _indicesLogos);
        final TableInfo _existingLogos = TableInfo.read(_db, "logos");
        if (!_infoLogos.equals(_existingLogos)) {
          return new RoomOpenHelper.ValidationResult(false, "logos(com.obmenix.catchapp.db.entity.LogoEntity).\n"
                  + " Expected:\n" + _infoLogos + "\n"
                  + " Found:\n" + _existingLogos);
        }
        // profileId carries both key position 3 and the default text 'DEFAULT_PROFILE_ID' in
        // quotes. createdAt expects the NOT NULL default "0", unlike the nullable createdAt of
        // most other tables.
        final HashMap<String, TableInfo.Column> _columnsCameraPresets = new HashMap<String, TableInfo.Column>(10);
        _columnsCameraPresets.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraPresets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraPresets.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraPresets.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 3, "'DEFAULT_PROFILE_ID'", TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraPresets.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraPresets.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraPresets.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraPresets.put("frameId", new TableInfo.Column("frameId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraPresets.put("allowedVehicleBodyTypes", new TableInfo.Column("allowedVehicleBodyTypes", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraPresets.put("collageId", new TableInfo.Column("collageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCameraPresets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCameraPresets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCameraPresets = new TableInfo("camera_presets", _columnsCameraPresets, _foreignKeysCameraPresets, _indicesCameraPresets);
        final TableInfo _existingCameraPresets = TableInfo.read(_db, "camera_presets");
        if (!_infoCameraPresets.equals(_existingCameraPresets)) {
          return new RoomOpenHelper.ValidationResult(false, "camera_presets(com.obmenix.catchapp.db.entity.CameraPresetEntity).\n"
                  + " Expected:\n" + _infoCameraPresets + "\n"
                  + " Found:\n" + _existingCameraPresets);
        }
        // Key positions run id 1, profileId 2, userId 3, the same order as the CREATE key list.
        // The positions take part in the comparison, so the two lists must keep the same order.
        final HashMap<String, TableInfo.Column> _columnsCameraTargets = new HashMap<String, TableInfo.Column>(25);
        _columnsCameraTargets.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 2, "'DEFAULT_PROFILE_ID'", TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("userId", new TableInfo.Column("userId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("targetKey", new TableInfo.Column("targetKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("cropType", new TableInfo.Column("cropType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("helpMask", new TableInfo.Column("helpMask", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("showLibela", new TableInfo.Column("showLibela", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("clearType", new TableInfo.Column("clearType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("extraParam", new TableInfo.Column("extraParam", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("equipment", new TableInfo.Column("equipment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("presetId", new TableInfo.Column("presetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("tutorialPath", new TableInfo.Column("tutorialPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("tutorialFileId", new TableInfo.Column("tutorialFileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("targetPath", new TableInfo.Column("targetPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("targetFileId", new TableInfo.Column("targetFileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("localTutorialPath", new TableInfo.Column("localTutorialPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("localTargetPath", new TableInfo.Column("localTargetPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("availableFeatures", new TableInfo.Column("availableFeatures", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("useFrame", new TableInfo.Column("useFrame", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("useLogo", new TableInfo.Column("useLogo", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("isRequired", new TableInfo.Column("isRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("deriveFromPresetTargetId", new TableInfo.Column("deriveFromPresetTargetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("derivePresetTargets", new TableInfo.Column("derivePresetTargets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraTargets.put("derivePart", new TableInfo.Column("derivePart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCameraTargets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCameraTargets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCameraTargets = new TableInfo("camera_targets", _columnsCameraTargets, _foreignKeysCameraTargets, _indicesCameraTargets);
        final TableInfo _existingCameraTargets = TableInfo.read(_db, "camera_targets");
        if (!_infoCameraTargets.equals(_existingCameraTargets)) {
          return new RoomOpenHelper.ValidationResult(false, "camera_targets(com.obmenix.catchapp.db.entity.CameraTargetEntity).\n"
                  + " Expected:\n" + _infoCameraTargets + "\n"
                  + " Found:\n" + _existingCameraTargets);
        }
        // type is an INTEGER at key position 3, so the message type is part of each row's identity
        // alongside targetId and locale.
        final HashMap<String, TableInfo.Column> _columnsTargetMessages = new HashMap<String, TableInfo.Column>(4);
        _columnsTargetMessages.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetMessages.put("locale", new TableInfo.Column("locale", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetMessages.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTargetMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTargetMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTargetMessages = new TableInfo("target_messages", _columnsTargetMessages, _foreignKeysTargetMessages, _indicesTargetMessages);
        final TableInfo _existingTargetMessages = TableInfo.read(_db, "target_messages");
        if (!_infoTargetMessages.equals(_existingTargetMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "target_messages(com.obmenix.catchapp.db.entity.TargetMessageEntity).\n"
                  + " Expected:\n" + _infoTargetMessages + "\n"
                  + " Found:\n" + _existingTargetMessages);
        }
        // All four key columns are NOT NULL TEXT at positions 1 to 4. position, timestamp and
        // status are NOT NULL integers with a null expected default, so the file must not give
        // them one.
        final HashMap<String, TableInfo.Column> _columnsImageFiles = new HashMap<String, TableInfo.Column>(15);
        _columnsImageFiles.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFiles.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFiles.put("presetId", new TableInfo.Column("presetId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFiles.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFiles.put("imageId", new TableInfo.Column("imageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFiles.put("dmsId", new TableInfo.Column("dmsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFiles.put("helpMask", new TableInfo.Column("helpMask", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFiles.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFiles.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFiles.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFiles.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFiles.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFiles.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFiles.put("derivedFromImageId", new TableInfo.Column("derivedFromImageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFiles.put("derivedPart", new TableInfo.Column("derivedPart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageFiles = new TableInfo("image_files", _columnsImageFiles, _foreignKeysImageFiles, _indicesImageFiles);
        final TableInfo _existingImageFiles = TableInfo.read(_db, "image_files");
        if (!_infoImageFiles.equals(_existingImageFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "image_files(com.obmenix.catchapp.db.entity.ImageFileEntity).\n"
                  + " Expected:\n" + _infoImageFiles + "\n"
                  + " Found:\n" + _existingImageFiles);
        }
        // presetId has position 0 here; it is outside the key, matching PRIMARY KEY(`userId`,
        // `vehicleId`).
        final HashMap<String, TableInfo.Column> _columnsVehiclePresets = new HashMap<String, TableInfo.Column>(4);
        _columnsVehiclePresets.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePresets.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePresets.put("presetId", new TableInfo.Column("presetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePresets.put("presetName", new TableInfo.Column("presetName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehiclePresets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehiclePresets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehiclePresets = new TableInfo("vehicle_presets", _columnsVehiclePresets, _foreignKeysVehiclePresets, _indicesVehiclePresets);
        final TableInfo _existingVehiclePresets = TableInfo.read(_db, "vehicle_presets");
        if (!_infoVehiclePresets.equals(_existingVehiclePresets)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle_presets(com.obmenix.catchapp.db.entity.VehiclePresetEntity).\n"
                  + " Expected:\n" + _infoVehiclePresets + "\n"
                  + " Found:\n" + _existingVehiclePresets);
        }
        // 19 columns. The defaulted ones expect the texts "30", "1", "'blur'" and "1", exactly as
        // written in the CREATE statement, and profileId expects 'DEFAULT_PROFILE_ID' at key
        // position 2.
        final HashMap<String, TableInfo.Column> _columnsUserSettings = new HashMap<String, TableInfo.Column>(19);
        _columnsUserSettings.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 2, "'DEFAULT_PROFILE_ID'", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("qualityCheck", new TableInfo.Column("qualityCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("defaultCropType", new TableInfo.Column("defaultCropType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("blurAmount", new TableInfo.Column("blurAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("showTutorials", new TableInfo.Column("showTutorials", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("speechCommands", new TableInfo.Column("speechCommands", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("defaultBackground", new TableInfo.Column("defaultBackground", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("backgroundType", new TableInfo.Column("backgroundType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("modifiedAt", new TableInfo.Column("modifiedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("defaultPreset", new TableInfo.Column("defaultPreset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("logoPosition", new TableInfo.Column("logoPosition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("features", new TableInfo.Column("features", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("defaultLicensePlate", new TableInfo.Column("defaultLicensePlate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("keepOriginalImagesInDays", new TableInfo.Column("keepOriginalImagesInDays", "INTEGER", true, 0, "30", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("lockCameraCapture", new TableInfo.Column("lockCameraCapture", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("cropTypeInterior", new TableInfo.Column("cropTypeInterior", "TEXT", true, 0, "'blur'", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("cameraLabelsSensitivity", new TableInfo.Column("cameraLabelsSensitivity", "REAL", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSettings = new TableInfo("user_settings", _columnsUserSettings, _foreignKeysUserSettings, _indicesUserSettings);
        final TableInfo _existingUserSettings = TableInfo.read(_db, "user_settings");
        if (!_infoUserSettings.equals(_existingUserSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "user_settings(com.obmenix.catchapp.db.entity.UserSettingsEntity).\n"
                  + " Expected:\n" + _infoUserSettings + "\n"
                  + " Found:\n" + _existingUserSettings);
        }
        // 13 columns, keyed by (dmsId, userId, profileId) at positions 1 to 3, with createdAt and
        // autoUpload expecting the default "0".
        final HashMap<String, TableInfo.Column> _columnsDms = new HashMap<String, TableInfo.Column>(13);
        _columnsDms.put("dmsId", new TableInfo.Column("dmsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDms.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDms.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 3, "'DEFAULT_PROFILE_ID'", TableInfo.CREATED_FROM_ENTITY));
        _columnsDms.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDms.put("autoUpload", new TableInfo.Column("autoUpload", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDms.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDms.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDms.put("supports", new TableInfo.Column("supports", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDms.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDms.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDms.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the text false, identical to the literal in the CREATE
        // statement.
        _columnsDms.put("isClientDms", new TableInfo.Column("isClientDms", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsDms.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDms = new TableInfo("dms", _columnsDms, _foreignKeysDms, _indicesDms);
        final TableInfo _existingDms = TableInfo.read(_db, "dms");
        if (!_infoDms.equals(_existingDms)) {
          return new RoomOpenHelper.ValidationResult(false, "dms(com.obmenix.catchapp.db.entity.DmsEntity).\n"
                  + " Expected:\n" + _infoDms + "\n"
                  + " Found:\n" + _existingDms);
        }
        // Three columns, each NOT NULL with a key position, so the table carries no data outside
        // its key.
        final HashMap<String, TableInfo.Column> _columnsVehicleDms = new HashMap<String, TableInfo.Column>(3);
        _columnsVehicleDms.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDms.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDms.put("dmsId", new TableInfo.Column("dmsId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleDms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleDms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleDms = new TableInfo("vehicle_dms", _columnsVehicleDms, _foreignKeysVehicleDms, _indicesVehicleDms);
        final TableInfo _existingVehicleDms = TableInfo.read(_db, "vehicle_dms");
        if (!_infoVehicleDms.equals(_existingVehicleDms)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle_dms(com.obmenix.catchapp.db.entity.VehicleDmsEntity).\n"
                  + " Expected:\n" + _infoVehicleDms + "\n"
                  + " Found:\n" + _existingVehicleDms);
        }
        // A single key column, dmsId. available is NOT NULL with no default, and the three
        // timestamps are nullable INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsAvailableDms = new HashMap<String, TableInfo.Column>(9);
        _columnsAvailableDms.put("dmsId", new TableInfo.Column("dmsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableDms.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableDms.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableDms.put("module", new TableInfo.Column("module", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableDms.put("supports", new TableInfo.Column("supports", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableDms.put("available", new TableInfo.Column("available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableDms.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableDms.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableDms.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailableDms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailableDms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailableDms = new TableInfo("available_dms", _columnsAvailableDms, _foreignKeysAvailableDms, _indicesAvailableDms);
        final TableInfo _existingAvailableDms = TableInfo.read(_db, "available_dms");
        if (!_infoAvailableDms.equals(_existingAvailableDms)) {
          return new RoomOpenHelper.ValidationResult(false, "available_dms(com.obmenix.catchapp.db.entity.AvailableDmsEntity).\n"
                  + " Expected:\n" + _infoAvailableDms + "\n"
                  + " Found:\n" + _existingAvailableDms);
        }
        // Six columns keyed by (id, userId); name and the timestamps are nullable.
        final HashMap<String, TableInfo.Column> _columnsFrames = new HashMap<String, TableInfo.Column>(6);
        _columnsFrames.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrames.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFrames = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFrames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFrames = new TableInfo("frames", _columnsFrames, _foreignKeysFrames, _indicesFrames);
        final TableInfo _existingFrames = TableInfo.read(_db, "frames");
        if (!_infoFrames.equals(_existingFrames)) {
          return new RoomOpenHelper.ValidationResult(false, "frames(com.obmenix.catchapp.db.entity.FrameEntity).\n"
                  + " Expected:\n" + _infoFrames + "\n"
                  + " Found:\n" + _existingFrames);
        }
        // Only id is NOT NULL. key, frameId and the file columns are nullable and have no
        // defaults.
        final HashMap<String, TableInfo.Column> _columnsFrameFiles = new HashMap<String, TableInfo.Column>(7);
        _columnsFrameFiles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameFiles.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameFiles.put("frameId", new TableInfo.Column("frameId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameFiles.put("fileId", new TableInfo.Column("fileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameFiles.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameFiles.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameFiles.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFrameFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFrameFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFrameFiles = new TableInfo("frame_files", _columnsFrameFiles, _foreignKeysFrameFiles, _indicesFrameFiles);
        final TableInfo _existingFrameFiles = TableInfo.read(_db, "frame_files");
        if (!_infoFrameFiles.equals(_existingFrameFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "frame_files(com.obmenix.catchapp.db.entity.FrameFileEntity).\n"
                  + " Expected:\n" + _infoFrameFiles + "\n"
                  + " Found:\n" + _existingFrameFiles);
        }
        // type expects the default 'collage' with quotes; every other non-key column is nullable
        // without a default.
        final HashMap<String, TableInfo.Column> _columnsCollage = new HashMap<String, TableInfo.Column>(9);
        _columnsCollage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollage.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollage.put("type", new TableInfo.Column("type", "TEXT", true, 0, "'collage'", TableInfo.CREATED_FROM_ENTITY));
        _columnsCollage.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollage.put("previewFileId", new TableInfo.Column("previewFileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollage.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollage.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollage.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollage = new TableInfo("collage", _columnsCollage, _foreignKeysCollage, _indicesCollage);
        final TableInfo _existingCollage = TableInfo.read(_db, "collage");
        if (!_infoCollage.equals(_existingCollage)) {
          return new RoomOpenHelper.ValidationResult(false, "collage(com.obmenix.catchapp.db.entity.CollageEntity).\n"
                  + " Expected:\n" + _infoCollage + "\n"
                  + " Found:\n" + _existingCollage);
        }
        // Two key columns and nothing else, both NOT NULL TEXT.
        final HashMap<String, TableInfo.Column> _columnsCollagePositionKeys = new HashMap<String, TableInfo.Column>(2);
        _columnsCollagePositionKeys.put("collageId", new TableInfo.Column("collageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollagePositionKeys.put("keyName", new TableInfo.Column("keyName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollagePositionKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollagePositionKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollagePositionKeys = new TableInfo("collage_position_keys", _columnsCollagePositionKeys, _foreignKeysCollagePositionKeys, _indicesCollagePositionKeys);
        final TableInfo _existingCollagePositionKeys = TableInfo.read(_db, "collage_position_keys");
        if (!_infoCollagePositionKeys.equals(_existingCollagePositionKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "collage_position_keys(com.obmenix.catchapp.db.entity.CollagePositionKeyEntity).\n"
                  + " Expected:\n" + _infoCollagePositionKeys + "\n"
                  + " Found:\n" + _existingCollagePositionKeys);
        }
        // required is an INTEGER at key position 3. The same keyName with required 0 and with
        // required 1 therefore passes as two distinct rows.
        final HashMap<String, TableInfo.Column> _columnsCollageTextKeys = new HashMap<String, TableInfo.Column>(5);
        _columnsCollageTextKeys.put("collageId", new TableInfo.Column("collageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollageTextKeys.put("keyName", new TableInfo.Column("keyName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollageTextKeys.put("required", new TableInfo.Column("required", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollageTextKeys.put("maxCharacters", new TableInfo.Column("maxCharacters", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollageTextKeys.put("maxLines", new TableInfo.Column("maxLines", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollageTextKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollageTextKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollageTextKeys = new TableInfo("collage_text_keys", _columnsCollageTextKeys, _foreignKeysCollageTextKeys, _indicesCollageTextKeys);
        final TableInfo _existingCollageTextKeys = TableInfo.read(_db, "collage_text_keys");
        if (!_infoCollageTextKeys.equals(_existingCollageTextKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "collage_text_keys(com.obmenix.catchapp.db.entity.CollageTextKeyEntity).\n"
                  + " Expected:\n" + _infoCollageTextKeys + "\n"
                  + " Found:\n" + _existingCollageTextKeys);
        }
        // Four key positions, with profileId at 4 and the profile default; the timestamps are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsCollagePresets = new HashMap<String, TableInfo.Column>(6);
        _columnsCollagePresets.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollagePresets.put("presetId", new TableInfo.Column("presetId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollagePresets.put("collageId", new TableInfo.Column("collageId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollagePresets.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 4, "'DEFAULT_PROFILE_ID'", TableInfo.CREATED_FROM_ENTITY));
        _columnsCollagePresets.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollagePresets.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollagePresets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollagePresets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollagePresets = new TableInfo("collage_presets", _columnsCollagePresets, _foreignKeysCollagePresets, _indicesCollagePresets);
        final TableInfo _existingCollagePresets = TableInfo.read(_db, "collage_presets");
        if (!_infoCollagePresets.equals(_existingCollagePresets)) {
          return new RoomOpenHelper.ValidationResult(false, "collage_presets(com.obmenix.catchapp.db.entity.CollagePresetEntity).\n"
                  + " Expected:\n" + _infoCollagePresets + "\n"
                  + " Found:\n" + _existingCollagePresets);
        }
        // Five key positions, with key at 4 and profileId at 5. value is the only non-key column
        // and may be null.
        final HashMap<String, TableInfo.Column> _columnsCollagePresetsTexts = new HashMap<String, TableInfo.Column>(6);
        _columnsCollagePresetsTexts.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollagePresetsTexts.put("collageId", new TableInfo.Column("collageId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollagePresetsTexts.put("presetId", new TableInfo.Column("presetId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollagePresetsTexts.put("key", new TableInfo.Column("key", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollagePresetsTexts.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 5, "'DEFAULT_PROFILE_ID'", TableInfo.CREATED_FROM_ENTITY));
        _columnsCollagePresetsTexts.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollagePresetsTexts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollagePresetsTexts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollagePresetsTexts = new TableInfo("collage_presets_texts", _columnsCollagePresetsTexts, _foreignKeysCollagePresetsTexts, _indicesCollagePresetsTexts);
        final TableInfo _existingCollagePresetsTexts = TableInfo.read(_db, "collage_presets_texts");
        if (!_infoCollagePresetsTexts.equals(_existingCollagePresetsTexts)) {
          return new RoomOpenHelper.ValidationResult(false, "collage_presets_texts(com.obmenix.catchapp.db.entity.CollagePresetsTextEntity).\n"
                  + " Expected:\n" + _infoCollagePresetsTexts + "\n"
                  + " Found:\n" + _existingCollagePresetsTexts);
        }
        // Same key layout as collage_presets_texts, except value is INTEGER, NOT NULL and defaults
        // to "0".
        final HashMap<String, TableInfo.Column> _columnsCollagePresetPositions = new HashMap<String, TableInfo.Column>(6);
        _columnsCollagePresetPositions.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollagePresetPositions.put("collageId", new TableInfo.Column("collageId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollagePresetPositions.put("presetId", new TableInfo.Column("presetId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollagePresetPositions.put("key", new TableInfo.Column("key", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollagePresetPositions.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 5, "'DEFAULT_PROFILE_ID'", TableInfo.CREATED_FROM_ENTITY));
        _columnsCollagePresetPositions.put("value", new TableInfo.Column("value", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollagePresetPositions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollagePresetPositions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollagePresetPositions = new TableInfo("collage_preset_positions", _columnsCollagePresetPositions, _foreignKeysCollagePresetPositions, _indicesCollagePresetPositions);
        final TableInfo _existingCollagePresetPositions = TableInfo.read(_db, "collage_preset_positions");
        if (!_infoCollagePresetPositions.equals(_existingCollagePresetPositions)) {
          return new RoomOpenHelper.ValidationResult(false, "collage_preset_positions(com.obmenix.catchapp.db.entity.CollagePresetPositionEntity).\n"
                  + " Expected:\n" + _infoCollagePresetPositions + "\n"
                  + " Found:\n" + _existingCollagePresetPositions);
        }
        // name sits at key position 3, so it is part of the key as well as being NOT NULL. price
        // is REAL with default "1", and active is INTEGER with default "1".
        final HashMap<String, TableInfo.Column> _columnsProcessingFeatures = new HashMap<String, TableInfo.Column>(12);
        _columnsProcessingFeatures.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProcessingFeatures.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 2, "'DEFAULT_PROFILE_ID'", TableInfo.CREATED_FROM_ENTITY));
        _columnsProcessingFeatures.put("name", new TableInfo.Column("name", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProcessingFeatures.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProcessingFeatures.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProcessingFeatures.put("price", new TableInfo.Column("price", "REAL", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsProcessingFeatures.put("previewImageId", new TableInfo.Column("previewImageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProcessingFeatures.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProcessingFeatures.put("thumbnailPath", new TableInfo.Column("thumbnailPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProcessingFeatures.put("dependencies", new TableInfo.Column("dependencies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProcessingFeatures.put("active", new TableInfo.Column("active", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsProcessingFeatures.put("conflicts", new TableInfo.Column("conflicts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProcessingFeatures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProcessingFeatures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProcessingFeatures = new TableInfo("processing_features", _columnsProcessingFeatures, _foreignKeysProcessingFeatures, _indicesProcessingFeatures);
        final TableInfo _existingProcessingFeatures = TableInfo.read(_db, "processing_features");
        if (!_infoProcessingFeatures.equals(_existingProcessingFeatures)) {
          return new RoomOpenHelper.ValidationResult(false, "processing_features(com.obmenix.catchapp.db.entity.ProcessingFeatureEntity).\n"
                  + " Expected:\n" + _infoProcessingFeatures + "\n"
                  + " Found:\n" + _existingProcessingFeatures);
        }
        // Seven columns; only id is NOT NULL, and it is the only key column.
        final HashMap<String, TableInfo.Column> _columnsLicensePlateImages = new HashMap<String, TableInfo.Column>(7);
        _columnsLicensePlateImages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicensePlateImages.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicensePlateImages.put("fileId", new TableInfo.Column("fileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicensePlateImages.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicensePlateImages.put("thumbnailPath", new TableInfo.Column("thumbnailPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicensePlateImages.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicensePlateImages.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLicensePlateImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLicensePlateImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLicensePlateImages = new TableInfo("license_plate_images", _columnsLicensePlateImages, _foreignKeysLicensePlateImages, _indicesLicensePlateImages);
        final TableInfo _existingLicensePlateImages = TableInfo.read(_db, "license_plate_images");
        if (!_infoLicensePlateImages.equals(_existingLicensePlateImages)) {
          return new RoomOpenHelper.ValidationResult(false, "license_plate_images(com.obmenix.catchapp.db.entity.LicensePlateImageEntity).\n"
                  + " Expected:\n" + _infoLicensePlateImages + "\n"
                  + " Found:\n" + _existingLicensePlateImages);
        }
        // The sole key column id expects the default 'DEFAULT_PROFILE_ID', the same text used as
        // the profileId default in the other tables. name is NOT NULL, while regex and userId are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsProfileGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsProfileGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, "'DEFAULT_PROFILE_ID'", TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileGroup.put("regex", new TableInfo.Column("regex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileGroup.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileGroup = new TableInfo("profile_group", _columnsProfileGroup, _foreignKeysProfileGroup, _indicesProfileGroup);
        final TableInfo _existingProfileGroup = TableInfo.read(_db, "profile_group");
        if (!_infoProfileGroup.equals(_existingProfileGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_group(com.obmenix.catchapp.db.entity.ProfileGroup).\n"
                  + " Expected:\n" + _infoProfileGroup + "\n"
                  + " Found:\n" + _existingProfileGroup);
        }
        // Five columns; id, name, email and password are NOT NULL, and profileImageUrl is
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsAccounts = new HashMap<String, TableInfo.Column>(5);
        _columnsAccounts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("profileImageUrl", new TableInfo.Column("profileImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccounts = new TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
        final TableInfo _existingAccounts = TableInfo.read(_db, "accounts");
        if (!_infoAccounts.equals(_existingAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "accounts(com.obmenix.catchapp.db.entity.AccountEntity).\n"
                  + " Expected:\n" + _infoAccounts + "\n"
                  + " Found:\n" + _existingAccounts);
        }
        // The expected column name is order without quotes; only the CREATE text needs them. order
        // expects the default "0".
        final HashMap<String, TableInfo.Column> _columnsDmsFieldLabels = new HashMap<String, TableInfo.Column>(6);
        _columnsDmsFieldLabels.put("dmsId", new TableInfo.Column("dmsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDmsFieldLabels.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDmsFieldLabels.put("lan", new TableInfo.Column("lan", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDmsFieldLabels.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDmsFieldLabels.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDmsFieldLabels.put("order", new TableInfo.Column("order", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDmsFieldLabels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDmsFieldLabels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDmsFieldLabels = new TableInfo("dms_field_labels", _columnsDmsFieldLabels, _foreignKeysDmsFieldLabels, _indicesDmsFieldLabels);
        final TableInfo _existingDmsFieldLabels = TableInfo.read(_db, "dms_field_labels");
        if (!_infoDmsFieldLabels.equals(_existingDmsFieldLabels)) {
          return new RoomOpenHelper.ValidationResult(false, "dms_field_labels(com.obmenix.catchapp.db.entity.DmsFieldLabel).\n"
                  + " Expected:\n" + _infoDmsFieldLabels + "\n"
                  + " Found:\n" + _existingDmsFieldLabels);
        }
        // available expects the default "1", whereas the available column of available_dms expects
        // none.
        final HashMap<String, TableInfo.Column> _columnsAvailableImporters = new HashMap<String, TableInfo.Column>(6);
        _columnsAvailableImporters.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableImporters.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableImporters.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableImporters.put("module", new TableInfo.Column("module", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableImporters.put("supports", new TableInfo.Column("supports", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableImporters.put("available", new TableInfo.Column("available", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailableImporters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailableImporters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailableImporters = new TableInfo("available_importers", _columnsAvailableImporters, _foreignKeysAvailableImporters, _indicesAvailableImporters);
        final TableInfo _existingAvailableImporters = TableInfo.read(_db, "available_importers");
        if (!_infoAvailableImporters.equals(_existingAvailableImporters)) {
          return new RoomOpenHelper.ValidationResult(false, "available_importers(com.obmenix.catchapp.db.entity.importer.AvailableImporterEntity).\n"
                  + " Expected:\n" + _infoAvailableImporters + "\n"
                  + " Found:\n" + _existingAvailableImporters);
        }
        // Same column layout as the dms_field_labels check, with importerId in place of dmsId at
        // key position 1.
        final HashMap<String, TableInfo.Column> _columnsImporterFields = new HashMap<String, TableInfo.Column>(6);
        _columnsImporterFields.put("importerId", new TableInfo.Column("importerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImporterFields.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImporterFields.put("lan", new TableInfo.Column("lan", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImporterFields.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImporterFields.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImporterFields.put("order", new TableInfo.Column("order", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImporterFields = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImporterFields = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImporterFields = new TableInfo("importer_fields", _columnsImporterFields, _foreignKeysImporterFields, _indicesImporterFields);
        final TableInfo _existingImporterFields = TableInfo.read(_db, "importer_fields");
        if (!_infoImporterFields.equals(_existingImporterFields)) {
          return new RoomOpenHelper.ValidationResult(false, "importer_fields(com.obmenix.catchapp.db.entity.importer.ImporterFieldsEntity).\n"
                  + " Expected:\n" + _infoImporterFields + "\n"
                  + " Found:\n" + _existingImporterFields);
        }
        // autoImport is NOT NULL with a null expected default, so the file must not declare a
        // default for it either.
        final HashMap<String, TableInfo.Column> _columnsConnectedImporters = new HashMap<String, TableInfo.Column>(6);
        _columnsConnectedImporters.put("importerId", new TableInfo.Column("importerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectedImporters.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 2, "'DEFAULT_PROFILE_ID'", TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectedImporters.put("userId", new TableInfo.Column("userId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectedImporters.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectedImporters.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectedImporters.put("autoImport", new TableInfo.Column("autoImport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConnectedImporters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConnectedImporters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConnectedImporters = new TableInfo("connected_importers", _columnsConnectedImporters, _foreignKeysConnectedImporters, _indicesConnectedImporters);
        final TableInfo _existingConnectedImporters = TableInfo.read(_db, "connected_importers");
        if (!_infoConnectedImporters.equals(_existingConnectedImporters)) {
          return new RoomOpenHelper.ValidationResult(false, "connected_importers(com.obmenix.catchapp.db.entity.importer.ConnectedImporterEntity).\n"
                  + " Expected:\n" + _infoConnectedImporters + "\n"
                  + " Found:\n" + _existingConnectedImporters);
        }
        // presetId and targetId are key parts 3 and 4 and both expect the empty-string default.
        // status expects 'default' with quotes.
        final HashMap<String, TableInfo.Column> _columnsVideos = new HashMap<String, TableInfo.Column>(10);
        _columnsVideos.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("presetId", new TableInfo.Column("presetId", "TEXT", true, 3, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 4, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("serverUrl", new TableInfo.Column("serverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("status", new TableInfo.Column("status", "TEXT", true, 0, "'default'", TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideos = new TableInfo("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
        final TableInfo _existingVideos = TableInfo.read(_db, "videos");
        if (!_infoVideos.equals(_existingVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "videos(com.obmenix.catchapp.db.entity.VideoEntity).\n"
                  + " Expected:\n" + _infoVideos + "\n"
                  + " Found:\n" + _existingVideos);
        }
        // Reached only when all 31 tables matched. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0156c72606be726fbe5e5a7527af139d", "18c576c886f036bc2b91a31f350483a0");
    // Takes the context and file name from the builder's configuration. The name is null for an
    // in-memory database, in which case no file is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, and the framework SQLite helper is the default when none
    // is set. The helper returned here is what getOpenHelper() later hands out, for example to
    // clearAllTables.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the 31 tables whose changes observed queries react to. A table left out here still reads
  // and writes normally, but observers of it are never told it changed. The empty maps mean no FTS
  // shadow tables and no views take part.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","vehicles","files","background_files","logos","camera_presets","camera_targets","target_messages","image_files","vehicle_presets","user_settings","dms","vehicle_dms","available_dms","frames","frame_files","collage","collage_position_keys","collage_text_keys","collage_presets","collage_presets_texts","collage_preset_positions","processing_features","license_plate_images","profile_group","accounts","dms_field_labels","available_importers","importer_fields","connected_importers","videos");
  }

  // Deletes every row from the 31 tables in one transaction. The tables and room_master_table are
  // kept, so the schema version and identity hash survive and the next open needs no rebuild.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM below do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through RoomDatabase rather than on _db directly, so the
      // invalidation tracker's triggers are in place for the deletes. If any DELETE throws,
      // setTransactionSuccessful is skipped and all the deletions roll back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `vehicles`");
      _db.execSQL("DELETE FROM `files`");
      _db.execSQL("DELETE FROM `background_files`");
      _db.execSQL("DELETE FROM `logos`");
      _db.execSQL("DELETE FROM `camera_presets`");
      _db.execSQL("DELETE FROM `camera_targets`");
      _db.execSQL("DELETE FROM `target_messages`");
      _db.execSQL("DELETE FROM `image_files`");
      _db.execSQL("DELETE FROM `vehicle_presets`");
      _db.execSQL("DELETE FROM `user_settings`");
      _db.execSQL("DELETE FROM `dms`");
      _db.execSQL("DELETE FROM `vehicle_dms`");
      _db.execSQL("DELETE FROM `available_dms`");
      _db.execSQL("DELETE FROM `frames`");
      _db.execSQL("DELETE FROM `frame_files`");
      _db.execSQL("DELETE FROM `collage`");
      _db.execSQL("DELETE FROM `collage_position_keys`");
      _db.execSQL("DELETE FROM `collage_text_keys`");
      _db.execSQL("DELETE FROM `collage_presets`");
      _db.execSQL("DELETE FROM `collage_presets_texts`");
      _db.execSQL("DELETE FROM `collage_preset_positions`");
      _db.execSQL("DELETE FROM `processing_features`");
      _db.execSQL("DELETE FROM `license_plate_images`");
      _db.execSQL("DELETE FROM `profile_group`");
      _db.execSQL("DELETE FROM `accounts`");
      _db.execSQL("DELETE FROM `dms_field_labels`");
      _db.execSQL("DELETE FROM `available_importers`");
      _db.execSQL("DELETE FROM `importer_fields`");
      _db.execSQL("DELETE FROM `connected_importers`");
      _db.execSQL("DELETE FROM `videos`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs whether or not the deletes succeeded. After a successful commit it
      // lets the invalidation tracker notify observers of the emptied tables.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when this connection is still within
      // an outer transaction, such as one opened by a caller around clearAllTables. Otherwise it
      // rebuilds the file so the freed pages are given back.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the 16 DAO interfaces to the converter classes its implementation needs supplied.
  // When the database is built, Room compares this with the converters passed to addTypeConverter.
  // It throws if a required one is absent or if a supplied one is needed by no DAO.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleDao.class, VehicleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BackgroundsDao.class, BackgroundsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogoDao.class, LogoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PresetDao.class, PresetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageFileDao.class, ImageFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSettingsDao.class, UserSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DmsDao.class, DmsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FrameDao.class, FrameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CollageDao.class, CollageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProcessingFeaturesDao.class, ProcessingFeaturesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LicensePlatesDao.class, LicensePlatesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountsDao.class, AccountsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImporterDao.class, ImporterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // An empty set: none of the auto migrations below needs a spec object, so the builder must not
  // be given any AutoMigrationSpec instance.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns auto migrations for 4→5, 26→27, 27→28, 28→31, 31→35, 35→37 and 36→37. Room merges them
  // with any migrations registered on the builder and, at each step, takes the one reaching the
  // highest version. With no other migrations, a file at 28 runs 28→31, 31→35 and 35→37; a file at
  // 36 runs 36→37 alone. The spec map goes unused because none is required.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new CatchPhotoDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new CatchPhotoDatabase_AutoMigration_26_27_Impl());
    _autoMigrations.add(new CatchPhotoDatabase_AutoMigration_27_28_Impl());
    _autoMigrations.add(new CatchPhotoDatabase_AutoMigration_28_31_Impl());
    _autoMigrations.add(new CatchPhotoDatabase_AutoMigration_31_35_Impl());
    _autoMigrations.add(new CatchPhotoDatabase_AutoMigration_35_37_Impl());
    _autoMigrations.add(new CatchPhotoDatabase_AutoMigration_36_37_Impl());
    return _autoMigrations;
  }

  // Lazy, double-checked creation. The unlocked read returns the cached DAO on the common path.
  // Only early callers enter the block synchronized on this database, where the second null check
  // stops two threads that both saw null from building two instances. The other 15 getters follow
  // the same steps, each with its own field.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      // All DAO getters lock the same monitor, the database object. A thread building one DAO
      // briefly blocks a thread building another, but never a caller that finds its DAO already
      // cached.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        // The return happens inside the lock after the write, so the first callers get the
        // instance that they or a racing thread stored, never null.
        return _userDao;
      }
    }
  }

  @Override
  public VehicleDao vehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDao_Impl(this);
        }
        return _vehicleDao;
      }
    }
  }

  @Override
  public BackgroundsDao backgroundsDao() {
    if (_backgroundsDao != null) {
      return _backgroundsDao;
    } else {
      synchronized(this) {
        if(_backgroundsDao == null) {
          _backgroundsDao = new BackgroundsDao_Impl(this);
        }
        return _backgroundsDao;
      }
    }
  }

  @Override
  public LogoDao logoDao() {
    if (_logoDao != null) {
      return _logoDao;
    } else {
      synchronized(this) {
        if(_logoDao == null) {
          _logoDao = new LogoDao_Impl(this);
        }
        return _logoDao;
      }
    }
  }

  @Override
  public PresetDao presetDao() {
    if (_presetDao != null) {
      return _presetDao;
    } else {
      synchronized(this) {
        if(_presetDao == null) {
          _presetDao = new PresetDao_Impl(this);
        }
        return _presetDao;
      }
    }
  }

  @Override
  public ImageFileDao imageFileDao() {
    if (_imageFileDao != null) {
      return _imageFileDao;
    } else {
      synchronized(this) {
        if(_imageFileDao == null) {
          _imageFileDao = new ImageFileDao_Impl(this);
        }
        return _imageFileDao;
      }
    }
  }

  @Override
  public UserSettingsDao userSettingsDao() {
    if (_userSettingsDao != null) {
      return _userSettingsDao;
    } else {
      synchronized(this) {
        if(_userSettingsDao == null) {
          _userSettingsDao = new UserSettingsDao_Impl(this);
        }
        return _userSettingsDao;
      }
    }
  }

  @Override
  public DmsDao dmsDao() {
    if (_dmsDao != null) {
      return _dmsDao;
    } else {
      synchronized(this) {
        if(_dmsDao == null) {
          _dmsDao = new DmsDao_Impl(this);
        }
        return _dmsDao;
      }
    }
  }

  @Override
  public FrameDao frameDao() {
    if (_frameDao != null) {
      return _frameDao;
    } else {
      synchronized(this) {
        if(_frameDao == null) {
          _frameDao = new FrameDao_Impl(this);
        }
        return _frameDao;
      }
    }
  }

  @Override
  public CollageDao collageDao() {
    if (_collageDao != null) {
      return _collageDao;
    } else {
      synchronized(this) {
        if(_collageDao == null) {
          _collageDao = new CollageDao_Impl(this);
        }
        return _collageDao;
      }
    }
  }

  // Returns the ProcessingFeaturesDao despite its name, caching it in _processingFeaturesDao with
  // the same locking steps as the other getters.
  @Override
  public ProcessingFeaturesDao featurePriceDao() {
    if (_processingFeaturesDao != null) {
      return _processingFeaturesDao;
    } else {
      synchronized(this) {
        if(_processingFeaturesDao == null) {
          _processingFeaturesDao = new ProcessingFeaturesDao_Impl(this);
        }
        return _processingFeaturesDao;
      }
    }
  }

  @Override
  public LicensePlatesDao licensePlatesDao() {
    if (_licensePlatesDao != null) {
      return _licensePlatesDao;
    } else {
      synchronized(this) {
        if(_licensePlatesDao == null) {
          _licensePlatesDao = new LicensePlatesDao_Impl(this);
        }
        return _licensePlatesDao;
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public AccountsDao accountsDao() {
    if (_accountsDao != null) {
      return _accountsDao;
    } else {
      synchronized(this) {
        if(_accountsDao == null) {
          _accountsDao = new AccountsDao_Impl(this);
        }
        return _accountsDao;
      }
    }
  }

  @Override
  public ImporterDao importerDao() {
    if (_importerDao != null) {
      return _importerDao;
    } else {
      synchronized(this) {
        if(_importerDao == null) {
          _importerDao = new ImporterDao_Impl(this);
        }
        return _importerDao;
      }
    }
  }

  @Override
  public VideoDao videoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }
}
