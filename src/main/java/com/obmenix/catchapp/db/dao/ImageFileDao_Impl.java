package com.obmenix.catchapp.db.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.relation.TargetAndImageFile;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageFileDao_Impl extends ImageFileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageFileEntity> __insertionAdapterOfImageFileEntity;

  private final EntityDeletionOrUpdateAdapter<ImageFileEntity> __deletionAdapterOfImageFileEntity;

  private final SharedSQLiteStatement __preparedStmtOfResetBlockedImages;

  private final SharedSQLiteStatement __preparedStmtOfResetStatus;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdate_1;

  private final CatchPhotoDatabase.Converters __converters = new CatchPhotoDatabase.Converters();

  public ImageFileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageFileEntity = new EntityInsertionAdapter<ImageFileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `image_files` (`userId`,`vehicleId`,`presetId`,`targetId`,`imageId`,`dmsId`,`helpMask`,`type`,`localPath`,`url`,`position`,`timestamp`,`status`,`derivedFromImageId`,`derivedPart`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ImageFileEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getVehicleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleId());
        }
        if (entity.getPresetId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPresetId());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTargetId());
        }
        if (entity.getImageId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageId());
        }
        if (entity.getDmsId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDmsId());
        }
        if (entity.getHelpMask() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHelpMask());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLocalPath());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUrl());
        }
        statement.bindLong(11, entity.getPosition());
        statement.bindLong(12, entity.getTimestamp());
        statement.bindLong(13, entity.getStatus());
        if (entity.getDerivedFromImageId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDerivedFromImageId());
        }
        if (entity.getDerivedPart() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDerivedPart());
        }
      }
    };
    this.__deletionAdapterOfImageFileEntity = new EntityDeletionOrUpdateAdapter<ImageFileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `image_files` WHERE `userId` = ? AND `vehicleId` = ? AND `presetId` = ? AND `targetId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ImageFileEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getVehicleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleId());
        }
        if (entity.getPresetId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPresetId());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTargetId());
        }
      }
    };
    this.__preparedStmtOfResetBlockedImages = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE image_files SET status=0 WHERE status in (3,1)";
        return _query;
      }
    };
    this.__preparedStmtOfResetStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE image_files SET status=? WHERE userId=? AND vehicleId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM image_files WHERE userId=? AND imageId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM image_files WHERE userId=? AND vehicleId=? AND presetId=? AND targetId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE IMAGE_FILES SET status=?, localPath=? WHERE userId=? AND vehicleId=? and imageId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE IMAGE_FILES SET status=?, url=?, presetId=? WHERE userId=? AND vehicleId=? and imageId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ImageFileEntity imageFileEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageFileEntity.insert(imageFileEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<ImageFileEntity> imageEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageFileEntity.insert(imageEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<ImageFileEntity> imageFileEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfImageFileEntity.handleMultiple(imageFileEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetBlockedImages() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetBlockedImages.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetBlockedImages.release(_stmt);
    }
  }

  @Override
  public void resetStatus(final String userId, final String vehicleId, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (vehicleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vehicleId);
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
      __preparedStmtOfResetStatus.release(_stmt);
    }
  }

  @Override
  public void delete(final String userId, final String imageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (imageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageId);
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
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete(final String userId, final String vehicleId, final String presetId,
      final String targetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (vehicleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vehicleId);
    }
    _argIndex = 3;
    if (presetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, presetId);
    }
    _argIndex = 4;
    if (targetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, targetId);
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
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public void update(final String userId, final String vehicleId, final String imageId,
      final int status, final String localPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (localPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localPath);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    if (vehicleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vehicleId);
    }
    _argIndex = 5;
    if (imageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageId);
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
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void update(final String userId, final String vehicleId, final String imageId,
      final String presetId, final String url, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    _argIndex = 3;
    if (presetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, presetId);
    }
    _argIndex = 4;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 5;
    if (vehicleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vehicleId);
    }
    _argIndex = 6;
    if (imageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageId);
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
      __preparedStmtOfUpdate_1.release(_stmt);
    }
  }

  @Override
  public List<ImageFileEntity> getByStatus(final String userId, final int[] status,
      final String vehicleId, final String presetId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM image_files WHERE userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND vehicleId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND presetId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND status in (");
    final int _inputSize = status == null ? 1 : status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by position");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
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
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    _argIndex = 4;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (int _item : status) {
        _statement.bindLong(_argIndex, _item);
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
      final int _cursorIndexOfHelpMask = CursorUtil.getColumnIndexOrThrow(_cursor, "helpMask");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDerivedFromImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedFromImageId");
      final int _cursorIndexOfDerivedPart = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedPart");
      final List<ImageFileEntity> _result = new ArrayList<ImageFileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageFileEntity _item_1;
        _item_1 = new ImageFileEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
        }
        _item_1.setVehicleId(_tmpVehicleId);
        final String _tmpPresetId;
        if (_cursor.isNull(_cursorIndexOfPresetId)) {
          _tmpPresetId = null;
        } else {
          _tmpPresetId = _cursor.getString(_cursorIndexOfPresetId);
        }
        _item_1.setPresetId(_tmpPresetId);
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        _item_1.setTargetId(_tmpTargetId);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item_1.setImageId(_tmpImageId);
        final String _tmpDmsId;
        if (_cursor.isNull(_cursorIndexOfDmsId)) {
          _tmpDmsId = null;
        } else {
          _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
        }
        _item_1.setDmsId(_tmpDmsId);
        final String _tmpHelpMask;
        if (_cursor.isNull(_cursorIndexOfHelpMask)) {
          _tmpHelpMask = null;
        } else {
          _tmpHelpMask = _cursor.getString(_cursorIndexOfHelpMask);
        }
        _item_1.setHelpMask(_tmpHelpMask);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item_1.setLocalPath(_tmpLocalPath);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item_1.setUrl(_tmpUrl);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item_1.setPosition(_tmpPosition);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item_1.setTimestamp(_tmpTimestamp);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final String _tmpDerivedFromImageId;
        if (_cursor.isNull(_cursorIndexOfDerivedFromImageId)) {
          _tmpDerivedFromImageId = null;
        } else {
          _tmpDerivedFromImageId = _cursor.getString(_cursorIndexOfDerivedFromImageId);
        }
        _item_1.setDerivedFromImageId(_tmpDerivedFromImageId);
        final String _tmpDerivedPart;
        if (_cursor.isNull(_cursorIndexOfDerivedPart)) {
          _tmpDerivedPart = null;
        } else {
          _tmpDerivedPart = _cursor.getString(_cursorIndexOfDerivedPart);
        }
        _item_1.setDerivedPart(_tmpDerivedPart);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ImageFileEntity> getByStatus(final String userId, final int[] status,
      final String vehicleId, final String targetId, final String presetId, final int position) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from image_files WHERE userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND vehicleId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND targetId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND presetId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND position=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND status in (");
    final int _inputSize = status == null ? 1 : status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by position");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 5 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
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
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex = 4;
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, position);
    _argIndex = 6;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (int _item : status) {
        _statement.bindLong(_argIndex, _item);
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
      final int _cursorIndexOfHelpMask = CursorUtil.getColumnIndexOrThrow(_cursor, "helpMask");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDerivedFromImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedFromImageId");
      final int _cursorIndexOfDerivedPart = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedPart");
      final List<ImageFileEntity> _result = new ArrayList<ImageFileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageFileEntity _item_1;
        _item_1 = new ImageFileEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
        }
        _item_1.setVehicleId(_tmpVehicleId);
        final String _tmpPresetId;
        if (_cursor.isNull(_cursorIndexOfPresetId)) {
          _tmpPresetId = null;
        } else {
          _tmpPresetId = _cursor.getString(_cursorIndexOfPresetId);
        }
        _item_1.setPresetId(_tmpPresetId);
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        _item_1.setTargetId(_tmpTargetId);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item_1.setImageId(_tmpImageId);
        final String _tmpDmsId;
        if (_cursor.isNull(_cursorIndexOfDmsId)) {
          _tmpDmsId = null;
        } else {
          _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
        }
        _item_1.setDmsId(_tmpDmsId);
        final String _tmpHelpMask;
        if (_cursor.isNull(_cursorIndexOfHelpMask)) {
          _tmpHelpMask = null;
        } else {
          _tmpHelpMask = _cursor.getString(_cursorIndexOfHelpMask);
        }
        _item_1.setHelpMask(_tmpHelpMask);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item_1.setLocalPath(_tmpLocalPath);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item_1.setUrl(_tmpUrl);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item_1.setPosition(_tmpPosition);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item_1.setTimestamp(_tmpTimestamp);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final String _tmpDerivedFromImageId;
        if (_cursor.isNull(_cursorIndexOfDerivedFromImageId)) {
          _tmpDerivedFromImageId = null;
        } else {
          _tmpDerivedFromImageId = _cursor.getString(_cursorIndexOfDerivedFromImageId);
        }
        _item_1.setDerivedFromImageId(_tmpDerivedFromImageId);
        final String _tmpDerivedPart;
        if (_cursor.isNull(_cursorIndexOfDerivedPart)) {
          _tmpDerivedPart = null;
        } else {
          _tmpDerivedPart = _cursor.getString(_cursorIndexOfDerivedPart);
        }
        _item_1.setDerivedPart(_tmpDerivedPart);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ImageFileEntity> getImagesWithStatus(final String userId,
      final List<Integer> status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM image_files WHERE userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND status in (");
    final int _inputSize = status == null ? 1 : status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : status) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
      final int _cursorIndexOfHelpMask = CursorUtil.getColumnIndexOrThrow(_cursor, "helpMask");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDerivedFromImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedFromImageId");
      final int _cursorIndexOfDerivedPart = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedPart");
      final List<ImageFileEntity> _result = new ArrayList<ImageFileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageFileEntity _item_1;
        _item_1 = new ImageFileEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
        }
        _item_1.setVehicleId(_tmpVehicleId);
        final String _tmpPresetId;
        if (_cursor.isNull(_cursorIndexOfPresetId)) {
          _tmpPresetId = null;
        } else {
          _tmpPresetId = _cursor.getString(_cursorIndexOfPresetId);
        }
        _item_1.setPresetId(_tmpPresetId);
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        _item_1.setTargetId(_tmpTargetId);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item_1.setImageId(_tmpImageId);
        final String _tmpDmsId;
        if (_cursor.isNull(_cursorIndexOfDmsId)) {
          _tmpDmsId = null;
        } else {
          _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
        }
        _item_1.setDmsId(_tmpDmsId);
        final String _tmpHelpMask;
        if (_cursor.isNull(_cursorIndexOfHelpMask)) {
          _tmpHelpMask = null;
        } else {
          _tmpHelpMask = _cursor.getString(_cursorIndexOfHelpMask);
        }
        _item_1.setHelpMask(_tmpHelpMask);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item_1.setLocalPath(_tmpLocalPath);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item_1.setUrl(_tmpUrl);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item_1.setPosition(_tmpPosition);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item_1.setTimestamp(_tmpTimestamp);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final String _tmpDerivedFromImageId;
        if (_cursor.isNull(_cursorIndexOfDerivedFromImageId)) {
          _tmpDerivedFromImageId = null;
        } else {
          _tmpDerivedFromImageId = _cursor.getString(_cursorIndexOfDerivedFromImageId);
        }
        _item_1.setDerivedFromImageId(_tmpDerivedFromImageId);
        final String _tmpDerivedPart;
        if (_cursor.isNull(_cursorIndexOfDerivedPart)) {
          _tmpDerivedPart = null;
        } else {
          _tmpDerivedPart = _cursor.getString(_cursorIndexOfDerivedPart);
        }
        _item_1.setDerivedPart(_tmpDerivedPart);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<ImageFileEntity> getCollageImage(final String vehicleId, final String presetId,
      final String userId, final String profileId) {
    final String _sql = "SELECT a.position, a.userId, a.vehicleId, a.presetId, a.targetId, a.imageId, a.dmsId, a.helpMask, a.type, a.localPath, a.url, a.timestamp, a.status,  a.derivedFromImageId, a.derivedPart FROM image_files a WHERE a.position=0 AND a.vehicleId=? AND a.presetId=? AND a.userId=? UNION ALL SELECT 0, null,null,null,null,null,null,null,'collage',null,null,null,null, null, null FROM camera_presets  WHERE profileId=? AND userId=? AND id=? AND collageId IS NOT NULL LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleId);
    }
    _argIndex = 2;
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    _argIndex = 5;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 6;
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"image_files",
        "camera_presets"}, false, new Callable<ImageFileEntity>() {
      @Override
      @Nullable
      public ImageFileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPosition = 0;
          final int _cursorIndexOfUserId = 1;
          final int _cursorIndexOfVehicleId = 2;
          final int _cursorIndexOfPresetId = 3;
          final int _cursorIndexOfTargetId = 4;
          final int _cursorIndexOfImageId = 5;
          final int _cursorIndexOfDmsId = 6;
          final int _cursorIndexOfHelpMask = 7;
          final int _cursorIndexOfType = 8;
          final int _cursorIndexOfLocalPath = 9;
          final int _cursorIndexOfUrl = 10;
          final int _cursorIndexOfTimestamp = 11;
          final int _cursorIndexOfStatus = 12;
          final int _cursorIndexOfDerivedFromImageId = 13;
          final int _cursorIndexOfDerivedPart = 14;
          final ImageFileEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new ImageFileEntity();
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _result.setPosition(_tmpPosition);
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
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            _result.setTargetId(_tmpTargetId);
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            _result.setImageId(_tmpImageId);
            final String _tmpDmsId;
            if (_cursor.isNull(_cursorIndexOfDmsId)) {
              _tmpDmsId = null;
            } else {
              _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
            }
            _result.setDmsId(_tmpDmsId);
            final String _tmpHelpMask;
            if (_cursor.isNull(_cursorIndexOfHelpMask)) {
              _tmpHelpMask = null;
            } else {
              _tmpHelpMask = _cursor.getString(_cursorIndexOfHelpMask);
            }
            _result.setHelpMask(_tmpHelpMask);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            _result.setLocalPath(_tmpLocalPath);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _result.setUrl(_tmpUrl);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result.setTimestamp(_tmpTimestamp);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpDerivedFromImageId;
            if (_cursor.isNull(_cursorIndexOfDerivedFromImageId)) {
              _tmpDerivedFromImageId = null;
            } else {
              _tmpDerivedFromImageId = _cursor.getString(_cursorIndexOfDerivedFromImageId);
            }
            _result.setDerivedFromImageId(_tmpDerivedFromImageId);
            final String _tmpDerivedPart;
            if (_cursor.isNull(_cursorIndexOfDerivedPart)) {
              _tmpDerivedPart = null;
            } else {
              _tmpDerivedPart = _cursor.getString(_cursorIndexOfDerivedPart);
            }
            _result.setDerivedPart(_tmpDerivedPart);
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
  public ImageFileEntity getImageFile(final String vehicleId, final String imageId,
      final String userId) {
    final String _sql = "SELECT * FROM IMAGE_FILES WHERE vehicleId=? AND imageId=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleId);
    }
    _argIndex = 2;
    if (imageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
      final int _cursorIndexOfHelpMask = CursorUtil.getColumnIndexOrThrow(_cursor, "helpMask");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDerivedFromImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedFromImageId");
      final int _cursorIndexOfDerivedPart = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedPart");
      final ImageFileEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new ImageFileEntity();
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
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        _result.setTargetId(_tmpTargetId);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _result.setImageId(_tmpImageId);
        final String _tmpDmsId;
        if (_cursor.isNull(_cursorIndexOfDmsId)) {
          _tmpDmsId = null;
        } else {
          _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
        }
        _result.setDmsId(_tmpDmsId);
        final String _tmpHelpMask;
        if (_cursor.isNull(_cursorIndexOfHelpMask)) {
          _tmpHelpMask = null;
        } else {
          _tmpHelpMask = _cursor.getString(_cursorIndexOfHelpMask);
        }
        _result.setHelpMask(_tmpHelpMask);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _result.setLocalPath(_tmpLocalPath);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpDerivedFromImageId;
        if (_cursor.isNull(_cursorIndexOfDerivedFromImageId)) {
          _tmpDerivedFromImageId = null;
        } else {
          _tmpDerivedFromImageId = _cursor.getString(_cursorIndexOfDerivedFromImageId);
        }
        _result.setDerivedFromImageId(_tmpDerivedFromImageId);
        final String _tmpDerivedPart;
        if (_cursor.isNull(_cursorIndexOfDerivedPart)) {
          _tmpDerivedPart = null;
        } else {
          _tmpDerivedPart = _cursor.getString(_cursorIndexOfDerivedPart);
        }
        _result.setDerivedPart(_tmpDerivedPart);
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
  public ImageFileEntity getImageFile(final String userId, final String vehicleId,
      final String presetId, final String targetId, final int position) {
    final String _sql = "SELECT * from image_files WHERE userId=? AND vehicleId=? AND position=? AND presetId=? AND targetId=? order by position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    _statement.bindLong(_argIndex, position);
    _argIndex = 4;
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    _argIndex = 5;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
      final int _cursorIndexOfHelpMask = CursorUtil.getColumnIndexOrThrow(_cursor, "helpMask");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDerivedFromImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedFromImageId");
      final int _cursorIndexOfDerivedPart = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedPart");
      final ImageFileEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new ImageFileEntity();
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
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        _result.setTargetId(_tmpTargetId);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _result.setImageId(_tmpImageId);
        final String _tmpDmsId;
        if (_cursor.isNull(_cursorIndexOfDmsId)) {
          _tmpDmsId = null;
        } else {
          _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
        }
        _result.setDmsId(_tmpDmsId);
        final String _tmpHelpMask;
        if (_cursor.isNull(_cursorIndexOfHelpMask)) {
          _tmpHelpMask = null;
        } else {
          _tmpHelpMask = _cursor.getString(_cursorIndexOfHelpMask);
        }
        _result.setHelpMask(_tmpHelpMask);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _result.setLocalPath(_tmpLocalPath);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpDerivedFromImageId;
        if (_cursor.isNull(_cursorIndexOfDerivedFromImageId)) {
          _tmpDerivedFromImageId = null;
        } else {
          _tmpDerivedFromImageId = _cursor.getString(_cursorIndexOfDerivedFromImageId);
        }
        _result.setDerivedFromImageId(_tmpDerivedFromImageId);
        final String _tmpDerivedPart;
        if (_cursor.isNull(_cursorIndexOfDerivedPart)) {
          _tmpDerivedPart = null;
        } else {
          _tmpDerivedPart = _cursor.getString(_cursorIndexOfDerivedPart);
        }
        _result.setDerivedPart(_tmpDerivedPart);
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
  public ImageFileEntity getImageFile(final String userId, final String vehicleId,
      final String presetId, final String targetId) {
    final String _sql = "SELECT * from image_files WHERE userId=? AND vehicleId=? AND presetId=? AND targetId=? order by position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    _argIndex = 4;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
      final int _cursorIndexOfHelpMask = CursorUtil.getColumnIndexOrThrow(_cursor, "helpMask");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDerivedFromImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedFromImageId");
      final int _cursorIndexOfDerivedPart = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedPart");
      final ImageFileEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new ImageFileEntity();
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
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        _result.setTargetId(_tmpTargetId);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _result.setImageId(_tmpImageId);
        final String _tmpDmsId;
        if (_cursor.isNull(_cursorIndexOfDmsId)) {
          _tmpDmsId = null;
        } else {
          _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
        }
        _result.setDmsId(_tmpDmsId);
        final String _tmpHelpMask;
        if (_cursor.isNull(_cursorIndexOfHelpMask)) {
          _tmpHelpMask = null;
        } else {
          _tmpHelpMask = _cursor.getString(_cursorIndexOfHelpMask);
        }
        _result.setHelpMask(_tmpHelpMask);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _result.setLocalPath(_tmpLocalPath);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpDerivedFromImageId;
        if (_cursor.isNull(_cursorIndexOfDerivedFromImageId)) {
          _tmpDerivedFromImageId = null;
        } else {
          _tmpDerivedFromImageId = _cursor.getString(_cursorIndexOfDerivedFromImageId);
        }
        _result.setDerivedFromImageId(_tmpDerivedFromImageId);
        final String _tmpDerivedPart;
        if (_cursor.isNull(_cursorIndexOfDerivedPart)) {
          _tmpDerivedPart = null;
        } else {
          _tmpDerivedPart = _cursor.getString(_cursorIndexOfDerivedPart);
        }
        _result.setDerivedPart(_tmpDerivedPart);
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
  public ImageFileEntity getImageFile(final String absolutePath) {
    final String _sql = "SELECT * FROM image_files WHERE localPath=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (absolutePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, absolutePath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
      final int _cursorIndexOfHelpMask = CursorUtil.getColumnIndexOrThrow(_cursor, "helpMask");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDerivedFromImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedFromImageId");
      final int _cursorIndexOfDerivedPart = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedPart");
      final ImageFileEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new ImageFileEntity();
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
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        _result.setTargetId(_tmpTargetId);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _result.setImageId(_tmpImageId);
        final String _tmpDmsId;
        if (_cursor.isNull(_cursorIndexOfDmsId)) {
          _tmpDmsId = null;
        } else {
          _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
        }
        _result.setDmsId(_tmpDmsId);
        final String _tmpHelpMask;
        if (_cursor.isNull(_cursorIndexOfHelpMask)) {
          _tmpHelpMask = null;
        } else {
          _tmpHelpMask = _cursor.getString(_cursorIndexOfHelpMask);
        }
        _result.setHelpMask(_tmpHelpMask);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _result.setLocalPath(_tmpLocalPath);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpDerivedFromImageId;
        if (_cursor.isNull(_cursorIndexOfDerivedFromImageId)) {
          _tmpDerivedFromImageId = null;
        } else {
          _tmpDerivedFromImageId = _cursor.getString(_cursorIndexOfDerivedFromImageId);
        }
        _result.setDerivedFromImageId(_tmpDerivedFromImageId);
        final String _tmpDerivedPart;
        if (_cursor.isNull(_cursorIndexOfDerivedPart)) {
          _tmpDerivedPart = null;
        } else {
          _tmpDerivedPart = _cursor.getString(_cursorIndexOfDerivedPart);
        }
        _result.setDerivedPart(_tmpDerivedPart);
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
  public int getImagesCountForTokens(final String userId, final String vehicleId,
      final String presetId, final List<Integer> status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(vehicleId) FROM image_files WHERE userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND vehicleId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND presetId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type='exterior' AND status in (");
    final int _inputSize = status == null ? 1 : status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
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
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    _argIndex = 4;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : status) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getUnprocessedNotProcessingCurrently(final List<Integer> status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT vehicleId FROM image_files WHERE userId=(SELECT id FROM users LIMIT 1) AND status in (");
    final int _inputSize = status == null ? 1 : status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND vehicleId IN (SELECT id FROM vehicles WHERE status='unprocessed')");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : status) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ImageFileEntity>> getVehicleImagesLiveData(final String vehicleId,
      final String presetId) {
    final String _sql = "SELECT * FROM image_files WHERE userId=(SELECT id FROM users LIMIT 1) AND vehicleId=? AND presetId=? AND localPath IS NOT NULL AND localPath <> '' ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleId);
    }
    _argIndex = 2;
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"image_files",
        "users"}, false, new Callable<List<ImageFileEntity>>() {
      @Override
      @Nullable
      public List<ImageFileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
          final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
          final int _cursorIndexOfHelpMask = CursorUtil.getColumnIndexOrThrow(_cursor, "helpMask");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDerivedFromImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedFromImageId");
          final int _cursorIndexOfDerivedPart = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedPart");
          final List<ImageFileEntity> _result = new ArrayList<ImageFileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ImageFileEntity _item;
            _item = new ImageFileEntity();
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            }
            _item.setVehicleId(_tmpVehicleId);
            final String _tmpPresetId;
            if (_cursor.isNull(_cursorIndexOfPresetId)) {
              _tmpPresetId = null;
            } else {
              _tmpPresetId = _cursor.getString(_cursorIndexOfPresetId);
            }
            _item.setPresetId(_tmpPresetId);
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            _item.setTargetId(_tmpTargetId);
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            _item.setImageId(_tmpImageId);
            final String _tmpDmsId;
            if (_cursor.isNull(_cursorIndexOfDmsId)) {
              _tmpDmsId = null;
            } else {
              _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
            }
            _item.setDmsId(_tmpDmsId);
            final String _tmpHelpMask;
            if (_cursor.isNull(_cursorIndexOfHelpMask)) {
              _tmpHelpMask = null;
            } else {
              _tmpHelpMask = _cursor.getString(_cursorIndexOfHelpMask);
            }
            _item.setHelpMask(_tmpHelpMask);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            _item.setLocalPath(_tmpLocalPath);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpDerivedFromImageId;
            if (_cursor.isNull(_cursorIndexOfDerivedFromImageId)) {
              _tmpDerivedFromImageId = null;
            } else {
              _tmpDerivedFromImageId = _cursor.getString(_cursorIndexOfDerivedFromImageId);
            }
            _item.setDerivedFromImageId(_tmpDerivedFromImageId);
            final String _tmpDerivedPart;
            if (_cursor.isNull(_cursorIndexOfDerivedPart)) {
              _tmpDerivedPart = null;
            } else {
              _tmpDerivedPart = _cursor.getString(_cursorIndexOfDerivedPart);
            }
            _item.setDerivedPart(_tmpDerivedPart);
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
  public LiveData<List<ImageFileEntity>> getVehicleImagesLiveData(final String vehicleId,
      final String presetId, final int position) {
    final String _sql = "SELECT * FROM image_files WHERE userId=(SELECT id FROM users LIMIT 1) AND vehicleId=? AND presetId=? AND position=? AND localPath IS NOT NULL AND localPath <> '' ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleId);
    }
    _argIndex = 2;
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, position);
    return __db.getInvalidationTracker().createLiveData(new String[] {"image_files",
        "users"}, false, new Callable<List<ImageFileEntity>>() {
      @Override
      @Nullable
      public List<ImageFileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
          final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
          final int _cursorIndexOfHelpMask = CursorUtil.getColumnIndexOrThrow(_cursor, "helpMask");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDerivedFromImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedFromImageId");
          final int _cursorIndexOfDerivedPart = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedPart");
          final List<ImageFileEntity> _result = new ArrayList<ImageFileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ImageFileEntity _item;
            _item = new ImageFileEntity();
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            }
            _item.setVehicleId(_tmpVehicleId);
            final String _tmpPresetId;
            if (_cursor.isNull(_cursorIndexOfPresetId)) {
              _tmpPresetId = null;
            } else {
              _tmpPresetId = _cursor.getString(_cursorIndexOfPresetId);
            }
            _item.setPresetId(_tmpPresetId);
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            _item.setTargetId(_tmpTargetId);
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            _item.setImageId(_tmpImageId);
            final String _tmpDmsId;
            if (_cursor.isNull(_cursorIndexOfDmsId)) {
              _tmpDmsId = null;
            } else {
              _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
            }
            _item.setDmsId(_tmpDmsId);
            final String _tmpHelpMask;
            if (_cursor.isNull(_cursorIndexOfHelpMask)) {
              _tmpHelpMask = null;
            } else {
              _tmpHelpMask = _cursor.getString(_cursorIndexOfHelpMask);
            }
            _item.setHelpMask(_tmpHelpMask);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            _item.setLocalPath(_tmpLocalPath);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpDerivedFromImageId;
            if (_cursor.isNull(_cursorIndexOfDerivedFromImageId)) {
              _tmpDerivedFromImageId = null;
            } else {
              _tmpDerivedFromImageId = _cursor.getString(_cursorIndexOfDerivedFromImageId);
            }
            _item.setDerivedFromImageId(_tmpDerivedFromImageId);
            final String _tmpDerivedPart;
            if (_cursor.isNull(_cursorIndexOfDerivedPart)) {
              _tmpDerivedPart = null;
            } else {
              _tmpDerivedPart = _cursor.getString(_cursorIndexOfDerivedPart);
            }
            _item.setDerivedPart(_tmpDerivedPart);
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
  public List<String> getAllUnprocessed(final List<Integer> status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT vehicleId FROM image_files WHERE userId=(SELECT id FROM users LIMIT 1) AND status in (");
    final int _inputSize = status == null ? 1 : status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : status) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ImageFileEntity> getUnprocessedImagesForVehicle(final String userId,
      final String vehicleId, final String presetId, final List<Integer> status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM image_files WHERE userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND vehicleId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND presetId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND status in (");
    final int _inputSize = status == null ? 1 : status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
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
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    _argIndex = 4;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : status) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
      final int _cursorIndexOfHelpMask = CursorUtil.getColumnIndexOrThrow(_cursor, "helpMask");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDerivedFromImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedFromImageId");
      final int _cursorIndexOfDerivedPart = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedPart");
      final List<ImageFileEntity> _result = new ArrayList<ImageFileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageFileEntity _item_1;
        _item_1 = new ImageFileEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
        }
        _item_1.setVehicleId(_tmpVehicleId);
        final String _tmpPresetId;
        if (_cursor.isNull(_cursorIndexOfPresetId)) {
          _tmpPresetId = null;
        } else {
          _tmpPresetId = _cursor.getString(_cursorIndexOfPresetId);
        }
        _item_1.setPresetId(_tmpPresetId);
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        _item_1.setTargetId(_tmpTargetId);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item_1.setImageId(_tmpImageId);
        final String _tmpDmsId;
        if (_cursor.isNull(_cursorIndexOfDmsId)) {
          _tmpDmsId = null;
        } else {
          _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
        }
        _item_1.setDmsId(_tmpDmsId);
        final String _tmpHelpMask;
        if (_cursor.isNull(_cursorIndexOfHelpMask)) {
          _tmpHelpMask = null;
        } else {
          _tmpHelpMask = _cursor.getString(_cursorIndexOfHelpMask);
        }
        _item_1.setHelpMask(_tmpHelpMask);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item_1.setLocalPath(_tmpLocalPath);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item_1.setUrl(_tmpUrl);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item_1.setPosition(_tmpPosition);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item_1.setTimestamp(_tmpTimestamp);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final String _tmpDerivedFromImageId;
        if (_cursor.isNull(_cursorIndexOfDerivedFromImageId)) {
          _tmpDerivedFromImageId = null;
        } else {
          _tmpDerivedFromImageId = _cursor.getString(_cursorIndexOfDerivedFromImageId);
        }
        _item_1.setDerivedFromImageId(_tmpDerivedFromImageId);
        final String _tmpDerivedPart;
        if (_cursor.isNull(_cursorIndexOfDerivedPart)) {
          _tmpDerivedPart = null;
        } else {
          _tmpDerivedPart = _cursor.getString(_cursorIndexOfDerivedPart);
        }
        _item_1.setDerivedPart(_tmpDerivedPart);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getUnprocessedPositions(final String userId, final String vehicleId,
      final List<Integer> status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT position FROM image_files WHERE userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND vehicleId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND status in (");
    final int _inputSize = status == null ? 1 : status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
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
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : status) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getInt(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getVehicleImagePaths(final String userId, final String vehicleId,
      final String presetId) {
    final String _sql = "SELECT localPath FROM image_files WHERE userId=? AND vehicleId=? AND presetId=? AND localPath IS NOT NULL ORDER BY position";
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
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ImageFileEntity> getVehicleImages(final String vehicleId, final String presetId) {
    final String _sql = "SELECT * FROM image_files WHERE userId=(SELECT id FROM users LIMIT 1) AND vehicleId=? AND presetId=? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleId);
    }
    _argIndex = 2;
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
      final int _cursorIndexOfHelpMask = CursorUtil.getColumnIndexOrThrow(_cursor, "helpMask");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDerivedFromImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedFromImageId");
      final int _cursorIndexOfDerivedPart = CursorUtil.getColumnIndexOrThrow(_cursor, "derivedPart");
      final List<ImageFileEntity> _result = new ArrayList<ImageFileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageFileEntity _item;
        _item = new ImageFileEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
        }
        _item.setVehicleId(_tmpVehicleId);
        final String _tmpPresetId;
        if (_cursor.isNull(_cursorIndexOfPresetId)) {
          _tmpPresetId = null;
        } else {
          _tmpPresetId = _cursor.getString(_cursorIndexOfPresetId);
        }
        _item.setPresetId(_tmpPresetId);
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        _item.setTargetId(_tmpTargetId);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item.setImageId(_tmpImageId);
        final String _tmpDmsId;
        if (_cursor.isNull(_cursorIndexOfDmsId)) {
          _tmpDmsId = null;
        } else {
          _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
        }
        _item.setDmsId(_tmpDmsId);
        final String _tmpHelpMask;
        if (_cursor.isNull(_cursorIndexOfHelpMask)) {
          _tmpHelpMask = null;
        } else {
          _tmpHelpMask = _cursor.getString(_cursorIndexOfHelpMask);
        }
        _item.setHelpMask(_tmpHelpMask);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpDerivedFromImageId;
        if (_cursor.isNull(_cursorIndexOfDerivedFromImageId)) {
          _tmpDerivedFromImageId = null;
        } else {
          _tmpDerivedFromImageId = _cursor.getString(_cursorIndexOfDerivedFromImageId);
        }
        _item.setDerivedFromImageId(_tmpDerivedFromImageId);
        final String _tmpDerivedPart;
        if (_cursor.isNull(_cursorIndexOfDerivedPart)) {
          _tmpDerivedPart = null;
        } else {
          _tmpDerivedPart = _cursor.getString(_cursorIndexOfDerivedPart);
        }
        _item.setDerivedPart(_tmpDerivedPart);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TargetAndImageFile>> getTargetsWithImages(final String vehicleId,
      final String locale, final String userId, final String presetId, final String profileId) {
    final String _sql = "select ct.id as targetId, ct.userId, ct.position, ct.equipment, ct.targetKey, ct.cropType, ct.equipment, ct.helpMask, ct.showLibela,  ct.clearType, ct.presetId, ct.tutorialPath, ct.targetPath, ct.localTutorialPath, ct.localTargetPath, ct.availableFeatures, ct.isRequired,  ct.deriveFromPresetTargetId, ct.derivePresetTargets, ct.derivePart,  im.vehicleId, im.imageId, im.localPath, im.url, im.timestamp, im.status, im.dmsId, im.derivedFromImageId, im.derivedPart,  tm.message as tutorialMessage, sm.message as speechMessage  from camera_targets ct  left join image_files im on ct.userId=im.userId AND ct.presetId=im.presetId AND ct.position=im.position AND im.vehicleId=?  left join target_messages tm on tm.targetId=ct.id AND tm.type=0  AND tm.locale=? left join target_messages sm on sm.targetId=ct.id AND sm.type=1  AND sm.locale=? where ct.userId=? AND ct.presetId=? AND ct.profileId=?  order by ct.position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleId);
    }
    _argIndex = 2;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 3;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 5;
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    _argIndex = 6;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"camera_targets",
        "image_files", "target_messages"}, true, new Callable<List<TargetAndImageFile>>() {
      @Override
      @Nullable
      public List<TargetAndImageFile> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfTargetId = 0;
            final int _cursorIndexOfUserId = 1;
            final int _cursorIndexOfPosition = 2;
            final int _cursorIndexOfEquipment = 3;
            final int _cursorIndexOfTargetKey = 4;
            final int _cursorIndexOfCropType = 5;
            final int _cursorIndexOfHelpMask = 7;
            final int _cursorIndexOfShowLibela = 8;
            final int _cursorIndexOfClearType = 9;
            final int _cursorIndexOfPresetId = 10;
            final int _cursorIndexOfTutorialPath = 11;
            final int _cursorIndexOfTargetPath = 12;
            final int _cursorIndexOfLocalTutorialPath = 13;
            final int _cursorIndexOfLocalTargetPath = 14;
            final int _cursorIndexOfAvailableFeatures = 15;
            final int _cursorIndexOfRequired = 16;
            final int _cursorIndexOfDeriveFromPresetTargetId = 17;
            final int _cursorIndexOfDerivePresetTargets = 18;
            final int _cursorIndexOfDerivePart = 19;
            final int _cursorIndexOfVehicleId = 20;
            final int _cursorIndexOfImageId = 21;
            final int _cursorIndexOfLocalPath = 22;
            final int _cursorIndexOfUrl = 23;
            final int _cursorIndexOfTimestamp = 24;
            final int _cursorIndexOfStatus = 25;
            final int _cursorIndexOfDmsId = 26;
            final int _cursorIndexOfDerivedFromImageId = 27;
            final int _cursorIndexOfDerivedPart = 28;
            final int _cursorIndexOfTutorialMessage = 29;
            final int _cursorIndexOfSpeechMessage = 30;
            final List<TargetAndImageFile> _result = new ArrayList<TargetAndImageFile>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TargetAndImageFile _item;
              _item = new TargetAndImageFile();
              final String _tmpTargetId;
              if (_cursor.isNull(_cursorIndexOfTargetId)) {
                _tmpTargetId = null;
              } else {
                _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
              }
              _item.setTargetId(_tmpTargetId);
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
              final String _tmpEquipment;
              if (_cursor.isNull(_cursorIndexOfEquipment)) {
                _tmpEquipment = null;
              } else {
                _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
              }
              _item.setEquipment(_tmpEquipment);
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
              final String _tmpTargetPath;
              if (_cursor.isNull(_cursorIndexOfTargetPath)) {
                _tmpTargetPath = null;
              } else {
                _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath);
              }
              _item.setTargetPath(_tmpTargetPath);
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
              final boolean _tmpRequired;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfRequired);
              _tmpRequired = _tmp_1 != 0;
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
              final String _tmpVehicleId;
              if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                _tmpVehicleId = null;
              } else {
                _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
              }
              _item.setVehicleId(_tmpVehicleId);
              final String _tmpImageId;
              if (_cursor.isNull(_cursorIndexOfImageId)) {
                _tmpImageId = null;
              } else {
                _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
              }
              _item.setImageId(_tmpImageId);
              final String _tmpLocalPath;
              if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                _tmpLocalPath = null;
              } else {
                _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
              }
              _item.setLocalPath(_tmpLocalPath);
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              _item.setUrl(_tmpUrl);
              final Date _tmpTimestamp;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              _tmpTimestamp = __converters.fromTimestamp(_tmp_2);
              _item.setTimestamp(_tmpTimestamp);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpDmsId;
              if (_cursor.isNull(_cursorIndexOfDmsId)) {
                _tmpDmsId = null;
              } else {
                _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
              }
              _item.setDmsId(_tmpDmsId);
              final String _tmpDerivedFromImageId;
              if (_cursor.isNull(_cursorIndexOfDerivedFromImageId)) {
                _tmpDerivedFromImageId = null;
              } else {
                _tmpDerivedFromImageId = _cursor.getString(_cursorIndexOfDerivedFromImageId);
              }
              _item.setDerivedFromImageId(_tmpDerivedFromImageId);
              final String _tmpDerivedPart;
              if (_cursor.isNull(_cursorIndexOfDerivedPart)) {
                _tmpDerivedPart = null;
              } else {
                _tmpDerivedPart = _cursor.getString(_cursorIndexOfDerivedPart);
              }
              _item.setDerivedPart(_tmpDerivedPart);
              final String _tmpTutorialMessage;
              if (_cursor.isNull(_cursorIndexOfTutorialMessage)) {
                _tmpTutorialMessage = null;
              } else {
                _tmpTutorialMessage = _cursor.getString(_cursorIndexOfTutorialMessage);
              }
              _item.setTutorialMessage(_tmpTutorialMessage);
              final String _tmpSpeechMessage;
              if (_cursor.isNull(_cursorIndexOfSpeechMessage)) {
                _tmpSpeechMessage = null;
              } else {
                _tmpSpeechMessage = _cursor.getString(_cursorIndexOfSpeechMessage);
              }
              _item.setSpeechMessage(_tmpSpeechMessage);
              _result.add(_item);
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

  @Override
  public LiveData<List<TargetAndImageFile>> getTargetsWithImages(final String vehicleId,
      final String locale, final String userId, final String presetId,
      final List<String> equipments, final String profileId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ct.id as targetId, ct.userId, ct.position, ct.equipment, ct.targetKey, ct.cropType, ct.equipment, ct.helpMask, ct.showLibela,  ct.clearType, ct.presetId, ct.tutorialPath, ct.targetPath, ct.localTutorialPath, ct.localTargetPath, ct.availableFeatures, ct.isRequired,  ct.deriveFromPresetTargetId, ct.derivePresetTargets, ct.derivePart,  im.vehicleId, im.imageId, im.localPath, im.url, im.timestamp, im.status, im.dmsId, im.derivedFromImageId, im.derivedPart,  tm.message as tutorialMessage, sm.message as speechMessage  from camera_targets ct  left join image_files im on ct.userId=im.userId AND ct.presetId=im.presetId AND ct.position=im.position AND im.vehicleId=");
    _stringBuilder.append("?");
    _stringBuilder.append("  left join target_messages tm on tm.targetId=ct.id AND tm.type=0 AND tm.locale=");
    _stringBuilder.append("?");
    _stringBuilder.append(" left join target_messages sm on sm.targetId=ct.id AND sm.type=1 AND sm.locale=");
    _stringBuilder.append("?");
    _stringBuilder.append(" where ct.userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ct.presetId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ct.profileId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (ct.equipment is null OR ct.equipment in (");
    final int _inputSize = equipments == null ? 1 : equipments.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) order by ct.position");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 6 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleId);
    }
    _argIndex = 2;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 3;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 5;
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    _argIndex = 6;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    _argIndex = 7;
    if (equipments == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : equipments) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"camera_targets",
        "image_files", "target_messages"}, true, new Callable<List<TargetAndImageFile>>() {
      @Override
      @Nullable
      public List<TargetAndImageFile> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfTargetId = 0;
            final int _cursorIndexOfUserId = 1;
            final int _cursorIndexOfPosition = 2;
            final int _cursorIndexOfEquipment = 3;
            final int _cursorIndexOfTargetKey = 4;
            final int _cursorIndexOfCropType = 5;
            final int _cursorIndexOfHelpMask = 7;
            final int _cursorIndexOfShowLibela = 8;
            final int _cursorIndexOfClearType = 9;
            final int _cursorIndexOfPresetId = 10;
            final int _cursorIndexOfTutorialPath = 11;
            final int _cursorIndexOfTargetPath = 12;
            final int _cursorIndexOfLocalTutorialPath = 13;
            final int _cursorIndexOfLocalTargetPath = 14;
            final int _cursorIndexOfAvailableFeatures = 15;
            final int _cursorIndexOfRequired = 16;
            final int _cursorIndexOfDeriveFromPresetTargetId = 17;
            final int _cursorIndexOfDerivePresetTargets = 18;
            final int _cursorIndexOfDerivePart = 19;
            final int _cursorIndexOfVehicleId = 20;
            final int _cursorIndexOfImageId = 21;
            final int _cursorIndexOfLocalPath = 22;
            final int _cursorIndexOfUrl = 23;
            final int _cursorIndexOfTimestamp = 24;
            final int _cursorIndexOfStatus = 25;
            final int _cursorIndexOfDmsId = 26;
            final int _cursorIndexOfDerivedFromImageId = 27;
            final int _cursorIndexOfDerivedPart = 28;
            final int _cursorIndexOfTutorialMessage = 29;
            final int _cursorIndexOfSpeechMessage = 30;
            final List<TargetAndImageFile> _result = new ArrayList<TargetAndImageFile>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TargetAndImageFile _item_1;
              _item_1 = new TargetAndImageFile();
              final String _tmpTargetId;
              if (_cursor.isNull(_cursorIndexOfTargetId)) {
                _tmpTargetId = null;
              } else {
                _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
              }
              _item_1.setTargetId(_tmpTargetId);
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              _item_1.setUserId(_tmpUserId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              _item_1.setPosition(_tmpPosition);
              final String _tmpEquipment;
              if (_cursor.isNull(_cursorIndexOfEquipment)) {
                _tmpEquipment = null;
              } else {
                _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
              }
              _item_1.setEquipment(_tmpEquipment);
              final String _tmpTargetKey;
              if (_cursor.isNull(_cursorIndexOfTargetKey)) {
                _tmpTargetKey = null;
              } else {
                _tmpTargetKey = _cursor.getString(_cursorIndexOfTargetKey);
              }
              _item_1.setTargetKey(_tmpTargetKey);
              final String _tmpCropType;
              if (_cursor.isNull(_cursorIndexOfCropType)) {
                _tmpCropType = null;
              } else {
                _tmpCropType = _cursor.getString(_cursorIndexOfCropType);
              }
              _item_1.setCropType(_tmpCropType);
              final String _tmpHelpMask;
              if (_cursor.isNull(_cursorIndexOfHelpMask)) {
                _tmpHelpMask = null;
              } else {
                _tmpHelpMask = _cursor.getString(_cursorIndexOfHelpMask);
              }
              _item_1.setHelpMask(_tmpHelpMask);
              final boolean _tmpShowLibela;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfShowLibela);
              _tmpShowLibela = _tmp != 0;
              _item_1.setShowLibela(_tmpShowLibela);
              final String _tmpClearType;
              if (_cursor.isNull(_cursorIndexOfClearType)) {
                _tmpClearType = null;
              } else {
                _tmpClearType = _cursor.getString(_cursorIndexOfClearType);
              }
              _item_1.setClearType(_tmpClearType);
              final String _tmpPresetId;
              if (_cursor.isNull(_cursorIndexOfPresetId)) {
                _tmpPresetId = null;
              } else {
                _tmpPresetId = _cursor.getString(_cursorIndexOfPresetId);
              }
              _item_1.setPresetId(_tmpPresetId);
              final String _tmpTutorialPath;
              if (_cursor.isNull(_cursorIndexOfTutorialPath)) {
                _tmpTutorialPath = null;
              } else {
                _tmpTutorialPath = _cursor.getString(_cursorIndexOfTutorialPath);
              }
              _item_1.setTutorialPath(_tmpTutorialPath);
              final String _tmpTargetPath;
              if (_cursor.isNull(_cursorIndexOfTargetPath)) {
                _tmpTargetPath = null;
              } else {
                _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath);
              }
              _item_1.setTargetPath(_tmpTargetPath);
              final String _tmpLocalTutorialPath;
              if (_cursor.isNull(_cursorIndexOfLocalTutorialPath)) {
                _tmpLocalTutorialPath = null;
              } else {
                _tmpLocalTutorialPath = _cursor.getString(_cursorIndexOfLocalTutorialPath);
              }
              _item_1.setLocalTutorialPath(_tmpLocalTutorialPath);
              final String _tmpLocalTargetPath;
              if (_cursor.isNull(_cursorIndexOfLocalTargetPath)) {
                _tmpLocalTargetPath = null;
              } else {
                _tmpLocalTargetPath = _cursor.getString(_cursorIndexOfLocalTargetPath);
              }
              _item_1.setLocalTargetPath(_tmpLocalTargetPath);
              final String _tmpAvailableFeatures;
              if (_cursor.isNull(_cursorIndexOfAvailableFeatures)) {
                _tmpAvailableFeatures = null;
              } else {
                _tmpAvailableFeatures = _cursor.getString(_cursorIndexOfAvailableFeatures);
              }
              _item_1.setAvailableFeatures(_tmpAvailableFeatures);
              final boolean _tmpRequired;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfRequired);
              _tmpRequired = _tmp_1 != 0;
              _item_1.setRequired(_tmpRequired);
              final String _tmpDeriveFromPresetTargetId;
              if (_cursor.isNull(_cursorIndexOfDeriveFromPresetTargetId)) {
                _tmpDeriveFromPresetTargetId = null;
              } else {
                _tmpDeriveFromPresetTargetId = _cursor.getString(_cursorIndexOfDeriveFromPresetTargetId);
              }
              _item_1.setDeriveFromPresetTargetId(_tmpDeriveFromPresetTargetId);
              final String _tmpDerivePresetTargets;
              if (_cursor.isNull(_cursorIndexOfDerivePresetTargets)) {
                _tmpDerivePresetTargets = null;
              } else {
                _tmpDerivePresetTargets = _cursor.getString(_cursorIndexOfDerivePresetTargets);
              }
              _item_1.setDerivePresetTargets(_tmpDerivePresetTargets);
              final String _tmpDerivePart;
              if (_cursor.isNull(_cursorIndexOfDerivePart)) {
                _tmpDerivePart = null;
              } else {
                _tmpDerivePart = _cursor.getString(_cursorIndexOfDerivePart);
              }
              _item_1.setDerivePart(_tmpDerivePart);
              final String _tmpVehicleId;
              if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                _tmpVehicleId = null;
              } else {
                _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
              }
              _item_1.setVehicleId(_tmpVehicleId);
              final String _tmpImageId;
              if (_cursor.isNull(_cursorIndexOfImageId)) {
                _tmpImageId = null;
              } else {
                _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
              }
              _item_1.setImageId(_tmpImageId);
              final String _tmpLocalPath;
              if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                _tmpLocalPath = null;
              } else {
                _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
              }
              _item_1.setLocalPath(_tmpLocalPath);
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              _item_1.setUrl(_tmpUrl);
              final Date _tmpTimestamp;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              _tmpTimestamp = __converters.fromTimestamp(_tmp_2);
              _item_1.setTimestamp(_tmpTimestamp);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              _item_1.setStatus(_tmpStatus);
              final String _tmpDmsId;
              if (_cursor.isNull(_cursorIndexOfDmsId)) {
                _tmpDmsId = null;
              } else {
                _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
              }
              _item_1.setDmsId(_tmpDmsId);
              final String _tmpDerivedFromImageId;
              if (_cursor.isNull(_cursorIndexOfDerivedFromImageId)) {
                _tmpDerivedFromImageId = null;
              } else {
                _tmpDerivedFromImageId = _cursor.getString(_cursorIndexOfDerivedFromImageId);
              }
              _item_1.setDerivedFromImageId(_tmpDerivedFromImageId);
              final String _tmpDerivedPart;
              if (_cursor.isNull(_cursorIndexOfDerivedPart)) {
                _tmpDerivedPart = null;
              } else {
                _tmpDerivedPart = _cursor.getString(_cursorIndexOfDerivedPart);
              }
              _item_1.setDerivedPart(_tmpDerivedPart);
              final String _tmpTutorialMessage;
              if (_cursor.isNull(_cursorIndexOfTutorialMessage)) {
                _tmpTutorialMessage = null;
              } else {
                _tmpTutorialMessage = _cursor.getString(_cursorIndexOfTutorialMessage);
              }
              _item_1.setTutorialMessage(_tmpTutorialMessage);
              final String _tmpSpeechMessage;
              if (_cursor.isNull(_cursorIndexOfSpeechMessage)) {
                _tmpSpeechMessage = null;
              } else {
                _tmpSpeechMessage = _cursor.getString(_cursorIndexOfSpeechMessage);
              }
              _item_1.setSpeechMessage(_tmpSpeechMessage);
              _result.add(_item_1);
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

  @Override
  public void update(final String userId, final String vehicleId, final int status,
      final int[] whereStatuses) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE IMAGE_FILES SET status=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND vehicleId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND status in (");
    final int _inputSize = whereStatuses == null ? 1 : whereStatuses.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (vehicleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vehicleId);
    }
    _argIndex = 4;
    if (whereStatuses == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (int _item : whereStatuses) {
        _stmt.bindLong(_argIndex, _item);
        _argIndex++;
      }
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final String userId, final String vehicleId, final String presetId,
      final int status, final int[] whereStatuses) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE IMAGE_FILES SET status=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND vehicleId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND presetId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND status in (");
    final int _inputSize = whereStatuses == null ? 1 : whereStatuses.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (vehicleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vehicleId);
    }
    _argIndex = 4;
    if (presetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, presetId);
    }
    _argIndex = 5;
    if (whereStatuses == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (int _item : whereStatuses) {
        _stmt.bindLong(_argIndex, _item);
        _argIndex++;
      }
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final String userId, final String vehicleId, final String presetId,
      final String targetId, final int position, final int[] requiredStatus, final int newStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE IMAGE_FILES SET status=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND vehicleId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and presetId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND targetId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND position=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and status in (");
    final int _inputSize = requiredStatus == null ? 1 : requiredStatus.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newStatus);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (vehicleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vehicleId);
    }
    _argIndex = 4;
    if (presetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, presetId);
    }
    _argIndex = 5;
    if (targetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, targetId);
    }
    _argIndex = 6;
    _stmt.bindLong(_argIndex, position);
    _argIndex = 7;
    if (requiredStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (int _item : requiredStatus) {
        _stmt.bindLong(_argIndex, _item);
        _argIndex++;
      }
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
