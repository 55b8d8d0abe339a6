/*
 * Feeds WordBean items to a multi-provider list adapter whose one registered provider inflates
 * item_word2 and fills the pinyin and character text views from each bean.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qiandao.xsydq.R;

import flc.ast.bean.WordBean;

import provider.BaseItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Shows each character of an idiom with its pinyin syllable above it.
 */
public class WordPinyinAdapter extends StkProviderMultiAdapter<WordBean> {
    public WordPinyinAdapter() {
        addItemProvider(new WordPinyinProvider());
    }

    public class WordPinyinProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            // The adapter registers only this provider, so 1 is the one view type it serves.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_word2;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            // The cast holds as long as the adapter is given only WordBean items, as its type
            // parameter declares.
            WordBean bean = (WordBean) item;
            helper.setText(R.id.tvWord2Pinyin, bean.getPinyin());
            helper.setText(R.id.tvWord2Name, bean.getWords());
        }
    }
}
