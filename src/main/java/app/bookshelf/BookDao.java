/*
 * Declares reads and writes on tb_book as Book lists; the two LiveData methods are observable
 * forms of getAll and findByAuthor.
 */
package app.bookshelf;

import androidx.lifecycle.LiveData;

import com.valtaza.novelcreator.lib.model.bean.Book;

import java.util.List;

/**
 * Data access for tb_book.
 */
public interface BookDao {
    void delete(List<Book> books);

    List<Book> getAll();

    void insert(Book book);

    void update(Book book);

    LiveData<List<Book>> getAllForLiveData();

    List<Book> findByAuthor(String author);

    LiveData<List<Book>> findByAuthorForLiveData(String author);
}
