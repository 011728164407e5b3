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
import com.obmenix.catchapp.db.entity.UserEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  private final CatchPhotoDatabase.Converters __converters = new CatchPhotoDatabase.Converters();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `users` (`id`,`email`,`name`,`status`,`phone`,`address`,`maxCount`,`creditTotal`,`qcEnabled`,`useCreditsFrom`,`userSettingsMode`,`profilePictureUrl`,`paymentType`,`vinScannerEnabled`,`vinDecodeAvailable`,`interiorBackgroundEnabled`,`removeReflectionsEnabled`,`expireAt`,`logo`,`logoId`,`clientId`,`clientName`,`customerId`,`customerName`,`geoLocationEnabled`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final UserEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhone());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAddress());
        }
        statement.bindDouble(7, entity.getMaxCount());
        statement.bindDouble(8, entity.getCreditTotal());
        final int _tmp = entity.isQcEnabled() ? 1 : 0;
        statement.bindLong(9, _tmp);
        if (entity.getUseCreditsFrom() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUseCreditsFrom());
        }
        if (entity.getUserSettingsMode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUserSettingsMode());
        }
        if (entity.getProfilePictureUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getProfilePictureUrl());
        }
        if (entity.getPaymentType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPaymentType());
        }
        final int _tmp_1 = entity.isVinScannerEnabled() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        final int _tmp_2 = entity.isVinDecodeAvailable() ? 1 : 0;
        statement.bindLong(15, _tmp_2);
        final int _tmp_3 = entity.isInteriorBackgroundEnabled() ? 1 : 0;
        statement.bindLong(16, _tmp_3);
        final int _tmp_4 = entity.isRemoveReflectionsEnabled() ? 1 : 0;
        statement.bindLong(17, _tmp_4);
        final Long _tmp_5 = __converters.dateToTimestamp(entity.getExpireAt());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_5);
        }
        if (entity.getLogo() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getLogo());
        }
        if (entity.getLogoId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getLogoId());
        }
        if (entity.getClientId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getClientId());
        }
        if (entity.getClientName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getClientName());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getCustomerId());
        }
        if (entity.getCustomerName() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getCustomerName());
        }
        final int _tmp_6 = entity.isGeoLocationEnabled() ? 1 : 0;
        statement.bindLong(25, _tmp_6);
        final Long _tmp_7 = __converters.dateToTimestamp(entity.getCreatedAt());
        if (_tmp_7 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_7);
        }
        final Long _tmp_8 = __converters.dateToTimestamp(entity.getUpdatedAt());
        if (_tmp_8 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_8);
        }
        final Long _tmp_9 = __converters.dateToTimestamp(entity.getDeletedAt());
        if (_tmp_9 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_9);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM USERS";
        return _query;
      }
    };
  }

  @Override
  long _insertUser(final UserEntity userEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserEntity.insertAndReturnId(userEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertUser(final UserEntity user) {
    __db.beginTransaction();
    try {
      final long _result;
      _result = UserDao_Impl.super.insertUser(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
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
  public LiveData<UserEntity> getUser() {
    final String _sql = "SELECT * FROM users ORDER BY createdAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"users"}, false, new Callable<UserEntity>() {
      @Override
      @Nullable
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
          final int _cursorIndexOfCreditTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "creditTotal");
          final int _cursorIndexOfQcEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "qcEnabled");
          final int _cursorIndexOfUseCreditsFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "useCreditsFrom");
          final int _cursorIndexOfUserSettingsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "userSettingsMode");
          final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfVinScannerEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "vinScannerEnabled");
          final int _cursorIndexOfVinDecodeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "vinDecodeAvailable");
          final int _cursorIndexOfInteriorBackgroundEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "interiorBackgroundEnabled");
          final int _cursorIndexOfRemoveReflectionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "removeReflectionsEnabled");
          final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expireAt");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "logoId");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfGeoLocationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocationEnabled");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final UserEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new UserEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _result.setPhone(_tmpPhone);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _result.setAddress(_tmpAddress);
            final float _tmpMaxCount;
            _tmpMaxCount = _cursor.getFloat(_cursorIndexOfMaxCount);
            _result.setMaxCount(_tmpMaxCount);
            final float _tmpCreditTotal;
            _tmpCreditTotal = _cursor.getFloat(_cursorIndexOfCreditTotal);
            _result.setCreditTotal(_tmpCreditTotal);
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
            final String _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            }
            _result.setPaymentType(_tmpPaymentType);
            final boolean _tmpVinScannerEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVinScannerEnabled);
            _tmpVinScannerEnabled = _tmp_1 != 0;
            _result.setVinScannerEnabled(_tmpVinScannerEnabled);
            final boolean _tmpVinDecodeAvailable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVinDecodeAvailable);
            _tmpVinDecodeAvailable = _tmp_2 != 0;
            _result.setVinDecodeAvailable(_tmpVinDecodeAvailable);
            final boolean _tmpInteriorBackgroundEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInteriorBackgroundEnabled);
            _tmpInteriorBackgroundEnabled = _tmp_3 != 0;
            _result.setInteriorBackgroundEnabled(_tmpInteriorBackgroundEnabled);
            final boolean _tmpRemoveReflectionsEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRemoveReflectionsEnabled);
            _tmpRemoveReflectionsEnabled = _tmp_4 != 0;
            _result.setRemoveReflectionsEnabled(_tmpRemoveReflectionsEnabled);
            final Date _tmpExpireAt;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfExpireAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfExpireAt);
            }
            _tmpExpireAt = __converters.fromTimestamp(_tmp_5);
            _result.setExpireAt(_tmpExpireAt);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            _result.setLogo(_tmpLogo);
            final String _tmpLogoId;
            if (_cursor.isNull(_cursorIndexOfLogoId)) {
              _tmpLogoId = null;
            } else {
              _tmpLogoId = _cursor.getString(_cursorIndexOfLogoId);
            }
            _result.setLogoId(_tmpLogoId);
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            _result.setClientId(_tmpClientId);
            final String _tmpClientName;
            if (_cursor.isNull(_cursorIndexOfClientName)) {
              _tmpClientName = null;
            } else {
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            }
            _result.setClientName(_tmpClientName);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            _result.setCustomerId(_tmpCustomerId);
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            _result.setCustomerName(_tmpCustomerName);
            final boolean _tmpGeoLocationEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfGeoLocationEnabled);
            _tmpGeoLocationEnabled = _tmp_6 != 0;
            _result.setGeoLocationEnabled(_tmpGeoLocationEnabled);
            final Date _tmpCreatedAt;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __converters.fromTimestamp(_tmp_7);
            _result.setCreatedAt(_tmpCreatedAt);
            final Date _tmpUpdatedAt;
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __converters.fromTimestamp(_tmp_8);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final Date _tmpDeletedAt;
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _tmpDeletedAt = __converters.fromTimestamp(_tmp_9);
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
  public UserEntity getUserBlocking() {
    final String _sql = "SELECT * FROM users ORDER BY createdAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
      final int _cursorIndexOfCreditTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "creditTotal");
      final int _cursorIndexOfQcEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "qcEnabled");
      final int _cursorIndexOfUseCreditsFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "useCreditsFrom");
      final int _cursorIndexOfUserSettingsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "userSettingsMode");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfVinScannerEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "vinScannerEnabled");
      final int _cursorIndexOfVinDecodeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "vinDecodeAvailable");
      final int _cursorIndexOfInteriorBackgroundEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "interiorBackgroundEnabled");
      final int _cursorIndexOfRemoveReflectionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "removeReflectionsEnabled");
      final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expireAt");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "logoId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfGeoLocationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLocationEnabled");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final UserEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new UserEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final float _tmpMaxCount;
        _tmpMaxCount = _cursor.getFloat(_cursorIndexOfMaxCount);
        _result.setMaxCount(_tmpMaxCount);
        final float _tmpCreditTotal;
        _tmpCreditTotal = _cursor.getFloat(_cursorIndexOfCreditTotal);
        _result.setCreditTotal(_tmpCreditTotal);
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
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _result.setPaymentType(_tmpPaymentType);
        final boolean _tmpVinScannerEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVinScannerEnabled);
        _tmpVinScannerEnabled = _tmp_1 != 0;
        _result.setVinScannerEnabled(_tmpVinScannerEnabled);
        final boolean _tmpVinDecodeAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVinDecodeAvailable);
        _tmpVinDecodeAvailable = _tmp_2 != 0;
        _result.setVinDecodeAvailable(_tmpVinDecodeAvailable);
        final boolean _tmpInteriorBackgroundEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfInteriorBackgroundEnabled);
        _tmpInteriorBackgroundEnabled = _tmp_3 != 0;
        _result.setInteriorBackgroundEnabled(_tmpInteriorBackgroundEnabled);
        final boolean _tmpRemoveReflectionsEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRemoveReflectionsEnabled);
        _tmpRemoveReflectionsEnabled = _tmp_4 != 0;
        _result.setRemoveReflectionsEnabled(_tmpRemoveReflectionsEnabled);
        final Date _tmpExpireAt;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfExpireAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfExpireAt);
        }
        _tmpExpireAt = __converters.fromTimestamp(_tmp_5);
        _result.setExpireAt(_tmpExpireAt);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        _result.setLogo(_tmpLogo);
        final String _tmpLogoId;
        if (_cursor.isNull(_cursorIndexOfLogoId)) {
          _tmpLogoId = null;
        } else {
          _tmpLogoId = _cursor.getString(_cursorIndexOfLogoId);
        }
        _result.setLogoId(_tmpLogoId);
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        _result.setClientId(_tmpClientId);
        final String _tmpClientName;
        if (_cursor.isNull(_cursorIndexOfClientName)) {
          _tmpClientName = null;
        } else {
          _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        }
        _result.setClientName(_tmpClientName);
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        _result.setCustomerId(_tmpCustomerId);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _result.setCustomerName(_tmpCustomerName);
        final boolean _tmpGeoLocationEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfGeoLocationEnabled);
        _tmpGeoLocationEnabled = _tmp_6 != 0;
        _result.setGeoLocationEnabled(_tmpGeoLocationEnabled);
        final Date _tmpCreatedAt;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.fromTimestamp(_tmp_7);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.fromTimestamp(_tmp_8);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final Date _tmpDeletedAt;
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = __converters.fromTimestamp(_tmp_9);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
