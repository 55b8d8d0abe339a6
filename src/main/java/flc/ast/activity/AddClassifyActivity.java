/*
 * Adds a custom bookshelf (called a classify here) or edits an existing one. The caller sets the
 * static addClassifyBookshelf before launching, and null means add mode. On confirm, the name and
 * cover are checked and the name is compared with those of the custom bookshelves. In add mode the
 * new bookshelf is saved through BookshelfManager right away. In edit mode nothing is saved here;
 * the new cover path and name go back to the caller as "selectPath" and "selectName" extras on the
 * RESULT_OK intent.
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
import com.valtaza.novelcreator.lib.model.BookshelfManager;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;
import com.valtaza.picselect.entity.SelectMediaEntity;

import app.ui.binding.AddClassifyBinding;
import flc.ast.BaseAc;

import java.util.List;

import listener.MediaResultCallback;
import picker.MediaPickerConfig;
import selector.MediaPickerBuilder;
import selector.MediaSelectorConfig;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class AddClassifyActivity extends BaseAc<AddClassifyBinding> {

    /**
     * Bookshelf being edited, or null to add one; it sets the title, the starting cover and the
     * starting name.
     */
    public static Bookshelf addClassifyBookshelf;

    /**
     * Cover path, starting empty in add mode so the confirm check asks for a cover.
     */
    private String mSelectPath;

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        if (addClassifyBookshelf == null) {
            mDataBinding.tvAddClassifyTitle.setText(R.string.add_classify_title);
            mSelectPath = "";
        } else {
            mDataBinding.tvAddClassifyTitle.setText(R.string.modify_classify_title);
            mSelectPath = addClassifyBookshelf.getImgPath();
            Glide.with(mContext).load(mSelectPath).into(mDataBinding.ivAddClassifyImage);
            mDataBinding.etAddClassifyName.setText(addClassifyBookshelf.getName());
        }
        mDataBinding.ivAddClassifyBack.setOnClickListener(this);
        mDataBinding.ivAddClassifyImage.setOnClickListener(this);
        mDataBinding.ivAddClassifyConfirm.setOnClickListener(this);
        // Keeps the classify name at most 6 characters long
        mDataBinding.etAddClassifyName.addTextChangedListener(new TextWatcher() {
            public CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Holds the text after the change, for the length check in afterTextChanged.
                previousText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int index = mDataBinding.etAddClassifyName.getSelectionStart();
                int selectionEnd = mDataBinding.etAddClassifyName.getSelectionEnd();
                int max = 6;
                // Example: typing a seventh character at the end gives delete(6, 7), which cuts
                // the name back to six characters with the cursor at 6; the setText call fires the
                // watcher again, but six is within the limit.
                if (previousText.length() > max) {
                    s.delete(index - 1, selectionEnd);
                    mDataBinding.etAddClassifyName.setText(s);
                    mDataBinding.etAddClassifyName.setSelection(max);
                    ToastUtils.showShort(getString(R.string.et_max_tips), max);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivAddClassifyBack) {
            finish();
        } else {
            // Other views are passed to the base class handler.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int p = v.getId();
        if (p == R.id.ivAddClassifyConfirm) {
            String name = mDataBinding.etAddClassifyName.getText().toString();
            int tipsId;
            // The name is checked before the cover, and the first missing field is the one
            // reported.
            if (TextUtils.isEmpty(name)) {
                tipsId = R.string.et_classify_name_tips;
            } else if (TextUtils.isEmpty(mSelectPath)) {
                tipsId = R.string.select_cover_tips;
            } else {
                // Names are compared exactly, against custom bookshelves only. When editing,
                // keeping the current name is allowed.
                boolean isSame = false;
                for (Bookshelf bookshelf : BookshelfManager.getInstance().getCustomBookshelves()) {
                    // Example: editing "Fav" to "Sci" when a custom bookshelf named "Sci" exists
                    // marks a duplicate; keeping "Fav" never does, because the name equals the
                    // edited bookshelf's own name.
                    if (bookshelf.getName().equals(name) && (addClassifyBookshelf == null || !name.equals(addClassifyBookshelf.getName()))) {
                        isSame = true;
                        break;
                    }
                }
                if (!isSame) {
                    Intent intent = new Intent();
                    // Only add mode writes to BookshelfManager; edit mode leaves the bookshelf
                    // itself unchanged.
                    if (addClassifyBookshelf == null) {
                        Bookshelf bookshelf = Bookshelf.createBookShelf(name, mSelectPath);
                        BookshelfManager.getInstance().addCustomBookshelf(bookshelf);
                    } else {
                        intent.putExtra("selectPath", mSelectPath);
                        intent.putExtra("selectName", name);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                // Reached only when a matching name was found, because the success path returns
                // above.
                tipsId = R.string.classify_exist_tips;
            }
            ToastUtils.showShort(tipsId);
        } else if (p == R.id.ivAddClassifyImage) {
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_permission_tips1))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        MediaPickerBuilder builder = new MediaPickerBuilder(1, new MediaPickerConfig(AddClassifyActivity.this));
                        MediaSelectorConfig config = builder.config;
                        // One image is both the minimum and the maximum, so the result's first
                        // entry is always the chosen cover.
                        config.supportPhotos = false;
                        config.maxCount = 1;
                        config.minCount = 1;
                        builder.forResult(new MediaResultCallback() {
                            @Override
                            public void onResult(Object result) {
                                List<SelectMediaEntity> list = (List<SelectMediaEntity>) result;
                                // Storing the path is what lets the cover check on confirm pass.
                                mSelectPath = list.get(0).getPath();
                                Glide.with(mContext).load(list.get(0).getPath()).into(mDataBinding.ivAddClassifyImage);
                            }
                        });
                    }
                }).request();
        }
    }

    @Override
    public int onCreate() {
        // The layout id supplied to the base class.
        return R.layout.activity_add_classify;
    }

    @Override
    public void setStatusBar() {
        // Initializes the status bar before setting the color of its text.
        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
    }
}
