package com.obmenix.catchapp.db.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.entity.BackgroundFileEntity;
import java.lang.Class;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class BackgroundsDao_Impl extends BackgroundsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BackgroundFileEntity> __insertionAdapterOfBackgroundFileEntity;

  private final CatchPhotoDatabase.Converters __converters = new CatchPhotoDatabase.Converters();

  private final SharedSQLiteStatement __preparedStmtOf_delete;

  public BackgroundsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBackgroundFileEntity = new EntityInsertionAdapter<BackgroundFileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `background_files` (`fileId`,`id`,`localPath`,`filename`,`path`,`type`,`name`,`active`,`allowedTypes`,`parameter`,`userId`,`isPrimary`,`legacy`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final BackgroundFileEntity entity) {
        if (entity.getFileId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFileId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLocalPath());
        }
        if (entity.getFilename() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFilename());
        }
        if (entity.getPath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPath());
        }
        if (entity.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getType());
        }
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getAllowedTypes() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAllowedTypes());
        }
        if (entity.getParameter() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getParameter());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUserId());
        }
        final int _tmp_1 = entity.isPrimary() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        final int _tmp_2 = entity.isLegacy() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        final Long _tmp_3 = __converters.dateToTimestamp(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
        final Long _tmp_4 = __converters.dateToTimestamp(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_4);
        }
        final Long _tmp_5 = __converters.dateToTimestamp(entity.getDeletedAt());
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_5);
        }
      }
    };
    this.__preparedStmtOf_delete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM background_files WHERE userId=?";
        return _query;
      }
    };
  }

  @Override
  void _insert(final List<BackgroundFileEntity> backgrounds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBackgroundFileEntity.insert(backgrounds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final String userId, final List<BackgroundFileEntity> backgrounds) {
    __db.beginTransaction();
    try {
      BackgroundsDao_Impl.super.insert(userId, backgrounds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_delete.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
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
      __preparedStmtOf_delete.release(_stmt);
    }
  }

  @Override
  List<BackgroundFileEntity> _getBackgroundFiles(final String parameter) {
    final String _sql = "SELECT * FROM background_files WHERE userId=(SELECT id FROM users LIMIT 1) AND parameter=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parameter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parameter);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfAllowedTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedTypes");
      final int _cursorIndexOfParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfLegacy = CursorUtil.getColumnIndexOrThrow(_cursor, "legacy");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final List<BackgroundFileEntity> _result = new ArrayList<BackgroundFileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BackgroundFileEntity _item;
        _item = new BackgroundFileEntity();
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        _item.setFileId(_tmpFileId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _item.setFilename(_tmpFilename);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _item.setActive(_tmpActive);
        final String _tmpAllowedTypes;
        if (_cursor.isNull(_cursorIndexOfAllowedTypes)) {
          _tmpAllowedTypes = null;
        } else {
          _tmpAllowedTypes = _cursor.getString(_cursorIndexOfAllowedTypes);
        }
        _item.setAllowedTypes(_tmpAllowedTypes);
        final String _tmpParameter;
        if (_cursor.isNull(_cursorIndexOfParameter)) {
          _tmpParameter = null;
        } else {
          _tmpParameter = _cursor.getString(_cursorIndexOfParameter);
        }
        _item.setParameter(_tmpParameter);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final boolean _tmpIsPrimary;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmp_1 != 0;
        _item.setPrimary(_tmpIsPrimary);
        final boolean _tmpLegacy;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLegacy);
        _tmpLegacy = _tmp_2 != 0;
        _item.setLegacy(_tmpLegacy);
        final Date _tmpCreatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp_3);
        _item.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromTimestamp(_tmp_4);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final Date _tmpDeletedAt;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = __converters.fromTimestamp(_tmp_5);
        _item.setDeletedAt(_tmpDeletedAt);
        _result.add(_item);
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
