package com.obmenix.catchapp.db.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.entity.FileEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.entity.VehiclePresetEntity;
import com.obmenix.catchapp.db.relation.VehicleUncompleted;
import com.obmenix.catchapp.db.relation.VehicleWithFile;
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
import java.util.Set;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDao_Impl extends VehicleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VehicleEntity> __insertionAdapterOfVehicleEntity;

  private final CatchPhotoDatabase.Converters __converters = new CatchPhotoDatabase.Converters();

  private final EntityInsertionAdapter<FileEntity> __insertionAdapterOfFileEntity;

  private final EntityInsertionAdapter<VehiclePresetEntity> __insertionAdapterOfVehiclePresetEntity;

  private final EntityDeletionOrUpdateAdapter<VehicleEntity> __deletionAdapterOfVehicleEntity;

  private final EntityDeletionOrUpdateAdapter<VehicleEntity> __updateAdapterOfVehicleEntity;

  private final SharedSQLiteStatement __preparedStmtOfResetStatus;

  private final SharedSQLiteStatement __preparedStmtOfResetBlockedVehicles;

  private final SharedSQLiteStatement __preparedStmtOf_deleteVehicleFiles;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVehicleStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateImportStatus;

  public VehicleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleEntity = new EntityInsertionAdapter<VehicleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `vehicles` (`id`,`userId`,`address`,`vin`,`make`,`model`,`visible`,`tokenCount`,`currentProcessingCount`,`imagesCount`,`exteriorCount`,`interiorCount`,`detailsCount`,`collageCount`,`isImported`,`uploaded`,`completedProcessing`,`failedProcessing`,`bodyType`,`status`,`latitude`,`longitude`,`importStatus`,`profileId`,`features`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final VehicleEntity entity) {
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
        if (entity.getAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAddress());
        }
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        if (entity.getMake() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMake());
        }
        if (entity.getModel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModel());
        }
        final int _tmp = entity.isVisible() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.getTokenCount());
        statement.bindLong(9, entity.getCurrentProcessingCount());
        statement.bindLong(10, entity.getImagesCount());
        statement.bindLong(11, entity.getExteriorCount());
        statement.bindLong(12, entity.getInteriorCount());
        statement.bindLong(13, entity.getDetailsCount());
        statement.bindLong(14, entity.getCollageCount());
        final int _tmp_1 = entity.isImported() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2 = entity.isUploaded() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        statement.bindLong(17, entity.getCompletedProcessing());
        statement.bindLong(18, entity.getFailedProcessing());
        if (entity.getBodyType() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getBodyType());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getStatus());
        }
        statement.bindDouble(21, entity.getLatitude());
        statement.bindDouble(22, entity.getLongitude());
        if (entity.getImportStatus() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getImportStatus());
        }
        if (entity.getProfileId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getProfileId());
        }
        if (entity.getFeatures() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getFeatures());
        }
        final Long _tmp_3 = __converters.dateToTimestamp(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_3);
        }
        final Long _tmp_4 = __converters.dateToTimestamp(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_4);
        }
        final Long _tmp_5 = __converters.dateToTimestamp(entity.getDeletedAt());
        if (_tmp_5 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_5);
        }
      }
    };
    this.__insertionAdapterOfFileEntity = new EntityInsertionAdapter<FileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `files` (`id`,`userId`,`vehicleId`,`dmsId`,`imageId`,`filename`,`url`,`size`,`type`,`primary`,`legacy`,`visible`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final FileEntity entity) {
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
        if (entity.getVehicleId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVehicleId());
        }
        if (entity.getDmsId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDmsId());
        }
        if (entity.getImageId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageId());
        }
        if (entity.getFilename() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFilename());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUrl());
        }
        statement.bindLong(8, entity.getSize());
        if (entity.getType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getType());
        }
        final int _tmp = entity.isPrimary() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = entity.isLegacy() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.isVisible() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final Long _tmp_3 = __converters.dateToTimestamp(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_3);
        }
        final Long _tmp_4 = __converters.dateToTimestamp(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_4);
        }
        final Long _tmp_5 = __converters.dateToTimestamp(entity.getDeletedAt());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_5);
        }
      }
    };
    this.__insertionAdapterOfVehiclePresetEntity = new EntityInsertionAdapter<VehiclePresetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `vehicle_presets` (`userId`,`vehicleId`,`presetId`,`presetName`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final VehiclePresetEntity entity) {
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
        if (entity.getPresetName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPresetName());
        }
      }
    };
    this.__deletionAdapterOfVehicleEntity = new EntityDeletionOrUpdateAdapter<VehicleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `vehicles` WHERE `id` = ? AND `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final VehicleEntity entity) {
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
      }
    };
    this.__updateAdapterOfVehicleEntity = new EntityDeletionOrUpdateAdapter<VehicleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR IGNORE `vehicles` SET `id` = ?,`userId` = ?,`address` = ?,`vin` = ?,`make` = ?,`model` = ?,`visible` = ?,`tokenCount` = ?,`currentProcessingCount` = ?,`imagesCount` = ?,`exteriorCount` = ?,`interiorCount` = ?,`detailsCount` = ?,`collageCount` = ?,`isImported` = ?,`uploaded` = ?,`completedProcessing` = ?,`failedProcessing` = ?,`bodyType` = ?,`status` = ?,`latitude` = ?,`longitude` = ?,`importStatus` = ?,`profileId` = ?,`features` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `id` = ? AND `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final VehicleEntity entity) {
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
        if (entity.getAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAddress());
        }
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        if (entity.getMake() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMake());
        }
        if (entity.getModel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModel());
        }
        final int _tmp = entity.isVisible() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.getTokenCount());
        statement.bindLong(9, entity.getCurrentProcessingCount());
        statement.bindLong(10, entity.getImagesCount());
        statement.bindLong(11, entity.getExteriorCount());
        statement.bindLong(12, entity.getInteriorCount());
        statement.bindLong(13, entity.getDetailsCount());
        statement.bindLong(14, entity.getCollageCount());
        final int _tmp_1 = entity.isImported() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2 = entity.isUploaded() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        statement.bindLong(17, entity.getCompletedProcessing());
        statement.bindLong(18, entity.getFailedProcessing());
        if (entity.getBodyType() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getBodyType());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getStatus());
        }
        statement.bindDouble(21, entity.getLatitude());
        statement.bindDouble(22, entity.getLongitude());
        if (entity.getImportStatus() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getImportStatus());
        }
        if (entity.getProfileId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getProfileId());
        }
        if (entity.getFeatures() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getFeatures());
        }
        final Long _tmp_3 = __converters.dateToTimestamp(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_3);
        }
        final Long _tmp_4 = __converters.dateToTimestamp(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_4);
        }
        final Long _tmp_5 = __converters.dateToTimestamp(entity.getDeletedAt());
        if (_tmp_5 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_5);
        }
        if (entity.getId() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getUserId());
        }
      }
    };
    this.__preparedStmtOfResetStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE vehicles SET status=?, currentProcessingCount=? WHERE userId=? AND id=?";
        return _query;
      }
    };
    this.__preparedStmtOfResetBlockedVehicles = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE vehicles SET status = 'unprocessed', currentProcessingCount=0 WHERE status in ('processing','pending')";
        return _query;
      }
    };
    this.__preparedStmtOf_deleteVehicleFiles = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Files WHERE vehicleId=? AND userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVehicleStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE VEHICLES SET currentProcessingCount=?, status=? WHERE id=? AND userId=(SELECT id FROM users LIMIT 1)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateImportStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE vehicles SET importStatus=? WHERE id=? AND userId=(SELECT id FROM users LIMIT 1)";
        return _query;
      }
    };
  }

  @Override
  List<Long> _insertVehicles(final List<VehicleEntity> files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfVehicleEntity.insertAndReturnIdsList(files);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insertVehiclesFiles(final List<FileEntity> files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFileEntity.insert(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _insertVehiclePresets(final List<VehiclePresetEntity> vehiclePresents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehiclePresetEntity.insert(vehiclePresents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertNewVehicle(final VehicleEntity vehicle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicleEntity.insert(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _deleteVehicle(final VehicleEntity vehicle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVehicleEntity.handle(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVehicle(final VehicleEntity vehicle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVehicleEntity.handle(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVehiclesWithFiles(final String userId, final List<String> ids) {
    __db.beginTransaction();
    try {
      VehicleDao_Impl.super.deleteVehiclesWithFiles(userId, ids);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVehicles(final String userId, final List<String> vehicleIds) {
    __db.beginTransaction();
    try {
      VehicleDao_Impl.super.deleteVehicles(userId, vehicleIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> setUploadingStatus(final List<String> vehicleIds, final boolean setPending) {
    __db.beginTransaction();
    try {
      final List<String> _result;
      _result = VehicleDao_Impl.super.setUploadingStatus(vehicleIds, setPending);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetStatus(final String userId, final String vehicleId, final String status,
      final int processingCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, processingCount);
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
  public void resetBlockedVehicles() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetBlockedVehicles.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetBlockedVehicles.release(_stmt);
    }
  }

  @Override
  void _deleteVehicleFiles(final String vehicleId, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_deleteVehicleFiles.acquire();
    int _argIndex = 1;
    if (vehicleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vehicleId);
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
      __preparedStmtOf_deleteVehicleFiles.release(_stmt);
    }
  }

  @Override
  public void updateVehicleStatus(final String vehicleId, final String status,
      final int currentProcessingCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVehicleStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, currentProcessingCount);
    _argIndex = 2;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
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
      __preparedStmtOfUpdateVehicleStatus.release(_stmt);
    }
  }

  @Override
  public void updateImportStatus(final String vehicleId, final String importStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImportStatus.acquire();
    int _argIndex = 1;
    if (importStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, importStatus);
    }
    _argIndex = 2;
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
      __preparedStmtOfUpdateImportStatus.release(_stmt);
    }
  }

  @Override
  public LiveData<VehicleEntity> getVehicleLiveData(final String userId, final String vehicleId) {
    final String _sql = "SELECT * FROM VEHICLES WHERE userId=? AND id=?";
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
    return __db.getInvalidationTracker().createLiveData(new String[] {"VEHICLES"}, false, new Callable<VehicleEntity>() {
      @Override
      @Nullable
      public VehicleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfTokenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenCount");
          final int _cursorIndexOfCurrentProcessingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProcessingCount");
          final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
          final int _cursorIndexOfExteriorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exteriorCount");
          final int _cursorIndexOfInteriorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interiorCount");
          final int _cursorIndexOfDetailsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsCount");
          final int _cursorIndexOfCollageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collageCount");
          final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfCompletedProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "completedProcessing");
          final int _cursorIndexOfFailedProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "failedProcessing");
          final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "importStatus");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final VehicleEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new VehicleEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _result.setAddress(_tmpAddress);
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            _result.setVin(_tmpVin);
            final String _tmpMake;
            if (_cursor.isNull(_cursorIndexOfMake)) {
              _tmpMake = null;
            } else {
              _tmpMake = _cursor.getString(_cursorIndexOfMake);
            }
            _result.setMake(_tmpMake);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            _result.setModel(_tmpModel);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp != 0;
            _result.setVisible(_tmpVisible);
            final int _tmpTokenCount;
            _tmpTokenCount = _cursor.getInt(_cursorIndexOfTokenCount);
            _result.setTokenCount(_tmpTokenCount);
            final int _tmpCurrentProcessingCount;
            _tmpCurrentProcessingCount = _cursor.getInt(_cursorIndexOfCurrentProcessingCount);
            _result.setCurrentProcessingCount(_tmpCurrentProcessingCount);
            final int _tmpImagesCount;
            _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
            _result.setImagesCount(_tmpImagesCount);
            final int _tmpExteriorCount;
            _tmpExteriorCount = _cursor.getInt(_cursorIndexOfExteriorCount);
            _result.setExteriorCount(_tmpExteriorCount);
            final int _tmpInteriorCount;
            _tmpInteriorCount = _cursor.getInt(_cursorIndexOfInteriorCount);
            _result.setInteriorCount(_tmpInteriorCount);
            final int _tmpDetailsCount;
            _tmpDetailsCount = _cursor.getInt(_cursorIndexOfDetailsCount);
            _result.setDetailsCount(_tmpDetailsCount);
            final int _tmpCollageCount;
            _tmpCollageCount = _cursor.getInt(_cursorIndexOfCollageCount);
            _result.setCollageCount(_tmpCollageCount);
            final boolean _tmpIsImported;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsImported);
            _tmpIsImported = _tmp_1 != 0;
            _result.setImported(_tmpIsImported);
            final boolean _tmpUploaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp_2 != 0;
            _result.setUploaded(_tmpUploaded);
            final int _tmpCompletedProcessing;
            _tmpCompletedProcessing = _cursor.getInt(_cursorIndexOfCompletedProcessing);
            _result.setCompletedProcessing(_tmpCompletedProcessing);
            final int _tmpFailedProcessing;
            _tmpFailedProcessing = _cursor.getInt(_cursorIndexOfFailedProcessing);
            _result.setFailedProcessing(_tmpFailedProcessing);
            final String _tmpBodyType;
            if (_cursor.isNull(_cursorIndexOfBodyType)) {
              _tmpBodyType = null;
            } else {
              _tmpBodyType = _cursor.getString(_cursorIndexOfBodyType);
            }
            _result.setBodyType(_tmpBodyType);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final String _tmpImportStatus;
            if (_cursor.isNull(_cursorIndexOfImportStatus)) {
              _tmpImportStatus = null;
            } else {
              _tmpImportStatus = _cursor.getString(_cursorIndexOfImportStatus);
            }
            _result.setImportStatus(_tmpImportStatus);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            _result.setProfileId(_tmpProfileId);
            final String _tmpFeatures;
            if (_cursor.isNull(_cursorIndexOfFeatures)) {
              _tmpFeatures = null;
            } else {
              _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
            }
            _result.setFeatures(_tmpFeatures);
            final Date _tmpCreatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __converters.fromTimestamp(_tmp_3);
            _result.setCreatedAt(_tmpCreatedAt);
            final Date _tmpUpdatedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __converters.fromTimestamp(_tmp_4);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final Date _tmpDeletedAt;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _tmpDeletedAt = __converters.fromTimestamp(_tmp_5);
            _result.setDeletedAt(_tmpDeletedAt);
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
  public LiveData<VehicleWithFile> getVehicleLiveData(final String userId, final String vehicleId,
      final int uploading, final int processing, final int failedProcessing) {
    final String _sql = "SELECT vehicles.*, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=? group by vehicleId) as uploading, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=? group by vehicleId) as processing, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=? group by vehicleId) as failedProcessingCount, (Select count(localPath) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id)) as localImageCount, (Select count(localPath) FROM videos WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id)) as localVideoCount, (Select count(localPath) FROM image_files WHERE position>0 AND userId=? AND vehicleId=? AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) ORDER BY position LIMIT 1) as localPath FROM VEHICLES WHERE userId=? AND id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uploading);
    _argIndex = 2;
    _statement.bindLong(_argIndex, processing);
    _argIndex = 3;
    _statement.bindLong(_argIndex, failedProcessing);
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 5;
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleId);
    }
    _argIndex = 6;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 7;
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"files", "image_files",
        "vehicle_presets", "videos", "VEHICLES"}, true, new Callable<VehicleWithFile>() {
      @Override
      @Nullable
      public VehicleWithFile call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
            final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfTokenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenCount");
            final int _cursorIndexOfCurrentProcessingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProcessingCount");
            final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
            final int _cursorIndexOfExteriorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exteriorCount");
            final int _cursorIndexOfInteriorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interiorCount");
            final int _cursorIndexOfDetailsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsCount");
            final int _cursorIndexOfCollageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collageCount");
            final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final int _cursorIndexOfCompletedProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "completedProcessing");
            final int _cursorIndexOfFailedProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "failedProcessing");
            final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "importStatus");
            final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
            final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            final int _cursorIndexOfUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "uploading");
            final int _cursorIndexOfProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "processing");
            final int _cursorIndexOfFailedProcessingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failedProcessingCount");
            final int _cursorIndexOfLocalImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "localImageCount");
            final int _cursorIndexOfLocalVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "localVideoCount");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
            final ArrayMap<String, ArrayList<FileEntity>> _collectionFiles = new ArrayMap<String, ArrayList<FileEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionFiles.containsKey(_tmpKey)) {
                  _collectionFiles.put(_tmpKey, new ArrayList<FileEntity>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipfilesAscomObmenixCatchappDbEntityFileEntity(_collectionFiles);
            final VehicleWithFile _result;
            if (_cursor.moveToFirst()) {
              final VehicleEntity _tmpVehicle;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfVin) && _cursor.isNull(_cursorIndexOfMake) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfTokenCount) && _cursor.isNull(_cursorIndexOfCurrentProcessingCount) && _cursor.isNull(_cursorIndexOfImagesCount) && _cursor.isNull(_cursorIndexOfExteriorCount) && _cursor.isNull(_cursorIndexOfInteriorCount) && _cursor.isNull(_cursorIndexOfDetailsCount) && _cursor.isNull(_cursorIndexOfCollageCount) && _cursor.isNull(_cursorIndexOfIsImported) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfCompletedProcessing) && _cursor.isNull(_cursorIndexOfFailedProcessing) && _cursor.isNull(_cursorIndexOfBodyType) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfImportStatus) && _cursor.isNull(_cursorIndexOfProfileId) && _cursor.isNull(_cursorIndexOfFeatures) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDeletedAt))) {
                _tmpVehicle = new VehicleEntity();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _tmpVehicle.setId(_tmpId);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _tmpVehicle.setUserId(_tmpUserId);
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                _tmpVehicle.setAddress(_tmpAddress);
                final String _tmpVin;
                if (_cursor.isNull(_cursorIndexOfVin)) {
                  _tmpVin = null;
                } else {
                  _tmpVin = _cursor.getString(_cursorIndexOfVin);
                }
                _tmpVehicle.setVin(_tmpVin);
                final String _tmpMake;
                if (_cursor.isNull(_cursorIndexOfMake)) {
                  _tmpMake = null;
                } else {
                  _tmpMake = _cursor.getString(_cursorIndexOfMake);
                }
                _tmpVehicle.setMake(_tmpMake);
                final String _tmpModel;
                if (_cursor.isNull(_cursorIndexOfModel)) {
                  _tmpModel = null;
                } else {
                  _tmpModel = _cursor.getString(_cursorIndexOfModel);
                }
                _tmpVehicle.setModel(_tmpModel);
                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _tmpVehicle.setVisible(_tmpVisible);
                final int _tmpTokenCount;
                _tmpTokenCount = _cursor.getInt(_cursorIndexOfTokenCount);
                _tmpVehicle.setTokenCount(_tmpTokenCount);
                final int _tmpCurrentProcessingCount;
                _tmpCurrentProcessingCount = _cursor.getInt(_cursorIndexOfCurrentProcessingCount);
                _tmpVehicle.setCurrentProcessingCount(_tmpCurrentProcessingCount);
                final int _tmpImagesCount;
                _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
                _tmpVehicle.setImagesCount(_tmpImagesCount);
                final int _tmpExteriorCount;
                _tmpExteriorCount = _cursor.getInt(_cursorIndexOfExteriorCount);
                _tmpVehicle.setExteriorCount(_tmpExteriorCount);
                final int _tmpInteriorCount;
                _tmpInteriorCount = _cursor.getInt(_cursorIndexOfInteriorCount);
                _tmpVehicle.setInteriorCount(_tmpInteriorCount);
                final int _tmpDetailsCount;
                _tmpDetailsCount = _cursor.getInt(_cursorIndexOfDetailsCount);
                _tmpVehicle.setDetailsCount(_tmpDetailsCount);
                final int _tmpCollageCount;
                _tmpCollageCount = _cursor.getInt(_cursorIndexOfCollageCount);
                _tmpVehicle.setCollageCount(_tmpCollageCount);
                final boolean _tmpIsImported;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsImported);
                _tmpIsImported = _tmp_1 != 0;
                _tmpVehicle.setImported(_tmpIsImported);
                final boolean _tmpUploaded;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpUploaded = _tmp_2 != 0;
                _tmpVehicle.setUploaded(_tmpUploaded);
                final int _tmpCompletedProcessing;
                _tmpCompletedProcessing = _cursor.getInt(_cursorIndexOfCompletedProcessing);
                _tmpVehicle.setCompletedProcessing(_tmpCompletedProcessing);
                final int _tmpFailedProcessing;
                _tmpFailedProcessing = _cursor.getInt(_cursorIndexOfFailedProcessing);
                _tmpVehicle.setFailedProcessing(_tmpFailedProcessing);
                final String _tmpBodyType;
                if (_cursor.isNull(_cursorIndexOfBodyType)) {
                  _tmpBodyType = null;
                } else {
                  _tmpBodyType = _cursor.getString(_cursorIndexOfBodyType);
                }
                _tmpVehicle.setBodyType(_tmpBodyType);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpVehicle.setStatus(_tmpStatus);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _tmpVehicle.setLatitude(_tmpLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _tmpVehicle.setLongitude(_tmpLongitude);
                final String _tmpImportStatus;
                if (_cursor.isNull(_cursorIndexOfImportStatus)) {
                  _tmpImportStatus = null;
                } else {
                  _tmpImportStatus = _cursor.getString(_cursorIndexOfImportStatus);
                }
                _tmpVehicle.setImportStatus(_tmpImportStatus);
                final String _tmpProfileId;
                if (_cursor.isNull(_cursorIndexOfProfileId)) {
                  _tmpProfileId = null;
                } else {
                  _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
                }
                _tmpVehicle.setProfileId(_tmpProfileId);
                final String _tmpFeatures;
                if (_cursor.isNull(_cursorIndexOfFeatures)) {
                  _tmpFeatures = null;
                } else {
                  _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
                }
                _tmpVehicle.setFeatures(_tmpFeatures);
                final Date _tmpCreatedAt;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = __converters.fromTimestamp(_tmp_3);
                _tmpVehicle.setCreatedAt(_tmpCreatedAt);
                final Date _tmpUpdatedAt;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _tmpUpdatedAt = __converters.fromTimestamp(_tmp_4);
                _tmpVehicle.setUpdatedAt(_tmpUpdatedAt);
                final Date _tmpDeletedAt;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getLong(_cursorIndexOfDeletedAt);
                }
                _tmpDeletedAt = __converters.fromTimestamp(_tmp_5);
                _tmpVehicle.setDeletedAt(_tmpDeletedAt);
              } else {
                _tmpVehicle = null;
              }
              final ArrayList<FileEntity> _tmpFilesCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpFilesCollection = _collectionFiles.get(_tmpKey_1);
              } else {
                _tmpFilesCollection = new ArrayList<FileEntity>();
              }
              _result = new VehicleWithFile();
              final int _tmpUploading;
              _tmpUploading = _cursor.getInt(_cursorIndexOfUploading);
              _result.setUploading(_tmpUploading);
              final int _tmpProcessing;
              _tmpProcessing = _cursor.getInt(_cursorIndexOfProcessing);
              _result.setProcessing(_tmpProcessing);
              final int _tmpFailedProcessingCount;
              _tmpFailedProcessingCount = _cursor.getInt(_cursorIndexOfFailedProcessingCount);
              _result.setFailedProcessingCount(_tmpFailedProcessingCount);
              final int _tmpLocalImageCount;
              _tmpLocalImageCount = _cursor.getInt(_cursorIndexOfLocalImageCount);
              _result.setLocalImageCount(_tmpLocalImageCount);
              final int _tmpLocalVideoCount;
              _tmpLocalVideoCount = _cursor.getInt(_cursorIndexOfLocalVideoCount);
              _result.setLocalVideoCount(_tmpLocalVideoCount);
              final String _tmpLocalPath;
              if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                _tmpLocalPath = null;
              } else {
                _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
              }
              _result.setLocalPath(_tmpLocalPath);
              _result.setVehicle(_tmpVehicle);
              _result.setFiles(_tmpFilesCollection);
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

  @Override
  public LiveData<VehiclePresetEntity> getVehiclePresetLiveData(final String userId,
      final String vehicleId) {
    final String _sql = "SELECT * FROM vehicle_presets WHERE userId=? AND vehicleId=?";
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
    return __db.getInvalidationTracker().createLiveData(new String[] {"vehicle_presets"}, false, new Callable<VehiclePresetEntity>() {
      @Override
      @Nullable
      public VehiclePresetEntity call() throws Exception {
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, VehicleWithFile> getVehiclesWithFilesDataSource(
      final int uploading, final int processing, final int failedProcessing) {
    final String _sql = "SELECT vehicles.*, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=? group by vehicleId) as uploading, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=? group by vehicleId) as processing, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=? group by vehicleId) as failedProcessingCount, (Select count(localPath) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id)) as localImageCount, (Select count(localPath) FROM videos WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id)) as localVideoCount, (Select localPath FROM image_files WHERE position>0 AND userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) ORDER BY position LIMIT 1) as localPath FROM vehicles WHERE vehicles.userId=(SELECT id FROM users LIMIT 1) ORDER BY vehicles.createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uploading);
    _argIndex = 2;
    _statement.bindLong(_argIndex, processing);
    _argIndex = 3;
    _statement.bindLong(_argIndex, failedProcessing);
    return new DataSource.Factory<Integer, VehicleWithFile>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<VehicleWithFile> create() {
        return new LimitOffsetDataSource<VehicleWithFile>(__db, _statement, true, true, "files", "image_files", "vehicle_presets", "videos", "vehicles", "users") {
          @Override
          @NonNull
          protected List<VehicleWithFile> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
            final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(cursor, "make");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(cursor, "model");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(cursor, "visible");
            final int _cursorIndexOfTokenCount = CursorUtil.getColumnIndexOrThrow(cursor, "tokenCount");
            final int _cursorIndexOfCurrentProcessingCount = CursorUtil.getColumnIndexOrThrow(cursor, "currentProcessingCount");
            final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(cursor, "imagesCount");
            final int _cursorIndexOfExteriorCount = CursorUtil.getColumnIndexOrThrow(cursor, "exteriorCount");
            final int _cursorIndexOfInteriorCount = CursorUtil.getColumnIndexOrThrow(cursor, "interiorCount");
            final int _cursorIndexOfDetailsCount = CursorUtil.getColumnIndexOrThrow(cursor, "detailsCount");
            final int _cursorIndexOfCollageCount = CursorUtil.getColumnIndexOrThrow(cursor, "collageCount");
            final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(cursor, "isImported");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
            final int _cursorIndexOfCompletedProcessing = CursorUtil.getColumnIndexOrThrow(cursor, "completedProcessing");
            final int _cursorIndexOfFailedProcessing = CursorUtil.getColumnIndexOrThrow(cursor, "failedProcessing");
            final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(cursor, "bodyType");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfImportStatus = CursorUtil.getColumnIndexOrThrow(cursor, "importStatus");
            final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(cursor, "features");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
            final int _cursorIndexOfUploading = CursorUtil.getColumnIndexOrThrow(cursor, "uploading");
            final int _cursorIndexOfProcessing = CursorUtil.getColumnIndexOrThrow(cursor, "processing");
            final int _cursorIndexOfFailedProcessingCount = CursorUtil.getColumnIndexOrThrow(cursor, "failedProcessingCount");
            final int _cursorIndexOfLocalImageCount = CursorUtil.getColumnIndexOrThrow(cursor, "localImageCount");
            final int _cursorIndexOfLocalVideoCount = CursorUtil.getColumnIndexOrThrow(cursor, "localVideoCount");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(cursor, "localPath");
            final ArrayMap<String, ArrayList<FileEntity>> _collectionFiles = new ArrayMap<String, ArrayList<FileEntity>>();
            while (cursor.moveToNext()) {
              final String _tmpKey;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionFiles.containsKey(_tmpKey)) {
                  _collectionFiles.put(_tmpKey, new ArrayList<FileEntity>());
                }
              }
            }
            cursor.moveToPosition(-1);
            __fetchRelationshipfilesAscomObmenixCatchappDbEntityFileEntity(_collectionFiles);
            final List<VehicleWithFile> _res = new ArrayList<VehicleWithFile>(cursor.getCount());
            while (cursor.moveToNext()) {
              final VehicleWithFile _item;
              final VehicleEntity _tmpVehicle;
              if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfUserId) && cursor.isNull(_cursorIndexOfAddress) && cursor.isNull(_cursorIndexOfVin) && cursor.isNull(_cursorIndexOfMake) && cursor.isNull(_cursorIndexOfModel) && cursor.isNull(_cursorIndexOfVisible) && cursor.isNull(_cursorIndexOfTokenCount) && cursor.isNull(_cursorIndexOfCurrentProcessingCount) && cursor.isNull(_cursorIndexOfImagesCount) && cursor.isNull(_cursorIndexOfExteriorCount) && cursor.isNull(_cursorIndexOfInteriorCount) && cursor.isNull(_cursorIndexOfDetailsCount) && cursor.isNull(_cursorIndexOfCollageCount) && cursor.isNull(_cursorIndexOfIsImported) && cursor.isNull(_cursorIndexOfUploaded) && cursor.isNull(_cursorIndexOfCompletedProcessing) && cursor.isNull(_cursorIndexOfFailedProcessing) && cursor.isNull(_cursorIndexOfBodyType) && cursor.isNull(_cursorIndexOfStatus) && cursor.isNull(_cursorIndexOfLatitude) && cursor.isNull(_cursorIndexOfLongitude) && cursor.isNull(_cursorIndexOfImportStatus) && cursor.isNull(_cursorIndexOfProfileId) && cursor.isNull(_cursorIndexOfFeatures) && cursor.isNull(_cursorIndexOfCreatedAt) && cursor.isNull(_cursorIndexOfUpdatedAt) && cursor.isNull(_cursorIndexOfDeletedAt))) {
                _tmpVehicle = new VehicleEntity();
                final String _tmpId;
                if (cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = cursor.getString(_cursorIndexOfId);
                }
                _tmpVehicle.setId(_tmpId);
                final String _tmpUserId;
                if (cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                }
                _tmpVehicle.setUserId(_tmpUserId);
                final String _tmpAddress;
                if (cursor.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = cursor.getString(_cursorIndexOfAddress);
                }
                _tmpVehicle.setAddress(_tmpAddress);
                final String _tmpVin;
                if (cursor.isNull(_cursorIndexOfVin)) {
                  _tmpVin = null;
                } else {
                  _tmpVin = cursor.getString(_cursorIndexOfVin);
                }
                _tmpVehicle.setVin(_tmpVin);
                final String _tmpMake;
                if (cursor.isNull(_cursorIndexOfMake)) {
                  _tmpMake = null;
                } else {
                  _tmpMake = cursor.getString(_cursorIndexOfMake);
                }
                _tmpVehicle.setMake(_tmpMake);
                final String _tmpModel;
                if (cursor.isNull(_cursorIndexOfModel)) {
                  _tmpModel = null;
                } else {
                  _tmpModel = cursor.getString(_cursorIndexOfModel);
                }
                _tmpVehicle.setModel(_tmpModel);
                final boolean _tmpVisible;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _tmpVehicle.setVisible(_tmpVisible);
                final int _tmpTokenCount;
                _tmpTokenCount = cursor.getInt(_cursorIndexOfTokenCount);
                _tmpVehicle.setTokenCount(_tmpTokenCount);
                final int _tmpCurrentProcessingCount;
                _tmpCurrentProcessingCount = cursor.getInt(_cursorIndexOfCurrentProcessingCount);
                _tmpVehicle.setCurrentProcessingCount(_tmpCurrentProcessingCount);
                final int _tmpImagesCount;
                _tmpImagesCount = cursor.getInt(_cursorIndexOfImagesCount);
                _tmpVehicle.setImagesCount(_tmpImagesCount);
                final int _tmpExteriorCount;
                _tmpExteriorCount = cursor.getInt(_cursorIndexOfExteriorCount);
                _tmpVehicle.setExteriorCount(_tmpExteriorCount);
                final int _tmpInteriorCount;
                _tmpInteriorCount = cursor.getInt(_cursorIndexOfInteriorCount);
                _tmpVehicle.setInteriorCount(_tmpInteriorCount);
                final int _tmpDetailsCount;
                _tmpDetailsCount = cursor.getInt(_cursorIndexOfDetailsCount);
                _tmpVehicle.setDetailsCount(_tmpDetailsCount);
                final int _tmpCollageCount;
                _tmpCollageCount = cursor.getInt(_cursorIndexOfCollageCount);
                _tmpVehicle.setCollageCount(_tmpCollageCount);
                final boolean _tmpIsImported;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfIsImported);
                _tmpIsImported = _tmp_1 != 0;
                _tmpVehicle.setImported(_tmpIsImported);
                final boolean _tmpUploaded;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfUploaded);
                _tmpUploaded = _tmp_2 != 0;
                _tmpVehicle.setUploaded(_tmpUploaded);
                final int _tmpCompletedProcessing;
                _tmpCompletedProcessing = cursor.getInt(_cursorIndexOfCompletedProcessing);
                _tmpVehicle.setCompletedProcessing(_tmpCompletedProcessing);
                final int _tmpFailedProcessing;
                _tmpFailedProcessing = cursor.getInt(_cursorIndexOfFailedProcessing);
                _tmpVehicle.setFailedProcessing(_tmpFailedProcessing);
                final String _tmpBodyType;
                if (cursor.isNull(_cursorIndexOfBodyType)) {
                  _tmpBodyType = null;
                } else {
                  _tmpBodyType = cursor.getString(_cursorIndexOfBodyType);
                }
                _tmpVehicle.setBodyType(_tmpBodyType);
                final String _tmpStatus;
                if (cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                }
                _tmpVehicle.setStatus(_tmpStatus);
                final double _tmpLatitude;
                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
                _tmpVehicle.setLatitude(_tmpLatitude);
                final double _tmpLongitude;
                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
                _tmpVehicle.setLongitude(_tmpLongitude);
                final String _tmpImportStatus;
                if (cursor.isNull(_cursorIndexOfImportStatus)) {
                  _tmpImportStatus = null;
                } else {
                  _tmpImportStatus = cursor.getString(_cursorIndexOfImportStatus);
                }
                _tmpVehicle.setImportStatus(_tmpImportStatus);
                final String _tmpProfileId;
                if (cursor.isNull(_cursorIndexOfProfileId)) {
                  _tmpProfileId = null;
                } else {
                  _tmpProfileId = cursor.getString(_cursorIndexOfProfileId);
                }
                _tmpVehicle.setProfileId(_tmpProfileId);
                final String _tmpFeatures;
                if (cursor.isNull(_cursorIndexOfFeatures)) {
                  _tmpFeatures = null;
                } else {
                  _tmpFeatures = cursor.getString(_cursorIndexOfFeatures);
                }
                _tmpVehicle.setFeatures(_tmpFeatures);
                final Date _tmpCreatedAt;
                final Long _tmp_3;
                if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = __converters.fromTimestamp(_tmp_3);
                _tmpVehicle.setCreatedAt(_tmpCreatedAt);
                final Date _tmpUpdatedAt;
                final Long _tmp_4;
                if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _tmpUpdatedAt = __converters.fromTimestamp(_tmp_4);
                _tmpVehicle.setUpdatedAt(_tmpUpdatedAt);
                final Date _tmpDeletedAt;
                final Long _tmp_5;
                if (cursor.isNull(_cursorIndexOfDeletedAt)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = cursor.getLong(_cursorIndexOfDeletedAt);
                }
                _tmpDeletedAt = __converters.fromTimestamp(_tmp_5);
                _tmpVehicle.setDeletedAt(_tmpDeletedAt);
              } else {
                _tmpVehicle = null;
              }
              final ArrayList<FileEntity> _tmpFilesCollection;
              final String _tmpKey_1;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpFilesCollection = _collectionFiles.get(_tmpKey_1);
              } else {
                _tmpFilesCollection = new ArrayList<FileEntity>();
              }
              _item = new VehicleWithFile();
              final int _tmpUploading;
              _tmpUploading = cursor.getInt(_cursorIndexOfUploading);
              _item.setUploading(_tmpUploading);
              final int _tmpProcessing;
              _tmpProcessing = cursor.getInt(_cursorIndexOfProcessing);
              _item.setProcessing(_tmpProcessing);
              final int _tmpFailedProcessingCount;
              _tmpFailedProcessingCount = cursor.getInt(_cursorIndexOfFailedProcessingCount);
              _item.setFailedProcessingCount(_tmpFailedProcessingCount);
              final int _tmpLocalImageCount;
              _tmpLocalImageCount = cursor.getInt(_cursorIndexOfLocalImageCount);
              _item.setLocalImageCount(_tmpLocalImageCount);
              final int _tmpLocalVideoCount;
              _tmpLocalVideoCount = cursor.getInt(_cursorIndexOfLocalVideoCount);
              _item.setLocalVideoCount(_tmpLocalVideoCount);
              final String _tmpLocalPath;
              if (cursor.isNull(_cursorIndexOfLocalPath)) {
                _tmpLocalPath = null;
              } else {
                _tmpLocalPath = cursor.getString(_cursorIndexOfLocalPath);
              }
              _item.setLocalPath(_tmpLocalPath);
              _item.setVehicle(_tmpVehicle);
              _item.setFiles(_tmpFilesCollection);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, VehicleWithFile> getVehiclesWithFilesDataSource(
      final String vin, final int uploading, final int processing, final int failedProcessing) {
    final String _sql = "SELECT vehicles.*, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=? group by vehicleId) as uploading, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=? group by vehicleId) as processing, (Select count(vehicleId) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) AND type in ('exterior','interior','details','vin') AND status=? group by vehicleId) as failedProcessingCount, (Select count(localPath) FROM image_files WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id)) as localImageCount, (Select count(localPath) FROM videos WHERE userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id)) as localVideoCount, (Select localPath FROM image_files WHERE position>0 AND userId=vehicles.userId AND vehicleId=vehicles.id AND presetId=(select presetId from vehicle_presets WHERE vehicleId=vehicles.id) ORDER BY position LIMIT 1) as localPath FROM vehicles WHERE vehicles.userId=(SELECT id FROM users LIMIT 1) AND UPPER(vin) LIKE UPPER(?)ORDER BY vehicles.createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uploading);
    _argIndex = 2;
    _statement.bindLong(_argIndex, processing);
    _argIndex = 3;
    _statement.bindLong(_argIndex, failedProcessing);
    _argIndex = 4;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    return new DataSource.Factory<Integer, VehicleWithFile>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<VehicleWithFile> create() {
        return new LimitOffsetDataSource<VehicleWithFile>(__db, _statement, true, true, "files", "image_files", "vehicle_presets", "videos", "vehicles", "users") {
          @Override
          @NonNull
          protected List<VehicleWithFile> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
            final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(cursor, "make");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(cursor, "model");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(cursor, "visible");
            final int _cursorIndexOfTokenCount = CursorUtil.getColumnIndexOrThrow(cursor, "tokenCount");
            final int _cursorIndexOfCurrentProcessingCount = CursorUtil.getColumnIndexOrThrow(cursor, "currentProcessingCount");
            final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(cursor, "imagesCount");
            final int _cursorIndexOfExteriorCount = CursorUtil.getColumnIndexOrThrow(cursor, "exteriorCount");
            final int _cursorIndexOfInteriorCount = CursorUtil.getColumnIndexOrThrow(cursor, "interiorCount");
            final int _cursorIndexOfDetailsCount = CursorUtil.getColumnIndexOrThrow(cursor, "detailsCount");
            final int _cursorIndexOfCollageCount = CursorUtil.getColumnIndexOrThrow(cursor, "collageCount");
            final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(cursor, "isImported");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
            final int _cursorIndexOfCompletedProcessing = CursorUtil.getColumnIndexOrThrow(cursor, "completedProcessing");
            final int _cursorIndexOfFailedProcessing = CursorUtil.getColumnIndexOrThrow(cursor, "failedProcessing");
            final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(cursor, "bodyType");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfImportStatus = CursorUtil.getColumnIndexOrThrow(cursor, "importStatus");
            final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(cursor, "features");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
            final int _cursorIndexOfUploading = CursorUtil.getColumnIndexOrThrow(cursor, "uploading");
            final int _cursorIndexOfProcessing = CursorUtil.getColumnIndexOrThrow(cursor, "processing");
            final int _cursorIndexOfFailedProcessingCount = CursorUtil.getColumnIndexOrThrow(cursor, "failedProcessingCount");
            final int _cursorIndexOfLocalImageCount = CursorUtil.getColumnIndexOrThrow(cursor, "localImageCount");
            final int _cursorIndexOfLocalVideoCount = CursorUtil.getColumnIndexOrThrow(cursor, "localVideoCount");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(cursor, "localPath");
            final ArrayMap<String, ArrayList<FileEntity>> _collectionFiles = new ArrayMap<String, ArrayList<FileEntity>>();
            while (cursor.moveToNext()) {
              final String _tmpKey;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionFiles.containsKey(_tmpKey)) {
                  _collectionFiles.put(_tmpKey, new ArrayList<FileEntity>());
                }
              }
            }
            cursor.moveToPosition(-1);
            __fetchRelationshipfilesAscomObmenixCatchappDbEntityFileEntity(_collectionFiles);
            final List<VehicleWithFile> _res = new ArrayList<VehicleWithFile>(cursor.getCount());
            while (cursor.moveToNext()) {
              final VehicleWithFile _item;
              final VehicleEntity _tmpVehicle;
              if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfUserId) && cursor.isNull(_cursorIndexOfAddress) && cursor.isNull(_cursorIndexOfVin) && cursor.isNull(_cursorIndexOfMake) && cursor.isNull(_cursorIndexOfModel) && cursor.isNull(_cursorIndexOfVisible) && cursor.isNull(_cursorIndexOfTokenCount) && cursor.isNull(_cursorIndexOfCurrentProcessingCount) && cursor.isNull(_cursorIndexOfImagesCount) && cursor.isNull(_cursorIndexOfExteriorCount) && cursor.isNull(_cursorIndexOfInteriorCount) && cursor.isNull(_cursorIndexOfDetailsCount) && cursor.isNull(_cursorIndexOfCollageCount) && cursor.isNull(_cursorIndexOfIsImported) && cursor.isNull(_cursorIndexOfUploaded) && cursor.isNull(_cursorIndexOfCompletedProcessing) && cursor.isNull(_cursorIndexOfFailedProcessing) && cursor.isNull(_cursorIndexOfBodyType) && cursor.isNull(_cursorIndexOfStatus) && cursor.isNull(_cursorIndexOfLatitude) && cursor.isNull(_cursorIndexOfLongitude) && cursor.isNull(_cursorIndexOfImportStatus) && cursor.isNull(_cursorIndexOfProfileId) && cursor.isNull(_cursorIndexOfFeatures) && cursor.isNull(_cursorIndexOfCreatedAt) && cursor.isNull(_cursorIndexOfUpdatedAt) && cursor.isNull(_cursorIndexOfDeletedAt))) {
                _tmpVehicle = new VehicleEntity();
                final String _tmpId;
                if (cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = cursor.getString(_cursorIndexOfId);
                }
                _tmpVehicle.setId(_tmpId);
                final String _tmpUserId;
                if (cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                }
                _tmpVehicle.setUserId(_tmpUserId);
                final String _tmpAddress;
                if (cursor.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = cursor.getString(_cursorIndexOfAddress);
                }
                _tmpVehicle.setAddress(_tmpAddress);
                final String _tmpVin;
                if (cursor.isNull(_cursorIndexOfVin)) {
                  _tmpVin = null;
                } else {
                  _tmpVin = cursor.getString(_cursorIndexOfVin);
                }
                _tmpVehicle.setVin(_tmpVin);
                final String _tmpMake;
                if (cursor.isNull(_cursorIndexOfMake)) {
                  _tmpMake = null;
                } else {
                  _tmpMake = cursor.getString(_cursorIndexOfMake);
                }
                _tmpVehicle.setMake(_tmpMake);
                final String _tmpModel;
                if (cursor.isNull(_cursorIndexOfModel)) {
                  _tmpModel = null;
                } else {
                  _tmpModel = cursor.getString(_cursorIndexOfModel);
                }
                _tmpVehicle.setModel(_tmpModel);
                final boolean _tmpVisible;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _tmpVehicle.setVisible(_tmpVisible);
                final int _tmpTokenCount;
                _tmpTokenCount = cursor.getInt(_cursorIndexOfTokenCount);
                _tmpVehicle.setTokenCount(_tmpTokenCount);
                final int _tmpCurrentProcessingCount;
                _tmpCurrentProcessingCount = cursor.getInt(_cursorIndexOfCurrentProcessingCount);
                _tmpVehicle.setCurrentProcessingCount(_tmpCurrentProcessingCount);
                final int _tmpImagesCount;
                _tmpImagesCount = cursor.getInt(_cursorIndexOfImagesCount);
                _tmpVehicle.setImagesCount(_tmpImagesCount);
                final int _tmpExteriorCount;
                _tmpExteriorCount = cursor.getInt(_cursorIndexOfExteriorCount);
                _tmpVehicle.setExteriorCount(_tmpExteriorCount);
                final int _tmpInteriorCount;
                _tmpInteriorCount = cursor.getInt(_cursorIndexOfInteriorCount);
                _tmpVehicle.setInteriorCount(_tmpInteriorCount);
                final int _tmpDetailsCount;
                _tmpDetailsCount = cursor.getInt(_cursorIndexOfDetailsCount);
                _tmpVehicle.setDetailsCount(_tmpDetailsCount);
                final int _tmpCollageCount;
                _tmpCollageCount = cursor.getInt(_cursorIndexOfCollageCount);
                _tmpVehicle.setCollageCount(_tmpCollageCount);
                final boolean _tmpIsImported;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfIsImported);
                _tmpIsImported = _tmp_1 != 0;
                _tmpVehicle.setImported(_tmpIsImported);
                final boolean _tmpUploaded;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfUploaded);
                _tmpUploaded = _tmp_2 != 0;
                _tmpVehicle.setUploaded(_tmpUploaded);
                final int _tmpCompletedProcessing;
                _tmpCompletedProcessing = cursor.getInt(_cursorIndexOfCompletedProcessing);
                _tmpVehicle.setCompletedProcessing(_tmpCompletedProcessing);
                final int _tmpFailedProcessing;
                _tmpFailedProcessing = cursor.getInt(_cursorIndexOfFailedProcessing);
                _tmpVehicle.setFailedProcessing(_tmpFailedProcessing);
                final String _tmpBodyType;
                if (cursor.isNull(_cursorIndexOfBodyType)) {
                  _tmpBodyType = null;
                } else {
                  _tmpBodyType = cursor.getString(_cursorIndexOfBodyType);
                }
                _tmpVehicle.setBodyType(_tmpBodyType);
                final String _tmpStatus;
                if (cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                }
                _tmpVehicle.setStatus(_tmpStatus);
                final double _tmpLatitude;
                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
                _tmpVehicle.setLatitude(_tmpLatitude);
                final double _tmpLongitude;
                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
                _tmpVehicle.setLongitude(_tmpLongitude);
                final String _tmpImportStatus;
                if (cursor.isNull(_cursorIndexOfImportStatus)) {
                  _tmpImportStatus = null;
                } else {
                  _tmpImportStatus = cursor.getString(_cursorIndexOfImportStatus);
                }
                _tmpVehicle.setImportStatus(_tmpImportStatus);
                final String _tmpProfileId;
                if (cursor.isNull(_cursorIndexOfProfileId)) {
                  _tmpProfileId = null;
                } else {
                  _tmpProfileId = cursor.getString(_cursorIndexOfProfileId);
                }
                _tmpVehicle.setProfileId(_tmpProfileId);
                final String _tmpFeatures;
                if (cursor.isNull(_cursorIndexOfFeatures)) {
                  _tmpFeatures = null;
                } else {
                  _tmpFeatures = cursor.getString(_cursorIndexOfFeatures);
                }
                _tmpVehicle.setFeatures(_tmpFeatures);
                final Date _tmpCreatedAt;
                final Long _tmp_3;
                if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = __converters.fromTimestamp(_tmp_3);
                _tmpVehicle.setCreatedAt(_tmpCreatedAt);
                final Date _tmpUpdatedAt;
                final Long _tmp_4;
                if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _tmpUpdatedAt = __converters.fromTimestamp(_tmp_4);
                _tmpVehicle.setUpdatedAt(_tmpUpdatedAt);
                final Date _tmpDeletedAt;
                final Long _tmp_5;
                if (cursor.isNull(_cursorIndexOfDeletedAt)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = cursor.getLong(_cursorIndexOfDeletedAt);
                }
                _tmpDeletedAt = __converters.fromTimestamp(_tmp_5);
                _tmpVehicle.setDeletedAt(_tmpDeletedAt);
              } else {
                _tmpVehicle = null;
              }
              final ArrayList<FileEntity> _tmpFilesCollection;
              final String _tmpKey_1;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpFilesCollection = _collectionFiles.get(_tmpKey_1);
              } else {
                _tmpFilesCollection = new ArrayList<FileEntity>();
              }
              _item = new VehicleWithFile();
              final int _tmpUploading;
              _tmpUploading = cursor.getInt(_cursorIndexOfUploading);
              _item.setUploading(_tmpUploading);
              final int _tmpProcessing;
              _tmpProcessing = cursor.getInt(_cursorIndexOfProcessing);
              _item.setProcessing(_tmpProcessing);
              final int _tmpFailedProcessingCount;
              _tmpFailedProcessingCount = cursor.getInt(_cursorIndexOfFailedProcessingCount);
              _item.setFailedProcessingCount(_tmpFailedProcessingCount);
              final int _tmpLocalImageCount;
              _tmpLocalImageCount = cursor.getInt(_cursorIndexOfLocalImageCount);
              _item.setLocalImageCount(_tmpLocalImageCount);
              final int _tmpLocalVideoCount;
              _tmpLocalVideoCount = cursor.getInt(_cursorIndexOfLocalVideoCount);
              _item.setLocalVideoCount(_tmpLocalVideoCount);
              final String _tmpLocalPath;
              if (cursor.isNull(_cursorIndexOfLocalPath)) {
                _tmpLocalPath = null;
              } else {
                _tmpLocalPath = cursor.getString(_cursorIndexOfLocalPath);
              }
              _item.setLocalPath(_tmpLocalPath);
              _item.setVehicle(_tmpVehicle);
              _item.setFiles(_tmpFilesCollection);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public Date getMinCreatedDate() {
    final String _sql = "SELECT MIN(CREATEDAT) FROM VEHICLES";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Date _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = __converters.fromTimestamp(_tmp);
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
  public VehicleEntity getVehicle(final String vehicleId) {
    final String _sql = "SELECT * FROM VEHICLES WHERE userId=(SELECT id FROM users LIMIT 1) AND id=?";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfTokenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenCount");
      final int _cursorIndexOfCurrentProcessingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProcessingCount");
      final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
      final int _cursorIndexOfExteriorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exteriorCount");
      final int _cursorIndexOfInteriorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interiorCount");
      final int _cursorIndexOfDetailsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsCount");
      final int _cursorIndexOfCollageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collageCount");
      final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfCompletedProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "completedProcessing");
      final int _cursorIndexOfFailedProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "failedProcessing");
      final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "importStatus");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final VehicleEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new VehicleEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        _result.setVin(_tmpVin);
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        _result.setMake(_tmpMake);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _result.setVisible(_tmpVisible);
        final int _tmpTokenCount;
        _tmpTokenCount = _cursor.getInt(_cursorIndexOfTokenCount);
        _result.setTokenCount(_tmpTokenCount);
        final int _tmpCurrentProcessingCount;
        _tmpCurrentProcessingCount = _cursor.getInt(_cursorIndexOfCurrentProcessingCount);
        _result.setCurrentProcessingCount(_tmpCurrentProcessingCount);
        final int _tmpImagesCount;
        _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
        _result.setImagesCount(_tmpImagesCount);
        final int _tmpExteriorCount;
        _tmpExteriorCount = _cursor.getInt(_cursorIndexOfExteriorCount);
        _result.setExteriorCount(_tmpExteriorCount);
        final int _tmpInteriorCount;
        _tmpInteriorCount = _cursor.getInt(_cursorIndexOfInteriorCount);
        _result.setInteriorCount(_tmpInteriorCount);
        final int _tmpDetailsCount;
        _tmpDetailsCount = _cursor.getInt(_cursorIndexOfDetailsCount);
        _result.setDetailsCount(_tmpDetailsCount);
        final int _tmpCollageCount;
        _tmpCollageCount = _cursor.getInt(_cursorIndexOfCollageCount);
        _result.setCollageCount(_tmpCollageCount);
        final boolean _tmpIsImported;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsImported);
        _tmpIsImported = _tmp_1 != 0;
        _result.setImported(_tmpIsImported);
        final boolean _tmpUploaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_2 != 0;
        _result.setUploaded(_tmpUploaded);
        final int _tmpCompletedProcessing;
        _tmpCompletedProcessing = _cursor.getInt(_cursorIndexOfCompletedProcessing);
        _result.setCompletedProcessing(_tmpCompletedProcessing);
        final int _tmpFailedProcessing;
        _tmpFailedProcessing = _cursor.getInt(_cursorIndexOfFailedProcessing);
        _result.setFailedProcessing(_tmpFailedProcessing);
        final String _tmpBodyType;
        if (_cursor.isNull(_cursorIndexOfBodyType)) {
          _tmpBodyType = null;
        } else {
          _tmpBodyType = _cursor.getString(_cursorIndexOfBodyType);
        }
        _result.setBodyType(_tmpBodyType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpImportStatus;
        if (_cursor.isNull(_cursorIndexOfImportStatus)) {
          _tmpImportStatus = null;
        } else {
          _tmpImportStatus = _cursor.getString(_cursorIndexOfImportStatus);
        }
        _result.setImportStatus(_tmpImportStatus);
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _result.setProfileId(_tmpProfileId);
        final String _tmpFeatures;
        if (_cursor.isNull(_cursorIndexOfFeatures)) {
          _tmpFeatures = null;
        } else {
          _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
        }
        _result.setFeatures(_tmpFeatures);
        final Date _tmpCreatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp_3);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromTimestamp(_tmp_4);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final Date _tmpDeletedAt;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = __converters.fromTimestamp(_tmp_5);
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
  public VehicleEntity getVehicle(final String userId, final String vehicleId) {
    final String _sql = "SELECT * FROM VEHICLES WHERE userId=? AND id=?";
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfTokenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenCount");
      final int _cursorIndexOfCurrentProcessingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProcessingCount");
      final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
      final int _cursorIndexOfExteriorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exteriorCount");
      final int _cursorIndexOfInteriorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interiorCount");
      final int _cursorIndexOfDetailsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsCount");
      final int _cursorIndexOfCollageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collageCount");
      final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfCompletedProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "completedProcessing");
      final int _cursorIndexOfFailedProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "failedProcessing");
      final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "importStatus");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final VehicleEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new VehicleEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        _result.setVin(_tmpVin);
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        _result.setMake(_tmpMake);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _result.setVisible(_tmpVisible);
        final int _tmpTokenCount;
        _tmpTokenCount = _cursor.getInt(_cursorIndexOfTokenCount);
        _result.setTokenCount(_tmpTokenCount);
        final int _tmpCurrentProcessingCount;
        _tmpCurrentProcessingCount = _cursor.getInt(_cursorIndexOfCurrentProcessingCount);
        _result.setCurrentProcessingCount(_tmpCurrentProcessingCount);
        final int _tmpImagesCount;
        _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
        _result.setImagesCount(_tmpImagesCount);
        final int _tmpExteriorCount;
        _tmpExteriorCount = _cursor.getInt(_cursorIndexOfExteriorCount);
        _result.setExteriorCount(_tmpExteriorCount);
        final int _tmpInteriorCount;
        _tmpInteriorCount = _cursor.getInt(_cursorIndexOfInteriorCount);
        _result.setInteriorCount(_tmpInteriorCount);
        final int _tmpDetailsCount;
        _tmpDetailsCount = _cursor.getInt(_cursorIndexOfDetailsCount);
        _result.setDetailsCount(_tmpDetailsCount);
        final int _tmpCollageCount;
        _tmpCollageCount = _cursor.getInt(_cursorIndexOfCollageCount);
        _result.setCollageCount(_tmpCollageCount);
        final boolean _tmpIsImported;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsImported);
        _tmpIsImported = _tmp_1 != 0;
        _result.setImported(_tmpIsImported);
        final boolean _tmpUploaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_2 != 0;
        _result.setUploaded(_tmpUploaded);
        final int _tmpCompletedProcessing;
        _tmpCompletedProcessing = _cursor.getInt(_cursorIndexOfCompletedProcessing);
        _result.setCompletedProcessing(_tmpCompletedProcessing);
        final int _tmpFailedProcessing;
        _tmpFailedProcessing = _cursor.getInt(_cursorIndexOfFailedProcessing);
        _result.setFailedProcessing(_tmpFailedProcessing);
        final String _tmpBodyType;
        if (_cursor.isNull(_cursorIndexOfBodyType)) {
          _tmpBodyType = null;
        } else {
          _tmpBodyType = _cursor.getString(_cursorIndexOfBodyType);
        }
        _result.setBodyType(_tmpBodyType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpImportStatus;
        if (_cursor.isNull(_cursorIndexOfImportStatus)) {
          _tmpImportStatus = null;
        } else {
          _tmpImportStatus = _cursor.getString(_cursorIndexOfImportStatus);
        }
        _result.setImportStatus(_tmpImportStatus);
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _result.setProfileId(_tmpProfileId);
        final String _tmpFeatures;
        if (_cursor.isNull(_cursorIndexOfFeatures)) {
          _tmpFeatures = null;
        } else {
          _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
        }
        _result.setFeatures(_tmpFeatures);
        final Date _tmpCreatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp_3);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromTimestamp(_tmp_4);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final Date _tmpDeletedAt;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = __converters.fromTimestamp(_tmp_5);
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
  public List<VehicleEntity> getVehicles(final String userId, final String[] vehicleIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM VEHICLES WHERE userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id in (");
    final int _inputSize = vehicleIds == null ? 1 : vehicleIds.length;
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
    if (vehicleIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : vehicleIds) {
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfTokenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenCount");
      final int _cursorIndexOfCurrentProcessingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProcessingCount");
      final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
      final int _cursorIndexOfExteriorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exteriorCount");
      final int _cursorIndexOfInteriorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interiorCount");
      final int _cursorIndexOfDetailsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsCount");
      final int _cursorIndexOfCollageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collageCount");
      final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfCompletedProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "completedProcessing");
      final int _cursorIndexOfFailedProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "failedProcessing");
      final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "importStatus");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleEntity _item_1;
        _item_1 = new VehicleEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item_1.setAddress(_tmpAddress);
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        _item_1.setVin(_tmpVin);
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        _item_1.setMake(_tmpMake);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item_1.setModel(_tmpModel);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item_1.setVisible(_tmpVisible);
        final int _tmpTokenCount;
        _tmpTokenCount = _cursor.getInt(_cursorIndexOfTokenCount);
        _item_1.setTokenCount(_tmpTokenCount);
        final int _tmpCurrentProcessingCount;
        _tmpCurrentProcessingCount = _cursor.getInt(_cursorIndexOfCurrentProcessingCount);
        _item_1.setCurrentProcessingCount(_tmpCurrentProcessingCount);
        final int _tmpImagesCount;
        _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
        _item_1.setImagesCount(_tmpImagesCount);
        final int _tmpExteriorCount;
        _tmpExteriorCount = _cursor.getInt(_cursorIndexOfExteriorCount);
        _item_1.setExteriorCount(_tmpExteriorCount);
        final int _tmpInteriorCount;
        _tmpInteriorCount = _cursor.getInt(_cursorIndexOfInteriorCount);
        _item_1.setInteriorCount(_tmpInteriorCount);
        final int _tmpDetailsCount;
        _tmpDetailsCount = _cursor.getInt(_cursorIndexOfDetailsCount);
        _item_1.setDetailsCount(_tmpDetailsCount);
        final int _tmpCollageCount;
        _tmpCollageCount = _cursor.getInt(_cursorIndexOfCollageCount);
        _item_1.setCollageCount(_tmpCollageCount);
        final boolean _tmpIsImported;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsImported);
        _tmpIsImported = _tmp_1 != 0;
        _item_1.setImported(_tmpIsImported);
        final boolean _tmpUploaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_2 != 0;
        _item_1.setUploaded(_tmpUploaded);
        final int _tmpCompletedProcessing;
        _tmpCompletedProcessing = _cursor.getInt(_cursorIndexOfCompletedProcessing);
        _item_1.setCompletedProcessing(_tmpCompletedProcessing);
        final int _tmpFailedProcessing;
        _tmpFailedProcessing = _cursor.getInt(_cursorIndexOfFailedProcessing);
        _item_1.setFailedProcessing(_tmpFailedProcessing);
        final String _tmpBodyType;
        if (_cursor.isNull(_cursorIndexOfBodyType)) {
          _tmpBodyType = null;
        } else {
          _tmpBodyType = _cursor.getString(_cursorIndexOfBodyType);
        }
        _item_1.setBodyType(_tmpBodyType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item_1.setStatus(_tmpStatus);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item_1.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item_1.setLongitude(_tmpLongitude);
        final String _tmpImportStatus;
        if (_cursor.isNull(_cursorIndexOfImportStatus)) {
          _tmpImportStatus = null;
        } else {
          _tmpImportStatus = _cursor.getString(_cursorIndexOfImportStatus);
        }
        _item_1.setImportStatus(_tmpImportStatus);
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _item_1.setProfileId(_tmpProfileId);
        final String _tmpFeatures;
        if (_cursor.isNull(_cursorIndexOfFeatures)) {
          _tmpFeatures = null;
        } else {
          _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
        }
        _item_1.setFeatures(_tmpFeatures);
        final Date _tmpCreatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp_3);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromTimestamp(_tmp_4);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final Date _tmpDeletedAt;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = __converters.fromTimestamp(_tmp_5);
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
  public List<VehicleEntity> getVehicles() {
    final String _sql = "SELECT * FROM VEHICLES";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfTokenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenCount");
      final int _cursorIndexOfCurrentProcessingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProcessingCount");
      final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
      final int _cursorIndexOfExteriorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exteriorCount");
      final int _cursorIndexOfInteriorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interiorCount");
      final int _cursorIndexOfDetailsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsCount");
      final int _cursorIndexOfCollageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collageCount");
      final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfCompletedProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "completedProcessing");
      final int _cursorIndexOfFailedProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "failedProcessing");
      final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "importStatus");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleEntity _item;
        _item = new VehicleEntity();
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
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        _item.setVin(_tmpVin);
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        _item.setMake(_tmpMake);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        final int _tmpTokenCount;
        _tmpTokenCount = _cursor.getInt(_cursorIndexOfTokenCount);
        _item.setTokenCount(_tmpTokenCount);
        final int _tmpCurrentProcessingCount;
        _tmpCurrentProcessingCount = _cursor.getInt(_cursorIndexOfCurrentProcessingCount);
        _item.setCurrentProcessingCount(_tmpCurrentProcessingCount);
        final int _tmpImagesCount;
        _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
        _item.setImagesCount(_tmpImagesCount);
        final int _tmpExteriorCount;
        _tmpExteriorCount = _cursor.getInt(_cursorIndexOfExteriorCount);
        _item.setExteriorCount(_tmpExteriorCount);
        final int _tmpInteriorCount;
        _tmpInteriorCount = _cursor.getInt(_cursorIndexOfInteriorCount);
        _item.setInteriorCount(_tmpInteriorCount);
        final int _tmpDetailsCount;
        _tmpDetailsCount = _cursor.getInt(_cursorIndexOfDetailsCount);
        _item.setDetailsCount(_tmpDetailsCount);
        final int _tmpCollageCount;
        _tmpCollageCount = _cursor.getInt(_cursorIndexOfCollageCount);
        _item.setCollageCount(_tmpCollageCount);
        final boolean _tmpIsImported;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsImported);
        _tmpIsImported = _tmp_1 != 0;
        _item.setImported(_tmpIsImported);
        final boolean _tmpUploaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_2 != 0;
        _item.setUploaded(_tmpUploaded);
        final int _tmpCompletedProcessing;
        _tmpCompletedProcessing = _cursor.getInt(_cursorIndexOfCompletedProcessing);
        _item.setCompletedProcessing(_tmpCompletedProcessing);
        final int _tmpFailedProcessing;
        _tmpFailedProcessing = _cursor.getInt(_cursorIndexOfFailedProcessing);
        _item.setFailedProcessing(_tmpFailedProcessing);
        final String _tmpBodyType;
        if (_cursor.isNull(_cursorIndexOfBodyType)) {
          _tmpBodyType = null;
        } else {
          _tmpBodyType = _cursor.getString(_cursorIndexOfBodyType);
        }
        _item.setBodyType(_tmpBodyType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpImportStatus;
        if (_cursor.isNull(_cursorIndexOfImportStatus)) {
          _tmpImportStatus = null;
        } else {
          _tmpImportStatus = _cursor.getString(_cursorIndexOfImportStatus);
        }
        _item.setImportStatus(_tmpImportStatus);
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _item.setProfileId(_tmpProfileId);
        final String _tmpFeatures;
        if (_cursor.isNull(_cursorIndexOfFeatures)) {
          _tmpFeatures = null;
        } else {
          _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
        }
        _item.setFeatures(_tmpFeatures);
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

  @Override
  public List<VehicleEntity> getUnprocessedVehicles(final List<String> vehicleIds,
      final List<Integer> statuses) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT v.* FROM vehicles v  WHERE v.id in (");
    final int _inputSize = vehicleIds == null ? 1 : vehicleIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (select count(status) from image_files where vehicleId=v.id and status in (");
    final int _inputSize_1 = statuses == null ? 1 : statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append("))>0");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (vehicleIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : vehicleIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    _argIndex = 1 + _inputSize;
    if (statuses == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item_1 : statuses) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfTokenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenCount");
      final int _cursorIndexOfCurrentProcessingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProcessingCount");
      final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
      final int _cursorIndexOfExteriorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exteriorCount");
      final int _cursorIndexOfInteriorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interiorCount");
      final int _cursorIndexOfDetailsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsCount");
      final int _cursorIndexOfCollageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collageCount");
      final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfCompletedProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "completedProcessing");
      final int _cursorIndexOfFailedProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "failedProcessing");
      final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "importStatus");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleEntity _item_2;
        _item_2 = new VehicleEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item_2.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_2.setUserId(_tmpUserId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item_2.setAddress(_tmpAddress);
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        _item_2.setVin(_tmpVin);
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        _item_2.setMake(_tmpMake);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item_2.setModel(_tmpModel);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item_2.setVisible(_tmpVisible);
        final int _tmpTokenCount;
        _tmpTokenCount = _cursor.getInt(_cursorIndexOfTokenCount);
        _item_2.setTokenCount(_tmpTokenCount);
        final int _tmpCurrentProcessingCount;
        _tmpCurrentProcessingCount = _cursor.getInt(_cursorIndexOfCurrentProcessingCount);
        _item_2.setCurrentProcessingCount(_tmpCurrentProcessingCount);
        final int _tmpImagesCount;
        _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
        _item_2.setImagesCount(_tmpImagesCount);
        final int _tmpExteriorCount;
        _tmpExteriorCount = _cursor.getInt(_cursorIndexOfExteriorCount);
        _item_2.setExteriorCount(_tmpExteriorCount);
        final int _tmpInteriorCount;
        _tmpInteriorCount = _cursor.getInt(_cursorIndexOfInteriorCount);
        _item_2.setInteriorCount(_tmpInteriorCount);
        final int _tmpDetailsCount;
        _tmpDetailsCount = _cursor.getInt(_cursorIndexOfDetailsCount);
        _item_2.setDetailsCount(_tmpDetailsCount);
        final int _tmpCollageCount;
        _tmpCollageCount = _cursor.getInt(_cursorIndexOfCollageCount);
        _item_2.setCollageCount(_tmpCollageCount);
        final boolean _tmpIsImported;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsImported);
        _tmpIsImported = _tmp_1 != 0;
        _item_2.setImported(_tmpIsImported);
        final boolean _tmpUploaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_2 != 0;
        _item_2.setUploaded(_tmpUploaded);
        final int _tmpCompletedProcessing;
        _tmpCompletedProcessing = _cursor.getInt(_cursorIndexOfCompletedProcessing);
        _item_2.setCompletedProcessing(_tmpCompletedProcessing);
        final int _tmpFailedProcessing;
        _tmpFailedProcessing = _cursor.getInt(_cursorIndexOfFailedProcessing);
        _item_2.setFailedProcessing(_tmpFailedProcessing);
        final String _tmpBodyType;
        if (_cursor.isNull(_cursorIndexOfBodyType)) {
          _tmpBodyType = null;
        } else {
          _tmpBodyType = _cursor.getString(_cursorIndexOfBodyType);
        }
        _item_2.setBodyType(_tmpBodyType);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item_2.setStatus(_tmpStatus);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item_2.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item_2.setLongitude(_tmpLongitude);
        final String _tmpImportStatus;
        if (_cursor.isNull(_cursorIndexOfImportStatus)) {
          _tmpImportStatus = null;
        } else {
          _tmpImportStatus = _cursor.getString(_cursorIndexOfImportStatus);
        }
        _item_2.setImportStatus(_tmpImportStatus);
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _item_2.setProfileId(_tmpProfileId);
        final String _tmpFeatures;
        if (_cursor.isNull(_cursorIndexOfFeatures)) {
          _tmpFeatures = null;
        } else {
          _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
        }
        _item_2.setFeatures(_tmpFeatures);
        final Date _tmpCreatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp_3);
        _item_2.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromTimestamp(_tmp_4);
        _item_2.setUpdatedAt(_tmpUpdatedAt);
        final Date _tmpDeletedAt;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = __converters.fromTimestamp(_tmp_5);
        _item_2.setDeletedAt(_tmpDeletedAt);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VehicleUncompleted> getNotCompletedVehicles(final List<String> vehicleIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT vehicleId, vin, COUNT(position) as missing, isRequired, localPath FROM ( SELECT v.id as vehicleId, v.vin, vp.presetId, ct.position, ct.isRequired, (SELECT localPath FROM image_files WHERE vehicleId=v.id and presetId=vp.presetId and targetId=ct.id and position=ct.position) as localPath FROM vehicles v JOIN vehicle_presets vp on v.id=vp.vehicleId JOIN camera_presets cp on cp.id=vp.presetId JOIN camera_targets ct on vp.presetId=ct.presetId WHERE ct.isRequired=1 AND (localPath IS NULL OR localPath = '') ORDER by v.id, vp.presetId, ct.position ) WHERE vehicleId in (");
    final int _inputSize = vehicleIds == null ? 1 : vehicleIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") GROUP by vehicleId, presetId, isRequired, localPath");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (vehicleIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : vehicleIds) {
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
      final int _cursorIndexOfVehicleId = 0;
      final int _cursorIndexOfVin = 1;
      final int _cursorIndexOfMissing = 2;
      final int _cursorIndexOfRequired = 3;
      final int _cursorIndexOfLocalPath = 4;
      final List<VehicleUncompleted> _result = new ArrayList<VehicleUncompleted>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleUncompleted _item_1;
        _item_1 = new VehicleUncompleted();
        final String _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
        }
        _item_1.setVehicleId(_tmpVehicleId);
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        _item_1.setVin(_tmpVin);
        final int _tmpMissing;
        _tmpMissing = _cursor.getInt(_cursorIndexOfMissing);
        _item_1.setMissing(_tmpMissing);
        final boolean _tmpRequired;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequired);
        _tmpRequired = _tmp != 0;
        _item_1.setRequired(_tmpRequired);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item_1.setLocalPath(_tmpLocalPath);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  void _deleteVehicleFiles(final String userId, final List<String> vehicleIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Files WHERE userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND vehicleId in (");
    final int _inputSize = vehicleIds == null ? 1 : vehicleIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (vehicleIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : vehicleIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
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
  void _deleteImageFiles(final String userId, final List<String> vehicleId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM image_files where userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND vehicleId in (");
    final int _inputSize = vehicleId == null ? 1 : vehicleId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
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
      for (String _item : vehicleId) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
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
  public void _deleteVehicles(final String userId, final List<String> vehicleIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM vehicles WHERE userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    final int _inputSize = vehicleIds == null ? 1 : vehicleIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (vehicleIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : vehicleIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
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
  void _updateImagesToUploading(final List<String> vehicleIds, final List<Integer> statuses) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE image_files SET status=1 WHERE vehicleId in (");
    final int _inputSize = vehicleIds == null ? 1 : vehicleIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND status in (");
    final int _inputSize_1 = statuses == null ? 1 : statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (vehicleIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : vehicleIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    _argIndex = 1 + _inputSize;
    if (statuses == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (Integer _item_1 : statuses) {
        if (_item_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item_1);
        }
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
  void _updateVehiclesToPending(final List<String> vehicleIds, final List<Integer> statuses) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE vehicles SET status='pending',  currentProcessingCount=(SELECT count(status) from image_files where vehicleId=vehicles.id and status in (");
    final int _inputSize = statuses == null ? 1 : statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))  WHERE id in (");
    final int _inputSize_1 = vehicleIds == null ? 1 : vehicleIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (statuses == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (Integer _item : statuses) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    _argIndex = 1 + _inputSize;
    if (vehicleIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item_1 : vehicleIds) {
        if (_item_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item_1);
        }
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

  private void __fetchRelationshipfilesAscomObmenixCatchappDbEntityFileEntity(
      @NonNull final ArrayMap<String, ArrayList<FileEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipfilesAscomObmenixCatchappDbEntityFileEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`userId`,`vehicleId`,`dmsId`,`imageId`,`filename`,`url`,`size`,`type`,`primary`,`legacy`,`visible`,`createdAt`,`updatedAt`,`deletedAt` FROM `files` WHERE `vehicleId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehicleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfVehicleId = 2;
      final int _cursorIndexOfDmsId = 3;
      final int _cursorIndexOfImageId = 4;
      final int _cursorIndexOfFilename = 5;
      final int _cursorIndexOfUrl = 6;
      final int _cursorIndexOfSize = 7;
      final int _cursorIndexOfType = 8;
      final int _cursorIndexOfPrimary = 9;
      final int _cursorIndexOfLegacy = 10;
      final int _cursorIndexOfVisible = 11;
      final int _cursorIndexOfCreatedAt = 12;
      final int _cursorIndexOfUpdatedAt = 13;
      final int _cursorIndexOfDeletedAt = 14;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<FileEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final FileEntity _item_1;
            _item_1 = new FileEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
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
            final String _tmpDmsId;
            if (_cursor.isNull(_cursorIndexOfDmsId)) {
              _tmpDmsId = null;
            } else {
              _tmpDmsId = _cursor.getString(_cursorIndexOfDmsId);
            }
            _item_1.setDmsId(_tmpDmsId);
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            _item_1.setImageId(_tmpImageId);
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            _item_1.setFilename(_tmpFilename);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item_1.setUrl(_tmpUrl);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item_1.setSize(_tmpSize);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item_1.setType(_tmpType);
            final boolean _tmpPrimary;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPrimary);
            _tmpPrimary = _tmp != 0;
            _item_1.setPrimary(_tmpPrimary);
            final boolean _tmpLegacy;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLegacy);
            _tmpLegacy = _tmp_1 != 0;
            _item_1.setLegacy(_tmpLegacy);
            final boolean _tmpVisible;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_2 != 0;
            _item_1.setVisible(_tmpVisible);
            final Date _tmpCreatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __converters.fromTimestamp(_tmp_3);
            _item_1.setCreatedAt(_tmpCreatedAt);
            final Date _tmpUpdatedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __converters.fromTimestamp(_tmp_4);
            _item_1.setUpdatedAt(_tmpUpdatedAt);
            final Date _tmpDeletedAt;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _tmpDeletedAt = __converters.fromTimestamp(_tmp_5);
            _item_1.setDeletedAt(_tmpDeletedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
