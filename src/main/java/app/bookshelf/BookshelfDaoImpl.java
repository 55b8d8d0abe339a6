/*
 * Maps Bookshelf objects to rows of tb_bookshelf and back, using Room's statement adapters for
 * writes and raw cursor reads for queries. The constructor builds three adapters that share the
 * RoomDatabase: one for insert, one for delete and one for update. Each adapter binds a
 * Bookshelf's fields to SQL parameters, and insert, insertAll, deleteAll and update wrap one
 * adapter call in a transaction. The four query methods each run a select, look up the four column
 * indexes once, and copy every cursor row into a new Bookshelf. They close the cursor and release
 * the pooled query in finally.
 */
package app.bookshelf;

import android.database.Cursor;

import com.valtaza.novelcreator.lib.model.bean.Bookshelf;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes tb_bookshelf rows as Bookshelf objects. Each write method calls
 * __db.beginTransaction() before its statement and __db.endTransaction() in finally.
 * __db.setTransactionSuccessful() is reached only when the statement returned without throwing.
 */
public final class BookshelfDaoImpl implements BookshelfDao {
  /**
   * Shared by the three adapters built in the constructor and by every query method below.
   */
  public final RoomDatabase __db;

  /**
   * Used by both insert and insertAll, so a change to its SQL or binding affects single and batch
   * inserts alike.
   */
  public final EntityInsertionAdapter<Bookshelf> __insertAdapterOfBookshelf;

  /**
   * Deletes by id only; every other field of the passed Bookshelf is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<Bookshelf> __deleteAdapterOfBookshelf;

  /**
   * Rewrites all four columns of the row whose id matches the Bookshelf's id.
   */
  public final EntityDeletionOrUpdateAdapter<Bookshelf> __updateAdapterOfBookshelf;

  public BookshelfDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBookshelf = new EntityInsertionAdapter<Bookshelf>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a Bookshelf with id 0 is written with a
        // NULL id rather than 0. With OR REPLACE, a row that conflicts on a constraint, such as
        // one with the same id, is removed before the new row goes in.
        return "INSERT OR REPLACE INTO `tb_bookshelf` (`id`,`name`,`imgId`,`imgPath`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Bookshelf entity) {
        // Parameter indexes are 1-based and must follow the ? order in createQuery(). Only name and
        // imgPath are checked for null; id and imgId are primitive ints.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getImgId());
        if (entity.getImgPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImgPath());
        }
      }
    };
    this.__deleteAdapterOfBookshelf = new EntityDeletionOrUpdateAdapter<Bookshelf>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_bookshelf` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Bookshelf entity) {
        // Deleting a Bookshelf whose id matches no row changes nothing and raises no error.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBookshelf = new EntityDeletionOrUpdateAdapter<Bookshelf>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and in WHERE from the same getter, so the id never
        // changes, and a Bookshelf with no matching row updates nothing. OR REPLACE removes a
        // conflicting row instead of failing the update on a constraint.
        return "UPDATE OR REPLACE `tb_bookshelf` SET `id` = ?,`name` = ?,`imgId` = ?,`imgPath` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Bookshelf entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getImgId());
        if (entity.getImgPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImgPath());
        }
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public void insert(final Bookshelf bookshelf) {
    // Throws if called inside a suspending Room transaction or on the main thread; both checks run
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertAdapterOfBookshelf.insert(bookshelf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Bookshelf> bookshelves) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Inserts each row through one reused statement. An empty list runs no statement but still
      // goes through beginTransaction, setTransactionSuccessful and endTransaction.
      __insertAdapterOfBookshelf.insert(bookshelves);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Bookshelf> bookshelves) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Binds and runs the delete once per list element inside the one transaction, so if any
      // delete throws, none of them are committed.
      __deleteAdapterOfBookshelf.handleMultiple(bookshelves);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Bookshelf bookshelf) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so the caller is not told when no row had
      // that id.
      __updateAdapterOfBookshelf.handle(bookshelf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Bookshelf> getAll() {
    // Acquired from Room's shared query pool with zero bound arguments; the finally block releases
    // it after the cursor is closed.
    final String _sql = "select * from tb_bookshelf";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // maybeCopy false returns the live cursor, and null means no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by name, so the loop does not depend on the column order of
      // select *. getColumnIndexOrThrow fails if a column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      // Presized from the row count; an empty table yields an empty list, never null.
      final List<Bookshelf> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Bookshelf _item;
        _item = new Bookshelf();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // Only name and imgPath are checked for NULL because they map to String; id and imgId are
        // read straight into ints.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpImgId;
        _tmpImgId = _cursor.getInt(_cursorIndexOfImgId);
        _item.setImgId(_tmpImgId);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _item.setImgPath(_tmpImgPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, whether the loop
      // finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Bookshelf> findWithoutImage() {
    // A row whose imgId is NULL matches neither this query nor findWithImage, since comparisons
    // with NULL are never true in SQL.
    final String _sql = "select * from tb_bookshelf where imgId=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final List<Bookshelf> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Bookshelf _item;
        _item = new Bookshelf();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpImgId;
        _tmpImgId = _cursor.getInt(_cursorIndexOfImgId);
        _item.setImgId(_tmpImgId);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _item.setImgPath(_tmpImgPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Bookshelf> findWithImage() {
    // Together with findWithoutImage this splits rows by imgId; any non-zero value, including a
    // negative one, counts as having an image.
    final String _sql = "select * from tb_bookshelf where imgId!=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final List<Bookshelf> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Bookshelf _item;
        _item = new Bookshelf();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpImgId;
        _tmpImgId = _cursor.getInt(_cursorIndexOfImgId);
        _item.setImgId(_tmpImgId);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _item.setImgPath(_tmpImgPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Bookshelf> findByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Builds one ? per id. For ids [3, 7] the SQL becomes select * from tb_bookshelf where id in
    // (?,?), and 3 and 7 are bound at indexes 1 and 2.
    _stringBuilder.append("select * from tb_bookshelf where id in (");
    // A null list throws NullPointerException here, before any query is acquired.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count equals the list size because the SQL has no other parameters; a very long
    // list can exceed SQLite's limit on bound parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element is bound as NULL, which matches no row in an IN list.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final List<Bookshelf> _result = new ArrayList<>(_cursor.getCount());
      // Rows come back in the order SQLite returns them, not the order of ids, and an id listed
      // twice still yields its row once.
      while (_cursor.moveToNext()) {
        final Bookshelf _item_1;
        _item_1 = new Bookshelf();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final int _tmpImgId;
        _tmpImgId = _cursor.getInt(_cursorIndexOfImgId);
        _item_1.setImgId(_tmpImgId);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _item_1.setImgPath(_tmpImgPath);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
