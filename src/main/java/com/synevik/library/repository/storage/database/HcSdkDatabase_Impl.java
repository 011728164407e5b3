package com.synevik.library.repository.storage.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.synevik.library.ConversationDao;
import com.synevik.library.ConversationDao_Impl;
import com.synevik.library.MessageDao;
import com.synevik.library.MessageDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class HcSdkDatabase_Impl extends HcSdkDatabase {
  private volatile MessageDao _messageDao;

  private volatile ConversationDao _conversationDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `DRatingHistory` (`id` INTEGER NOT NULL, `article` INTEGER NOT NULL, `type` INTEGER NOT NULL, `customer` INTEGER NOT NULL, `locale` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DViewingHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `article` INTEGER NOT NULL, `customer` INTEGER NOT NULL, `locale` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `EmptyEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DDraftMessage` (`chatId` INTEGER NOT NULL, `text` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`chatId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9998b750a6d8c3e3ce8582ae3a1ea61b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `DRatingHistory`");
        db.execSQL("DROP TABLE IF EXISTS `DViewingHistory`");
        db.execSQL("DROP TABLE IF EXISTS `EmptyEntity`");
        db.execSQL("DROP TABLE IF EXISTS `DDraftMessage`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsDRatingHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsDRatingHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRatingHistory.put("article", new TableInfo.Column("article", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRatingHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRatingHistory.put("customer", new TableInfo.Column("customer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDRatingHistory.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDRatingHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDRatingHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDRatingHistory = new TableInfo("DRatingHistory", _columnsDRatingHistory, _foreignKeysDRatingHistory, _indicesDRatingHistory);
        final TableInfo _existingDRatingHistory = TableInfo.read(db, "DRatingHistory");
        if (!_infoDRatingHistory.equals(_existingDRatingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "DRatingHistory(com.synevik.library.DRatingHistory).\n"
                  + " Expected:\n" + _infoDRatingHistory + "\n"
                  + " Found:\n" + _existingDRatingHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsDViewingHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsDViewingHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDViewingHistory.put("article", new TableInfo.Column("article", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDViewingHistory.put("customer", new TableInfo.Column("customer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDViewingHistory.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDViewingHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDViewingHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDViewingHistory = new TableInfo("DViewingHistory", _columnsDViewingHistory, _foreignKeysDViewingHistory, _indicesDViewingHistory);
        final TableInfo _existingDViewingHistory = TableInfo.read(db, "DViewingHistory");
        if (!_infoDViewingHistory.equals(_existingDViewingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "DViewingHistory(com.synevik.library.DViewingHistory).\n"
                  + " Expected:\n" + _infoDViewingHistory + "\n"
                  + " Found:\n" + _existingDViewingHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsEmptyEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsEmptyEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmptyEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmptyEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmptyEntity = new TableInfo("EmptyEntity", _columnsEmptyEntity, _foreignKeysEmptyEntity, _indicesEmptyEntity);
        final TableInfo _existingEmptyEntity = TableInfo.read(db, "EmptyEntity");
        if (!_infoEmptyEntity.equals(_existingEmptyEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "EmptyEntity(com.synevik.library.EmptyEntity).\n"
                  + " Expected:\n" + _infoEmptyEntity + "\n"
                  + " Found:\n" + _existingEmptyEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsDDraftMessage = new HashMap<String, TableInfo.Column>(3);
        _columnsDDraftMessage.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDDraftMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDDraftMessage.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDDraftMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDDraftMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDDraftMessage = new TableInfo("DDraftMessage", _columnsDDraftMessage, _foreignKeysDDraftMessage, _indicesDDraftMessage);
        final TableInfo _existingDDraftMessage = TableInfo.read(db, "DDraftMessage");
        if (!_infoDDraftMessage.equals(_existingDDraftMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "DDraftMessage(com.synevik.library.DDraftMessage).\n"
                  + " Expected:\n" + _infoDDraftMessage + "\n"
                  + " Found:\n" + _existingDDraftMessage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9998b750a6d8c3e3ce8582ae3a1ea61b", "2c8982f37d1ff7645a7ed028cea29b45");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DRatingHistory","DViewingHistory","EmptyEntity","DDraftMessage");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DRatingHistory`");
      _db.execSQL("DELETE FROM `DViewingHistory`");
      _db.execSQL("DELETE FROM `EmptyEntity`");
      _db.execSQL("DELETE FROM `DDraftMessage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public ConversationDao conversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }
}
