/*
 * Implements BookDatabase for Room at schema version 1 with the tables tb_bookshelf and tb_book.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema, and hands it to the configured SQLite helper factory. Each DAO getter creates its DAO on
 * first use and shares it afterwards, while the invalidation tracker and clearAllTables cover the
 * same two tables. The table and column definitions in createAllTables and onValidateSchema must
 * stay in step, or opening an existing database fails validation.
 */
package com.valtaza.novelcreator.lib.model;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.bookshelf.BookDao;
import app.bookshelf.BookDaoImpl;
import app.bookshelf.BookshelfDao;
import app.bookshelf.BookshelfDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BookDatabase_Impl extends BookDatabase
{
    /**
     * Volatile so that a DAO published by one thread is seen fully built by other threads in the
     * double-checked getters below.
     */
    public volatile BookshelfDao bookshelfDao;
    public volatile BookDao bookDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed to the delegate is the schema version Room compares with the version stored
        // in an existing database.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops both tables first and only then tells each registered callback of the
                // destructive migration, so callbacks see the tables already gone.
                _db.execSQL("DROP TABLE IF EXISTS `tb_bookshelf`");
                _db.execSQL("DROP TABLE IF EXISTS `tb_book`");
                final List<? extends Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                final List<? extends Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker set up before the callbacks
                // run, so onOpen callbacks see an initialised tracker.
                mDatabase = _db;
                BookDatabase_Impl.this.internalInitInvalidationTracker(_db);
                final List<? extends Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Both ids autoincrement and are NOT NULL; imgId and createTime are the only other
                // NOT NULL columns, matching the true flags in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_bookshelf` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `imgId` INTEGER NOT NULL, `imgPath` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `author` TEXT, `imgPath` TEXT, `shortDesc` TEXT, `filePath` TEXT, `typeStrs` TEXT, `createTime` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in Room's master table; it is the same string
                // passed as the first hash to RoomOpenHelper below, which Room checks when opening
                // the file.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35e61aea4cc43c4ff5725c949a6cb824')");
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's full-text search sync triggers after a migration; neither table
                // created here is a full-text table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives name, type, not-null flag and primary key position (1 for id,
                // 0 otherwise); a mismatch with the table actually found returns a failed result
                // naming the entity class and both definitions.
                final HashMap<String, TableInfo.Column> _columnsTbBookshelf = new HashMap<String, TableInfo.Column>(4);
                _columnsTbBookshelf.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTbBookshelf.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsTbBookshelf.put("imgId", new TableInfo.Column("imgId", "INTEGER", true, 0, null, 1));
                _columnsTbBookshelf.put("imgPath", new TableInfo.Column("imgPath", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTbBookshelf = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTbBookshelf = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbBookshelf = new TableInfo("tb_bookshelf", _columnsTbBookshelf, _foreignKeysTbBookshelf, _indicesTbBookshelf);
                final TableInfo _existingTbBookshelf = TableInfo.read(_db, "tb_bookshelf");
                // tb_bookshelf is checked first, so when both tables differ only its mismatch is
                // reported.
                if (!_infoTbBookshelf.equals(_existingTbBookshelf)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_bookshelf(com.valtaza.novelcreator.lib.model.bean.Bookshelf).\n"
                            + " Expected:\n" + _infoTbBookshelf + "\n"
                            + " Found:\n" + _existingTbBookshelf);
                }
                final HashMap<String, TableInfo.Column> _columnsTbBook = new HashMap<String, TableInfo.Column>(8);
                _columnsTbBook.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTbBook.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsTbBook.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
                _columnsTbBook.put("imgPath", new TableInfo.Column("imgPath", "TEXT", false, 0, null, 1));
                _columnsTbBook.put("shortDesc", new TableInfo.Column("shortDesc", "TEXT", false, 0, null, 1));
                _columnsTbBook.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
                _columnsTbBook.put("typeStrs", new TableInfo.Column("typeStrs", "TEXT", false, 0, null, 1));
                _columnsTbBook.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTbBook = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTbBook = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbBook = new TableInfo("tb_book", _columnsTbBook, _foreignKeysTbBook, _indicesTbBook);
                final TableInfo _existingTbBook = TableInfo.read(_db, "tb_book");
                if (!_infoTbBook.equals(_existingTbBook)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_book(com.valtaza.novelcreator.lib.model.bean.Book).\n"
                            + " Expected:\n" + _infoTbBook + "\n"
                            + " Found:\n" + _existingTbBook);
                }
                // Reached only when both tables match their expected definitions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "35e61aea4cc43c4ff5725c949a6cb824", "952ed2f2f825e1a54e08a386f8d7d665");
        final Context _context = config.context;
        final String _name = config.name;
        // A missing context aborts with IllegalArgumentException before any helper is created.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context)
                .name(_name)
                .callback(_openCallback)
                .build());
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the spec map argument is not used.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // With no shadow or view tables, the tracker observes only tb_bookshelf and tb_book, so
        // only writes to these two tables can trigger observer refreshes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_bookshelf","tb_book");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread; both deletes run in one transaction, and if either
        // throws, setTransactionSuccessful is skipped so endTransaction rolls both back.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tb_bookshelf`");
            _db.execSQL("DELETE FROM `tb_book`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Neither DAO requires a type converter.
        _typeConvertersMap.put(BookshelfDao.class, Collections.emptyList());
        _typeConvertersMap.put(BookDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public BookshelfDao getBookshelfDao() {
        // Double-checked locking: the unlocked read is the fast path, and the second null check
        // under the lock stops two racing threads from each building a BookshelfDaoImpl.
        if(this.bookshelfDao != null) {
            return this.bookshelfDao;
        } else {
            synchronized(this) {
                if(this.bookshelfDao == null) {
                    this.bookshelfDao = new BookshelfDaoImpl(this);
                }
                return this.bookshelfDao;
            }
        }
    }

    @Override
    public BookDao getBookDao() {
        // Same double-checked pattern as getBookshelfDao, giving one BookDaoImpl per database
        // instance.
        if(this.bookDao != null) {
            return this.bookDao;
        } else {
            synchronized(this) {
                if(this.bookDao == null) {
                    this.bookDao = new BookDaoImpl(this);
                }
                return this.bookDao;
            }
        }
    }
}
