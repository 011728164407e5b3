package com.obmenix.catchapp.db.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.CameraTargetEntity;
import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.ProfileGroup;
import com.obmenix.catchapp.db.entity.UserSettingsEntity;
import com.obmenix.catchapp.db.entity.importer.ConnectedImporterEntity;
import com.obmenix.catchapp.db.relation.ProfileAndSettings;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl extends ProfileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProfileGroup> __insertionAdapterOfProfileGroup;

  private final EntityInsertionAdapter<UserSettingsEntity> __insertionAdapterOfUserSettingsEntity;

  private final CatchPhotoDatabase.Converters __converters = new CatchPhotoDatabase.Converters();

  private final EntityInsertionAdapter<DmsEntity> __insertionAdapterOfDmsEntity;

  private final SharedSQLiteStatement __preparedStmtOf_deleteProfileGroups;

  private final SharedSQLiteStatement __preparedStmtOf_deleteProfileSettings;

  private final SharedSQLiteStatement __preparedStmtOf_deleteConnectedDmsList;

  public ProfileDao_Impl(final CatchPhotoDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfProfileGroup = new EntityInsertionAdapter<ProfileGroup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `profile_group` (`id`,`name`,`regex`,`userId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ProfileGroup entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getRegex() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRegex());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUserId());
        }
      }
    };
    this.__insertionAdapterOfUserSettingsEntity = new EntityInsertionAdapter<UserSettingsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `user_settings` (`userId`,`profileId`,`qualityCheck`,`defaultCropType`,`blurAmount`,`showTutorials`,`speechCommands`,`logo`,`defaultBackground`,`backgroundType`,`modifiedAt`,`defaultPreset`,`logoPosition`,`features`,`defaultLicensePlate`,`keepOriginalImagesInDays`,`lockCameraCapture`,`cropTypeInterior`,`cameraLabelsSensitivity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final UserSettingsEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getProfileId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProfileId());
        }
        final int _tmp = entity.isQualityCheck() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getDefaultCropType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDefaultCropType());
        }
        statement.bindLong(5, entity.getBlurAmount());
        final int _tmp_1 = entity.isShowTutorials() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = entity.isSpeechCommands() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        if (entity.getLogo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLogo());
        }
        if (entity.getDefaultBackground() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDefaultBackground());
        }
        if (entity.getBackgroundType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBackgroundType());
        }
        final Long _tmp_3 = __converters.dateToTimestamp(entity.getModifiedAt());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        if (entity.getDefaultPreset() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDefaultPreset());
        }
        if (entity.getLogoPosition() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLogoPosition());
        }
        if (entity.getFeatures() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getFeatures());
        }
        if (entity.getDefaultLicensePlate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDefaultLicensePlate());
        }
        statement.bindLong(16, entity.getKeepOriginalImagesInDays());
        final int _tmp_4 = entity.isLockCameraCapture() ? 1 : 0;
        statement.bindLong(17, _tmp_4);
        if (entity.getCropTypeInterior() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCropTypeInterior());
        }
        statement.bindDouble(19, entity.getCameraLabelsSensitivity());
      }
    };
    this.__insertionAdapterOfDmsEntity = new EntityInsertionAdapter<DmsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `dms` (`profileId`,`userId`,`dmsId`,`autoUpload`,`settings`,`clientId`,`supports`,`username`,`isClientDms`,`name`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final DmsEntity entity) {
        if (entity.getProfileId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getProfileId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getDmsId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDmsId());
        }
        final int _tmp = entity.isAutoUpload() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getSettings() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSettings());
        }
        if (entity.getClientId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getClientId());
        }
        if (entity.getSupports() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSupports());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUsername());
        }
        final int _tmp_1 = entity.isClientDms() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.getName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getName());
        }
        final Long _tmp_2 = __converters.dateToTimestamp(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        final Long _tmp_3 = __converters.dateToTimestamp(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_3);
        }
        final Long _tmp_4 = __converters.dateToTimestamp(entity.getDeletedAt());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_4);
        }
      }
    };
    this.__preparedStmtOf_deleteProfileGroups = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM profile_group";
        return _query;
      }
    };
    this.__preparedStmtOf_deleteProfileSettings = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user_settings";
        return _query;
      }
    };
    this.__preparedStmtOf_deleteConnectedDmsList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM dms";
        return _query;
      }
    };
  }

  @Override
  void _insertProfileGroups(final List<ProfileGroup> profileGroups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileGroup.insert(profileGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insertProfileSettings(final List<UserSettingsEntity> userSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSettingsEntity.insert(userSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insertConnectedDmsList(final List<DmsEntity> connectedDmsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDmsEntity.insert(connectedDmsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final String profileId, final List<ProfileGroup> profileGroups,
      final List<UserSettingsEntity> userSettings, final List<DmsEntity> connectedDmsList,
      final List<CameraPresetEntity> presets, final List<ConnectedImporterEntity> importers) {
    __db.beginTransaction();
    try {
      ProfileDao_Impl.super.insert(profileId, profileGroups, userSettings, connectedDmsList, presets, importers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _deleteProfileGroups() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_deleteProfileGroups.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOf_deleteProfileGroups.release(_stmt);
    }
  }

  @Override
  void _deleteProfileSettings() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_deleteProfileSettings.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOf_deleteProfileSettings.release(_stmt);
    }
  }

  @Override
  void _deleteConnectedDmsList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_deleteConnectedDmsList.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOf_deleteConnectedDmsList.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ProfileGroup>> getProfileGroupsLiveData() {
    final String _sql = "SELECT * FROM PROFILE_GROUP WHERE userId=(SELECT id FROM USERS LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"PROFILE_GROUP",
        "USERS"}, false, new Callable<List<ProfileGroup>>() {
      @Override
      @Nullable
      public List<ProfileGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final List<ProfileGroup> _result = new ArrayList<ProfileGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProfileGroup _item;
            _item = new ProfileGroup();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpRegex;
            if (_cursor.isNull(_cursorIndexOfRegex)) {
              _tmpRegex = null;
            } else {
              _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
            }
            _item.setRegex(_tmpRegex);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ProfileGroup> getProfileGroups() {
    final String _sql = "SELECT * FROM PROFILE_GROUP WHERE userId=(SELECT id FROM USERS LIMIT 1) ORDER BY CASE WHEN id='DEFAULT_PROFILE_ID' OR id='null' THEN 1 ELSE 2 END;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final List<ProfileGroup> _result = new ArrayList<ProfileGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProfileGroup _item;
        _item = new ProfileGroup();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpRegex;
        if (_cursor.isNull(_cursorIndexOfRegex)) {
          _tmpRegex = null;
        } else {
          _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
        }
        _item.setRegex(_tmpRegex);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProfileGroup> getUnsettedProfileGroups() {
    final String _sql = "SELECT pg.*  FROM PROFILE_GROUP pg LEFT JOIN user_settings us on us.profileId=pg.id and us.userId=pg.userId  WHERE pg.userId=(SELECT id FROM users LIMIT 1) and (us.defaultBackground is null or us.defaultPreset is null)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final List<ProfileGroup> _result = new ArrayList<ProfileGroup>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ProfileGroup _item;
          _item = new ProfileGroup();
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpRegex;
          if (_cursor.isNull(_cursorIndexOfRegex)) {
            _tmpRegex = null;
          } else {
            _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
          }
          _item.setRegex(_tmpRegex);
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CameraTargetEntity> getTargetsWithImageResources() {
    final String _sql = "SELECT * FROM camera_targets WHERE length(coalesce(targetPath,''))>0 OR length(coalesce(tutorialPath,''))>0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTargetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "targetKey");
      final int _cursorIndexOfCropType = CursorUtil.getColumnIndexOrThrow(_cursor, "cropType");
      final int _cursorIndexOfHelpMask = CursorUtil.getColumnIndexOrThrow(_cursor, "helpMask");
      final int _cursorIndexOfShowLibela = CursorUtil.getColumnIndexOrThrow(_cursor, "showLibela");
      final int _cursorIndexOfClearType = CursorUtil.getColumnIndexOrThrow(_cursor, "clearType");
      final int _cursorIndexOfExtraParam = CursorUtil.getColumnIndexOrThrow(_cursor, "extraParam");
      final int _cursorIndexOfEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment");
      final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
      final int _cursorIndexOfTutorialPath = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialPath");
      final int _cursorIndexOfTutorialFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFileId");
      final int _cursorIndexOfTargetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPath");
      final int _cursorIndexOfTargetFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetFileId");
      final int _cursorIndexOfLocalTutorialPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localTutorialPath");
      final int _cursorIndexOfLocalTargetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localTargetPath");
      final int _cursorIndexOfAvailableFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFeatures");
      final int _cursorIndexOfUseFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "useFrame");
      final int _cursorIndexOfUseLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "useLogo");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
      final int _cursorIndexOfDeriveFromPresetTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "deriveFromPresetTargetId");
      final int _cursorIndexOfDerivePresetTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "derivePresetTargets");
      final int _cursorIndexOfDerivePart = CursorUtil.getColumnIndexOrThrow(_cursor, "derivePart");
      final List<CameraTargetEntity> _result = new ArrayList<CameraTargetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CameraTargetEntity _item;
        _item = new CameraTargetEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _item.setProfileId(_tmpProfileId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpTargetKey;
        if (_cursor.isNull(_cursorIndexOfTargetKey)) {
          _tmpTargetKey = null;
        } else {
          _tmpTargetKey = _cursor.getString(_cursorIndexOfTargetKey);
        }
        _item.setTargetKey(_tmpTargetKey);
        final String _tmpCropType;
        if (_cursor.isNull(_cursorIndexOfCropType)) {
          _tmpCropType = null;
        } else {
          _tmpCropType = _cursor.getString(_cursorIndexOfCropType);
        }
        _item.setCropType(_tmpCropType);
        final String _tmpHelpMask;
        if (_cursor.isNull(_cursorIndexOfHelpMask)) {
          _tmpHelpMask = null;
        } else {
          _tmpHelpMask = _cursor.getString(_cursorIndexOfHelpMask);
        }
        _item.setHelpMask(_tmpHelpMask);
        final boolean _tmpShowLibela;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowLibela);
        _tmpShowLibela = _tmp != 0;
        _item.setShowLibela(_tmpShowLibela);
        final String _tmpClearType;
        if (_cursor.isNull(_cursorIndexOfClearType)) {
          _tmpClearType = null;
        } else {
          _tmpClearType = _cursor.getString(_cursorIndexOfClearType);
        }
        _item.setClearType(_tmpClearType);
        final String _tmpExtraParam;
        if (_cursor.isNull(_cursorIndexOfExtraParam)) {
          _tmpExtraParam = null;
        } else {
          _tmpExtraParam = _cursor.getString(_cursorIndexOfExtraParam);
        }
        _item.setExtraParam(_tmpExtraParam);
        final String _tmpEquipment;
        if (_cursor.isNull(_cursorIndexOfEquipment)) {
          _tmpEquipment = null;
        } else {
          _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
        }
        _item.setEquipment(_tmpEquipment);
        final String _tmpPresetId;
        if (_cursor.isNull(_cursorIndexOfPresetId)) {
          _tmpPresetId = null;
        } else {
          _tmpPresetId = _cursor.getString(_cursorIndexOfPresetId);
        }
        _item.setPresetId(_tmpPresetId);
        final String _tmpTutorialPath;
        if (_cursor.isNull(_cursorIndexOfTutorialPath)) {
          _tmpTutorialPath = null;
        } else {
          _tmpTutorialPath = _cursor.getString(_cursorIndexOfTutorialPath);
        }
        _item.setTutorialPath(_tmpTutorialPath);
        final String _tmpTutorialFileId;
        if (_cursor.isNull(_cursorIndexOfTutorialFileId)) {
          _tmpTutorialFileId = null;
        } else {
          _tmpTutorialFileId = _cursor.getString(_cursorIndexOfTutorialFileId);
        }
        _item.setTutorialFileId(_tmpTutorialFileId);
        final String _tmpTargetPath;
        if (_cursor.isNull(_cursorIndexOfTargetPath)) {
          _tmpTargetPath = null;
        } else {
          _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath);
        }
        _item.setTargetPath(_tmpTargetPath);
        final String _tmpTargetFileId;
        if (_cursor.isNull(_cursorIndexOfTargetFileId)) {
          _tmpTargetFileId = null;
        } else {
          _tmpTargetFileId = _cursor.getString(_cursorIndexOfTargetFileId);
        }
        _item.setTargetFileId(_tmpTargetFileId);
        final String _tmpLocalTutorialPath;
        if (_cursor.isNull(_cursorIndexOfLocalTutorialPath)) {
          _tmpLocalTutorialPath = null;
        } else {
          _tmpLocalTutorialPath = _cursor.getString(_cursorIndexOfLocalTutorialPath);
        }
        _item.setLocalTutorialPath(_tmpLocalTutorialPath);
        final String _tmpLocalTargetPath;
        if (_cursor.isNull(_cursorIndexOfLocalTargetPath)) {
          _tmpLocalTargetPath = null;
        } else {
          _tmpLocalTargetPath = _cursor.getString(_cursorIndexOfLocalTargetPath);
        }
        _item.setLocalTargetPath(_tmpLocalTargetPath);
        final String _tmpAvailableFeatures;
        if (_cursor.isNull(_cursorIndexOfAvailableFeatures)) {
          _tmpAvailableFeatures = null;
        } else {
          _tmpAvailableFeatures = _cursor.getString(_cursorIndexOfAvailableFeatures);
        }
        _item.setAvailableFeatures(_tmpAvailableFeatures);
        final boolean _tmpUseFrame;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUseFrame);
        _tmpUseFrame = _tmp_1 != 0;
        _item.setUseFrame(_tmpUseFrame);
        final boolean _tmpUseLogo;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUseLogo);
        _tmpUseLogo = _tmp_2 != 0;
        _item.setUseLogo(_tmpUseLogo);
        final boolean _tmpRequired;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp_3 != 0;
        _item.setRequired(_tmpRequired);
        final String _tmpDeriveFromPresetTargetId;
        if (_cursor.isNull(_cursorIndexOfDeriveFromPresetTargetId)) {
          _tmpDeriveFromPresetTargetId = null;
        } else {
          _tmpDeriveFromPresetTargetId = _cursor.getString(_cursorIndexOfDeriveFromPresetTargetId);
        }
        _item.setDeriveFromPresetTargetId(_tmpDeriveFromPresetTargetId);
        final String _tmpDerivePresetTargets;
        if (_cursor.isNull(_cursorIndexOfDerivePresetTargets)) {
          _tmpDerivePresetTargets = null;
        } else {
          _tmpDerivePresetTargets = _cursor.getString(_cursorIndexOfDerivePresetTargets);
        }
        _item.setDerivePresetTargets(_tmpDerivePresetTargets);
        final String _tmpDerivePart;
        if (_cursor.isNull(_cursorIndexOfDerivePart)) {
          _tmpDerivePart = null;
        } else {
          _tmpDerivePart = _cursor.getString(_cursorIndexOfDerivePart);
        }
        _item.setDerivePart(_tmpDerivePart);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProfileAndSettings> getUnsetProfilesAndSettings() {
    final String _sql = "SELECT pg.*  FROM PROFILE_GROUP pg LEFT JOIN user_settings us on us.profileId=pg.id and us.userId=pg.userId  WHERE pg.userId=(SELECT id FROM users LIMIT 1) and (us.defaultBackground is null or us.defaultPreset is null)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final ArrayMap<String, UserSettingsEntity> _collectionUserSettings = new ArrayMap<String, UserSettingsEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionUserSettings.put(_tmpKey, null);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipuserSettingsAscomObmenixCatchappDbEntityUserSettingsEntity(_collectionUserSettings);
        final List<ProfileAndSettings> _result = new ArrayList<ProfileAndSettings>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ProfileAndSettings _item;
          final ProfileGroup _tmpProfile;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRegex) && _cursor.isNull(_cursorIndexOfUserId))) {
            _tmpProfile = new ProfileGroup();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _tmpProfile.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpProfile.setName(_tmpName);
            final String _tmpRegex;
            if (_cursor.isNull(_cursorIndexOfRegex)) {
              _tmpRegex = null;
            } else {
              _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
            }
            _tmpProfile.setRegex(_tmpRegex);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _tmpProfile.setUserId(_tmpUserId);
          } else {
            _tmpProfile = null;
          }
          final UserSettingsEntity _tmpUserSettings;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpUserSettings = _collectionUserSettings.get(_tmpKey_1);
          } else {
            _tmpUserSettings = null;
          }
          _item = new ProfileAndSettings();
          _item.profile = _tmpProfile;
          _item.userSettings = _tmpUserSettings;
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<ProfileAndSettings> getProfileAndSettings(final String id) {
    final String _sql = "SELECT pg.*  FROM PROFILE_GROUP pg LEFT JOIN user_settings us on us.profileId=pg.id and us.userId=pg.userId  WHERE pg.userId=(SELECT id FROM users LIMIT 1) and pg.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"user_settings",
        "PROFILE_GROUP", "users"}, true, new Callable<ProfileAndSettings>() {
      @Override
      @Nullable
      public ProfileAndSettings call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final ArrayMap<String, UserSettingsEntity> _collectionUserSettings = new ArrayMap<String, UserSettingsEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                _collectionUserSettings.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipuserSettingsAscomObmenixCatchappDbEntityUserSettingsEntity(_collectionUserSettings);
            final ProfileAndSettings _result;
            if (_cursor.moveToFirst()) {
              final ProfileGroup _tmpProfile;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRegex) && _cursor.isNull(_cursorIndexOfUserId))) {
                _tmpProfile = new ProfileGroup();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _tmpProfile.setId(_tmpId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _tmpProfile.setName(_tmpName);
                final String _tmpRegex;
                if (_cursor.isNull(_cursorIndexOfRegex)) {
                  _tmpRegex = null;
                } else {
                  _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
                }
                _tmpProfile.setRegex(_tmpRegex);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _tmpProfile.setUserId(_tmpUserId);
              } else {
                _tmpProfile = null;
              }
              final UserSettingsEntity _tmpUserSettings;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpUserSettings = _collectionUserSettings.get(_tmpKey_1);
              } else {
                _tmpUserSettings = null;
              }
              _result = new ProfileAndSettings();
              _result.profile = _tmpProfile;
              _result.userSettings = _tmpUserSettings;
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void __fetchRelationshipuserSettingsAscomObmenixCatchappDbEntityUserSettingsEntity(
      @NonNull final ArrayMap<String, UserSettingsEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipuserSettingsAscomObmenixCatchappDbEntityUserSettingsEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`profileId`,`qualityCheck`,`defaultCropType`,`blurAmount`,`showTutorials`,`speechCommands`,`logo`,`defaultBackground`,`backgroundType`,`modifiedAt`,`defaultPreset`,`logoPosition`,`features`,`defaultLicensePlate`,`keepOriginalImagesInDays`,`lockCameraCapture`,`cropTypeInterior`,`cameraLabelsSensitivity` FROM `user_settings` WHERE `profileId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "profileId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfProfileId = 1;
      final int _cursorIndexOfQualityCheck = 2;
      final int _cursorIndexOfDefaultCropType = 3;
      final int _cursorIndexOfBlurAmount = 4;
      final int _cursorIndexOfShowTutorials = 5;
      final int _cursorIndexOfSpeechCommands = 6;
      final int _cursorIndexOfLogo = 7;
      final int _cursorIndexOfDefaultBackground = 8;
      final int _cursorIndexOfBackgroundType = 9;
      final int _cursorIndexOfModifiedAt = 10;
      final int _cursorIndexOfDefaultPreset = 11;
      final int _cursorIndexOfLogoPosition = 12;
      final int _cursorIndexOfFeatures = 13;
      final int _cursorIndexOfDefaultLicensePlate = 14;
      final int _cursorIndexOfKeepOriginalImagesInDays = 15;
      final int _cursorIndexOfLockCameraCapture = 16;
      final int _cursorIndexOfCropTypeInterior = 17;
      final int _cursorIndexOfCameraLabelsSensitivity = 18;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final UserSettingsEntity _item_1;
            _item_1 = new UserSettingsEntity();
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item_1.setUserId(_tmpUserId);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            _item_1.setProfileId(_tmpProfileId);
            final boolean _tmpQualityCheck;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfQualityCheck);
            _tmpQualityCheck = _tmp != 0;
            _item_1.setQualityCheck(_tmpQualityCheck);
            final String _tmpDefaultCropType;
            if (_cursor.isNull(_cursorIndexOfDefaultCropType)) {
              _tmpDefaultCropType = null;
            } else {
              _tmpDefaultCropType = _cursor.getString(_cursorIndexOfDefaultCropType);
            }
            _item_1.setDefaultCropType(_tmpDefaultCropType);
            final int _tmpBlurAmount;
            _tmpBlurAmount = _cursor.getInt(_cursorIndexOfBlurAmount);
            _item_1.setBlurAmount(_tmpBlurAmount);
            final boolean _tmpShowTutorials;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowTutorials);
            _tmpShowTutorials = _tmp_1 != 0;
            _item_1.setShowTutorials(_tmpShowTutorials);
            final boolean _tmpSpeechCommands;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpeechCommands);
            _tmpSpeechCommands = _tmp_2 != 0;
            _item_1.setSpeechCommands(_tmpSpeechCommands);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            _item_1.setLogo(_tmpLogo);
            final String _tmpDefaultBackground;
            if (_cursor.isNull(_cursorIndexOfDefaultBackground)) {
              _tmpDefaultBackground = null;
            } else {
              _tmpDefaultBackground = _cursor.getString(_cursorIndexOfDefaultBackground);
            }
            _item_1.setDefaultBackground(_tmpDefaultBackground);
            final String _tmpBackgroundType;
            if (_cursor.isNull(_cursorIndexOfBackgroundType)) {
              _tmpBackgroundType = null;
            } else {
              _tmpBackgroundType = _cursor.getString(_cursorIndexOfBackgroundType);
            }
            _item_1.setBackgroundType(_tmpBackgroundType);
            final Date _tmpModifiedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfModifiedAt);
            }
            _tmpModifiedAt = __converters.fromTimestamp(_tmp_3);
            _item_1.setModifiedAt(_tmpModifiedAt);
            final String _tmpDefaultPreset;
            if (_cursor.isNull(_cursorIndexOfDefaultPreset)) {
              _tmpDefaultPreset = null;
            } else {
              _tmpDefaultPreset = _cursor.getString(_cursorIndexOfDefaultPreset);
            }
            _item_1.setDefaultPreset(_tmpDefaultPreset);
            final String _tmpLogoPosition;
            if (_cursor.isNull(_cursorIndexOfLogoPosition)) {
              _tmpLogoPosition = null;
            } else {
              _tmpLogoPosition = _cursor.getString(_cursorIndexOfLogoPosition);
            }
            _item_1.setLogoPosition(_tmpLogoPosition);
            final String _tmpFeatures;
            if (_cursor.isNull(_cursorIndexOfFeatures)) {
              _tmpFeatures = null;
            } else {
              _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
            }
            _item_1.setFeatures(_tmpFeatures);
            final String _tmpDefaultLicensePlate;
            if (_cursor.isNull(_cursorIndexOfDefaultLicensePlate)) {
              _tmpDefaultLicensePlate = null;
            } else {
              _tmpDefaultLicensePlate = _cursor.getString(_cursorIndexOfDefaultLicensePlate);
            }
            _item_1.setDefaultLicensePlate(_tmpDefaultLicensePlate);
            final int _tmpKeepOriginalImagesInDays;
            _tmpKeepOriginalImagesInDays = _cursor.getInt(_cursorIndexOfKeepOriginalImagesInDays);
            _item_1.setKeepOriginalImagesInDays(_tmpKeepOriginalImagesInDays);
            final boolean _tmpLockCameraCapture;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfLockCameraCapture);
            _tmpLockCameraCapture = _tmp_4 != 0;
            _item_1.setLockCameraCapture(_tmpLockCameraCapture);
            final String _tmpCropTypeInterior;
            if (_cursor.isNull(_cursorIndexOfCropTypeInterior)) {
              _tmpCropTypeInterior = null;
            } else {
              _tmpCropTypeInterior = _cursor.getString(_cursorIndexOfCropTypeInterior);
            }
            _item_1.setCropTypeInterior(_tmpCropTypeInterior);
            final float _tmpCameraLabelsSensitivity;
            _tmpCameraLabelsSensitivity = _cursor.getFloat(_cursorIndexOfCameraLabelsSensitivity);
            _item_1.setCameraLabelsSensitivity(_tmpCameraLabelsSensitivity);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
