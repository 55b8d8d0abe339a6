/*
 * Shows a list of strings, one per item_word row, through a single provider for view type 1; the
 * idiom banner feeds it one character of an idiom per row.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qiandao.xsydq.R;

import provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class WordAdapter extends StkProviderMultiAdapter<String> {
    public WordAdapter() {
        addItemProvider(new WordProvider());
    }

    public class WordProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_word;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            String bean = (String) item;
            // No trimming or splitting happens here; each string is shown exactly as given.
            helper.setText(R.id.tvWordName, bean);
        }
    }
}
