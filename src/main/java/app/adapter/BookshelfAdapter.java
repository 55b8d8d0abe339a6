/*
 * Renders Bookshelf entries as item_custom_classify rows through one provider for view type 1.
 * Each bind loads the shelf image from its path with Glide and shows the name. It also asks
 * BookDbHelper for the books whose type equals the shelf id and prints how many there are through
 * the book_total_size string.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qiandao.xsydq.R;
import com.valtaza.novelcreator.lib.model.BookDbHelper;
import com.valtaza.novelcreator.lib.model.bean.Book;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;

import java.util.List;

import provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class BookshelfAdapter extends StkProviderMultiAdapter<Bookshelf> {
    public BookshelfAdapter() {
        super(1);
        addItemProvider(new BookshelfProvider());
    }

    public class BookshelfProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_custom_classify;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            Bookshelf bean = (Bookshelf) item;
            RoundImageView ivCustomClassifyImage = helper.getView(R.id.ivCustomClassifyImage);
            Glide.with(getContext()).load(bean.getImgPath()).into(ivCustomClassifyImage);
            helper.setText(R.id.tvCustomClassifyName, bean.getName());
            // The list is fetched again on every bind and only its size is used, so the count
            // reflects the database at the moment the row is bound.
            List<Book> items = BookDbHelper.getBooksByType(bean.getId());
            helper.setText(R.id.tvCustomClassifySize, getContext().getString(R.string.book_total_size, items.size()));
        }
    }
}
