/*
 * Implements BookDao over a RoomDatabase. The constructor builds three statement adapters, for
 * insert, delete and update, and the insert and update ones share __bindColumns for indexes 2 to
 * 8. Every read goes through __query, which turns a cursor into Book objects. Writes assert that
 * they are off the main thread and outside a suspending transaction before opening a transaction,
 * while reads check only the suspending transaction. The LiveData callables acquire a new
 * statement on each run because __query releases the one it was given.
 */
package app.bookshelf;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtaza.novelcreator.lib.model.bean.Book;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes tb_book rows as Book objects. Each write runs in its own transaction; the
 * LiveData forms rerun their query whenever tb_book changes.
 */
public final class BookDaoImpl implements BookDao {
  public final RoomDatabase __db;

  /**
   * Its statement is INSERT OR REPLACE, so a book whose id already exists overwrites that row
   * instead of failing.
   */
  public final EntityInsertionAdapter<Book> __insertAdapterOfBook;

  public final EntityDeletionOrUpdateAdapter<Book> __deleteAdapterOfBook;

  public final EntityDeletionOrUpdateAdapter<Book> __updateAdapterOfBook;

  public BookDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBook = new EntityInsertionAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL, so a new book gets the next row id.
        return "INSERT OR REPLACE INTO `tb_book` (`id`,`name`,`author`,`imgPath`,`shortDesc`,`filePath`,`typeStrs`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Book entity) {
        // With a nonzero id, such as 5, the statement replaces row 5 if it exists and inserts it
        // otherwise.
        statement.bindLong(1, entity.id);
        __bindColumns(statement, entity);
      }
    };
    this.__deleteAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the Book passed in play no part in which
        // row is deleted.
        return "DELETE FROM `tb_book` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Book entity) {
        statement.bindLong(1, entity.id);
      }
    };
    this.__updateAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // The id is bound at index 1 for SET and index 9 for WHERE, so a row keeps its key.
        return "UPDATE OR REPLACE `tb_book` SET `id` = ?,`name` = ?,`author` = ?,`imgPath` = ?,`shortDesc` = ?,`filePath` = ?,`typeStrs` = ?,`createTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Book entity) {
        // The binding order must follow the placeholders in the SQL above: the id first, then the
        // seven columns that __bindColumns fills.
        statement.bindLong(1, entity.id);
        __bindColumns(statement, entity);
        statement.bindLong(9, entity.id);
      }
    };
  }

  /**
   * Binds the columns after id, at indexes 2 to 8; a null text is bound as NULL.
   */
  private static void __bindColumns(final SupportSQLiteStatement statement, final Book entity) {
    // The array order matches the column list after id, so element _i goes to index _i + 2: name
    // at 2 up to typeStrs at 7.
    final String[] _texts = {entity.name, entity.author, entity.imgPath, entity.shortDesc,
        entity.filePath, entity.typeStrs};
    for (int _i = 0; _i < _texts.length; _i++) {
      if (_texts[_i] == null) {
        statement.bindNull(_i + 2);
      } else {
        statement.bindString(_i + 2, _texts[_i]);
      }
    }
    // createTime is bound with bindLong at index 8, the last column before the WHERE id.
    statement.bindLong(8, entity.createTime);
  }

  @Override
  public void delete(final List<Book> books) {
    // Both checks run before beginTransaction, so a call made on the wrong thread fails before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per book inside this single transaction, so if one
      // delete throws, none of them is committed.
      __deleteAdapterOfBook.handleMultiple(books);
      // This line is reached only if every delete returned; without it, endTransaction rolls the
      // transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Book> getAll() {
    // The query has no placeholders, so the statement is acquired with 0 arguments; __query
    // releases it afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from tb_book", 0);
    __db.assertNotSuspendingTransaction();
    return __query(_statement);
  }

  @Override
  public void insert(final Book book) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertAdapterOfBook.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Book book) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle matches on the book's id; a book whose id is not in the table changes no row.
      __updateAdapterOfBook.handle(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Book>> getAllForLiveData() {
    // Only changes to tb_book trigger a rerun, and false means the query is not wrapped in a
    // transaction. A new statement is acquired inside call because __query releases each one it
    // runs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_book"}, false, new Callable<List<Book>>() {
      @Override
      public List<Book> call() {
        return __query(RoomSQLiteQuery.acquire("select * from tb_book", 0));
      }
    });
  }

  @Override
  public List<Book> findByAuthor(final String author) {
    final RoomSQLiteQuery _statement = __authorQuery(author);
    __db.assertNotSuspendingTransaction();
    return __query(_statement);
  }

  @Override
  public LiveData<List<Book>> findByAuthorForLiveData(final String author) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_book"}, false, new Callable<List<Book>>() {
      @Override
      public List<Book> call() {
        // __authorQuery runs inside call, so each rerun gets a newly acquired and bound statement.
        return __query(__authorQuery(author));
      }
    });
  }

  /**
   * The books of one author, who is bound as the query's parameter. A null author matches no row.
   */
  private static RoomSQLiteQuery __authorQuery(final String author) {
    // The 1 is the number of ? placeholders the statement will hold.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from tb_book where author = ?", 1);
    if (author == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, author);
    }
    return _statement;
  }

  /**
   * Runs the query and maps each row to a Book by column name. The cursor and the statement are
   * released in finally, even if mapping a row throws.
   */
  private List<Book> __query(final RoomSQLiteQuery _statement) {
    // false asks for the cursor without copying it into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws here
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final int _cursorIndexOfShortDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDesc");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfTypeStrs = CursorUtil.getColumnIndexOrThrow(_cursor, "typeStrs");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // The list is sized to the row count; an empty result gives an empty list, not null.
      final List<Book> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Book _item = new Book();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // getString returns null for a NULL column.
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.imgPath = _cursor.getString(_cursorIndexOfImgPath);
        _item.shortDesc = _cursor.getString(_cursorIndexOfShortDesc);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.typeStrs = _cursor.getString(_cursorIndexOfTypeStrs);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, and then the statement is released so acquire can reuse it.
      _cursor.close();
      _statement.release();
    }
  }
}
