/*
 * Stores and reads user settings rows in the `user_settings` table of a Room database. It also
 * reads a combined view that joins one user row with that user's settings and the related preset,
 * background, logo and license plate image records. Writes go through three reusable statements
 * built in the constructor: an insert-or-replace adapter, an update-or-replace adapter matched on
 * userId and profileId, and a shared delete that has no filter. Each write method wraps its
 * statement in a transaction. Each one-shot read binds its arguments, runs the query, maps the
 * cursor and then releases the cursor and the statement in a finally block. The two LiveData reads
 * instead keep their bound statement and rerun it whenever Room reports a write to the tables they
 * list, and one converter instance shared by all paths turns modifiedAt into a Long and back.
 */
package com.obmenix.catchapp.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;
import com.obmenix.catchapp.db.relation.UserAndSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserSettingsDao_Impl extends UserSettingsDao {
  // Database that every statement, query and transaction in this class runs against. It is also
  // handed to each adapter and to the shared statement, so their SQL is compiled on this same
  // database.
  private final RoomDatabase __db;

  // Writes entities with INSERT OR REPLACE. When a new row clashes with an existing row on a
  // primary key or unique constraint, SQLite deletes the old row and inserts the new one instead
  // of failing.
  private final EntityInsertionAdapter<UserSettingsEntity> __insertionAdapterOfUserSettingsEntity;

  // Converts between Date and Long for the modifiedAt column. The same instance binds the value on
  // insert and update and decodes it on every read, so the two directions must agree for a date to
  // survive a round trip.
  private final CatchPhotoDatabase.Converters __converters = new CatchPhotoDatabase.Converters();

  // Runs the UPDATE OR REPLACE statement for one entity, finding the target row by that entity's
  // own userId and profileId rather than by separate arguments.
  private final EntityDeletionOrUpdateAdapter<UserSettingsEntity> __updateAdapterOfUserSettingsEntity;

  // Reusable DELETE statement. Room hands out its compiled form through acquire and expects it
  // back through release after each use.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // The constructor only stores the database and defines the three write statements and their
  // binders. Room compiles each statement the first time it is acquired, not here.
  public UserSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter pairs a fixed column list with a bind method. Parameters are matched only
    // by position, so the column order in createQuery and the indices used in bind must stay in
    // step.
    this.__insertionAdapterOfUserSettingsEntity = new EntityInsertionAdapter<UserSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // Nineteen columns and nineteen placeholders. A new entity field has to be added here, in
        // both bind methods and in the update statement, or its value is never written to the
        // table.
        return "INSERT OR REPLACE INTO `user_settings` (`userId`,`profileId`,`qualityCheck`,`defaultCropType`,`blurAmount`,`showTutorials`,`speechCommands`,`logo`,`defaultBackground`,`backgroundType`,`modifiedAt`,`defaultPreset`,`logoPosition`,`features`,`defaultLicensePlate`,`keepOriginalImagesInDays`,`lockCameraCapture`,`cropTypeInterior`,`cameraLabelsSensitivity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement at indices 1 to 19, in the column order above. A
      // nullable string binds SQL NULL when it is absent, not an empty string. Primitive fields
      // are bound directly, and booleans become 1 or 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserSettingsEntity value) {
        // userId is half of the key used by the update's WHERE clause. A null here is bound as
        // NULL, and whether the table accepts that depends on its schema.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileId());
        }
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. The read paths test `!=
        // 0`, so any nonzero stored value reads back as true.
        _tmp = value.isQualityCheck() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getDefaultCropType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDefaultCropType());
        }
        // blurAmount is bound as a 64-bit integer and read back with getInt, so a stored value
        // must fit in an int to come back unchanged.
        stmt.bindLong(5, value.getBlurAmount());
        final int _tmp_1;
        _tmp_1 = value.isShowTutorials() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSpeechCommands() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.getLogo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogo());
        }
        if (value.getDefaultBackground() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDefaultBackground());
        }
        if (value.getBackgroundType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBackgroundType());
        }
        final Long _tmp_3;
        // modifiedAt goes through the converter first. When the converter yields null, the column
        // gets NULL, so a row can lack a timestamp. The read paths then pass that null back into
        // fromTimestamp.
        _tmp_3 = __converters.dateToTimestamp(value.getModifiedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        if (value.getDefaultPreset() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDefaultPreset());
        }
        if (value.getLogoPosition() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLogoPosition());
        }
        if (value.getFeatures() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFeatures());
        }
        if (value.getDefaultLicensePlate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDefaultLicensePlate());
        }
        // keepOriginalImagesInDays is bound as it is, with no range check, so zero or negative
        // values are stored unchanged.
        stmt.bindLong(16, value.getKeepOriginalImagesInDays());
        final int _tmp_4;
        _tmp_4 = value.isLockCameraCapture() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        if (value.getCropTypeInterior() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCropTypeInterior());
        }
        // cameraLabelsSensitivity is bound as a double but every read uses getFloat. The value a
        // caller gets back therefore has float precision; for example, 0.1 returns as the float
        // nearest to 0.1.
        stmt.bindDouble(19, value.getCameraLabelsSensitivity());
      }
    };
    // The update adapter sets all nineteen columns and then binds the entity's userId and
    // profileId again at indices 20 and 21 for the WHERE clause. The key columns are therefore
    // rewritten with the same values they are matched on.
    this.__updateAdapterOfUserSettingsEntity = new EntityDeletionOrUpdateAdapter<UserSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR REPLACE, if the new values would clash with another row's unique
        // constraint, SQLite deletes that other row instead of aborting. When no row has this
        // userId and profileId, nothing changes and no row is inserted.
        return "UPDATE OR REPLACE `user_settings` SET `userId` = ?,`profileId` = ?,`qualityCheck` = ?,`defaultCropType` = ?,`blurAmount` = ?,`showTutorials` = ?,`speechCommands` = ?,`logo` = ?,`defaultBackground` = ?,`backgroundType` = ?,`modifiedAt` = ?,`defaultPreset` = ?,`logoPosition` = ?,`features` = ?,`defaultLicensePlate` = ?,`keepOriginalImagesInDays` = ?,`lockCameraCapture` = ?,`cropTypeInterior` = ?,`cameraLabelsSensitivity` = ? WHERE `userId` = ? AND `profileId` = ?";
      }

      // Binds indices 1 to 19 exactly as the insert adapter's bind does. The two methods must
      // change together, or an insert and an update of the same entity would write different
      // columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserSettingsEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileId());
        }
        final int _tmp;
        _tmp = value.isQualityCheck() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getDefaultCropType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDefaultCropType());
        }
        stmt.bindLong(5, value.getBlurAmount());
        final int _tmp_1;
        _tmp_1 = value.isShowTutorials() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSpeechCommands() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.getLogo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogo());
        }
        if (value.getDefaultBackground() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDefaultBackground());
        }
        if (value.getBackgroundType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBackgroundType());
        }
        final Long _tmp_3;
        _tmp_3 = __converters.dateToTimestamp(value.getModifiedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        if (value.getDefaultPreset() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDefaultPreset());
        }
        if (value.getLogoPosition() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLogoPosition());
        }
        if (value.getFeatures() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFeatures());
        }
        if (value.getDefaultLicensePlate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDefaultLicensePlate());
        }
        stmt.bindLong(16, value.getKeepOriginalImagesInDays());
        final int _tmp_4;
        _tmp_4 = value.isLockCameraCapture() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        if (value.getCropTypeInterior() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCropTypeInterior());
        }
        stmt.bindDouble(19, value.getCameraLabelsSensitivity());
        // Indices 20 and 21 feed the WHERE clause. A null userId or profileId binds NULL, and a
        // comparison with `= NULL` is never true in SQL, so such an entity updates no row.
        if (value.getUserId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProfileId());
        }
      }
    };
    // Shared delete with no WHERE clause. It removes every row of user_settings, for all users and
    // all profiles at once.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_settings";
        return _query;
      }
    };
  }

  // Writes the whole list inside one transaction. If any insert throws, endTransaction runs
  // without a success mark and every row written so far in the batch is rolled back. An empty list
  // opens and commits an empty transaction.
  @Override
  public void insert(final List<UserSettingsEntity> userSettings) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws when that is the case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSettingsEntity.insert(userSettings);
      // Marking success before endTransaction is what makes the transaction commit. An exception
      // in the insert skips this step, so the finally block ends the transaction as a rollback.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the single row that matches the entity's userId and profileId. The changed-row count
  // returned by handle is discarded, so a caller cannot tell whether any row matched.
  @Override
  public void update(final UserSettingsEntity userSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserSettingsEntity.handle(userSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the whole table inside a transaction. The compiled statement is taken before the
  // transaction starts and handed back only after it ends, and the finally block makes sure that
  // happens even when the delete throws.
  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a fresh one if the shared one is already
    // in use, and compiles it on first use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is ignored here. Deleting
      // from an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing the statement after endTransaction makes it available to the next delete call.
      // The finally block runs this on every path.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Runs the joined query once on the calling thread and maps the first result row into a new
  // UserAndSettings. It returns null when the query yields no row.
  @Override
  public UserAndSettings getUserAndSettings(final String profileId) {
    // The user is whichever row `SELECT id FROM users LIMIT 1` returns; there is no ORDER BY. The
    // preset, preview background, logo and plate image joins are LEFT JOINs, so a missing record
    // leaves its fields NULL. Because the WHERE clause tests us.profileId, a user with no settings
    // row for this profile produces no row at all.
    final String _sql = "SELECT u.id as userId, u.name, u.email, u.maxCount as tokens, u.creditTotal as credits,  u.status, u.qcEnabled, u.useCreditsFrom, u.userSettingsMode, u.profilePictureUrl, u.vinDecodeAvailable, u.interiorBackgroundEnabled,  us.profileId, u.paymentType, u.vinScannerEnabled, u.removeReflectionsEnabled, u.geoLocationEnabled,  us.qualityCheck, us.defaultCropType, us.blurAmount, us.showTutorials, us.speechCommands, us.logo, lg.localPath as logoPath,  us.logoPosition, us.defaultBackground, us.backgroundType, us.keepOriginalImagesInDays, us.lockCameraCapture, us.cameraLabelsSensitivity,  bf.localPath as backgroundPath, us.modifiedAt, us.defaultPreset, us.features, us.cropTypeInterior,  cp.name as presetName,  lpi.id as defaultLicensePlate, lpi.localPath as licensePlateImagePath FROM users u LEFT JOIN user_settings us on u.id=us.userid LEFT JOIN camera_presets cp on us.defaultPreset=cp.id and us.userId=cp.userId LEFT JOIN background_files bf on u.id=bf.userid AND us.defaultBackground=bf.id AND bf.parameter='preview' LEFT JOIN logos lg on u.id=lg.userid AND us.logo=lg.id LEFT JOIN license_plate_images lpi on lpi.id=us.defaultLicensePlate WHERE u.id=(SELECT id FROM users LIMIT 1) AND us.profileId=?";
    // Room keeps a pool of query objects. acquire takes one with room for one argument, and
    // release in the finally block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null profileId binds NULL. Since `us.profileId = NULL` is never true, the method then
    // returns null.
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs with copying turned off and no cancellation signal, so the cursor is not
    // first copied into memory. It stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are fixed by the order of the SELECT list, not looked up by name: 0 is
      // u.id, 3 is u.maxCount and 23 is lg.localPath. Inserting or reordering a selected column
      // shifts every later position, and the change must be mirrored here and in the LiveData copy
      // of this mapping.
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfEmail = 2;
      // tokens and credits come from the users columns maxCount and creditTotal under those
      // aliases. The mapping uses their positions, so renaming an alias has no effect here.
      final int _cursorIndexOfTokens = 3;
      final int _cursorIndexOfCredits = 4;
      final int _cursorIndexOfStatus = 5;
      final int _cursorIndexOfQcEnabled = 6;
      final int _cursorIndexOfUseCreditsFrom = 7;
      final int _cursorIndexOfUserSettingsMode = 8;
      final int _cursorIndexOfProfilePictureUrl = 9;
      final int _cursorIndexOfVinDecodeAvailable = 10;
      final int _cursorIndexOfInteriorBackgroundEnabled = 11;
      // profileId is read from the settings table. Because the WHERE clause filters on it, it
      // matches the argument whenever a row is returned.
      final int _cursorIndexOfProfileId = 12;
      final int _cursorIndexOfPaymentType = 13;
      final int _cursorIndexOfVinScannerEnabled = 14;
      final int _cursorIndexOfRemoveReflectionsEnabled = 15;
      final int _cursorIndexOfGeoLocationEnabled = 16;
      final int _cursorIndexOfQualityCheck = 17;
      final int _cursorIndexOfDefaultCropType = 18;
      final int _cursorIndexOfBlurAmount = 19;
      final int _cursorIndexOfShowTutorials = 20;
      final int _cursorIndexOfSpeechCommands = 21;
      final int _cursorIndexOfLogo = 22;
      final int _cursorIndexOfLogoPath = 23;
      final int _cursorIndexOfLogoPosition = 24;
      final int _cursorIndexOfDefaultBackground = 25;
      final int _cursorIndexOfBackgroundType = 26;
      final int _cursorIndexOfKeepOriginalImagesInDays = 27;
      final int _cursorIndexOfLockCameraCapture = 28;
      final int _cursorIndexOfCameraLabelsSensitivity = 29;
      final int _cursorIndexOfBackgroundPath = 30;
      final int _cursorIndexOfModifiedAt = 31;
      final int _cursorIndexOfDefaultPreset = 32;
      final int _cursorIndexOfFeatures = 33;
      final int _cursorIndexOfCropTypeInterior = 34;
      final int _cursorIndexOfPresetName = 35;
      // defaultLicensePlate is taken from lpi.id, not from the settings column. When the
      // referenced image row is absent, this field is null even if the settings row names a plate.
      final int _cursorIndexOfDefaultLicensePlate = 36;
      final int _cursorIndexOfLicensePlateImagePath = 37;
      final UserAndSettings _result;
      // Only the first row is read. If the joins match more than one row, every row after the
      // first is ignored.
      if(_cursor.moveToFirst()) {
        _result = new UserAndSettings();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final float _tmpTokens;
        // Float and int columns are read without an isNull check, unlike the strings. A primitive
        // value is always produced, so only the nullable string and Date fields can report that a
        // value is absent.
        _tmpTokens = _cursor.getFloat(_cursorIndexOfTokens);
        _result.setTokens(_tmpTokens);
        final float _tmpCredits;
        _tmpCredits = _cursor.getFloat(_cursorIndexOfCredits);
        _result.setCredits(_tmpCredits);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final boolean _tmpQcEnabled;
        final int _tmp;
        // Flags from the users table use the same 0/1 storage as the settings flags, and any
        // nonzero integer maps to true.
        _tmp = _cursor.getInt(_cursorIndexOfQcEnabled);
        _tmpQcEnabled = _tmp != 0;
        _result.setQcEnabled(_tmpQcEnabled);
        final String _tmpUseCreditsFrom;
        if (_cursor.isNull(_cursorIndexOfUseCreditsFrom)) {
          _tmpUseCreditsFrom = null;
        } else {
          _tmpUseCreditsFrom = _cursor.getString(_cursorIndexOfUseCreditsFrom);
        }
        _result.setUseCreditsFrom(_tmpUseCreditsFrom);
        final String _tmpUserSettingsMode;
        if (_cursor.isNull(_cursorIndexOfUserSettingsMode)) {
          _tmpUserSettingsMode = null;
        } else {
          _tmpUserSettingsMode = _cursor.getString(_cursorIndexOfUserSettingsMode);
        }
        _result.setUserSettingsMode(_tmpUserSettingsMode);
        final String _tmpProfilePictureUrl;
        if (_cursor.isNull(_cursorIndexOfProfilePictureUrl)) {
          _tmpProfilePictureUrl = null;
        } else {
          _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
        }
        _result.setProfilePictureUrl(_tmpProfilePictureUrl);
        final boolean _tmpVinDecodeAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVinDecodeAvailable);
        _tmpVinDecodeAvailable = _tmp_1 != 0;
        _result.setVinDecodeAvailable(_tmpVinDecodeAvailable);
        final boolean _tmpInteriorBackgroundEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInteriorBackgroundEnabled);
        _tmpInteriorBackgroundEnabled = _tmp_2 != 0;
        _result.setInteriorBackgroundEnabled(_tmpInteriorBackgroundEnabled);
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _result.setProfileId(_tmpProfileId);
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _result.setPaymentType(_tmpPaymentType);
        final boolean _tmpVinScannerEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVinScannerEnabled);
        _tmpVinScannerEnabled = _tmp_3 != 0;
        _result.setVinScannerEnabled(_tmpVinScannerEnabled);
        final boolean _tmpRemoveReflectionsEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRemoveReflectionsEnabled);
        _tmpRemoveReflectionsEnabled = _tmp_4 != 0;
        _result.setRemoveReflectionsEnabled(_tmpRemoveReflectionsEnabled);
        final boolean _tmpGeoLocationEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfGeoLocationEnabled);
        _tmpGeoLocationEnabled = _tmp_5 != 0;
        _result.setGeoLocationEnabled(_tmpGeoLocationEnabled);
        final boolean _tmpQualityCheck;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfQualityCheck);
        _tmpQualityCheck = _tmp_6 != 0;
        _result.setQualityCheck(_tmpQualityCheck);
        final String _tmpDefaultCropType;
        if (_cursor.isNull(_cursorIndexOfDefaultCropType)) {
          _tmpDefaultCropType = null;
        } else {
          _tmpDefaultCropType = _cursor.getString(_cursorIndexOfDefaultCropType);
        }
        _result.setDefaultCropType(_tmpDefaultCropType);
        final int _tmpBlurAmount;
        _tmpBlurAmount = _cursor.getInt(_cursorIndexOfBlurAmount);
        _result.setBlurAmount(_tmpBlurAmount);
        final boolean _tmpShowTutorials;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfShowTutorials);
        _tmpShowTutorials = _tmp_7 != 0;
        _result.setShowTutorials(_tmpShowTutorials);
        final boolean _tmpSpeechCommands;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSpeechCommands);
        _tmpSpeechCommands = _tmp_8 != 0;
        _result.setSpeechCommands(_tmpSpeechCommands);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        _result.setLogo(_tmpLogo);
        final String _tmpLogoPath;
        if (_cursor.isNull(_cursorIndexOfLogoPath)) {
          _tmpLogoPath = null;
        } else {
          _tmpLogoPath = _cursor.getString(_cursorIndexOfLogoPath);
        }
        _result.setLogoPath(_tmpLogoPath);
        final String _tmpLogoPosition;
        if (_cursor.isNull(_cursorIndexOfLogoPosition)) {
          _tmpLogoPosition = null;
        } else {
          _tmpLogoPosition = _cursor.getString(_cursorIndexOfLogoPosition);
        }
        _result.setLogoPosition(_tmpLogoPosition);
        final String _tmpDefaultBackground;
        if (_cursor.isNull(_cursorIndexOfDefaultBackground)) {
          _tmpDefaultBackground = null;
        } else {
          _tmpDefaultBackground = _cursor.getString(_cursorIndexOfDefaultBackground);
        }
        _result.setDefaultBackground(_tmpDefaultBackground);
        final String _tmpBackgroundType;
        if (_cursor.isNull(_cursorIndexOfBackgroundType)) {
          _tmpBackgroundType = null;
        } else {
          _tmpBackgroundType = _cursor.getString(_cursorIndexOfBackgroundType);
        }
        _result.setBackgroundType(_tmpBackgroundType);
        final int _tmpKeepOriginalImagesInDays;
        _tmpKeepOriginalImagesInDays = _cursor.getInt(_cursorIndexOfKeepOriginalImagesInDays);
        _result.setKeepOriginalImagesInDays(_tmpKeepOriginalImagesInDays);
        final boolean _tmpLockCameraCapture;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfLockCameraCapture);
        _tmpLockCameraCapture = _tmp_9 != 0;
        _result.setLockCameraCapture(_tmpLockCameraCapture);
        final float _tmpCameraLabelsSensitivity;
        _tmpCameraLabelsSensitivity = _cursor.getFloat(_cursorIndexOfCameraLabelsSensitivity);
        _result.setCameraLabelsSensitivity(_tmpCameraLabelsSensitivity);
        final String _tmpBackgroundPath;
        if (_cursor.isNull(_cursorIndexOfBackgroundPath)) {
          _tmpBackgroundPath = null;
        } else {
          _tmpBackgroundPath = _cursor.getString(_cursorIndexOfBackgroundPath);
        }
        _result.setBackgroundPath(_tmpBackgroundPath);
        final Long _tmp_10;
        // modifiedAt is read into a nullable Long before conversion, so a NULL column gives
        // fromTimestamp a null rather than 0.
        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getLong(_cursorIndexOfModifiedAt);
        }
        final Date _tmpModifiedAt;
        _tmpModifiedAt = __converters.fromTimestamp(_tmp_10);
        _result.setModifiedAt(_tmpModifiedAt);
        final String _tmpDefaultPreset;
        if (_cursor.isNull(_cursorIndexOfDefaultPreset)) {
          _tmpDefaultPreset = null;
        } else {
          _tmpDefaultPreset = _cursor.getString(_cursorIndexOfDefaultPreset);
        }
        _result.setDefaultPreset(_tmpDefaultPreset);
        final String _tmpFeatures;
        if (_cursor.isNull(_cursorIndexOfFeatures)) {
          _tmpFeatures = null;
        } else {
          _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
        }
        _result.setFeatures(_tmpFeatures);
        final String _tmpCropTypeInterior;
        if (_cursor.isNull(_cursorIndexOfCropTypeInterior)) {
          _tmpCropTypeInterior = null;
        } else {
          _tmpCropTypeInterior = _cursor.getString(_cursorIndexOfCropTypeInterior);
        }
        _result.setCropTypeInterior(_tmpCropTypeInterior);
        final String _tmpPresetName;
        if (_cursor.isNull(_cursorIndexOfPresetName)) {
          _tmpPresetName = null;
        } else {
          _tmpPresetName = _cursor.getString(_cursorIndexOfPresetName);
        }
        _result.setPresetName(_tmpPresetName);
        final String _tmpDefaultLicensePlate;
        if (_cursor.isNull(_cursorIndexOfDefaultLicensePlate)) {
          _tmpDefaultLicensePlate = null;
        } else {
          _tmpDefaultLicensePlate = _cursor.getString(_cursorIndexOfDefaultLicensePlate);
        }
        _result.setDefaultLicensePlate(_tmpDefaultLicensePlate);
        final String _tmpLicensePlateImagePath;
        if (_cursor.isNull(_cursorIndexOfLicensePlateImagePath)) {
          _tmpLicensePlateImagePath = null;
        } else {
          _tmpLicensePlateImagePath = _cursor.getString(_cursorIndexOfLicensePlateImagePath);
        }
        _result.setLicensePlateImagePath(_tmpLicensePlateImagePath);
      } else {
        // When no row matches, the method returns null rather than an empty object, so callers
        // must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both steps run even if the
      // mapping throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData that runs the same joined query and mapping as getUserAndSettings. Nothing
  // is queried here. Room runs the callable when the LiveData becomes active and again after any
  // write to a listed table, each time emitting a new object or null.
  @Override
  public LiveData<UserAndSettings> getUserAndSettingsLiveData(final String profileId) {
    final String _sql = "SELECT u.id as userId, u.name, u.email, u.maxCount as tokens, u.creditTotal as credits,  u.status, u.qcEnabled, u.useCreditsFrom, u.userSettingsMode, u.profilePictureUrl, u.vinDecodeAvailable, u.interiorBackgroundEnabled,  us.profileId, u.paymentType, u.vinScannerEnabled, u.removeReflectionsEnabled, u.geoLocationEnabled,  us.qualityCheck, us.defaultCropType, us.blurAmount, us.showTutorials, us.speechCommands, us.logo, lg.localPath as logoPath,  us.logoPosition, us.defaultBackground, us.backgroundType, us.keepOriginalImagesInDays, us.lockCameraCapture, us.cameraLabelsSensitivity,  bf.localPath as backgroundPath, us.modifiedAt, us.defaultPreset, us.features, us.cropTypeInterior,  cp.name as presetName,  lpi.id as defaultLicensePlate, lpi.localPath as licensePlateImagePath FROM users u LEFT JOIN user_settings us on u.id=us.userid LEFT JOIN camera_presets cp on us.defaultPreset=cp.id and us.userId=cp.userId LEFT JOIN background_files bf on u.id=bf.userid AND us.defaultBackground=bf.id AND bf.parameter='preview' LEFT JOIN logos lg on u.id=lg.userid AND us.logo=lg.id LEFT JOIN license_plate_images lpi on lpi.id=us.defaultLicensePlate WHERE u.id=(SELECT id FROM users LIMIT 1) AND us.profileId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Arguments are bound once, now. Every rerun of the callable reuses this bound statement, so
    // the profile stays the same for the life of the returned LiveData.
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    // The table list must name every table the query reads, because a write to a table left out
    // would not trigger a refresh. The false flag runs the query without wrapping it in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"users","user_settings","camera_presets","background_files","logos","license_plate_images"}, false, new Callable<UserAndSettings>() {
      // Runs once per refresh on a thread Room chooses. The cursor is opened and closed on each
      // run, while the bound statement is kept for the next one.
      @Override
      public UserAndSettings call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These are the same fixed positions as in the one-shot query above, and the two lists
          // must change together.
          final int _cursorIndexOfUserId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfEmail = 2;
          final int _cursorIndexOfTokens = 3;
          final int _cursorIndexOfCredits = 4;
          final int _cursorIndexOfStatus = 5;
          final int _cursorIndexOfQcEnabled = 6;
          final int _cursorIndexOfUseCreditsFrom = 7;
          final int _cursorIndexOfUserSettingsMode = 8;
          final int _cursorIndexOfProfilePictureUrl = 9;
          final int _cursorIndexOfVinDecodeAvailable = 10;
          final int _cursorIndexOfInteriorBackgroundEnabled = 11;
          final int _cursorIndexOfProfileId = 12;
          final int _cursorIndexOfPaymentType = 13;
          final int _cursorIndexOfVinScannerEnabled = 14;
          final int _cursorIndexOfRemoveReflectionsEnabled = 15;
          final int _cursorIndexOfGeoLocationEnabled = 16;
          final int _cursorIndexOfQualityCheck = 17;
          final int _cursorIndexOfDefaultCropType = 18;
          final int _cursorIndexOfBlurAmount = 19;
          final int _cursorIndexOfShowTutorials = 20;
          final int _cursorIndexOfSpeechCommands = 21;
          final int _cursorIndexOfLogo = 22;
          final int _cursorIndexOfLogoPath = 23;
          final int _cursorIndexOfLogoPosition = 24;
          final int _cursorIndexOfDefaultBackground = 25;
          final int _cursorIndexOfBackgroundType = 26;
          final int _cursorIndexOfKeepOriginalImagesInDays = 27;
          final int _cursorIndexOfLockCameraCapture = 28;
          final int _cursorIndexOfCameraLabelsSensitivity = 29;
          final int _cursorIndexOfBackgroundPath = 30;
          final int _cursorIndexOfModifiedAt = 31;
          final int _cursorIndexOfDefaultPreset = 32;
          final int _cursorIndexOfFeatures = 33;
          final int _cursorIndexOfCropTypeInterior = 34;
          final int _cursorIndexOfPresetName = 35;
          final int _cursorIndexOfDefaultLicensePlate = 36;
          final int _cursorIndexOfLicensePlateImagePath = 37;
          final UserAndSettings _result;
          // Each rerun builds a new object, so every change reaches observers as a fresh instance
          // rather than a modified earlier one.
          if(_cursor.moveToFirst()) {
            _result = new UserAndSettings();
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final float _tmpTokens;
            _tmpTokens = _cursor.getFloat(_cursorIndexOfTokens);
            _result.setTokens(_tmpTokens);
            final float _tmpCredits;
            _tmpCredits = _cursor.getFloat(_cursorIndexOfCredits);
            _result.setCredits(_tmpCredits);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final boolean _tmpQcEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfQcEnabled);
            _tmpQcEnabled = _tmp != 0;
            _result.setQcEnabled(_tmpQcEnabled);
            final String _tmpUseCreditsFrom;
            if (_cursor.isNull(_cursorIndexOfUseCreditsFrom)) {
              _tmpUseCreditsFrom = null;
            } else {
              _tmpUseCreditsFrom = _cursor.getString(_cursorIndexOfUseCreditsFrom);
            }
            _result.setUseCreditsFrom(_tmpUseCreditsFrom);
            final String _tmpUserSettingsMode;
            if (_cursor.isNull(_cursorIndexOfUserSettingsMode)) {
              _tmpUserSettingsMode = null;
            } else {
              _tmpUserSettingsMode = _cursor.getString(_cursorIndexOfUserSettingsMode);
            }
            _result.setUserSettingsMode(_tmpUserSettingsMode);
            final String _tmpProfilePictureUrl;
            if (_cursor.isNull(_cursorIndexOfProfilePictureUrl)) {
              _tmpProfilePictureUrl = null;
            } else {
              _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
            }
            _result.setProfilePictureUrl(_tmpProfilePictureUrl);
            final boolean _tmpVinDecodeAvailable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVinDecodeAvailable);
            _tmpVinDecodeAvailable = _tmp_1 != 0;
            _result.setVinDecodeAvailable(_tmpVinDecodeAvailable);
            final boolean _tmpInteriorBackgroundEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfInteriorBackgroundEnabled);
            _tmpInteriorBackgroundEnabled = _tmp_2 != 0;
            _result.setInteriorBackgroundEnabled(_tmpInteriorBackgroundEnabled);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            _result.setProfileId(_tmpProfileId);
            final String _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            }
            _result.setPaymentType(_tmpPaymentType);
            final boolean _tmpVinScannerEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfVinScannerEnabled);
            _tmpVinScannerEnabled = _tmp_3 != 0;
            _result.setVinScannerEnabled(_tmpVinScannerEnabled);
            final boolean _tmpRemoveReflectionsEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRemoveReflectionsEnabled);
            _tmpRemoveReflectionsEnabled = _tmp_4 != 0;
            _result.setRemoveReflectionsEnabled(_tmpRemoveReflectionsEnabled);
            final boolean _tmpGeoLocationEnabled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfGeoLocationEnabled);
            _tmpGeoLocationEnabled = _tmp_5 != 0;
            _result.setGeoLocationEnabled(_tmpGeoLocationEnabled);
            final boolean _tmpQualityCheck;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfQualityCheck);
            _tmpQualityCheck = _tmp_6 != 0;
            _result.setQualityCheck(_tmpQualityCheck);
            final String _tmpDefaultCropType;
            if (_cursor.isNull(_cursorIndexOfDefaultCropType)) {
              _tmpDefaultCropType = null;
            } else {
              _tmpDefaultCropType = _cursor.getString(_cursorIndexOfDefaultCropType);
            }
            _result.setDefaultCropType(_tmpDefaultCropType);
            final int _tmpBlurAmount;
            _tmpBlurAmount = _cursor.getInt(_cursorIndexOfBlurAmount);
            _result.setBlurAmount(_tmpBlurAmount);
            final boolean _tmpShowTutorials;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfShowTutorials);
            _tmpShowTutorials = _tmp_7 != 0;
            _result.setShowTutorials(_tmpShowTutorials);
            final boolean _tmpSpeechCommands;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfSpeechCommands);
            _tmpSpeechCommands = _tmp_8 != 0;
            _result.setSpeechCommands(_tmpSpeechCommands);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            _result.setLogo(_tmpLogo);
            final String _tmpLogoPath;
            if (_cursor.isNull(_cursorIndexOfLogoPath)) {
              _tmpLogoPath = null;
            } else {
              _tmpLogoPath = _cursor.getString(_cursorIndexOfLogoPath);
            }
            _result.setLogoPath(_tmpLogoPath);
            final String _tmpLogoPosition;
            if (_cursor.isNull(_cursorIndexOfLogoPosition)) {
              _tmpLogoPosition = null;
            } else {
              _tmpLogoPosition = _cursor.getString(_cursorIndexOfLogoPosition);
            }
            _result.setLogoPosition(_tmpLogoPosition);
            final String _tmpDefaultBackground;
            if (_cursor.isNull(_cursorIndexOfDefaultBackground)) {
              _tmpDefaultBackground = null;
            } else {
              _tmpDefaultBackground = _cursor.getString(_cursorIndexOfDefaultBackground);
            }
            _result.setDefaultBackground(_tmpDefaultBackground);
            final String _tmpBackgroundType;
            if (_cursor.isNull(_cursorIndexOfBackgroundType)) {
              _tmpBackgroundType = null;
            } else {
              _tmpBackgroundType = _cursor.getString(_cursorIndexOfBackgroundType);
            }
            _result.setBackgroundType(_tmpBackgroundType);
            final int _tmpKeepOriginalImagesInDays;
            _tmpKeepOriginalImagesInDays = _cursor.getInt(_cursorIndexOfKeepOriginalImagesInDays);
            _result.setKeepOriginalImagesInDays(_tmpKeepOriginalImagesInDays);
            final boolean _tmpLockCameraCapture;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfLockCameraCapture);
            _tmpLockCameraCapture = _tmp_9 != 0;
            _result.setLockCameraCapture(_tmpLockCameraCapture);
            final float _tmpCameraLabelsSensitivity;
            _tmpCameraLabelsSensitivity = _cursor.getFloat(_cursorIndexOfCameraLabelsSensitivity);
            _result.setCameraLabelsSensitivity(_tmpCameraLabelsSensitivity);
            final String _tmpBackgroundPath;
            if (_cursor.isNull(_cursorIndexOfBackgroundPath)) {
              _tmpBackgroundPath = null;
            } else {
              _tmpBackgroundPath = _cursor.getString(_cursorIndexOfBackgroundPath);
            }
            _result.setBackgroundPath(_tmpBackgroundPath);
            final Long _tmp_10;
            if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getLong(_cursorIndexOfModifiedAt);
            }
            final Date _tmpModifiedAt;
            _tmpModifiedAt = __converters.fromTimestamp(_tmp_10);
            _result.setModifiedAt(_tmpModifiedAt);
            final String _tmpDefaultPreset;
            if (_cursor.isNull(_cursorIndexOfDefaultPreset)) {
              _tmpDefaultPreset = null;
            } else {
              _tmpDefaultPreset = _cursor.getString(_cursorIndexOfDefaultPreset);
            }
            _result.setDefaultPreset(_tmpDefaultPreset);
            final String _tmpFeatures;
            if (_cursor.isNull(_cursorIndexOfFeatures)) {
              _tmpFeatures = null;
            } else {
              _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
            }
            _result.setFeatures(_tmpFeatures);
            final String _tmpCropTypeInterior;
            if (_cursor.isNull(_cursorIndexOfCropTypeInterior)) {
              _tmpCropTypeInterior = null;
            } else {
              _tmpCropTypeInterior = _cursor.getString(_cursorIndexOfCropTypeInterior);
            }
            _result.setCropTypeInterior(_tmpCropTypeInterior);
            final String _tmpPresetName;
            if (_cursor.isNull(_cursorIndexOfPresetName)) {
              _tmpPresetName = null;
            } else {
              _tmpPresetName = _cursor.getString(_cursorIndexOfPresetName);
            }
            _result.setPresetName(_tmpPresetName);
            final String _tmpDefaultLicensePlate;
            if (_cursor.isNull(_cursorIndexOfDefaultLicensePlate)) {
              _tmpDefaultLicensePlate = null;
            } else {
              _tmpDefaultLicensePlate = _cursor.getString(_cursorIndexOfDefaultLicensePlate);
            }
            _result.setDefaultLicensePlate(_tmpDefaultLicensePlate);
            final String _tmpLicensePlateImagePath;
            if (_cursor.isNull(_cursorIndexOfLicensePlateImagePath)) {
              _tmpLicensePlateImagePath = null;
            } else {
              _tmpLicensePlateImagePath = _cursor.getString(_cursorIndexOfLicensePlateImagePath);
            }
            _result.setLicensePlateImagePath(_tmpLicensePlateImagePath);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. Releasing the statement here would leave the
          // next rerun with a statement already returned to the pool.
          _cursor.close();
        }
      }

      // The bound statement goes back to Room's pool only when this callable is garbage-collected,
      // which can be no earlier than the moment the LiveData holding it becomes unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every settings row of one user, across all of that user's profiles. The list is empty,
  // not null, when the user has none.
  @Override
  public List<UserSettingsEntity> getUserSettings(final String userId) {
    // SQLite table names are case-insensitive, so USER_SETTINGS is the same table the other
    // queries use. A null userId binds NULL and matches no row, which gives an empty list.
    final String _sql = "SELECT * FROM USER_SETTINGS WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT * there is no fixed column order, so each column is looked up by name.
      // getColumnIndexOrThrow throws if a name is missing, for example when the table lacks a
      // column that this mapping reads.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfQualityCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityCheck");
      final int _cursorIndexOfDefaultCropType = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCropType");
      final int _cursorIndexOfBlurAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "blurAmount");
      final int _cursorIndexOfShowTutorials = CursorUtil.getColumnIndexOrThrow(_cursor, "showTutorials");
      final int _cursorIndexOfSpeechCommands = CursorUtil.getColumnIndexOrThrow(_cursor, "speechCommands");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfDefaultBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultBackground");
      final int _cursorIndexOfBackgroundType = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundType");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfDefaultPreset = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPreset");
      final int _cursorIndexOfLogoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "logoPosition");
      final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
      final int _cursorIndexOfDefaultLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLicensePlate");
      final int _cursorIndexOfKeepOriginalImagesInDays = CursorUtil.getColumnIndexOrThrow(_cursor, "keepOriginalImagesInDays");
      final int _cursorIndexOfLockCameraCapture = CursorUtil.getColumnIndexOrThrow(_cursor, "lockCameraCapture");
      final int _cursorIndexOfCropTypeInterior = CursorUtil.getColumnIndexOrThrow(_cursor, "cropTypeInterior");
      final int _cursorIndexOfCameraLabelsSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraLabelsSensitivity");
      // getCount only sets the list's initial capacity. The loop then walks the rows with
      // moveToNext, starting from before the first row.
      final List<UserSettingsEntity> _result = new ArrayList<UserSettingsEntity>(_cursor.getCount());
      // Each row becomes a new entity by reversing the bind rules: NULL strings become null,
      // integers become booleans through `!= 0`, and modifiedAt passes through fromTimestamp.
      while(_cursor.moveToNext()) {
        final UserSettingsEntity _item;
        _item = new UserSettingsEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _item.setProfileId(_tmpProfileId);
        final boolean _tmpQualityCheck;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfQualityCheck);
        _tmpQualityCheck = _tmp != 0;
        _item.setQualityCheck(_tmpQualityCheck);
        final String _tmpDefaultCropType;
        if (_cursor.isNull(_cursorIndexOfDefaultCropType)) {
          _tmpDefaultCropType = null;
        } else {
          _tmpDefaultCropType = _cursor.getString(_cursorIndexOfDefaultCropType);
        }
        _item.setDefaultCropType(_tmpDefaultCropType);
        final int _tmpBlurAmount;
        _tmpBlurAmount = _cursor.getInt(_cursorIndexOfBlurAmount);
        _item.setBlurAmount(_tmpBlurAmount);
        final boolean _tmpShowTutorials;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowTutorials);
        _tmpShowTutorials = _tmp_1 != 0;
        _item.setShowTutorials(_tmpShowTutorials);
        final boolean _tmpSpeechCommands;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSpeechCommands);
        _tmpSpeechCommands = _tmp_2 != 0;
        _item.setSpeechCommands(_tmpSpeechCommands);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        _item.setLogo(_tmpLogo);
        final String _tmpDefaultBackground;
        if (_cursor.isNull(_cursorIndexOfDefaultBackground)) {
          _tmpDefaultBackground = null;
        } else {
          _tmpDefaultBackground = _cursor.getString(_cursorIndexOfDefaultBackground);
        }
        _item.setDefaultBackground(_tmpDefaultBackground);
        final String _tmpBackgroundType;
        if (_cursor.isNull(_cursorIndexOfBackgroundType)) {
          _tmpBackgroundType = null;
        } else {
          _tmpBackgroundType = _cursor.getString(_cursorIndexOfBackgroundType);
        }
        _item.setBackgroundType(_tmpBackgroundType);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfModifiedAt);
        }
        final Date _tmpModifiedAt;
        _tmpModifiedAt = __converters.fromTimestamp(_tmp_3);
        _item.setModifiedAt(_tmpModifiedAt);
        final String _tmpDefaultPreset;
        if (_cursor.isNull(_cursorIndexOfDefaultPreset)) {
          _tmpDefaultPreset = null;
        } else {
          _tmpDefaultPreset = _cursor.getString(_cursorIndexOfDefaultPreset);
        }
        _item.setDefaultPreset(_tmpDefaultPreset);
        final String _tmpLogoPosition;
        if (_cursor.isNull(_cursorIndexOfLogoPosition)) {
          _tmpLogoPosition = null;
        } else {
          _tmpLogoPosition = _cursor.getString(_cursorIndexOfLogoPosition);
        }
        _item.setLogoPosition(_tmpLogoPosition);
        final String _tmpFeatures;
        if (_cursor.isNull(_cursorIndexOfFeatures)) {
          _tmpFeatures = null;
        } else {
          _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
        }
        _item.setFeatures(_tmpFeatures);
        final String _tmpDefaultLicensePlate;
        if (_cursor.isNull(_cursorIndexOfDefaultLicensePlate)) {
          _tmpDefaultLicensePlate = null;
        } else {
          _tmpDefaultLicensePlate = _cursor.getString(_cursorIndexOfDefaultLicensePlate);
        }
        _item.setDefaultLicensePlate(_tmpDefaultLicensePlate);
        final int _tmpKeepOriginalImagesInDays;
        _tmpKeepOriginalImagesInDays = _cursor.getInt(_cursorIndexOfKeepOriginalImagesInDays);
        _item.setKeepOriginalImagesInDays(_tmpKeepOriginalImagesInDays);
        final boolean _tmpLockCameraCapture;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfLockCameraCapture);
        _tmpLockCameraCapture = _tmp_4 != 0;
        _item.setLockCameraCapture(_tmpLockCameraCapture);
        final String _tmpCropTypeInterior;
        if (_cursor.isNull(_cursorIndexOfCropTypeInterior)) {
          _tmpCropTypeInterior = null;
        } else {
          _tmpCropTypeInterior = _cursor.getString(_cursorIndexOfCropTypeInterior);
        }
        _item.setCropTypeInterior(_tmpCropTypeInterior);
        final float _tmpCameraLabelsSensitivity;
        _tmpCameraLabelsSensitivity = _cursor.getFloat(_cursorIndexOfCameraLabelsSensitivity);
        _item.setCameraLabelsSensitivity(_tmpCameraLabelsSensitivity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Watches the settings row for one user and profile. The parameters arrive as profileId and then
  // userId, but the SQL takes userId first. The bind indices below follow the SQL, so callers must
  // pass the arguments in the declared order.
  @Override
  public LiveData<UserSettingsEntity> getUserSettingsLiveData(final String profileId,
      final String userId) {
    final String _sql = "SELECT * FROM user_settings WHERE userId=? AND profileId=?";
    // Two arguments: index 1 is userId and index 2 is profileId, in the order their placeholders
    // appear in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    // Only user_settings is observed, since this query reads no other table. Any write to that
    // table, including one for a different user, reruns the query and emits the current row or
    // null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_settings"}, false, new Callable<UserSettingsEntity>() {
      @Override
      public UserSettingsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfQualityCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityCheck");
          final int _cursorIndexOfDefaultCropType = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCropType");
          final int _cursorIndexOfBlurAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "blurAmount");
          final int _cursorIndexOfShowTutorials = CursorUtil.getColumnIndexOrThrow(_cursor, "showTutorials");
          final int _cursorIndexOfSpeechCommands = CursorUtil.getColumnIndexOrThrow(_cursor, "speechCommands");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfDefaultBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultBackground");
          final int _cursorIndexOfBackgroundType = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundType");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
          final int _cursorIndexOfDefaultPreset = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPreset");
          final int _cursorIndexOfLogoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "logoPosition");
          final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
          final int _cursorIndexOfDefaultLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLicensePlate");
          final int _cursorIndexOfKeepOriginalImagesInDays = CursorUtil.getColumnIndexOrThrow(_cursor, "keepOriginalImagesInDays");
          final int _cursorIndexOfLockCameraCapture = CursorUtil.getColumnIndexOrThrow(_cursor, "lockCameraCapture");
          final int _cursorIndexOfCropTypeInterior = CursorUtil.getColumnIndexOrThrow(_cursor, "cropTypeInterior");
          final int _cursorIndexOfCameraLabelsSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraLabelsSensitivity");
          final UserSettingsEntity _result;
          // If several rows matched, only the first would be mapped. After delete() empties the
          // table, the next emission is null.
          if(_cursor.moveToFirst()) {
            _result = new UserSettingsEntity();
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            _result.setProfileId(_tmpProfileId);
            final boolean _tmpQualityCheck;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfQualityCheck);
            _tmpQualityCheck = _tmp != 0;
            _result.setQualityCheck(_tmpQualityCheck);
            final String _tmpDefaultCropType;
            if (_cursor.isNull(_cursorIndexOfDefaultCropType)) {
              _tmpDefaultCropType = null;
            } else {
              _tmpDefaultCropType = _cursor.getString(_cursorIndexOfDefaultCropType);
            }
            _result.setDefaultCropType(_tmpDefaultCropType);
            final int _tmpBlurAmount;
            _tmpBlurAmount = _cursor.getInt(_cursorIndexOfBlurAmount);
            _result.setBlurAmount(_tmpBlurAmount);
            final boolean _tmpShowTutorials;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowTutorials);
            _tmpShowTutorials = _tmp_1 != 0;
            _result.setShowTutorials(_tmpShowTutorials);
            final boolean _tmpSpeechCommands;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpeechCommands);
            _tmpSpeechCommands = _tmp_2 != 0;
            _result.setSpeechCommands(_tmpSpeechCommands);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            _result.setLogo(_tmpLogo);
            final String _tmpDefaultBackground;
            if (_cursor.isNull(_cursorIndexOfDefaultBackground)) {
              _tmpDefaultBackground = null;
            } else {
              _tmpDefaultBackground = _cursor.getString(_cursorIndexOfDefaultBackground);
            }
            _result.setDefaultBackground(_tmpDefaultBackground);
            final String _tmpBackgroundType;
            if (_cursor.isNull(_cursorIndexOfBackgroundType)) {
              _tmpBackgroundType = null;
            } else {
              _tmpBackgroundType = _cursor.getString(_cursorIndexOfBackgroundType);
            }
            _result.setBackgroundType(_tmpBackgroundType);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfModifiedAt);
            }
            final Date _tmpModifiedAt;
            _tmpModifiedAt = __converters.fromTimestamp(_tmp_3);
            _result.setModifiedAt(_tmpModifiedAt);
            final String _tmpDefaultPreset;
            if (_cursor.isNull(_cursorIndexOfDefaultPreset)) {
              _tmpDefaultPreset = null;
            } else {
              _tmpDefaultPreset = _cursor.getString(_cursorIndexOfDefaultPreset);
            }
            _result.setDefaultPreset(_tmpDefaultPreset);
            final String _tmpLogoPosition;
            if (_cursor.isNull(_cursorIndexOfLogoPosition)) {
              _tmpLogoPosition = null;
            } else {
              _tmpLogoPosition = _cursor.getString(_cursorIndexOfLogoPosition);
            }
            _result.setLogoPosition(_tmpLogoPosition);
            final String _tmpFeatures;
            if (_cursor.isNull(_cursorIndexOfFeatures)) {
              _tmpFeatures = null;
            } else {
              _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
            }
            _result.setFeatures(_tmpFeatures);
            final String _tmpDefaultLicensePlate;
            if (_cursor.isNull(_cursorIndexOfDefaultLicensePlate)) {
              _tmpDefaultLicensePlate = null;
            } else {
              _tmpDefaultLicensePlate = _cursor.getString(_cursorIndexOfDefaultLicensePlate);
            }
            _result.setDefaultLicensePlate(_tmpDefaultLicensePlate);
            final int _tmpKeepOriginalImagesInDays;
            _tmpKeepOriginalImagesInDays = _cursor.getInt(_cursorIndexOfKeepOriginalImagesInDays);
            _result.setKeepOriginalImagesInDays(_tmpKeepOriginalImagesInDays);
            final boolean _tmpLockCameraCapture;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfLockCameraCapture);
            _tmpLockCameraCapture = _tmp_4 != 0;
            _result.setLockCameraCapture(_tmpLockCameraCapture);
            final String _tmpCropTypeInterior;
            if (_cursor.isNull(_cursorIndexOfCropTypeInterior)) {
              _tmpCropTypeInterior = null;
            } else {
              _tmpCropTypeInterior = _cursor.getString(_cursorIndexOfCropTypeInterior);
            }
            _result.setCropTypeInterior(_tmpCropTypeInterior);
            final float _tmpCameraLabelsSensitivity;
            _tmpCameraLabelsSensitivity = _cursor.getFloat(_cursorIndexOfCameraLabelsSensitivity);
            _result.setCameraLabelsSensitivity(_tmpCameraLabelsSensitivity);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the statement stays bound for later reruns
          // until finalize releases it.
          _cursor.close();
        }
      }

      // Returns this LiveData's bound statement to the pool once the callable is
      // garbage-collected, for the same reason as in the joined-query LiveData above.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Room asks each DAO for converter classes that the database builder must supply. This class
  // creates its own Converters instance, so it returns an empty, immutable list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
