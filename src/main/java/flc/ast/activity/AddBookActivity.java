/*
 * Creates a new book or edits an existing one, and files it under a bookshelf. The caller sets the
 * static addBookBean and addBookBookshelf before launching. A null book means create mode, and the
 * bookshelf must not be null because initView reads its name. initView fills the form, the cover
 * picker and LocalNovelFileActivity set the two paths, and confirming validates the form and then
 * inserts or updates the book through BookDbHelper before returning RESULT_OK.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qiandao.xsydq.R;
import com.valtaza.novelcreator.lib.model.BookDbHelper;
import com.valtaza.novelcreator.lib.model.bean.Book;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;
import com.valtaza.picselect.entity.SelectMediaEntity;

import app.ui.binding.AddBookBinding;
import flc.ast.BaseAc;

import java.util.List;

import listener.MediaResultCallback;
import picker.MediaPickerConfig;
import selector.MediaPickerBuilder;
import selector.MediaSelectorConfig;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class AddBookActivity extends BaseAc<AddBookBinding> {

    /**
     * Book to edit, or null to create one; in edit mode this same object is changed and then
     * passed to BookDbHelper.update.
     */
    public static Book addBookBean;
    /**
     * Bookshelf whose name is shown in the form and whose id a new book is added to.
     */
    public static Bookshelf addBookBookshelf;

    /**
     * Cover image path; it is empty until a cover is picked and is checked on confirm.
     */
    private String mSelectPath;
    /**
     * Book file path, set from the "bookPath" extra that LocalNovelFileActivity returns.
     */
    private String mSelectBookPath;

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // Empty strings rather than null, so the TextUtils.isEmpty checks on confirm treat
        // "nothing picked" the same way in both modes.
        if (addBookBean == null) {
            mSelectPath = "";
            mSelectBookPath = "";
        } else {
            mSelectPath = addBookBean.imgPath;
            mSelectBookPath = addBookBean.filePath;
            Glide.with(mContext).load(mSelectPath).into(mDataBinding.ivAddBookImage);
            mDataBinding.etAddBookName.setText(addBookBean.name);
        }
        mDataBinding.tvAddBookClassify.setText(addBookBookshelf.getName());
        mDataBinding.ivAddBookBack.setOnClickListener(this);
        mDataBinding.ivAddBookImage.setOnClickListener(this);
        mDataBinding.ivAddBookImport.setOnClickListener(this);
        mDataBinding.ivAddBookConfirm.setOnClickListener(this);
        // Keeps the book name at most 8 characters long
        mDataBinding.etAddBookName.addTextChangedListener(new TextWatcher() {
            public CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Holds the text after the change, so afterTextChanged can test its length.
                previousText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int index = mDataBinding.etAddBookName.getSelectionStart();
                int selectionEnd = mDataBinding.etAddBookName.getSelectionEnd();
                int max = 8;
                // Example: typing a ninth character at the end gives index 9 and selectionEnd 9,
                // so delete(8, 9) removes it and the cursor goes back to 8; the setText call fires
                // the watcher again, but 8 is not over the limit, so it stops there.
                if (previousText.length() > max) {
                    s.delete(index - 1, selectionEnd);
                    mDataBinding.etAddBookName.setText(s);
                    mDataBinding.etAddBookName.setSelection(max);
                    // max is passed as the format argument of the et_max_tips string.
                    ToastUtils.showShort(getString(R.string.et_max_tips), max);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100: book file chosen in LocalNovelFileActivity
        if (resultCode == RESULT_OK && requestCode == 100) {
            mSelectBookPath = data.getStringExtra("bookPath");
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivAddBookBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int p = v.getId();
        if (p == R.id.ivAddBookConfirm) {
            String name = mDataBinding.etAddBookName.getText().toString();
            int tipsId;
            // The checks run in order of name, then cover, then book file, and only the first one
            // that fails shows its tip.
            if (TextUtils.isEmpty(name)) {
                tipsId = R.string.et_book_name_tips;
            } else if (TextUtils.isEmpty(mSelectPath)) {
                tipsId = R.string.select_cover_tips;
            } else if (TextUtils.isEmpty(mSelectBookPath)) {
                tipsId = R.string.select_import_book_tips;
            } else {
                if (addBookBean == null) {
                    Book book = new Book();
                    book.name = name;
                    book.imgPath = mSelectPath;
                    book.filePath = mSelectBookPath;
                    // Only new books get a creation time; edited books keep theirs.
                    book.createTime = System.currentTimeMillis();
                    book.addType(addBookBookshelf.getId());
                    BookDbHelper.insert(book);
                } else {
                    addBookBean.name = name;
                    addBookBean.imgPath = mSelectPath;
                    addBookBean.filePath = mSelectBookPath;
                    BookDbHelper.update(addBookBean);
                }

                setResult(RESULT_OK, new Intent());
                finish();
                // Returning here skips the toast below, which only runs when a check fails.
                return;
            }
            ToastUtils.showShort(tipsId);
        } else if (p == R.id.ivAddBookImage) {
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_permission_tips1))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // The picker is set to exactly one item, so the result list's first
                        // element is the only choice.
                        MediaPickerBuilder builder = new MediaPickerBuilder(1, new MediaPickerConfig(AddBookActivity.this));
                        MediaSelectorConfig config = builder.config;
                        config.supportPhotos = false;
                        config.maxCount = 1;
                        config.minCount = 1;
                        builder.forResult(new MediaResultCallback() {
                            @Override
                            public void onResult(Object result) {
                                List<SelectMediaEntity> list = (List<SelectMediaEntity>) result;
                                mSelectPath = list.get(0).getPath();
                                Glide.with(mContext).load(list.get(0).getPath()).into(mDataBinding.ivAddBookImage);
                            }
                        });
                    }
                }).request();

        } else if (p == R.id.ivAddBookImport) {
            // File import needs the manage-external-storage permission; the file screen opens only
            // once it is granted.
            StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_permission_tips2))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(mContext, LocalNovelFileActivity.class);
                        startActivityForResult(intent, 100);
                    }
                }).request();
        }
    }

    @Override
    public int onCreate() {
        // The layout id supplied to the base class.
        return R.layout.activity_add_book;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
    }
}
