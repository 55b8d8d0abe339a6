/*
 * Gives static access to book storage through the BookDao of the shared AppDatabaseHolder
 * database, looked up again on every call. Type filtering is done in memory with
 * Book.isBelongType, both for plain lists and for LiveData, while author lookups are left to DAO
 * queries.
 */
package com.valtaza.novelcreator.lib.model;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valtaza.novelcreator.lib.model.bean.Book;

import app.bookshelf.AppDatabaseHolder;
import app.bookshelf.BookDao;

import java.util.ArrayList;
import java.util.List;

@Keep
public class BookDbHelper {

    private static BookDao dao() {
        return AppDatabaseHolder.getInstance().database.getBookDao();
    }

    public static void del(Book book) {
        // Wraps the single book in a list so the DAO's list delete handles it.
        List<Book> books = new ArrayList<>();
        books.add(book);
        dao().delete(books);
    }

    public static void del(List<Book> books) {
        dao().delete(books);
    }

    public static List<Book> getAll() {
        return dao().getAll();
    }

    public static List<Book> getBooksByType(int type) {
        List<Book> all = getAll();
        // A null result from the DAO passes through as null; otherwise the result is a new list,
        // possibly empty.
        if (all == null) {
            return null;
        }
        ArrayList<Book> booksByType = new ArrayList<>();
        for (Book book : all) {
            if (book.isBelongType(type)) {
                booksByType.add(book);
            }
        }
        return booksByType;
    }

    public static void insert(Book book) {
        dao().insert(book);
    }

    public static void update(Book book) {
        dao().update(book);
    }

    public static LiveData<List<Book>> getBooksByTypeForLiveData(int type) {
        LiveData<List<Book>> all = getAllForLiveData();
        // The filter reruns on every emission of the full list, with type fixed at call time, so
        // observers get an updated filtered list each time.
        return Transformations.map(all, input -> {
            if (input == null) {
                return null;
            }
            ArrayList<Book> booksByType = new ArrayList<>();
            for (Book book : input) {
                if (book.isBelongType(type)) {
                    booksByType.add(book);
                }
            }
            return booksByType;
        });
    }

    public static LiveData<List<Book>> getAllForLiveData() {
        return dao().getAllForLiveData();
    }

    public static List<Book> getBooksByAuthor(String author) {
        return dao().findByAuthor(author);
    }

    public static LiveData<List<Book>> getBooksByAuthorForLiveData(String author) {
        return dao().findByAuthorForLiveData(author);
    }
}
