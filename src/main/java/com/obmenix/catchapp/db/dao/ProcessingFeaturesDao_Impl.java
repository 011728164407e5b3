/*
 * Implements the abstract DAO against a RoomDatabase. An insertion adapter binds each entity's
 * twelve fields to a prepared INSERT OR REPLACE, a shared statement deletes every row, and the two
 * queries map cursor columns back onto results. insertAll wraps the superclass method in an outer
 * transaction, and the _deleteAll and _insertAll it calls each open a nested transaction on the
 * same database, so the delete and the insert commit together or are both rolled back. Every
 * pooled statement and cursor is released in a finally block, so a failure does not leak them.
 */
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

import com.obmenix.catchapp.db.entity.ProcessingFeatureEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProcessingFeaturesDao_Impl extends ProcessingFeaturesDao {
  /**
   * All transactions and queries below run on this one database handle.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO instance; its query and bind method fix the column order used for every
   * insert.
   */
  private final EntityInsertionAdapter<ProcessingFeatureEntity> __insertionAdapterOfProcessingFeatureEntity;

  /**
   * Compiled delete statement reused across calls; each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOf_deleteAll;

  public ProcessingFeaturesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProcessingFeatureEntity = new EntityInsertionAdapter<ProcessingFeatureEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list order is the contract with bind: placeholder 1 is id and placeholder 12
        // is conflicts, so adding a column means editing both.
        return "INSERT OR REPLACE INTO `processing_features` (`id`,`profileId`,`name`,`displayName`,`description`,`price`,`previewImageId`,`path`,`thumbnailPath`,`dependencies`,`active`,`conflicts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProcessingFeatureEntity value) {
        // Each nullable string is checked and bound as NULL, since bindString does not accept a
        // null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // Price is bound with no null check and read back with getFloat, so a stored value returns
        // at float precision.
        stmt.bindDouble(6, value.getPrice());
        if (value.getPreviewImageId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPreviewImageId());
        }
        if (value.getPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPath());
        }
        if (value.getThumbnailPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnailPath());
        }
        if (value.getDependencies() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDependencies());
        }
        // SQLite has no boolean type, so active is stored as 1 or 0 and read back as true for any
        // nonzero value.
        final int _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getConflicts() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getConflicts());
        }
      }
    };
    this.__preparedStmtOf_deleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM processing_features";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column is a string, a number or a boolean stored
    // as an integer.
    return Collections.emptyList();
  }

  @Override
  void _deleteAll() {
    // Fails fast if called from inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_deleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction rolls back unless setTransactionSuccessful ran; releasing afterwards
      // returns the shared statement even when the delete throws.
      __db.endTransaction();
      __preparedStmtOf_deleteAll.release(_stmt);
    }
  }

  @Override
  void _insertAll(List<ProcessingFeatureEntity> features) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the insert once per list element; an empty list writes nothing but
      // still commits an empty transaction.
      __insertionAdapterOfProcessingFeatureEntity.insert(features);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProcessingFeatureEntity> getProcessingFeatures(@NonNull final String profileId) {
    final String _sql = "SELECT * FROM processing_features WHERE profileId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null profileId is bound as NULL, and profileId=NULL is never true in SQL, so the result is
    // then an empty list rather than an error.
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly rather than copied, so it is closed in the finally block after
    // mapping.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once before the loop; a missing column throws instead
      // of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPreviewImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImageId");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
      final int _cursorIndexOfDependencies = CursorUtil.getColumnIndexOrThrow(_cursor, "dependencies");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfConflicts = CursorUtil.getColumnIndexOrThrow(_cursor, "conflicts");
      // Sized to the row count up front so the list does not grow while filling.
      final List<ProcessingFeatureEntity> _result = new ArrayList<ProcessingFeatureEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProcessingFeatureEntity _item;
        _item = new ProcessingFeatureEntity();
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        _item.setPrice(_cursor.getFloat(_cursorIndexOfPrice));
        final String _tmpPreviewImageId;
        if (_cursor.isNull(_cursorIndexOfPreviewImageId)) {
          _tmpPreviewImageId = null;
        } else {
          _tmpPreviewImageId = _cursor.getString(_cursorIndexOfPreviewImageId);
        }
        _item.setPreviewImageId(_tmpPreviewImageId);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpDependencies;
        if (_cursor.isNull(_cursorIndexOfDependencies)) {
          _tmpDependencies = null;
        } else {
          _tmpDependencies = _cursor.getString(_cursorIndexOfDependencies);
        }
        _item.setDependencies(_tmpDependencies);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _item.setActive(_tmpActive);
        final String _tmpConflicts;
        if (_cursor.isNull(_cursorIndexOfConflicts)) {
          _tmpConflicts = null;
        } else {
          _tmpConflicts = _cursor.getString(_cursorIndexOfConflicts);
        }
        _item.setConflicts(_tmpConflicts);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<ProcessingFeatureEntity> features) {
    // Outer transaction around the superclass delete-then-insert; if the insert throws, the nested
    // transactions unwind and the earlier delete is rolled back too.
    __db.beginTransaction();
    try {
      super.insertAll(features);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int isPlatform360Visible() {
    final String _sql = "SELECT Count(profileId) from user_settings WHERE features like '%platform_360%'";
    // Acquired with zero bind arguments because the LIKE pattern is a literal in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT yields one row even when nothing matches, giving 0; the else branch only covers an
      // empty cursor.
      if(_cursor.moveToFirst()) {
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
}
