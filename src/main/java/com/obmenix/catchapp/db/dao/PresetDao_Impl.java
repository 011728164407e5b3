package com.obmenix.catchapp.db.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.CameraTargetEntity;
import com.obmenix.catchapp.db.entity.TargetMessageEntity;
import com.obmenix.catchapp.db.entity.VehiclePresetEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class PresetDao_Impl extends PresetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CameraPresetEntity> __insertionAdapterOfCameraPresetEntity;

  private final CatchPhotoDatabase.Converters __converters = new CatchPhotoDatabase.Converters();

  private final EntityInsertionAdapter<CameraTargetEntity> __insertionAdapterOfCameraTargetEntity;

  private final EntityInsertionAdapter<TargetMessageEntity> __insertionAdapterOfTargetMessageEntity;

  private final SharedSQLiteStatement __preparedStmtOf_deleteTargetMessages;

  private final SharedSQLiteStatement __preparedStmtOf_deleteTargets;

  private final SharedSQLiteStatement __preparedStmtOf_deletePresets;

  public PresetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCameraPresetEntity = new EntityInsertionAdapter<CameraPresetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `camera_presets` (`id`,`name`,`userId`,`profileId`,`createdAt`,`updatedAt`,`deletedAt`,`frameId`,`collageId`,`allowedVehicleBodyTypes`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final CameraPresetEntity entity) {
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
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        if (entity.getProfileId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProfileId());
        }
        final Long _tmp = __converters.dateToTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Long _tmp_1 = __converters.dateToTimestamp(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = __converters.dateToTimestamp(entity.getDeletedAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        if (entity.getFrameId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFrameId());
        }
        if (entity.getCollageId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCollageId());
        }
        if (entity.getAllowedVehicleBodyTypes() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAllowedVehicleBodyTypes());
        }
      }
    };
    this.__insertionAdapterOfCameraTargetEntity = new EntityInsertionAdapter<CameraTargetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `camera_targets` (`id`,`profileId`,`userId`,`position`,`targetKey`,`cropType`,`helpMask`,`showLibela`,`clearType`,`extraParam`,`equipment`,`presetId`,`tutorialPath`,`tutorialFileId`,`targetPath`,`targetFileId`,`localTutorialPath`,`localTargetPath`,`availableFeatures`,`useFrame`,`useLogo`,`isRequired`,`deriveFromPresetTargetId`,`derivePresetTargets`,`derivePart`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final CameraTargetEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getProfileId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProfileId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        statement.bindLong(4, entity.getPosition());
        if (entity.getTargetKey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTargetKey());
        }
        if (entity.getCropType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCropType());
        }
        if (entity.getHelpMask() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHelpMask());
        }
        final int _tmp = entity.isShowLibela() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getClearType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getClearType());
        }
        if (entity.getExtraParam() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getExtraParam());
        }
        if (entity.getEquipment() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEquipment());
        }
        if (entity.getPresetId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPresetId());
        }
        if (entity.getTutorialPath() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTutorialPath());
        }
        if (entity.getTutorialFileId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTutorialFileId());
        }
        if (entity.getTargetPath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTargetPath());
        }
        if (entity.getTargetFileId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTargetFileId());
        }
        if (entity.getLocalTutorialPath() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getLocalTutorialPath());
        }
        if (entity.getLocalTargetPath() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getLocalTargetPath());
        }
        if (entity.getAvailableFeatures() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getAvailableFeatures());
        }
        final int _tmp_1 = entity.isUseFrame() ? 1 : 0;
        statement.bindLong(20, _tmp_1);
        final int _tmp_2 = entity.isUseLogo() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        final int _tmp_3 = entity.isRequired() ? 1 : 0;
        statement.bindLong(22, _tmp_3);
        if (entity.getDeriveFromPresetTargetId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getDeriveFromPresetTargetId());
        }
        if (entity.getDerivePresetTargets() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getDerivePresetTargets());
        }
        if (entity.getDerivePart() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getDerivePart());
        }
      }
    };
    this.__insertionAdapterOfTargetMessageEntity = new EntityInsertionAdapter<TargetMessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `target_messages` (`targetId`,`locale`,`message`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final TargetMessageEntity entity) {
        if (entity.getTargetId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTargetId());
        }
        if (entity.getLocale() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLocale());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMessage());
        }
        statement.bindLong(4, entity.getType());
      }
    };
    this.__preparedStmtOf_deleteTargetMessages = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM target_messages WHERE targetId IN (SELECT id FROM camera_targets WHERE profileId=?)";
        return _query;
      }
    };
    this.__preparedStmtOf_deleteTargets = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM camera_targets WHERE profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOf_deletePresets = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM camera_presets WHERE profileId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertPreset(final CameraPresetEntity preset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCameraPresetEntity.insert(preset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insertPresets(final List<CameraPresetEntity> presets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCameraPresetEntity.insert(presets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insertTargets(final List<CameraTargetEntity> targets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCameraTargetEntity.insert(targets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insertTargetMessages(final List<TargetMessageEntity> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTargetMessageEntity.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final String profileId, final List<CameraPresetEntity> presets) {
    __db.beginTransaction();
    try {
      PresetDao_Impl.super.insert(profileId, presets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _deleteTargetMessages(final String profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_deleteTargetMessages.acquire();
    int _argIndex = 1;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOf_deleteTargetMessages.release(_stmt);
    }
  }

  @Override
  void _deleteTargets(final String profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_deleteTargets.acquire();
    int _argIndex = 1;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOf_deleteTargets.release(_stmt);
    }
  }

  @Override
  void _deletePresets(final String profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_deletePresets.acquire();
    int _argIndex = 1;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOf_deletePresets.release(_stmt);
    }
  }

  @Override
  public List<CameraPresetEntity> getPresets(final String userId) {
    final String _sql = "SELECT * FROM camera_presets WHERE userId=? ORDER BY name";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "frameId");
      final int _cursorIndexOfCollageId = CursorUtil.getColumnIndexOrThrow(_cursor, "collageId");
      final int _cursorIndexOfAllowedVehicleBodyTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedVehicleBodyTypes");
      final List<CameraPresetEntity> _result = new ArrayList<CameraPresetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CameraPresetEntity _item;
        _item = new CameraPresetEntity();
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
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromTimestamp(_tmp_1);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final Date _tmpDeletedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = __converters.fromTimestamp(_tmp_2);
        _item.setDeletedAt(_tmpDeletedAt);
        final String _tmpFrameId;
        if (_cursor.isNull(_cursorIndexOfFrameId)) {
          _tmpFrameId = null;
        } else {
          _tmpFrameId = _cursor.getString(_cursorIndexOfFrameId);
        }
        _item.setFrameId(_tmpFrameId);
        final String _tmpCollageId;
        if (_cursor.isNull(_cursorIndexOfCollageId)) {
          _tmpCollageId = null;
        } else {
          _tmpCollageId = _cursor.getString(_cursorIndexOfCollageId);
        }
        _item.setCollageId(_tmpCollageId);
        final String _tmpAllowedVehicleBodyTypes;
        if (_cursor.isNull(_cursorIndexOfAllowedVehicleBodyTypes)) {
          _tmpAllowedVehicleBodyTypes = null;
        } else {
          _tmpAllowedVehicleBodyTypes = _cursor.getString(_cursorIndexOfAllowedVehicleBodyTypes);
        }
        _item.setAllowedVehicleBodyTypes(_tmpAllowedVehicleBodyTypes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CameraPresetEntity getPreset(final String userId, final String vehicleId,
      final String profileId) {
    final String _sql = "SELECT cp.* FROM camera_presets cp JOIN vehicle_presets vp ON vp.presetId=cp.id AND vp.userId=cp.userId  WHERE cp.userId=? AND vp.vehicleId=? AND cp.profileId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleId);
    }
    _argIndex = 3;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "frameId");
      final int _cursorIndexOfCollageId = CursorUtil.getColumnIndexOrThrow(_cursor, "collageId");
      final int _cursorIndexOfAllowedVehicleBodyTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedVehicleBodyTypes");
      final CameraPresetEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new CameraPresetEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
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
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromTimestamp(_tmp_1);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final Date _tmpDeletedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = __converters.fromTimestamp(_tmp_2);
        _result.setDeletedAt(_tmpDeletedAt);
        final String _tmpFrameId;
        if (_cursor.isNull(_cursorIndexOfFrameId)) {
          _tmpFrameId = null;
        } else {
          _tmpFrameId = _cursor.getString(_cursorIndexOfFrameId);
        }
        _result.setFrameId(_tmpFrameId);
        final String _tmpCollageId;
        if (_cursor.isNull(_cursorIndexOfCollageId)) {
          _tmpCollageId = null;
        } else {
          _tmpCollageId = _cursor.getString(_cursorIndexOfCollageId);
        }
        _result.setCollageId(_tmpCollageId);
        final String _tmpAllowedVehicleBodyTypes;
        if (_cursor.isNull(_cursorIndexOfAllowedVehicleBodyTypes)) {
          _tmpAllowedVehicleBodyTypes = null;
        } else {
          _tmpAllowedVehicleBodyTypes = _cursor.getString(_cursorIndexOfAllowedVehicleBodyTypes);
        }
        _result.setAllowedVehicleBodyTypes(_tmpAllowedVehicleBodyTypes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CameraPresetEntity getDefaultPreset(final String userId, final String profileId) {
    final String _sql = "SELECT cp.* FROM camera_presets cp JOIN user_settings us ON us.defaultPreset=cp.id AND us.userId=cp.userId  AND us.profileId=cp.profileId WHERE cp.userId=? AND cp.profileId=?";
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "frameId");
      final int _cursorIndexOfCollageId = CursorUtil.getColumnIndexOrThrow(_cursor, "collageId");
      final int _cursorIndexOfAllowedVehicleBodyTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedVehicleBodyTypes");
      final CameraPresetEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new CameraPresetEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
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
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromTimestamp(_tmp_1);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final Date _tmpDeletedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = __converters.fromTimestamp(_tmp_2);
        _result.setDeletedAt(_tmpDeletedAt);
        final String _tmpFrameId;
        if (_cursor.isNull(_cursorIndexOfFrameId)) {
          _tmpFrameId = null;
        } else {
          _tmpFrameId = _cursor.getString(_cursorIndexOfFrameId);
        }
        _result.setFrameId(_tmpFrameId);
        final String _tmpCollageId;
        if (_cursor.isNull(_cursorIndexOfCollageId)) {
          _tmpCollageId = null;
        } else {
          _tmpCollageId = _cursor.getString(_cursorIndexOfCollageId);
        }
        _result.setCollageId(_tmpCollageId);
        final String _tmpAllowedVehicleBodyTypes;
        if (_cursor.isNull(_cursorIndexOfAllowedVehicleBodyTypes)) {
          _tmpAllowedVehicleBodyTypes = null;
        } else {
          _tmpAllowedVehicleBodyTypes = _cursor.getString(_cursorIndexOfAllowedVehicleBodyTypes);
        }
        _result.setAllowedVehicleBodyTypes(_tmpAllowedVehicleBodyTypes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CameraPresetEntity getPresetById(final String userId, final String presetId,
      final String profileId) {
    final String _sql = "SELECT * FROM camera_presets WHERE userId=? AND id=? AND profileId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    _argIndex = 3;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "frameId");
      final int _cursorIndexOfCollageId = CursorUtil.getColumnIndexOrThrow(_cursor, "collageId");
      final int _cursorIndexOfAllowedVehicleBodyTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedVehicleBodyTypes");
      final CameraPresetEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new CameraPresetEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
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
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromTimestamp(_tmp_1);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final Date _tmpDeletedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = __converters.fromTimestamp(_tmp_2);
        _result.setDeletedAt(_tmpDeletedAt);
        final String _tmpFrameId;
        if (_cursor.isNull(_cursorIndexOfFrameId)) {
          _tmpFrameId = null;
        } else {
          _tmpFrameId = _cursor.getString(_cursorIndexOfFrameId);
        }
        _result.setFrameId(_tmpFrameId);
        final String _tmpCollageId;
        if (_cursor.isNull(_cursorIndexOfCollageId)) {
          _tmpCollageId = null;
        } else {
          _tmpCollageId = _cursor.getString(_cursorIndexOfCollageId);
        }
        _result.setCollageId(_tmpCollageId);
        final String _tmpAllowedVehicleBodyTypes;
        if (_cursor.isNull(_cursorIndexOfAllowedVehicleBodyTypes)) {
          _tmpAllowedVehicleBodyTypes = null;
        } else {
          _tmpAllowedVehicleBodyTypes = _cursor.getString(_cursorIndexOfAllowedVehicleBodyTypes);
        }
        _result.setAllowedVehicleBodyTypes(_tmpAllowedVehicleBodyTypes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<CameraPresetEntity> getPresetLiveData(final String presetId,
      final String profileId) {
    final String _sql = "SELECT * FROM camera_presets WHERE userId=(SELECT id FROM users LIMIT 1) AND id=? AND profileId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    _argIndex = 2;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"camera_presets",
        "users"}, false, new Callable<CameraPresetEntity>() {
      @Override
      @Nullable
      public CameraPresetEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "frameId");
          final int _cursorIndexOfCollageId = CursorUtil.getColumnIndexOrThrow(_cursor, "collageId");
          final int _cursorIndexOfAllowedVehicleBodyTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedVehicleBodyTypes");
          final CameraPresetEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new CameraPresetEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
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
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __converters.fromTimestamp(_tmp);
            _result.setCreatedAt(_tmpCreatedAt);
            final Date _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __converters.fromTimestamp(_tmp_1);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final Date _tmpDeletedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _tmpDeletedAt = __converters.fromTimestamp(_tmp_2);
            _result.setDeletedAt(_tmpDeletedAt);
            final String _tmpFrameId;
            if (_cursor.isNull(_cursorIndexOfFrameId)) {
              _tmpFrameId = null;
            } else {
              _tmpFrameId = _cursor.getString(_cursorIndexOfFrameId);
            }
            _result.setFrameId(_tmpFrameId);
            final String _tmpCollageId;
            if (_cursor.isNull(_cursorIndexOfCollageId)) {
              _tmpCollageId = null;
            } else {
              _tmpCollageId = _cursor.getString(_cursorIndexOfCollageId);
            }
            _result.setCollageId(_tmpCollageId);
            final String _tmpAllowedVehicleBodyTypes;
            if (_cursor.isNull(_cursorIndexOfAllowedVehicleBodyTypes)) {
              _tmpAllowedVehicleBodyTypes = null;
            } else {
              _tmpAllowedVehicleBodyTypes = _cursor.getString(_cursorIndexOfAllowedVehicleBodyTypes);
            }
            _result.setAllowedVehicleBodyTypes(_tmpAllowedVehicleBodyTypes);
          } else {
            _result = null;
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
  public List<CameraPresetEntity> getProfilePresets(final String profileId) {
    final String _sql = "SELECT * FROM camera_presets WHERE userId=(SELECT id FROM users LIMIT 1) AND profileId=? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "frameId");
      final int _cursorIndexOfCollageId = CursorUtil.getColumnIndexOrThrow(_cursor, "collageId");
      final int _cursorIndexOfAllowedVehicleBodyTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedVehicleBodyTypes");
      final List<CameraPresetEntity> _result = new ArrayList<CameraPresetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CameraPresetEntity _item;
        _item = new CameraPresetEntity();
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
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromTimestamp(_tmp_1);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final Date _tmpDeletedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = __converters.fromTimestamp(_tmp_2);
        _item.setDeletedAt(_tmpDeletedAt);
        final String _tmpFrameId;
        if (_cursor.isNull(_cursorIndexOfFrameId)) {
          _tmpFrameId = null;
        } else {
          _tmpFrameId = _cursor.getString(_cursorIndexOfFrameId);
        }
        _item.setFrameId(_tmpFrameId);
        final String _tmpCollageId;
        if (_cursor.isNull(_cursorIndexOfCollageId)) {
          _tmpCollageId = null;
        } else {
          _tmpCollageId = _cursor.getString(_cursorIndexOfCollageId);
        }
        _item.setCollageId(_tmpCollageId);
        final String _tmpAllowedVehicleBodyTypes;
        if (_cursor.isNull(_cursorIndexOfAllowedVehicleBodyTypes)) {
          _tmpAllowedVehicleBodyTypes = null;
        } else {
          _tmpAllowedVehicleBodyTypes = _cursor.getString(_cursorIndexOfAllowedVehicleBodyTypes);
        }
        _item.setAllowedVehicleBodyTypes(_tmpAllowedVehicleBodyTypes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CameraTargetEntity>> getTargetsLiveData(final String presetId,
      final String profileId) {
    final String _sql = "SELECT * FROM camera_targets WHERE userId=(SELECT id FROM users LIMIT 1) AND presetId=? AND profileId=? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    _argIndex = 2;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"camera_targets",
        "users"}, false, new Callable<List<CameraTargetEntity>>() {
      @Override
      @Nullable
      public List<CameraTargetEntity> call() throws Exception {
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public VehiclePresetEntity getPresetForVehicle(final String vehicleId) {
    final String _sql = "SELECT * FROM vehicle_presets WHERE vehicleId=? AND userId=(SELECT id FROM users LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
      final int _cursorIndexOfPresetName = CursorUtil.getColumnIndexOrThrow(_cursor, "presetName");
      final VehiclePresetEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new VehiclePresetEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
        }
        _result.setVehicleId(_tmpVehicleId);
        final String _tmpPresetId;
        if (_cursor.isNull(_cursorIndexOfPresetId)) {
          _tmpPresetId = null;
        } else {
          _tmpPresetId = _cursor.getString(_cursorIndexOfPresetId);
        }
        _result.setPresetId(_tmpPresetId);
        final String _tmpPresetName;
        if (_cursor.isNull(_cursorIndexOfPresetName)) {
          _tmpPresetName = null;
        } else {
          _tmpPresetName = _cursor.getString(_cursorIndexOfPresetName);
        }
        _result.setPresetName(_tmpPresetName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
