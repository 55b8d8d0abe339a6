/*
 * Keeps the app's bookshelves in the database through a single lazily created manager that wraps
 * the BookshelfDao. Its main logic, in addDefBookshelves, merges a predefined shelf list into the
 * stored shelves by name. Along the way it updates image ids, removes stored shelves whose image
 * id no longer resolves and inserts the remaining predefined shelves.
 */
package com.valtaza.novelcreator.lib.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.Utils;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;

import app.bookshelf.AppDatabaseHolder;
import app.bookshelf.BookshelfDao;

import java.util.ArrayList;
import java.util.List;

@Keep
public class BookshelfManager {

    private static final String TAG = "BookshelfManager";


    private static BookshelfManager sInstance;

    public static synchronized BookshelfManager getInstance() {
        if (sInstance == null) {
            sInstance = new BookshelfManager();
        }
        return sInstance;
    }

    private BookshelfManager() {
    }

    /**
     * Runs during the private constructor, so the first getInstance call needs AppDatabaseHolder
     * ready.
     */
    private BookshelfDao dao = AppDatabaseHolder.getInstance().database.getBookshelfDao();

    private boolean checkImgId(int imgId) {
        boolean imgIdOk = false;
        // Any exception from the lookup, such as an unknown resource id, counts as invalid and is
        // only printed.
        try {
            Drawable drawable = Utils.getApp().getResources().getDrawable(imgId);
            if (drawable != null) {
                imgIdOk = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgIdOk;
    }

    public void addCustomBookshelf(Bookshelf bookshelf) {
        dao.insert(bookshelf);
    }

    public void addDefBookshelves(List<Bookshelf> bookshelves) {
        if (bookshelves == null || bookshelves.size() == 0) {
            return;
        }
        List<Bookshelf> daoList = dao.getAll();
        // An empty table takes the whole predefined list as is.
        if (daoList == null || daoList.size() == 0) {
            dao.insertAll(bookshelves);
        } else {
            for (int i = 0; i < bookshelves.size(); i++) {
                Bookshelf predef = bookshelves.get(i);
                for (int j = 0; j < daoList.size(); j++) {
                    Bookshelf originData = daoList.get(j);
                    if (originData.getName().equals(predef.getName())) {
                        originData.setImgId(predef.getImgId());
                        dao.update(originData);
                        // Removes the matched shelf from the caller's list, which this method
                        // mutates, and steps i back so the next element, now at index i, is not
                        // skipped; e.g. with predefined [A, C] and A stored, C is examined next at
                        // index 0 and later inserted.
                        bookshelves.remove(predef);
                        i--;
                        break;
                    }
                }
            }
            for (int i = 0; i < daoList.size(); i++) {
                Bookshelf bookshelf = daoList.get(i);
                // Checks stored shelves, including those just given predefined image ids; a shelf
                // with image id 0 is never checked or deleted.
                if (bookshelf.getImgId() != 0 && !checkImgId(bookshelf.getImgId())) {
                    delBookshelf(bookshelf);
                }
            }
            if (bookshelves.size() > 0) {
                dao.insertAll(bookshelves);
            }
        }
    }

    public void delBookshelf(Bookshelf bookshelf) {
        if (bookshelf == null) {
            return;
        }
        List<Bookshelf> list = new ArrayList<>();
        list.add(bookshelf);
        dao.deleteAll(list);
    }

    public void delBookshelf(List<Bookshelf> bookshelves) {
        dao.deleteAll(bookshelves);
    }

    public List<Bookshelf> getAllBookshelves() {
        return dao.getAll();
    }

    public List<Bookshelf> getBookshelvesByIds(List<Integer> shelfIds) {
        // Null or empty input returns null without a query.
        if (shelfIds == null || shelfIds.size() == 0) {
            return null;
        }
        return dao.findByIds(shelfIds);
    }

    public List<Bookshelf> getCustomBookshelves() {
        return dao.findWithoutImage();
    }

    public List<Bookshelf> getDefBookshelves() {
        return dao.findWithImage();
    }

    public void updateBookshelf(Bookshelf bookshelf) {
        if (bookshelf == null) {
            return;
        }
        dao.update(bookshelf);
    }
}
