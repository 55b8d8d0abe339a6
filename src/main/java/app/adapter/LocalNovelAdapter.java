/*
 * Lists local novel files with data binding. Each row shows the file's name, its formatted size,
 * and its absolute path with the external storage root swapped for a readable label.
 */
package app.adapter;

import android.os.Environment;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.qiandao.xsydq.R;

import databinding.ItemLocalNovelBinding;

import java.io.File;

import stark.common.basic.adapter.BaseDBRVAdapter;

import util.FileSizeUtils;

public class LocalNovelAdapter extends BaseDBRVAdapter<File, ItemLocalNovelBinding> {
    public LocalNovelAdapter() {
        super(R.layout.item_local_novel, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemLocalNovelBinding> helper, File item) {
        ItemLocalNovelBinding dataBinding = helper.getDataBinding();
        dataBinding.tvName.setText(item.getName());
        dataBinding.tvSize.setText(FileSizeUtils.formatSize(item.length()));
        // replace swaps every occurrence, so <root>/Novels/a.txt shows as 存储空间/Novels/a.txt, while
        // paths outside that root stay unchanged.
        dataBinding.tvPath.setText(item.getAbsolutePath().replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "存储空间"));
    }
}
