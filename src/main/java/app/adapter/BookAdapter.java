/*
 * Binds Book records into item_book rows through a single item provider registered for view type
 * 1. Each bind loads the cover from imgPath with Glide, shows the name, and prints createTime as a
 * year-month-day string.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qiandao.xsydq.R;
import com.valtaza.novelcreator.lib.model.bean.Book;

import java.util.Date;

import provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

import util.TimeUtils;

public class BookAdapter extends StkProviderMultiAdapter<Book> {
    public BookAdapter() {
        addItemProvider(new BookProvider());
    }

    public class BookProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            // 1 is the only type this adapter registers, matching the provider added in the
            // constructor.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_book;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            Book bean = (Book) item;
            RoundImageView ivBookImage = helper.getView(R.id.ivBookImage);
            Glide.with(getContext()).load(bean.imgPath).into(ivBookImage);
            helper.setText(R.id.tvBookName, bean.name);
            // createTime goes to Date(long), so it must be milliseconds since the epoch; a value
            // stored in seconds would land about a thousand times too early.
            helper.setText(R.id.tvBookTime, TimeUtils.getDateFormat("yyyy-MM-dd").format(new Date(bean.createTime)));

        }
    }
}
