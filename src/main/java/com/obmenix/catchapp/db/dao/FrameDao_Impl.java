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
import com.obmenix.catchapp.db.entity.FrameEntity;
import com.obmenix.catchapp.db.entity.FrameFileEntity;
import com.obmenix.catchapp.db.relation.FrameAndFiles;
import com.obmenix.catchapp.db.relation.PresetAndFrame;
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
public final class FrameDao_Impl extends FrameDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FrameEntity> __insertionAdapterOfFrameEntity;

  private final CatchPhotoDatabase.Converters __converters = new CatchPhotoDatabase.Converters();

  private final EntityInsertionAdapter<FrameFileEntity> __insertionAdapterOfFrameFileEntity;

  private final SharedSQLiteStatement __preparedStmtOf_deleteFrameFiles;

  private final SharedSQLiteStatement __preparedStmtOf_delete;

  private final SharedSQLiteStatement __preparedStmtOfActivateFrameOnTarget;

  private final SharedSQLiteStatement __preparedStmtOfActivateFrameOnTargets;

  private final SharedSQLiteStatement __preparedStmtOfAssignFrameToPreset;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFrameFromPreset;

  public FrameDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFrameEntity = new EntityInsertionAdapter<FrameEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `frames` (`id`,`userId`,`name`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final FrameEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        final Long _tmp = __converters.dateToTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1 = __converters.dateToTimestamp(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Long _tmp_2 = __converters.dateToTimestamp(entity.getDeletedAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfFrameFileEntity = new EntityInsertionAdapter<FrameFileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `frame_files` (`id`,`frameId`,`fileId`,`key`,`url`,`localPath`,`fileName`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final FrameFileEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getFrameId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFrameId());
        }
        if (entity.getFileId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFileId());
        }
        if (entity.getKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getKey());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLocalPath());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFileName());
        }
      }
    };
    this.__preparedStmtOf_deleteFrameFiles = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM frame_files WHERE frameId IN (SELECT id FROM frames WHERE userId=?)";
        return _query;
      }
    };
    this.__preparedStmtOf_delete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM frames WHERE userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfActivateFrameOnTarget = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE camera_targets SET useFrame=? WHERE userId=? AND presetId=? AND id=? AND profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfActivateFrameOnTargets = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE camera_targets SET useFrame=? WHERE userId=? AND presetId=? AND profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfAssignFrameToPreset = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE camera_presets SET frameId=? WHERE userId=? AND id=? AND profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFrameFromPreset = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE camera_presets SET frameId=null WHERE userId=? AND id=? AND profileId=?";
        return _query;
      }
    };
  }

  @Override
  void _insert(final FrameEntity frameEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFrameEntity.insert(frameEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insert(final List<FrameFileEntity> frameFileEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFrameFileEntity.insert(frameFileEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final String userId, final List<FrameEntity> frames) {
    __db.beginTransaction();
    try {
      FrameDao_Impl.super.insert(userId, frames);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _deleteFrameFiles(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_deleteFrameFiles.acquire();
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
      __preparedStmtOf_deleteFrameFiles.release(_stmt);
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
  public void activateFrameOnTarget(final String userId, final String presetId,
      final String targetId, final String profileId, final boolean useFrame) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfActivateFrameOnTarget.acquire();
    int _argIndex = 1;
    final int _tmp = useFrame ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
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
    _argIndex = 5;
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
      __preparedStmtOfActivateFrameOnTarget.release(_stmt);
    }
  }

  @Override
  public void activateFrameOnTargets(final String userId, final String presetId,
      final String profileId, final boolean useFrame) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfActivateFrameOnTargets.acquire();
    int _argIndex = 1;
    final int _tmp = useFrame ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (presetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, presetId);
    }
    _argIndex = 4;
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
      __preparedStmtOfActivateFrameOnTargets.release(_stmt);
    }
  }

  @Override
  public void assignFrameToPreset(final String frameId, final String userId, final String presetId,
      final String profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAssignFrameToPreset.acquire();
    int _argIndex = 1;
    if (frameId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, frameId);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (presetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, presetId);
    }
    _argIndex = 4;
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
      __preparedStmtOfAssignFrameToPreset.release(_stmt);
    }
  }

  @Override
  public void deleteFrameFromPreset(final String userId, final String presetId,
      final String profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFrameFromPreset.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (presetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, presetId);
    }
    _argIndex = 3;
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
      __preparedStmtOfDeleteFrameFromPreset.release(_stmt);
    }
  }

  @Override
  public List<FrameEntity> getFrames() {
    final String _sql = "SELECT * FROM frames WHERE userId=(SELECT ID FROM USERS LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final List<FrameEntity> _result = new ArrayList<FrameEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FrameEntity _item;
        _item = new FrameEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<FrameAndFiles>> getFrameAndPreviewLiveData(final String userId) {
    final String _sql = "SELECT f.id, f.userId, f.name, ff.id as frameFileId, ff.fileId, ff.`key`, ff.fileName, ff.url, ff.localPath FROM frames f  LEFT JOIN frame_files ff on f.id=ff.frameId  WHERE f.userId=?  ORDER BY f.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"frames",
        "frame_files"}, false, new Callable<List<FrameAndFiles>>() {
      @Override
      @Nullable
      public List<FrameAndFiles> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfUserId = 1;
          final int _cursorIndexOfName = 2;
          final int _cursorIndexOfFrameFileId = 3;
          final int _cursorIndexOfFileId = 4;
          final int _cursorIndexOfKey = 5;
          final int _cursorIndexOfFileName = 6;
          final int _cursorIndexOfUrl = 7;
          final int _cursorIndexOfLocalPath = 8;
          final List<FrameAndFiles> _result = new ArrayList<FrameAndFiles>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FrameAndFiles _item;
            _item = new FrameAndFiles();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpFrameFileId;
            if (_cursor.isNull(_cursorIndexOfFrameFileId)) {
              _tmpFrameFileId = null;
            } else {
              _tmpFrameFileId = _cursor.getString(_cursorIndexOfFrameFileId);
            }
            _item.setFrameFileId(_tmpFrameFileId);
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            _item.setFileId(_tmpFileId);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            _item.setKey(_tmpKey);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            _item.setLocalPath(_tmpLocalPath);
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
  public LiveData<List<PresetAndFrame>> getPresetAndFrame(final String userId,
      final String profileId) {
    final String _sql = "SELECT p.id as presetId, f.id as frameId, p.userId, p.name as presetName, f.name as frameName, ff.localPath as previewPath, ff.url,   (Select group_concat(position, ', ') from  (SELECT * FROM camera_targets where userId=? AND presetId=p.id and useFrame=1 and profileId=? ORDER BY position)) as targetPositions  FROM camera_presets p  LEFT JOIN frames f on p.frameId=f.id  LEFT JOIN frame_files ff on ff.frameId=f.id  WHERE p.userId=? AND p.profileId=?  ORDER BY p.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    return __db.getInvalidationTracker().createLiveData(new String[] {"camera_targets",
        "camera_presets", "frames", "frame_files"}, false, new Callable<List<PresetAndFrame>>() {
      @Override
      @Nullable
      public List<PresetAndFrame> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPresetId = 0;
          final int _cursorIndexOfFrameId = 1;
          final int _cursorIndexOfUserId = 2;
          final int _cursorIndexOfPresetName = 3;
          final int _cursorIndexOfFrameName = 4;
          final int _cursorIndexOfPreviewPath = 5;
          final int _cursorIndexOfUrl = 6;
          final int _cursorIndexOfTargetPositions = 7;
          final List<PresetAndFrame> _result = new ArrayList<PresetAndFrame>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PresetAndFrame _item;
            _item = new PresetAndFrame();
            final String _tmpPresetId;
            if (_cursor.isNull(_cursorIndexOfPresetId)) {
              _tmpPresetId = null;
            } else {
              _tmpPresetId = _cursor.getString(_cursorIndexOfPresetId);
            }
            _item.setPresetId(_tmpPresetId);
            final String _tmpFrameId;
            if (_cursor.isNull(_cursorIndexOfFrameId)) {
              _tmpFrameId = null;
            } else {
              _tmpFrameId = _cursor.getString(_cursorIndexOfFrameId);
            }
            _item.setFrameId(_tmpFrameId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpPresetName;
            if (_cursor.isNull(_cursorIndexOfPresetName)) {
              _tmpPresetName = null;
            } else {
              _tmpPresetName = _cursor.getString(_cursorIndexOfPresetName);
            }
            _item.setPresetName(_tmpPresetName);
            final String _tmpFrameName;
            if (_cursor.isNull(_cursorIndexOfFrameName)) {
              _tmpFrameName = null;
            } else {
              _tmpFrameName = _cursor.getString(_cursorIndexOfFrameName);
            }
            _item.setFrameName(_tmpFrameName);
            final String _tmpPreviewPath;
            if (_cursor.isNull(_cursorIndexOfPreviewPath)) {
              _tmpPreviewPath = null;
            } else {
              _tmpPreviewPath = _cursor.getString(_cursorIndexOfPreviewPath);
            }
            _item.setPreviewPath(_tmpPreviewPath);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpTargetPositions;
            if (_cursor.isNull(_cursorIndexOfTargetPositions)) {
              _tmpTargetPositions = null;
            } else {
              _tmpTargetPositions = _cursor.getString(_cursorIndexOfTargetPositions);
            }
            _item.setTargetPositions(_tmpTargetPositions);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
