/*
 * Each test starts from a fresh MainActivity, with media permissions granted and emulated external
 * storage holding a small cover file and a UTF-8 novel in a subfolder. Robolectric records started
 * activities but does not run them, so the helpers chain screens by hand: next() builds whatever
 * the previous screen asked to start, back() feeds a finished screen's result to its caller, and
 * idle() drains the main looper between steps. Shelves and books are found by their visible text
 * after each RecyclerView is forced into a large layout.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qiandao.xsydq.R;
import com.valtaza.novelcreator.lib.model.BookDbHelper;
import com.valtaza.novelcreator.lib.model.BookshelfManager;
import com.valtaza.novelcreator.lib.model.bean.Book;
import com.valtaza.novelreader.read.ReadActivity;
import com.valtaza.picselect.MediaPickerActivity;

import flc.ast.activity.AddBookActivity;
import flc.ast.activity.AddClassifyActivity;
import flc.ast.activity.ClassifyActivity;
import flc.ast.activity.LocalNovelFileActivity;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The bookshelf jobs from the app's start: home shelves, a shelf's books, their forms and the reader.
 */
@RunWith(RobolectricTestRunner.class)
public class BookshelfTest {
    /**
     * The home screen, rebuilt in setUp for every test; shelf helpers start from it and results
     * are handed back to it.
     */
    private MainActivity main;
    /**
     * Found in the media picker by its file name, so pickCover depends on this name.
     */
    private File cover;
    /**
     * The only .txt file on the storage; addBook selects it and the reading test deletes it.
     */
    private File novel;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without these grants, permission checks for listing images and videos would fail.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Makes Environment.getExternalStorageDirectory() point at an existing directory for the
        // files below.
        ShadowEnvironment.addExternalDir("sdcard");
        File root = Environment.getExternalStorageDirectory();
        cover = new File(root, "cover.png");
        // The bytes are never decoded; the picker tests only find and click the file by its name.
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        novel = new File(root, "novels/一本书.txt");
        novel.getParentFile().mkdirs();
        // Five CJK characters at three UTF-8 bytes each give 15 bytes, the size addBook expects
        // the file list to show as "15B".
        Files.write(novel.toPath(), "从前有座山".getBytes("UTF-8"));
        // Built only after the files exist, so any scan made on start can already see them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void homeAddsCustomShelfWithCoverAndListsIt() {
        addShelf("新架一");
        // The count text is read from the row that holds the shelf's name, and a new shelf starts
        // with zero books.
        assertEquals("共0本", text(row(main.findViewById(R.id.rvCustomClassify), "新架一"), R.id.tvCustomClassifySize));
        // The manager keeps the picked image's full path as the shelf's image path.
        assertTrue(BookshelfManager.getInstance().getCustomBookshelves().stream()
                .anyMatch(b -> b.getName().equals("新架一") && b.getImgPath().equals(cover.getPath())));
    }

    @Test
    public void shelfNameIsCappedAndEachRefusalIsShown() {
        // Creates the shelf whose name is later reused to trigger the duplicate refusal.
        addShelf("重名架");
        main.findViewById(R.id.ivHomeAdd).performClick();
        AddClassifyActivity add = next(main, AddClassifyActivity.class);
        // With every field empty, the name is checked first.
        confirmRefused(add, R.id.ivAddClassifyConfirm, "请输入书架名称");
        EditText name = add.findViewById(R.id.etAddClassifyName);
        name.setText("一二三四五六");
        // A seventh typed character is dropped and a toast is shown, so six characters is the cap
        // for names.
        type(name, "七");
        assertEquals("一二三四五六", name.getText().toString());
        assertEquals("最多输入6个字", toast());
        // Once there is a name, the missing cover is reported next.
        confirmRefused(add, R.id.ivAddClassifyConfirm, "请选择封面");
        pickCover(add, R.id.ivAddClassifyImage);
        // The duplicate name is only reported after both the name and the cover are valid, which
        // gives the order name, cover, duplicate.
        name.setText("重名架");
        confirmRefused(add, R.id.ivAddClassifyConfirm, "该书架已存在");
    }

    @Test
    public void defaultShelfShowsEmptyStateAndHidesEditAndDelete() {
        View defaults = main.findViewById(R.id.rvDefaultClassify);
        // These three names are checked on home; 武侠 below is opened from the same default list.
        for (String name : new String[]{"玄幻", "都市", "言情"}) {
            assertNotNull(findText(defaults, name));
        }
        ClassifyActivity shelf = openShelf(R.id.rvDefaultClassify, "武侠");
        assertEquals("武侠", text(shelf, R.id.tvClassifyTitle));
        // A shelf with no books shows the no-data image in place of its list.
        assertEquals(View.VISIBLE, shelf.findViewById(R.id.ivNoData).getVisibility());
        assertEquals(View.GONE, shelf.findViewById(R.id.rvClassify).getVisibility());
        shelf.findViewById(R.id.ivClassifyMore).performClick();
        // The more menu appears as a dialog, so its items are looked up in the latest shown
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.ivClassifyMoreEdit).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ivClassifyMoreDelete).getVisibility());
    }

    @Test
    public void editCustomShelfRenamesItEverywhere() {
        addShelf("改前架");
        ClassifyActivity shelf = openShelf(R.id.rvCustomClassify, "改前架");
        more(shelf, R.id.ivClassifyMoreEdit);
        AddClassifyActivity edit = next(shelf, AddClassifyActivity.class);
        // The edit form opens pre-filled with the shelf's current name.
        assertEquals("改前架", text(edit, R.id.etAddClassifyName));
        ((EditText) edit.findViewById(R.id.etAddClassifyName)).setText("改后架");
        edit.findViewById(R.id.ivAddClassifyConfirm).performClick();
        // The title only changes after the form's result is handed back to the shelf.
        back(shelf, edit);
        assertEquals("改后架", text(shelf, R.id.tvClassifyTitle));
        assertEquals("修改书架成功", toast());
        // keeping its own name while choosing the cover again is no clash
        more(shelf, R.id.ivClassifyMoreEdit);
        edit = next(shelf, AddClassifyActivity.class);
        pickCover(edit, R.id.ivAddClassifyImage);
        edit.findViewById(R.id.ivAddClassifyConfirm).performClick();
        back(shelf, edit);
        // leave() returns the intent the shelf hands to home; after an edit its bookshelf_type
        // extra is expected to be 4.
        assertEquals(4, leave(shelf).getIntExtra("bookshelf_type", 0));
        assertNotNull(findText(main.findViewById(R.id.rvCustomClassify), "改后架"));
    }

    @Test
    public void deleteCustomShelfRemovesItFromHome() {
        addShelf("删除架");
        ClassifyActivity shelf = openShelf(R.id.rvCustomClassify, "删除架");
        more(shelf, R.id.ivClassifyMoreDelete);
        // The confirm button lives in a second dialog opened by the delete item.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivClassifyDeleteConfirm).performClick();
        // The result is already set when the deletion is confirmed, before the shelf is handed
        // back to home.
        assertEquals(5, shadowOf(shelf).getResultIntent().getIntExtra("bookshelf_type", 0));
        back(main, shelf);
        assertNull(findText(main.findViewById(R.id.rvCustomClassify), "删除架"));
    }

    @Test
    public void addBookChoosesTxtFileAndShowsInShelfWithDate() {
        addShelf("书架六");
        ClassifyActivity shelf = openShelf(R.id.rvCustomClassify, "书架六");
        addBook(shelf, "新书");
        assertEquals("添加书籍成功", toast());
        View book = row(shelf.findViewById(R.id.rvClassify), "新书");
        // The list row shows the book's creation day in yyyy-MM-dd form, which for a new book is
        // today.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(book, R.id.tvBookTime));
        assertEquals(View.GONE, shelf.findViewById(R.id.ivNoData).getVisibility());
        // After a book is added the shelf reports bookshelf_type 3, and home then counts one book.
        assertEquals(3, leave(shelf).getIntExtra("bookshelf_type", 0));
        assertEquals("共1本", text(row(main.findViewById(R.id.rvCustomClassify), "书架六"), R.id.tvCustomClassifySize));
    }

    @Test
    public void bookNameIsCappedAndEachRefusalIsShown() {
        // Uses a default shelf, so the add form's checks do not depend on a custom shelf existing.
        ClassifyActivity shelf = openShelf(R.id.rvDefaultClassify, "玄幻");
        more(shelf, R.id.ivClassifyMoreAdd);
        AddBookActivity add = next(shelf, AddBookActivity.class);
        confirmRefused(add, R.id.ivAddBookConfirm, "请输入书名");
        EditText name = add.findViewById(R.id.etAddBookName);
        name.setText("一二三四五六七八");
        // Eight characters are accepted and the ninth is refused, so book names cap at eight.
        type(name, "九");
        assertEquals("一二三四五六七八", name.getText().toString());
        assertEquals("最多输入8个字", toast());
        confirmRefused(add, R.id.ivAddBookConfirm, "请选择封面");
        pickCover(add, R.id.ivAddBookImage);
        // After a name and a cover, the book file is the last thing checked.
        confirmRefused(add, R.id.ivAddBookConfirm, "请导入书籍文件");
    }

    @Test
    public void editBookUpdatesItInPlace() {
        ClassifyActivity shelf = openShelf(R.id.rvDefaultClassify, "都市");
        addBook(shelf, "旧书名");
        // The only book in a fresh database is the one just added, and its id is kept to show that
        // the edit does not insert a new row.
        int id = BookDbHelper.getAll().get(0).id;
        bookMore(shelf, "旧书名", R.id.ivBookMoreEdit);
        AddBookActivity edit = next(shelf, AddBookActivity.class);
        assertEquals("旧书名", text(edit, R.id.etAddBookName));
        ((EditText) edit.findViewById(R.id.etAddBookName)).setText("新书名");
        edit.findViewById(R.id.ivAddBookConfirm).performClick();
        back(shelf, edit);
        assertEquals("修改书籍成功", toast());
        RecyclerView list = shelf.findViewById(R.id.rvClassify);
        // Still exactly one row after the edit, so the book was changed in place rather than added
        // again.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "新书名"));
        List<Book> books = BookDbHelper.getAll();
        assertEquals(1, books.size());
        assertEquals(id, books.get(0).id);
        assertEquals("新书名", books.get(0).name);
    }

    @Test
    public void deleteBookRemovesItAndShowsEmptyStateAfterLast() {
        addShelf("删书架");
        ClassifyActivity shelf = openShelf(R.id.rvCustomClassify, "删书架");
        addBook(shelf, "书甲");
        addBook(shelf, "书乙");
        bookMore(shelf, "书甲", R.id.ivBookMoreDelete);
        RecyclerView list = shelf.findViewById(R.id.rvClassify);
        // After the first of two books is deleted, the list stays visible with the remaining book.
        assertNull(findText(list, "书甲"));
        assertEquals(1, BookDbHelper.getAll().size());
        assertEquals(View.VISIBLE, list.getVisibility());
        bookMore(shelf, "书乙", R.id.ivBookMoreDelete);
        assertTrue(BookDbHelper.getAll().isEmpty());
        assertEquals(View.VISIBLE, shelf.findViewById(R.id.ivNoData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // Deleting books makes the shelf report bookshelf_type 6, and home then counts zero.
        assertEquals(6, leave(shelf).getIntExtra("bookshelf_type", 0));
        assertEquals("共0本", text(row(main.findViewById(R.id.rvCustomClassify), "删书架"), R.id.tvCustomClassifySize));
    }

    @Test
    public void startReadingShowsFileTextAndMissingFileOpensNothing() {
        ClassifyActivity shelf = openShelf(R.id.rvDefaultClassify, "言情");
        addBook(shelf, "读书");
        row(shelf.findViewById(R.id.rvClassify), "读书").findViewById(R.id.tvBookStartRead).performClick();
        ReadActivity reader = next(shelf, ReadActivity.class);
        // The reader shows the file's base name rather than the book name 读书, together with the
        // file's text.
        assertNotNull(findText(reader.findViewById(android.R.id.content), "一本书"));
        assertNotNull(findText(reader.findViewById(android.R.id.content), "从前有座山"));
        assertTrue(novel.delete());
        row(shelf.findViewById(R.id.rvClassify), "读书").findViewById(R.id.tvBookStartRead).performClick();
        // With the file gone, a tap on start reading starts no screen at all.
        assertNull(shadowOf(shelf).getNextStartedActivity());
    }

    /**
     * Goes through the whole add form on home (name, cover, confirm) and hands its result back so
     * the new shelf is listed.
     */
    private void addShelf(String name) {
        main.findViewById(R.id.ivHomeAdd).performClick();
        AddClassifyActivity add = next(main, AddClassifyActivity.class);
        ((EditText) add.findViewById(R.id.etAddClassifyName)).setText(name);
        pickCover(add, R.id.ivAddClassifyImage);
        add.findViewById(R.id.ivAddClassifyConfirm).performClick();
        back(main, add);
    }

    /** Adds a book; the file list shows the .txt file with size and path. */
    private void addBook(ClassifyActivity shelf, String name) {
        more(shelf, R.id.ivClassifyMoreAdd);
        AddBookActivity add = next(shelf, AddBookActivity.class);
        // The add form shows the name of the shelf held in ClassifyActivity's static
        // classifyBookShelf, which is the one that opened it.
        assertEquals(ClassifyActivity.classifyBookShelf.getName(), text(add, R.id.tvAddBookClassify));
        ((EditText) add.findViewById(R.id.etAddBookName)).setText(name);
        pickCover(add, R.id.ivAddBookImage);
        add.findViewById(R.id.ivAddBookImport).performClick();
        LocalNovelFileActivity files = next(add, LocalNovelFileActivity.class);
        View list = files.findViewById(R.id.rvLocalNovel);
        // The .png cover on the same storage is not listed; only the .txt novel is.
        assertNull(findText(list, cover.getName()));
        View row = row(list, novel.getName());
        assertEquals("15B", text(row, R.id.tvSize));
        assertEquals("存储空间/novels/一本书.txt", text(row, R.id.tvPath));
        // Tapping the row is expected to pick the file and finish the list, which back() asserts.
        row.performClick();
        back(add, files);
        add.findViewById(R.id.ivAddBookConfirm).performClick();
        back(shelf, add);
    }

    /**
     * Opens a shelf by tapping its row in the given home list, then builds the shelf screen that
     * tap started.
     */
    private ClassifyActivity openShelf(int listId, String name) {
        row(main.findViewById(listId), name).performClick();
        return next(main, ClassifyActivity.class);
    }

    /**
     * Opens the shelf's more dialog and clicks one of its items; idle lets the click's posted work
     * run.
     */
    private void more(ClassifyActivity shelf, int itemId) {
        shelf.findViewById(R.id.ivClassifyMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(itemId).performClick();
        idle();
    }

    /**
     * Same as more(), but through the more button on one book's row.
     */
    private void bookMore(ClassifyActivity shelf, String book, int itemId) {
        row(shelf.findViewById(R.id.rvClassify), book).findViewById(R.id.ivBookMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(itemId).performClick();
        idle();
    }

    /**
     * Clicks the form's image view, builds the picker it started and taps the cover by its file
     * name; no result is handed back here.
     */
    private void pickCover(Activity form, int imageId) {
        form.findViewById(imageId).performClick();
        MediaPickerActivity picker = next(form, MediaPickerActivity.class);
        findText(picker.getWindow().getDecorView(), cover.getName()).performClick();
        idle();
    }

    /**
     * A refusal is seen as the expected toast while the form stays open.
     */
    private void confirmRefused(Activity form, int confirmId, String tip) {
        form.findViewById(confirmId).performClick();
        idle();
        assertEquals(tip, toast());
        assertFalse(form.isFinishing());
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void back(Activity caller, Activity started) {
        // The started screen must already have called finish, so a refused or unfinished form
        // fails here.
        assertTrue(started.isFinishing());
        // Robolectric matches the request code by the intent the caller started with, so
        // started.getIntent() must be that same intent.
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
        idle();
    }

    /** Closes the shelf, hands its result to home and returns it. */
    private Intent leave(ClassifyActivity shelf) {
        shelf.findViewById(R.id.ivClassifyBack).performClick();
        back(main, shelf);
        // Read after back() so home has already received the same intent.
        return shadowOf(shelf).getResultIntent();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next intent from the caller's started queue; if nothing was started it is null
        // and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the tap opened a different screen from the one the test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the recorded intent passes its extras through, as a real launch would.
        T started = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return started;
    }

    private static void type(EditText field, String chars) {
        // Moving the cursor to the end and appending through the Editable inserts like typing, so
        // input filters see only the new characters.
        field.setSelection(field.length());
        field.getText().append(chars);
        idle();
    }

    /** The row holding the text, with every row of the list laid out. */
    private static View row(View list, String text) {
        View found = findText(list, text);
        assertNotNull(text, found);
        // list must be a RecyclerView; the result is its direct child row that contains the found
        // text view.
        return ((RecyclerView) list).findContainingItemView(found);
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; it returns the
     * first match or null.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof RecyclerView) {
            // A 20000-pixel exact size makes the RecyclerView bind and lay out every row rather
            // than only those on screen; nested lists are laid out as the walk reaches them.
            int size = View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY);
            view.measure(size, size);
            view.layout(0, 0, 20000, 20000);
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Object parent, int id) {
        // parent must be an Activity or a View; anything else fails the cast.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static String toast() {
        // Reads the text from the latest toast's view by the message id, so the toast must have a
        // view that contains that id.
        return text(ShadowToast.getLatestToast().getView(), android.R.id.message);
    }

    private static void idle() {
        // Five rounds of draining the main looper with 10 ms pauses, about 50 ms in all, give
        // background work time to post back before the next drain.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000);
        }
    }
}
