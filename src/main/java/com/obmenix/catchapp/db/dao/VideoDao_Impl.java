package com.obmenix.catchapp.db.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.entity.CameraTargetEntity;
import com.obmenix.catchapp.db.entity.VideoEntity;
import com.obmenix.catchapp.db.relation.TargetAndVideo;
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
public final class VideoDao_Impl extends VideoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoEntity> __insertionAdapterOfVideoEntity;

  private final CatchPhotoDatabase.Converters __converters = new CatchPhotoDatabase.Converters();

  private final EntityDeletionOrUpdateAdapter<VideoEntity> __deletionAdapterOfVideoEntity;

  private final EntityDeletionOrUpdateAdapter<VideoEntity> __updateAdapterOfVideoEntity;

  public VideoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoEntity = new EntityInsertionAdapter<VideoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `videos` (`userId`,`vehicleId`,`presetId`,`targetId`,`status`,`createdAt`,`name`,`localPath`,`serverUrl`,`videoId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final VideoEntity entity) {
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
        if (entity.getStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStatus());
        }
        final Long _tmp = __converters.dateToTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocalPath());
        }
        if (entity.getServerUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getServerUrl());
        }
        if (entity.getVideoId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getVideoId());
        }
      }
    };
    this.__deletionAdapterOfVideoEntity = new EntityDeletionOrUpdateAdapter<VideoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `videos` WHERE `userId` = ? AND `vehicleId` = ? AND `presetId` = ? AND `targetId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final VideoEntity entity) {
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
    this.__updateAdapterOfVideoEntity = new EntityDeletionOrUpdateAdapter<VideoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `videos` SET `userId` = ?,`vehicleId` = ?,`presetId` = ?,`targetId` = ?,`status` = ?,`createdAt` = ?,`name` = ?,`localPath` = ?,`serverUrl` = ?,`videoId` = ? WHERE `userId` = ? AND `vehicleId` = ? AND `presetId` = ? AND `targetId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final VideoEntity entity) {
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
        if (entity.getStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStatus());
        }
        final Long _tmp = __converters.dateToTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocalPath());
        }
        if (entity.getServerUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getServerUrl());
        }
        if (entity.getVideoId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getVideoId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUserId());
        }
        if (entity.getVehicleId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVehicleId());
        }
        if (entity.getPresetId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPresetId());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTargetId());
        }
      }
    };
  }

  @Override
  public long insert(final VideoEntity videoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfVideoEntity.insertAndReturnId(videoEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VideoEntity videoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVideoEntity.handle(videoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<VideoEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVideoEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<VideoEntity> getVideoLiveData(final String userId, final String vehicleId,
      final String presetId, final String targetId) {
    final String _sql = "SELECT * FROM videos WHERE userId=? AND vehicleId=? AND presetId=? AND targetId=?";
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
    return __db.getInvalidationTracker().createLiveData(new String[] {"videos"}, false, new Callable<VideoEntity>() {
      @Override
      @Nullable
      public VideoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
          final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUrl");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final VideoEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new VideoEntity();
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
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __converters.fromTimestamp(_tmp);
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            _result.setLocalPath(_tmpLocalPath);
            final String _tmpServerUrl;
            if (_cursor.isNull(_cursorIndexOfServerUrl)) {
              _tmpServerUrl = null;
            } else {
              _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
            }
            _result.setServerUrl(_tmpServerUrl);
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            _result.setVideoId(_tmpVideoId);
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
  VideoEntity _getVideo(final String userId, final String vehicleId, final String presetId,
      final String targetId) {
    final String _sql = "SELECT * FROM videos WHERE userId=? AND vehicleId=? AND presetId=? AND targetId=?";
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
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUrl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final VideoEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new VideoEntity();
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _result.setLocalPath(_tmpLocalPath);
        final String _tmpServerUrl;
        if (_cursor.isNull(_cursorIndexOfServerUrl)) {
          _tmpServerUrl = null;
        } else {
          _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
        }
        _result.setServerUrl(_tmpServerUrl);
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        _result.setVideoId(_tmpVideoId);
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
  public LiveData<List<VideoEntity>> getVideosLiveData(final String userId,
      final String vehicleId) {
    final String _sql = "SELECT * FROM videos WHERE userId=? AND vehicleId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    return __db.getInvalidationTracker().createLiveData(new String[] {"videos"}, false, new Callable<List<VideoEntity>>() {
      @Override
      @Nullable
      public List<VideoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
          final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUrl");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final List<VideoEntity> _result = new ArrayList<VideoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VideoEntity _item;
            _item = new VideoEntity();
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
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __converters.fromTimestamp(_tmp);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            _item.setLocalPath(_tmpLocalPath);
            final String _tmpServerUrl;
            if (_cursor.isNull(_cursorIndexOfServerUrl)) {
              _tmpServerUrl = null;
            } else {
              _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
            }
            _item.setServerUrl(_tmpServerUrl);
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            _item.setVideoId(_tmpVideoId);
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
  public List<VideoEntity> getVideos(final String userId, final String vehicleId,
      final String presetId) {
    final String _sql = "SELECT * FROM videos WHERE userId=? AND vehicleId=? AND presetId=?";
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
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUrl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final List<VideoEntity> _result = new ArrayList<VideoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoEntity _item;
        _item = new VideoEntity();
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpServerUrl;
        if (_cursor.isNull(_cursorIndexOfServerUrl)) {
          _tmpServerUrl = null;
        } else {
          _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
        }
        _item.setServerUrl(_tmpServerUrl);
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        _item.setVideoId(_tmpVideoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  List<CameraTargetEntity> _getVideoTargets(final String userId, final String vehicleId,
      final String profileId) {
    final String _sql = "SELECT ct.* FROM camera_targets ct  LEFT JOIN vehicle_presets vp on ct.presetId=vp.presetId  WHERE ct.clearType in ('360_exterior','360_interior') AND ct.userId=? AND vp.vehicleId=? AND ct.profileId=?";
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
  public LiveData<List<TargetAndVideo>> getTargetsAndVideosLiveData(final String userId,
      final String vehicleId, final String profileId, final String presetId) {
    final String _sql = "select ct.*, v.vehicleId, v.videoId, v.name, v.localPath, v.serverUrl, v.status, v.createdAt from camera_targets ct left join videos v on v.userId=ct.userId and v.presetId=ct.presetId and v.targetId=ct.id and vehicleId=? where ct.clearType in ('360_exterior','360_interior') and ct.profileId=? and ct.presetId=? and ct.userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleId);
    }
    _argIndex = 2;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    _argIndex = 3;
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"camera_targets",
        "videos"}, true, new Callable<List<TargetAndVideo>>() {
      @Override
      @Nullable
      public List<TargetAndVideo> call() throws Exception {
        __db.beginTransaction();
        try {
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
            final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUrl");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final List<TargetAndVideo> _result = new ArrayList<TargetAndVideo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TargetAndVideo _item;
              final CameraTargetEntity _tmpTarget;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProfileId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfTargetKey) && _cursor.isNull(_cursorIndexOfCropType) && _cursor.isNull(_cursorIndexOfHelpMask) && _cursor.isNull(_cursorIndexOfShowLibela) && _cursor.isNull(_cursorIndexOfClearType) && _cursor.isNull(_cursorIndexOfExtraParam) && _cursor.isNull(_cursorIndexOfEquipment) && _cursor.isNull(_cursorIndexOfPresetId) && _cursor.isNull(_cursorIndexOfTutorialPath) && _cursor.isNull(_cursorIndexOfTutorialFileId) && _cursor.isNull(_cursorIndexOfTargetPath) && _cursor.isNull(_cursorIndexOfTargetFileId) && _cursor.isNull(_cursorIndexOfLocalTutorialPath) && _cursor.isNull(_cursorIndexOfLocalTargetPath) && _cursor.isNull(_cursorIndexOfAvailableFeatures) && _cursor.isNull(_cursorIndexOfUseFrame) && _cursor.isNull(_cursorIndexOfUseLogo) && _cursor.isNull(_cursorIndexOfRequired) && _cursor.isNull(_cursorIndexOfDeriveFromPresetTargetId) && _cursor.isNull(_cursorIndexOfDerivePresetTargets) && _cursor.isNull(_cursorIndexOfDerivePart))) {
                _tmpTarget = new CameraTargetEntity();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _tmpTarget.setId(_tmpId);
                final String _tmpProfileId;
                if (_cursor.isNull(_cursorIndexOfProfileId)) {
                  _tmpProfileId = null;
                } else {
                  _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
                }
                _tmpTarget.setProfileId(_tmpProfileId);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _tmpTarget.setUserId(_tmpUserId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _tmpTarget.setPosition(_tmpPosition);
                final String _tmpTargetKey;
                if (_cursor.isNull(_cursorIndexOfTargetKey)) {
                  _tmpTargetKey = null;
                } else {
                  _tmpTargetKey = _cursor.getString(_cursorIndexOfTargetKey);
                }
                _tmpTarget.setTargetKey(_tmpTargetKey);
                final String _tmpCropType;
                if (_cursor.isNull(_cursorIndexOfCropType)) {
                  _tmpCropType = null;
                } else {
                  _tmpCropType = _cursor.getString(_cursorIndexOfCropType);
                }
                _tmpTarget.setCropType(_tmpCropType);
                final String _tmpHelpMask;
                if (_cursor.isNull(_cursorIndexOfHelpMask)) {
                  _tmpHelpMask = null;
                } else {
                  _tmpHelpMask = _cursor.getString(_cursorIndexOfHelpMask);
                }
                _tmpTarget.setHelpMask(_tmpHelpMask);
                final boolean _tmpShowLibela;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfShowLibela);
                _tmpShowLibela = _tmp != 0;
                _tmpTarget.setShowLibela(_tmpShowLibela);
                final String _tmpClearType;
                if (_cursor.isNull(_cursorIndexOfClearType)) {
                  _tmpClearType = null;
                } else {
                  _tmpClearType = _cursor.getString(_cursorIndexOfClearType);
                }
                _tmpTarget.setClearType(_tmpClearType);
                final String _tmpExtraParam;
                if (_cursor.isNull(_cursorIndexOfExtraParam)) {
                  _tmpExtraParam = null;
                } else {
                  _tmpExtraParam = _cursor.getString(_cursorIndexOfExtraParam);
                }
                _tmpTarget.setExtraParam(_tmpExtraParam);
                final String _tmpEquipment;
                if (_cursor.isNull(_cursorIndexOfEquipment)) {
                  _tmpEquipment = null;
                } else {
                  _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
                }
                _tmpTarget.setEquipment(_tmpEquipment);
                final String _tmpPresetId;
                if (_cursor.isNull(_cursorIndexOfPresetId)) {
                  _tmpPresetId = null;
                } else {
                  _tmpPresetId = _cursor.getString(_cursorIndexOfPresetId);
                }
                _tmpTarget.setPresetId(_tmpPresetId);
                final String _tmpTutorialPath;
                if (_cursor.isNull(_cursorIndexOfTutorialPath)) {
                  _tmpTutorialPath = null;
                } else {
                  _tmpTutorialPath = _cursor.getString(_cursorIndexOfTutorialPath);
                }
                _tmpTarget.setTutorialPath(_tmpTutorialPath);
                final String _tmpTutorialFileId;
                if (_cursor.isNull(_cursorIndexOfTutorialFileId)) {
                  _tmpTutorialFileId = null;
                } else {
                  _tmpTutorialFileId = _cursor.getString(_cursorIndexOfTutorialFileId);
                }
                _tmpTarget.setTutorialFileId(_tmpTutorialFileId);
                final String _tmpTargetPath;
                if (_cursor.isNull(_cursorIndexOfTargetPath)) {
                  _tmpTargetPath = null;
                } else {
                  _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath);
                }
                _tmpTarget.setTargetPath(_tmpTargetPath);
                final String _tmpTargetFileId;
                if (_cursor.isNull(_cursorIndexOfTargetFileId)) {
                  _tmpTargetFileId = null;
                } else {
                  _tmpTargetFileId = _cursor.getString(_cursorIndexOfTargetFileId);
                }
                _tmpTarget.setTargetFileId(_tmpTargetFileId);
                final String _tmpLocalTutorialPath;
                if (_cursor.isNull(_cursorIndexOfLocalTutorialPath)) {
                  _tmpLocalTutorialPath = null;
                } else {
                  _tmpLocalTutorialPath = _cursor.getString(_cursorIndexOfLocalTutorialPath);
                }
                _tmpTarget.setLocalTutorialPath(_tmpLocalTutorialPath);
                final String _tmpLocalTargetPath;
                if (_cursor.isNull(_cursorIndexOfLocalTargetPath)) {
                  _tmpLocalTargetPath = null;
                } else {
                  _tmpLocalTargetPath = _cursor.getString(_cursorIndexOfLocalTargetPath);
                }
                _tmpTarget.setLocalTargetPath(_tmpLocalTargetPath);
                final String _tmpAvailableFeatures;
                if (_cursor.isNull(_cursorIndexOfAvailableFeatures)) {
                  _tmpAvailableFeatures = null;
                } else {
                  _tmpAvailableFeatures = _cursor.getString(_cursorIndexOfAvailableFeatures);
                }
                _tmpTarget.setAvailableFeatures(_tmpAvailableFeatures);
                final boolean _tmpUseFrame;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfUseFrame);
                _tmpUseFrame = _tmp_1 != 0;
                _tmpTarget.setUseFrame(_tmpUseFrame);
                final boolean _tmpUseLogo;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfUseLogo);
                _tmpUseLogo = _tmp_2 != 0;
                _tmpTarget.setUseLogo(_tmpUseLogo);
                final boolean _tmpRequired;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfRequired);
                _tmpRequired = _tmp_3 != 0;
                _tmpTarget.setRequired(_tmpRequired);
                final String _tmpDeriveFromPresetTargetId;
                if (_cursor.isNull(_cursorIndexOfDeriveFromPresetTargetId)) {
                  _tmpDeriveFromPresetTargetId = null;
                } else {
                  _tmpDeriveFromPresetTargetId = _cursor.getString(_cursorIndexOfDeriveFromPresetTargetId);
                }
                _tmpTarget.setDeriveFromPresetTargetId(_tmpDeriveFromPresetTargetId);
                final String _tmpDerivePresetTargets;
                if (_cursor.isNull(_cursorIndexOfDerivePresetTargets)) {
                  _tmpDerivePresetTargets = null;
                } else {
                  _tmpDerivePresetTargets = _cursor.getString(_cursorIndexOfDerivePresetTargets);
                }
                _tmpTarget.setDerivePresetTargets(_tmpDerivePresetTargets);
                final String _tmpDerivePart;
                if (_cursor.isNull(_cursorIndexOfDerivePart)) {
                  _tmpDerivePart = null;
                } else {
                  _tmpDerivePart = _cursor.getString(_cursorIndexOfDerivePart);
                }
                _tmpTarget.setDerivePart(_tmpDerivePart);
              } else {
                _tmpTarget = null;
              }
              _item = new TargetAndVideo();
              final String _tmpVehicleId;
              if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                _tmpVehicleId = null;
              } else {
                _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
              }
              _item.setVehicleId(_tmpVehicleId);
              final String _tmpVideoId;
              if (_cursor.isNull(_cursorIndexOfVideoId)) {
                _tmpVideoId = null;
              } else {
                _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
              }
              _item.setVideoId(_tmpVideoId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpLocalPath;
              if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                _tmpLocalPath = null;
              } else {
                _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
              }
              _item.setLocalPath(_tmpLocalPath);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              _item.setServerUrl(_tmpServerUrl);
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(_tmpStatus);
              final Date _tmpCreatedAt;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __converters.fromTimestamp(_tmp_4);
              _item.setCreatedAt(_tmpCreatedAt);
              _item.setTarget(_tmpTarget);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
