/*
 * Checks the model classes under the screens directly, without any activity: shelf membership,
 * shelf merging, the book database, collected idiom ids, idiom lookups, crossword levels and diary
 * save and reload. Each test runs on a fresh Robolectric application, so stores and databases
 * begin empty. The idiom helpers wrap callback lookups and read the result list as soon as the
 * call returns, so they depend on the callback having run by then.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.valtaza.idiom.lib.model.CollectManager;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;
import com.valtaza.idiom.lib.xx.IdiomXxCharCell;
import com.valtaza.idiom.lib.xx.IdiomXxProvider;
import com.valtaza.novelcreator.lib.model.BookDbHelper;
import com.valtaza.novelcreator.lib.model.BookshelfManager;
import com.valtaza.novelcreator.lib.model.bean.Book;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;

import data.DiaryDataManager;
import flc.ast.bean.DiaryBean;
import grid.*;
import idiom.store.IdiomCollectHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules of the data layer under the screens: shelves, books, collected idioms, idiom lookups,
 * crossword levels and diary entries.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
    /** Idioms in assets/idiom.json. */
    private static final int IDIOM_COUNT = 16;

    @Test
    public void bookBelongsOnlyToTheShelvesItWasAddedTo() {
        Book book = new Book();
        // A new book belongs to no shelf.
        assertFalse(book.isBelongType(1));
        book.addType(12);
        book.addType(3);
        book.addType(12);
        // Adding 12 a second time leaves the stored text unchanged, so ids are kept once in the
        // order they were added.
        assertEquals("12,3", book.typeStrs);
        assertTrue(book.isBelongType(12) && book.isBelongType(3));
        // Ids match whole entries: 1 and 2 are not found inside 12, and 123 is not built from 12
        // and 3.
        assertFalse(book.isBelongType(1) || book.isBelongType(2) || book.isBelongType(123));
    }

    @Test
    public void defaultShelvesMergeByNameAndShelvesAreDeleted() {
        BookshelfManager manager = BookshelfManager.getInstance();
        int icon = android.R.drawable.ic_menu_add;
        int newIcon = android.R.drawable.ic_menu_edit;
        manager.addDefBookshelves(shelves("规则甲", icon, "规则乙", icon));
        // Adding a shelf with an existing name replaces that shelf's icon and does not add a
        // second shelf; new names are appended.
        manager.addDefBookshelves(shelves("规则甲", newIcon, "规则丙", icon));
        List<Bookshelf> merged = named("规则甲");
        assertEquals(1, merged.size());
        assertEquals(newIcon, merged.get(0).getImgId());
        assertEquals(1, named("规则乙").size());
        assertEquals(1, named("规则丙").size());

        // Deleting one shelf leaves the others as they were.
        manager.delBookshelf(named("规则丙").get(0));
        assertTrue(named("规则丙").isEmpty());
        assertEquals(1, named("规则乙").size());
    }

    @Test
    public void booksAreStoredFoundUpdatedAndDeleted() throws InterruptedException {
        // Each application gets its own database.
        assertTrue(BookDbHelper.getAll().isEmpty());
        BookDbHelper.insert(book("红楼梦", "曹雪芹", 1));
        BookDbHelper.insert(book("西游记", "吴承恩", 1, 2));
        // Type 1 finds both books, including the one that also holds type 2, in insertion order.
        assertEquals(Arrays.asList("红楼梦", "西游记"), names(BookDbHelper.getBooksByType(1)));
        assertEquals(Arrays.asList("西游记"), names(BookDbHelper.getBooksByType(2)));
        assertEquals(Arrays.asList("红楼梦"), names(BookDbHelper.getBooksByAuthor("曹雪芹")));

        Book stored = BookDbHelper.getBooksByAuthor("吴承恩").get(0);
        stored.name = "西游记校注";
        // The update is matched by the stored row, so the name changes without adding a row.
        BookDbHelper.update(stored);
        assertEquals(Arrays.asList("红楼梦", "西游记校注"), names(BookDbHelper.getAll()));
        BookDbHelper.del(stored);
        assertEquals(Arrays.asList("红楼梦"), names(BookDbHelper.getAll()));

        List<List<Book>> seen = new ArrayList<>();
        // The live query delivers its result through the main looper, so nothing arrives until the
        // looper is drained.
        BookDbHelper.getBooksByAuthorForLiveData("曹雪芹").observeForever(seen::add);
        // Polls at most 100 times with 20 ms sleeps, about two seconds, and stops at the first
        // delivered list.
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("红楼梦"), names(seen.get(0)));
    }

    @Test
    public void collectedIdsAreStoredAndReadBack() {
        CollectManager manager = CollectManager.getInstance();
        // Clears the stored ids so the test does not depend on earlier content.
        IdiomCollectHelper.saveCollectIds(new ArrayList<>());
        // Looks up the idiom whose id is 3, taking one result from offset 0.
        Idiom third = byIds(Arrays.asList(3), 0, 1).get(0);
        manager.collect(third);
        // Collecting the same idiom twice stores its id only once, giving [3].
        manager.collect(third);
        assertTrue(manager.isIdiomCollect(third));
        assertEquals("[3]", IdiomCollectHelper.store.preferences.getString("key_collect_ids", null));

        // What the store holds is what is read, as after a restart.
        IdiomCollectHelper.saveCollectIds(Arrays.asList(5, 3, 7));
        assertEquals(Arrays.asList(5, 3, 7), CollectManager.getInstance().getCollectIdiomIds());
        // Removing 3 from [5, 3, 7] keeps the other ids in their order, giving [5,7].
        manager.unCollect(third);
        assertFalse(manager.isIdiomCollect(third));
        assertEquals("[5,7]", IdiomCollectHelper.store.preferences.getString("key_collect_ids", null));
    }

    @Test
    public void randomIdiomsAreCappedAndDistinctAndIdLookupKeepsOrder() {
        // Asking for far more than exist returns all 16, each at most once.
        List<Idiom> all = random(1000);
        assertEquals(IDIOM_COUNT, all.size());
        assertEquals(IDIOM_COUNT, new HashSet<>(ids(all)).size());
        assertEquals(5, new HashSet<>(ids(random(5))).size());

        // Results follow the order of the given ids, and offset and limit slice that order: offset
        // 1 and limit 2 over 9, 2, 5, 11 give 2 and 5.
        assertEquals(Arrays.asList(2, 5), ids(byIds(Arrays.asList(9, 2, 5, 11), 1, 2)));
        assertEquals(Arrays.asList(11), ids(byIds(Arrays.asList(9, 2, 5, 11), 3, 10)));
        // An id that matches no idiom, 99 here, is left out.
        assertEquals(Arrays.asList(4), ids(byIds(Arrays.asList(99, 4), 0, 10)));
    }

    @Test
    public void crosswordCellsAreNumberedAndPlacedOnTheirGrid() throws Exception {
        long lines;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Utils.getApp().getAssets().open("idiom_xx_data.txt"), StandardCharsets.UTF_8))) {
            lines = in.lines().count();
        }
        // The asset holds one line of two idioms and a stray part, which makes no level, and one
        // with spaces around the separators.
        int levels = IdiomXxProvider.getLevelCount();
        // One line of the asset yields no level, so the level count is one less than the line
        // count.
        assertEquals(lines - 1, levels);
        // The grid classes hold layouts for 3 to 12 idioms, so a level with n idioms uses index n
        // - 3, e.g. 5 idioms use IdiomGrid5.
        List<List<byte[][]>> grids = Arrays.asList(IdiomGrid3.grid, IdiomGrid4.grid, IdiomGrid5.grid,
                IdiomGrid6.grid, IdiomGrid7.grid, IdiomGrid8.grid, IdiomGrid9.grid, IdiomGrid10.grid,
                IdiomGrid11.grid, IdiomGrid12.grid);
        Set<Integer> counts = new HashSet<>();
        for (int level = 1; level <= levels; level++) {
            List<String> idioms = IdiomXxProvider.getIdiomList(level);
            counts.add(idioms.size());
            byte[][] grid = grids.get(idioms.size() - 3).get(0);
            List<IdiomXxCharCell> cells = IdiomXxProvider.getCellList(level);
            // Each idiom has four characters, so a level with n idioms has 4n cells.
            assertEquals(4 * idioms.size(), cells.size());
            int filled = 0;
            for (byte[] row : grid) {
                for (byte number : row) {
                    // Nonzero bytes mark used squares, and there must be exactly one per cell.
                    filled += number != 0 ? 1 : 0;
                }
            }
            assertEquals(cells.size(), filled);
            for (int i = 0; i < cells.size(); i++) {
                IdiomXxCharCell cell = cells.get(i);
                assertEquals(i + 1, cell.number);
                // Cell i holds character i % 4 of idiom i / 4; for example i = 6 is the third
                // character of the second idiom.
                assertEquals(String.valueOf(idioms.get(i / 4).charAt(i % 4)), cell.word);
                // The grid is indexed row first, so y picks the row and x the column, and that
                // square holds the cell's number.
                assertEquals(cell.number, grid[cell.y][cell.x]);
                if (i % 4 > 0) {
                    // An idiom runs cell by cell along one row or one column.
                    IdiomXxCharCell prev = cells.get(i - 1);
                    // Consecutive characters of one idiom sit on squares at a distance of exactly
                    // one step.
                    assertEquals(1, Math.abs(cell.x - prev.x) + Math.abs(cell.y - prev.y));
                    IdiomXxCharCell first = cells.get(i - i % 4);
                    assertTrue(cell.x == first.x || cell.y == first.y);
                }
            }
        }
        // Every grid from 3 to 12 idioms is in use.
        assertEquals(10, counts.size());
    }

    @Test
    public void diaryEntryEqualsItselfAfterSaveAndReload() {
        // A fresh application starts with no saved diary.
        assertTrue(DiaryDataManager.getDiaryList().isEmpty());
        DiaryBean.DataBean entry = new DiaryBean.DataBean();
        entry.setYear("2024");
        entry.setMonth("05");
        entry.setDay("03");
        entry.setTime("08:30:00");
        entry.setWeather(7);
        entry.setContent("今天去公园散步。");
        entry.setTextColor("#FF3900");
        DiaryBean month = new DiaryBean();
        month.setDataBeanList(new ArrayList<>(Arrays.asList(entry)));
        DiaryDataManager.saveDiaryList(Arrays.asList(month));

        DiaryBean.DataBean reloaded = DiaryDataManager.getDiaryList().get(0).getDataBeanList().get(0);
        // The reloaded entry is a new object that still equals the saved one in every field, with
        // the same hash.
        assertNotSame(entry, reloaded);
        assertEquals(entry, reloaded);
        assertEquals(entry.hashCode(), reloaded.hashCode());
        reloaded.setTime("08:30:01");
        // Changing only the time is enough to break equality.
        assertNotEquals(entry, reloaded);
    }

    /**
     * Builds two shelves with no image path and sets their icon ids after creation.
     */
    private static List<Bookshelf> shelves(String name1, int icon1, String name2, int icon2) {
        List<Bookshelf> list = new ArrayList<>();
        list.add(Bookshelf.createBookShelf(name1, null));
        list.add(Bookshelf.createBookShelf(name2, null));
        list.get(0).setImgId(icon1);
        list.get(1).setImgId(icon2);
        return list;
    }

    /**
     * Filters every shelf the manager knows by exact name, so an empty list means the name is
     * absent.
     */
    private static List<Bookshelf> named(String name) {
        return BookshelfManager.getInstance().getAllBookshelves().stream()
                .filter(s -> name.equals(s.getName())).collect(Collectors.toList());
    }

    /**
     * Builds an unsaved book that belongs to each given shelf id, stamped with the current time.
     */
    private static Book book(String name, String author, int... shelfIds) {
        Book book = new Book();
        book.name = name;
        book.author = author;
        book.createTime = System.currentTimeMillis();
        for (int id : shelfIds) {
            book.addType(id);
        }
        return book;
    }

    private static List<String> names(List<Book> books) {
        return books.stream().map(b -> b.name).collect(Collectors.toList());
    }

    private static List<Idiom> random(int count) {
        List<Idiom> result = new ArrayList<>();
        IdiomDbHelper.randomGet(null, count, result::addAll);
        return result;
    }

    private static List<Idiom> byIds(List<Integer> ids, int offset, int limit) {
        List<Idiom> result = new ArrayList<>();
        IdiomDbHelper.getByIds(ids, offset, limit, result::addAll);
        return result;
    }

    private static List<Integer> ids(List<Idiom> idioms) {
        return idioms.stream().map(Idiom::getId).collect(Collectors.toList());
    }
}
