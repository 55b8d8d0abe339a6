package app.bookshelf;

import com.valtaza.novelcreator.lib.model.bean.Bookshelf;

import java.util.List;

/**
 * Data access for tb_bookshelf.
 */
public interface BookshelfDao {
    void insert(Bookshelf bookshelf);

    void insertAll(List<Bookshelf> bookshelves);

    void deleteAll(List<Bookshelf> bookshelves);

    void update(Bookshelf bookshelf);

    List<Bookshelf> getAll();

    /**
     * Custom shelves: those with imgId 0.
     */
    List<Bookshelf> findWithoutImage();

    /**
     * Default shelves: those with a drawable id.
     */
    List<Bookshelf> findWithImage();

    List<Bookshelf> findByIds(List<Integer> ids);
}
