/*
 * Declares the Room database with one DAO for bookshelves and one for books.
 */
package com.valtaza.novelcreator.lib.model;

import androidx.room.RoomDatabase;

import app.bookshelf.BookDao;
import app.bookshelf.BookshelfDao;

public abstract class BookDatabase extends RoomDatabase {
    public abstract BookshelfDao getBookshelfDao();
    public abstract BookDao getBookDao();
}
