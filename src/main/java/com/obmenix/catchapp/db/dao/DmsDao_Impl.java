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
import com.obmenix.catchapp.db.entity.AvailableDmsEntity;
import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.DmsFieldLabel;
import com.obmenix.catchapp.db.relation.DmsAndFiles;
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
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class DmsDao_Impl extends DmsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AvailableDmsEntity> __insertionAdapterOfAvailableDmsEntity;

  private final CatchPhotoDatabase.Converters __converters = new CatchPhotoDatabase.Converters();

  private final EntityInsertionAdapter<DmsEntity> __insertionAdapterOfDmsEntity;

  private final EntityInsertionAdapter<DmsFieldLabel> __insertionAdapterOfDmsFieldLabel;

  private final EntityDeletionOrUpdateAdapter<DmsEntity> __updateAdapterOfDmsEntity;

  private final SharedSQLiteStatement __preparedStmtOf_deleteDmsFieldLabels;

  private final SharedSQLiteStatement __preparedStmtOf_deleteAvailableDms;

  private final SharedSQLiteStatement __preparedStmtOf_deleteUsersDms;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDms;

  public DmsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvailableDmsEntity = new EntityInsertionAdapter<AvailableDmsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `available_dms` (`dmsId`,`name`,`description`,`module`,`available`,`supports`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final AvailableDmsEntity entity) {
        if (entity.getDmsId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDmsId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getModule() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getModule());
        }
        final int _tmp = entity.isAvailable() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getSupports() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSupports());
        }
        final Long _tmp_1 = __converters.dateToTimestamp(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_1);
        }
        final Long _tmp_2 = __converters.dateToTimestamp(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_2);
        }
        final Long _tmp_3 = __converters.dateToTimestamp(entity.getDeletedAt());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_3);
        }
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
    this.__insertionAdapterOfDmsFieldLabel = new EntityInsertionAdapter<DmsFieldLabel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `dms_field_labels` (`dmsId`,`name`,`type`,`lan`,`label`,`order`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DmsFieldLabel entity) {
        if (entity.getDmsId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDmsId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getLan() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLan());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLabel());
        }
        statement.bindLong(6, entity.getOrder());
      }
    };
    this.__updateAdapterOfDmsEntity = new EntityDeletionOrUpdateAdapter<DmsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `dms` SET `profileId` = ?,`userId` = ?,`dmsId` = ?,`autoUpload` = ?,`settings` = ?,`clientId` = ?,`supports` = ?,`username` = ?,`isClientDms` = ?,`name` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `dmsId` = ? AND `userId` = ? AND `profileId` = ?";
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
        if (entity.getDmsId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDmsId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getUserId());
        }
        if (entity.getProfileId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getProfileId());
        }
      }
    };
    this.__preparedStmtOf_deleteDmsFieldLabels = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM dms_field_labels";
        return _query;
      }
    };
    this.__preparedStmtOf_deleteAvailableDms = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM available_dms";
        return _query;
      }
    };
    this.__preparedStmtOf_deleteUsersDms = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM dms WHERE userId=? AND (profileId=? OR isClientDms=0)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDms = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM dms WHERE dmsId=? AND userId=?";
        return _query;
      }
    };
  }

  @Override
  void _insertAvailableDms(final List<AvailableDmsEntity> availableDmsEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvailableDmsEntity.insert(availableDmsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insertUsersDms(final List<DmsEntity> dmsEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDmsEntity.insert(dmsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insertDmsFieldLabels(final List<DmsFieldLabel> dmsFieldLabels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDmsFieldLabel.insert(dmsFieldLabels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DmsEntity dmsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDmsEntity.handle(dmsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAvailableDms(final List<AvailableDmsEntity> details) {
    __db.beginTransaction();
    try {
      DmsDao_Impl.super.insertAvailableDms(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUsersDms(final String userId, final String profileId,
      final List<DmsEntity> details, final boolean syncWithServer) {
    __db.beginTransaction();
    try {
      DmsDao_Impl.super.insertUsersDms(userId, profileId, details, syncWithServer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _deleteDmsFieldLabels() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_deleteDmsFieldLabels.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOf_deleteDmsFieldLabels.release(_stmt);
    }
  }

  @Override
  void _deleteAvailableDms() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_deleteAvailableDms.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOf_deleteAvailableDms.release(_stmt);
    }
  }

  @Override
  void _deleteUsersDms(final String userId, final String profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_deleteUsersDms.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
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
      __preparedStmtOf_deleteUsersDms.release(_stmt);
    }
  }

  @Override
  public void deleteDms(final String dmsId, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDms.acquire();
    int _argIndex = 1;
    if (dmsId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dmsId);
    }
    _argIndex = 2;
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
      __preparedStmtOfDeleteDms.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AvailableDmsEntity>> getAvailableDmsLiveData(final String userId,
      final String profileId) {
    final String _sql = "SELECT a.* FROM available_dms a WHERE a.available=1 AND a.dmsId NOT IN (SELECT dmsId FROM dms WHERE userId=? AND profileId=?) ORDER BY a.name";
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
    return __db.getInvalidationTracker().createLiveData(new String[] {"available_dms",
        "dms"}, true, new Callable<List<AvailableDmsEntity>>() {
      @Override
      @Nullable
      public List<AvailableDmsEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
            final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
            final int _cursorIndexOfSupports = CursorUtil.getColumnIndexOrThrow(_cursor, "supports");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            final List<AvailableDmsEntity> _result = new ArrayList<AvailableDmsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AvailableDmsEntity _item;
              _item = new AvailableDmsEntity();
              final String _tmpDmsId;
              if (_cursor.isNull(_cursorIndexOfDmsId)) {
                _tmpDmsId = null;
              } else {
                _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
              }
              _item.setDmsId(_tmpDmsId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
              final String _tmpModule;
              if (_cursor.isNull(_cursorIndexOfModule)) {
                _tmpModule = null;
              } else {
                _tmpModule = _cursor.getString(_cursorIndexOfModule);
              }
              _item.setModule(_tmpModule);
              final boolean _tmpAvailable;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAvailable);
              _tmpAvailable = _tmp != 0;
              _item.setAvailable(_tmpAvailable);
              final String _tmpSupports;
              if (_cursor.isNull(_cursorIndexOfSupports)) {
                _tmpSupports = null;
              } else {
                _tmpSupports = _cursor.getString(_cursorIndexOfSupports);
              }
              _item.setSupports(_tmpSupports);
              final Date _tmpCreatedAt;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __converters.fromTimestamp(_tmp_1);
              _item.setCreatedAt(_tmpCreatedAt);
              final Date _tmpUpdatedAt;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __converters.fromTimestamp(_tmp_2);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final Date _tmpDeletedAt;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfDeletedAt);
              }
              _tmpDeletedAt = __converters.fromTimestamp(_tmp_3);
              _item.setDeletedAt(_tmpDeletedAt);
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
  public DmsEntity getConnectedDms(final String userId, final String dmsId) {
    final String _sql = "SELECT DISTINCT dms.*, null as profileId FROM dms WHERE dms.userId=? AND dmsId=? ORDER BY dms.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (dmsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dmsId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
      final int _cursorIndexOfAutoUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "autoUpload");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfSupports = CursorUtil.getColumnIndexOrThrow(_cursor, "supports");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfIsClientDms = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientDms");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final DmsEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new DmsEntity();
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _result.setProfileId(_tmpProfileId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpDmsId;
        if (_cursor.isNull(_cursorIndexOfDmsId)) {
          _tmpDmsId = null;
        } else {
          _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
        }
        _result.setDmsId(_tmpDmsId);
        final boolean _tmpAutoUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoUpload);
        _tmpAutoUpload = _tmp != 0;
        _result.setAutoUpload(_tmpAutoUpload);
        final String _tmpSettings;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmpSettings = null;
        } else {
          _tmpSettings = _cursor.getString(_cursorIndexOfSettings);
        }
        _result.setSettings(_tmpSettings);
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        _result.setClientId(_tmpClientId);
        final String _tmpSupports;
        if (_cursor.isNull(_cursorIndexOfSupports)) {
          _tmpSupports = null;
        } else {
          _tmpSupports = _cursor.getString(_cursorIndexOfSupports);
        }
        _result.setSupports(_tmpSupports);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _result.setUsername(_tmpUsername);
        final boolean _tmpIsClientDms;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsClientDms);
        _tmpIsClientDms = _tmp_1 != 0;
        _result.setClientDms(_tmpIsClientDms);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Date _tmpCreatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp_2);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromTimestamp(_tmp_3);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final Date _tmpDeletedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = __converters.fromTimestamp(_tmp_4);
        _result.setDeletedAt(_tmpDeletedAt);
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
  public List<DmsAndFiles> getDmsBySupportType(final String supportType) {
    final String _sql = "SELECT * FROM dms WHERE supports LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (supportType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, supportType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
      final int _cursorIndexOfAutoUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "autoUpload");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfSupports = CursorUtil.getColumnIndexOrThrow(_cursor, "supports");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfIsClientDms = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientDms");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final List<DmsAndFiles> _result = new ArrayList<DmsAndFiles>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DmsAndFiles _item;
        final DmsEntity _tmpDms;
        if (!(_cursor.isNull(_cursorIndexOfProfileId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDmsId) && _cursor.isNull(_cursorIndexOfAutoUpload) && _cursor.isNull(_cursorIndexOfSettings) && _cursor.isNull(_cursorIndexOfClientId) && _cursor.isNull(_cursorIndexOfSupports) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfIsClientDms) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDeletedAt))) {
          _tmpDms = new DmsEntity();
          final String _tmpProfileId;
          if (_cursor.isNull(_cursorIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          }
          _tmpDms.setProfileId(_tmpProfileId);
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          _tmpDms.setUserId(_tmpUserId);
          final String _tmpDmsId;
          if (_cursor.isNull(_cursorIndexOfDmsId)) {
            _tmpDmsId = null;
          } else {
            _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
          }
          _tmpDms.setDmsId(_tmpDmsId);
          final boolean _tmpAutoUpload;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfAutoUpload);
          _tmpAutoUpload = _tmp != 0;
          _tmpDms.setAutoUpload(_tmpAutoUpload);
          final String _tmpSettings;
          if (_cursor.isNull(_cursorIndexOfSettings)) {
            _tmpSettings = null;
          } else {
            _tmpSettings = _cursor.getString(_cursorIndexOfSettings);
          }
          _tmpDms.setSettings(_tmpSettings);
          final String _tmpClientId;
          if (_cursor.isNull(_cursorIndexOfClientId)) {
            _tmpClientId = null;
          } else {
            _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
          }
          _tmpDms.setClientId(_tmpClientId);
          final String _tmpSupports;
          if (_cursor.isNull(_cursorIndexOfSupports)) {
            _tmpSupports = null;
          } else {
            _tmpSupports = _cursor.getString(_cursorIndexOfSupports);
          }
          _tmpDms.setSupports(_tmpSupports);
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          }
          _tmpDms.setUsername(_tmpUsername);
          final boolean _tmpIsClientDms;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsClientDms);
          _tmpIsClientDms = _tmp_1 != 0;
          _tmpDms.setClientDms(_tmpIsClientDms);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpDms.setName(_tmpName);
          final Date _tmpCreatedAt;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __converters.fromTimestamp(_tmp_2);
          _tmpDms.setCreatedAt(_tmpCreatedAt);
          final Date _tmpUpdatedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __converters.fromTimestamp(_tmp_3);
          _tmpDms.setUpdatedAt(_tmpUpdatedAt);
          final Date _tmpDeletedAt;
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfDeletedAt);
          }
          _tmpDeletedAt = __converters.fromTimestamp(_tmp_4);
          _tmpDms.setDeletedAt(_tmpDeletedAt);
        } else {
          _tmpDms = null;
        }
        _item = new DmsAndFiles();
        _item.setDms(_tmpDms);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DmsFieldLabel>> getDmsFieldAndLabels(final String dmsId, final String lan) {
    final String _sql = "SELECT * FROM dms_field_labels WHERE dmsId=? AND lan=? ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dmsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dmsId);
    }
    _argIndex = 2;
    if (lan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lan);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"dms_field_labels"}, false, new Callable<List<DmsFieldLabel>>() {
      @Override
      @Nullable
      public List<DmsFieldLabel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<DmsFieldLabel> _result = new ArrayList<DmsFieldLabel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DmsFieldLabel _item;
            _item = new DmsFieldLabel();
            final String _tmpDmsId;
            if (_cursor.isNull(_cursorIndexOfDmsId)) {
              _tmpDmsId = null;
            } else {
              _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
            }
            _item.setDmsId(_tmpDmsId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpLan;
            if (_cursor.isNull(_cursorIndexOfLan)) {
              _tmpLan = null;
            } else {
              _tmpLan = _cursor.getString(_cursorIndexOfLan);
            }
            _item.setLan(_tmpLan);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item.setLabel(_tmpLabel);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item.setOrder(_tmpOrder);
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
  public List<DmsEntity> getDmsList(final String userId, final String profileId) {
    final String _sql = "SELECT DISTINCT dms.*, null as profileId FROM dms WHERE userId=? AND (profileId=? OR isClientDms=0)";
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
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
      final int _cursorIndexOfAutoUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "autoUpload");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfSupports = CursorUtil.getColumnIndexOrThrow(_cursor, "supports");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfIsClientDms = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientDms");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final List<DmsEntity> _result = new ArrayList<DmsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DmsEntity _item;
        _item = new DmsEntity();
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
        final String _tmpDmsId;
        if (_cursor.isNull(_cursorIndexOfDmsId)) {
          _tmpDmsId = null;
        } else {
          _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
        }
        _item.setDmsId(_tmpDmsId);
        final boolean _tmpAutoUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoUpload);
        _tmpAutoUpload = _tmp != 0;
        _item.setAutoUpload(_tmpAutoUpload);
        final String _tmpSettings;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmpSettings = null;
        } else {
          _tmpSettings = _cursor.getString(_cursorIndexOfSettings);
        }
        _item.setSettings(_tmpSettings);
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        _item.setClientId(_tmpClientId);
        final String _tmpSupports;
        if (_cursor.isNull(_cursorIndexOfSupports)) {
          _tmpSupports = null;
        } else {
          _tmpSupports = _cursor.getString(_cursorIndexOfSupports);
        }
        _item.setSupports(_tmpSupports);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _item.setUsername(_tmpUsername);
        final boolean _tmpIsClientDms;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsClientDms);
        _tmpIsClientDms = _tmp_1 != 0;
        _item.setClientDms(_tmpIsClientDms);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Date _tmpCreatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp_2);
        _item.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromTimestamp(_tmp_3);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final Date _tmpDeletedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = __converters.fromTimestamp(_tmp_4);
        _item.setDeletedAt(_tmpDeletedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DmsEntity> getDmsList(final String userId, final String[] dmsIds,
      final String profileId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT * FROM dms WHERE userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (profileId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR isClientDms=0) AND dmsId in (");
    final int _inputSize = dmsIds == null ? 1 : dmsIds.length;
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
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    _argIndex = 3;
    if (dmsIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : dmsIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
      final int _cursorIndexOfAutoUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "autoUpload");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfSupports = CursorUtil.getColumnIndexOrThrow(_cursor, "supports");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfIsClientDms = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientDms");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final List<DmsEntity> _result = new ArrayList<DmsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DmsEntity _item_1;
        _item_1 = new DmsEntity();
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _item_1.setProfileId(_tmpProfileId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpDmsId;
        if (_cursor.isNull(_cursorIndexOfDmsId)) {
          _tmpDmsId = null;
        } else {
          _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
        }
        _item_1.setDmsId(_tmpDmsId);
        final boolean _tmpAutoUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoUpload);
        _tmpAutoUpload = _tmp != 0;
        _item_1.setAutoUpload(_tmpAutoUpload);
        final String _tmpSettings;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmpSettings = null;
        } else {
          _tmpSettings = _cursor.getString(_cursorIndexOfSettings);
        }
        _item_1.setSettings(_tmpSettings);
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        _item_1.setClientId(_tmpClientId);
        final String _tmpSupports;
        if (_cursor.isNull(_cursorIndexOfSupports)) {
          _tmpSupports = null;
        } else {
          _tmpSupports = _cursor.getString(_cursorIndexOfSupports);
        }
        _item_1.setSupports(_tmpSupports);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _item_1.setUsername(_tmpUsername);
        final boolean _tmpIsClientDms;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsClientDms);
        _tmpIsClientDms = _tmp_1 != 0;
        _item_1.setClientDms(_tmpIsClientDms);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final Date _tmpCreatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp_2);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromTimestamp(_tmp_3);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final Date _tmpDeletedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = __converters.fromTimestamp(_tmp_4);
        _item_1.setDeletedAt(_tmpDeletedAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DmsEntity> getUsersDmsList() {
    final String _sql = "SELECT DISTINCT dms.*, null as profileId FROM dms WHERE userId=(SELECT id FROM users LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
      final int _cursorIndexOfAutoUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "autoUpload");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfSupports = CursorUtil.getColumnIndexOrThrow(_cursor, "supports");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfIsClientDms = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientDms");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final List<DmsEntity> _result = new ArrayList<DmsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DmsEntity _item;
        _item = new DmsEntity();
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
        final String _tmpDmsId;
        if (_cursor.isNull(_cursorIndexOfDmsId)) {
          _tmpDmsId = null;
        } else {
          _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
        }
        _item.setDmsId(_tmpDmsId);
        final boolean _tmpAutoUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoUpload);
        _tmpAutoUpload = _tmp != 0;
        _item.setAutoUpload(_tmpAutoUpload);
        final String _tmpSettings;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmpSettings = null;
        } else {
          _tmpSettings = _cursor.getString(_cursorIndexOfSettings);
        }
        _item.setSettings(_tmpSettings);
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        _item.setClientId(_tmpClientId);
        final String _tmpSupports;
        if (_cursor.isNull(_cursorIndexOfSupports)) {
          _tmpSupports = null;
        } else {
          _tmpSupports = _cursor.getString(_cursorIndexOfSupports);
        }
        _item.setSupports(_tmpSupports);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _item.setUsername(_tmpUsername);
        final boolean _tmpIsClientDms;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsClientDms);
        _tmpIsClientDms = _tmp_1 != 0;
        _item.setClientDms(_tmpIsClientDms);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Date _tmpCreatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp_2);
        _item.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromTimestamp(_tmp_3);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final Date _tmpDeletedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = __converters.fromTimestamp(_tmp_4);
        _item.setDeletedAt(_tmpDeletedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DmsAndFiles>> getUsersDmsLiveData(final String userId,
      final String profileId) {
    final String _sql = "SELECT dms.* FROM dms  WHERE dms.userId=? AND (profileId=?) ORDER BY dms.name";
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
    return __db.getInvalidationTracker().createLiveData(new String[] {"dms"}, false, new Callable<List<DmsAndFiles>>() {
      @Override
      @Nullable
      public List<DmsAndFiles> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
          final int _cursorIndexOfAutoUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "autoUpload");
          final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfSupports = CursorUtil.getColumnIndexOrThrow(_cursor, "supports");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfIsClientDms = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientDms");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final List<DmsAndFiles> _result = new ArrayList<DmsAndFiles>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DmsAndFiles _item;
            final DmsEntity _tmpDms;
            if (!(_cursor.isNull(_cursorIndexOfProfileId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDmsId) && _cursor.isNull(_cursorIndexOfAutoUpload) && _cursor.isNull(_cursorIndexOfSettings) && _cursor.isNull(_cursorIndexOfClientId) && _cursor.isNull(_cursorIndexOfSupports) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfIsClientDms) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDeletedAt))) {
              _tmpDms = new DmsEntity();
              final String _tmpProfileId;
              if (_cursor.isNull(_cursorIndexOfProfileId)) {
                _tmpProfileId = null;
              } else {
                _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
              }
              _tmpDms.setProfileId(_tmpProfileId);
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              _tmpDms.setUserId(_tmpUserId);
              final String _tmpDmsId;
              if (_cursor.isNull(_cursorIndexOfDmsId)) {
                _tmpDmsId = null;
              } else {
                _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
              }
              _tmpDms.setDmsId(_tmpDmsId);
              final boolean _tmpAutoUpload;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAutoUpload);
              _tmpAutoUpload = _tmp != 0;
              _tmpDms.setAutoUpload(_tmpAutoUpload);
              final String _tmpSettings;
              if (_cursor.isNull(_cursorIndexOfSettings)) {
                _tmpSettings = null;
              } else {
                _tmpSettings = _cursor.getString(_cursorIndexOfSettings);
              }
              _tmpDms.setSettings(_tmpSettings);
              final String _tmpClientId;
              if (_cursor.isNull(_cursorIndexOfClientId)) {
                _tmpClientId = null;
              } else {
                _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
              }
              _tmpDms.setClientId(_tmpClientId);
              final String _tmpSupports;
              if (_cursor.isNull(_cursorIndexOfSupports)) {
                _tmpSupports = null;
              } else {
                _tmpSupports = _cursor.getString(_cursorIndexOfSupports);
              }
              _tmpDms.setSupports(_tmpSupports);
              final String _tmpUsername;
              if (_cursor.isNull(_cursorIndexOfUsername)) {
                _tmpUsername = null;
              } else {
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              }
              _tmpDms.setUsername(_tmpUsername);
              final boolean _tmpIsClientDms;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsClientDms);
              _tmpIsClientDms = _tmp_1 != 0;
              _tmpDms.setClientDms(_tmpIsClientDms);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpDms.setName(_tmpName);
              final Date _tmpCreatedAt;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __converters.fromTimestamp(_tmp_2);
              _tmpDms.setCreatedAt(_tmpCreatedAt);
              final Date _tmpUpdatedAt;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __converters.fromTimestamp(_tmp_3);
              _tmpDms.setUpdatedAt(_tmpUpdatedAt);
              final Date _tmpDeletedAt;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfDeletedAt);
              }
              _tmpDeletedAt = __converters.fromTimestamp(_tmp_4);
              _tmpDms.setDeletedAt(_tmpDeletedAt);
            } else {
              _tmpDms = null;
            }
            _item = new DmsAndFiles();
            _item.setDms(_tmpDms);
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
  public List<DmsEntity> getUsersDmsSupportingEquipments() {
    final String _sql = "SELECT DISTINCT dms.*, null as profileId FROM dms WHERE userId=(SELECT id FROM users LIMIT 1) AND supports LIKE '%equipment%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmsId");
      final int _cursorIndexOfAutoUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "autoUpload");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfSupports = CursorUtil.getColumnIndexOrThrow(_cursor, "supports");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfIsClientDms = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientDms");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final List<DmsEntity> _result = new ArrayList<DmsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DmsEntity _item;
        _item = new DmsEntity();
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
        final String _tmpDmsId;
        if (_cursor.isNull(_cursorIndexOfDmsId)) {
          _tmpDmsId = null;
        } else {
          _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
        }
        _item.setDmsId(_tmpDmsId);
        final boolean _tmpAutoUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoUpload);
        _tmpAutoUpload = _tmp != 0;
        _item.setAutoUpload(_tmpAutoUpload);
        final String _tmpSettings;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmpSettings = null;
        } else {
          _tmpSettings = _cursor.getString(_cursorIndexOfSettings);
        }
        _item.setSettings(_tmpSettings);
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        _item.setClientId(_tmpClientId);
        final String _tmpSupports;
        if (_cursor.isNull(_cursorIndexOfSupports)) {
          _tmpSupports = null;
        } else {
          _tmpSupports = _cursor.getString(_cursorIndexOfSupports);
        }
        _item.setSupports(_tmpSupports);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _item.setUsername(_tmpUsername);
        final boolean _tmpIsClientDms;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsClientDms);
        _tmpIsClientDms = _tmp_1 != 0;
        _item.setClientDms(_tmpIsClientDms);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Date _tmpCreatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp_2);
        _item.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromTimestamp(_tmp_3);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final Date _tmpDeletedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = __converters.fromTimestamp(_tmp_4);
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
