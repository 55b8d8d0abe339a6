/*
 * Lists the book files found on the device and returns the chosen file's path to the caller.
 * initData asks MediaStoreHelper for every book file, passing a BookFileCallback bound to this
 * activity. That callback hands the list back through the static setBookFiles, which loads it into
 * the adapter. A row tap sets RESULT_OK with the path and closes the screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.LocalNovelAdapter;
import app.ui.binding.AbstractListTitleBinding;

import callback.BookFileCallback;

import com.hjq.bar.TitleBar;
import com.qiandao.xsydq.R;
import com.valtaza.novelreader.book.utils.media.MediaStoreHelper;

import java.io.File;
import java.util.List;

import listadapter.BaseAdapter;

import stark.common.basic.base.BaseTitleBarActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

public class LocalNovelFileActivity extends BaseTitleBarActivity<AbstractListTitleBinding> {
    private LocalNovelAdapter mAdapter;

    // Called by BookFileCallback with the book files found on the device.
    public static void setBookFiles(LocalNovelFileActivity localNovelFileActivity, List list) {
        // The private updateBookFiles is reached only through this static bridge.
        localNovelFileActivity.updateBookFiles(list);
    }

    private void updateBookFiles(List list) {
        // The whole list is handed over at once, so each delivery replaces what the adapter
        // showed.
        this.mAdapter.setNewInstance(list);
    }

    @Override
    public TitleBar getTitleBar() {
        return this.mDataBinding.titleBar;
    }

    @Override
    public void initData() {
        // The scan result comes back later through the callback, and initView has already created
        // the adapter it fills.
        MediaStoreHelper.getAllBookFile(this, new BookFileCallback(this));
    }

    @Override
    public void initView() {
        super.initView();
        EventStatProxy.getInstance().statEvent1(this, this.mDataBinding.container);
        StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        this.mDataBinding.classifyList.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.mAdapter = new LocalNovelAdapter();
        this.mDataBinding.classifyList.setAdapter(this.mAdapter);
        // Row taps are routed to onItemClickCallback below.
        this.mAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_local_novel_file;
    }

    @Override
    public void onItemClickCallback(BaseAdapter<?, ?> adapter, View view, int position) {
        File item = this.mAdapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("bookPath", item.getPath());
        // The caller reads the chosen path from the "bookPath" extra.
        setResult(RESULT_OK, intent);
        finish();
    }
}
