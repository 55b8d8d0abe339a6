/*
 * Lists the books of one bookshelf and opens them in the reader or in per-book and per-shelf
 * dialogs. The shelf and a type value are handed in through static fields before the screen
 * starts. initView reads the shelf name, and initData loads its books. Results from screens
 * started elsewhere come back through onActivityResult, which refreshes the list or the title and
 * sets this activity's own result with a bookshelf_type code.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BookAdapter;
import app.ui.binding.AbstractClassifyBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.qiandao.xsydq.R;
import com.valtaza.novelcreator.lib.model.BookDbHelper;
import com.valtaza.novelcreator.lib.model.BookshelfManager;
import com.valtaza.novelcreator.lib.model.bean.Book;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;
import com.valtaza.novelreader.read.ReadActivity;
import com.valtaza.novelreader.read.bean.CollBookBean;

import flc.ast.BaseAc;
import flc.ast.dialog.BookMoreDialog;
import flc.ast.dialog.ClassifyDeleteDialog;
import flc.ast.dialog.ClassifyMoreDialog;

import util.DateUtil;
import util.FileUtil;

import java.io.File;
import java.util.List;

import listadapter.BaseAdapter;

import stark.common.basic.utils.MD5Utils;
import stark.common.basic.utils.StatusBarUtils;

public class ClassifyActivity extends BaseAc<AbstractClassifyBinding> {

    /**
     * Shelf shown here. It must be non-null before the activity starts, since initView reads its
     * name and the book query uses its id.
     */
    public static Bookshelf classifyBookShelf;
    /**
     * Passed to the more dialog; a value of 2 also makes a book addition report bookshelf_type 3
     * to the caller.
     */
    public static int classifyType;
    public BookAdapter mBookAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_classify;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.titleText.setText(classifyBookShelf.getName());
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.moreIcon.setOnClickListener(this);
        mDataBinding.classifyList.setLayoutManager(new LinearLayoutManager(mContext));
        mBookAdapter = new BookAdapter();
        mDataBinding.classifyList.setAdapter(mBookAdapter);
        // Only taps on the read button and the more icon of a row reach onItemClickCallback.
        mBookAdapter.addChildClickViewIds(R.id.tvBookStartRead, R.id.ivBookMore);
        mBookAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getBookshelfData();
    }

    /**
     * 列表对应数据
     */
    private void getBookshelfData() {
        // Books are looked up by the shelf id, and a null or empty result shows the no-data text
        // instead of the list.
        List<Book> list = BookDbHelper.getBooksByType(classifyBookShelf.getId());
        if (list == null || list.size() == 0) {
            mDataBinding.noDataText.setVisibility(View.VISIBLE);
            mDataBinding.classifyList.setVisibility(View.GONE);
        } else {
            mDataBinding.noDataText.setVisibility(View.GONE);
            mDataBinding.classifyList.setVisibility(View.VISIBLE);
            mBookAdapter.setList(list);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClassifyBack:
                finish();
                break;
            case R.id.ivClassifyMore:
                showMoreDialog();
                break;
        }
    }

    /**
     * 弹窗 - 更多选项
     */
    private void showMoreDialog() {
        ClassifyMoreDialog dialog = new ClassifyMoreDialog(mContext);
        dialog.setListener(new ActivityStarter(this));
        dialog.setType(classifyType);
        dialog.show();
    }

    /**
     * 弹窗 - 删除分类
     */
    public final void showDeleteDialog() {
        ClassifyDeleteDialog dialog = new ClassifyDeleteDialog(mContext);
        dialog.setListener(new ClassifyDeleteHandler(this));
        dialog.show();
    }

    @Override
    public void onItemClickCallback(BaseAdapter<?, ?> adapter, View view, int position) {
        // Both child views of a row are handled here and told apart by view id.
        Book bean = mBookAdapter.getItem(position);
        if (view.getId() == R.id.tvBookStartRead) {
            File file = new File(bean.filePath);

            CollBookBean data = null;
            // A missing file only logs an error, so data stays null and the reader is not started.
            if (!file.exists()) {
                Log.e("ClassifyActivity", "convert : the file is null or the fiel is not exist.");
            } else {
                String name;
                String time;
                Resources resources = Utils.getApp().getResources();
                // 后缀
                String ext = FileUtil.getFileExtension(file.getPath());
                CollBookBean collBook = new CollBookBean();
                // The id is the 16-character MD5 of the absolute path, so opening the same file
                // again gives the same id.
                collBook.set_id(MD5Utils.strToMd5By16(file.getAbsolutePath()));
                // The title is the file name with "." plus the extension removed, so "story.txt"
                // becomes "story".
                name = file.getName().replace("." + ext, "");
                collBook.setTitle(name);
                collBook.setAuthor("");
                collBook.setShortIntro(resources.getString(R.string.none));
                collBook.setCover(file.getAbsolutePath());
                collBook.setLocal(true);
                collBook.setLastChapter(resources.getString(R.string.start_read));
                // The updated time comes from the file's last modification and the last-read time
                // from the current clock, both formatted by DateUtil.formatMillis.
                time = DateUtil.formatMillis(file.lastModified());
                collBook.setUpdated(time);
                time = DateUtil.formatMillis(System.currentTimeMillis());
                collBook.setLastRead(time);
                data = collBook;
            }

            if (data != null) {
                ReadActivity.start(mContext, data, true);
            }

        } else if (view.getId() == R.id.ivBookMore) {
            BookMoreDialog dialog = new BookMoreDialog(mContext);
            // The handler carries the book and its row position so the dialog's actions work on
            // that row.
            dialog.setListener(new BookMoreHandler(this, bean, position));
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are handled, and the request code tells which kind of change came
        // back.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // Code 100 returns a new name and image path. The shelf is updated in memory, on
                // screen and through BookshelfManager, and the caller is told with bookshelf_type
                // 4.
                String selectPath = data.getStringExtra("selectPath");
                String selectName = data.getStringExtra("selectName");
                classifyBookShelf.setName(selectName);
                classifyBookShelf.setImgPath(selectPath);
                mDataBinding.titleText.setText(selectName);
                BookshelfManager.getInstance().updateBookshelf(classifyBookShelf);
                ToastUtils.showShort(R.string.classify_modify_success);
                setResult(RESULT_OK, new Intent().putExtra("bookshelf_type", 4));
            } else if (requestCode == 200) {
                ToastUtils.showShort(R.string.book_add_success);
                // Code 200 follows a book addition and reloads the list; code 300 follows a book
                // edit and also reloads.
                getBookshelfData();
                if (classifyType == 2) {
                    setResult(RESULT_OK, new Intent().putExtra("bookshelf_type", 3));
                }
            } else if (requestCode == 300) {
                ToastUtils.showShort(R.string.book_modify_success);
                getBookshelfData();
            }
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
    }

    /**
     * Lets the more dialog start screens from this activity.
     */
    public static class ActivityStarter implements ClassifyMoreDialog.ClassifyMoreListener {
        public final ClassifyActivity activity;

        public ActivityStarter(ClassifyActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Lets the delete dialog return the deletion result and close this activity.
     */
    public static class ClassifyDeleteHandler implements ClassifyDeleteDialog.ClassifyDeleteListener {
        /**
         * Typed as a plain Activity, unlike the other two handlers, which hold a ClassifyActivity.
         */
        public final Activity activity;

        public ClassifyDeleteHandler(Activity activity) {
            this.activity = activity;
        }
    }

    /**
     * The book a book's more dialog acts on, with its row in the list.
     */
    public static class BookMoreHandler implements BookMoreDialog.BookMoreListener {
        public final ClassifyActivity activity;
        public final Book book;
        public final int position;

        public BookMoreHandler(ClassifyActivity activity, Book book, int position) {
            this.activity = activity;
            this.book = book;
            this.position = position;
        }
    }
}
