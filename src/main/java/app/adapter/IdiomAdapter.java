/*
 * Lists idioms in item_collection rows through one provider for view type 1, showing each idiom's
 * pinyin, its word and its explanation.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qiandao.xsydq.R;
import com.valtaza.idiom.lib.model.bean.Idiom;

import provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class IdiomAdapter extends StkProviderMultiAdapter<Idiom> {
    public IdiomAdapter() {
        super(2);
        addItemProvider(new IdiomProvider());
    }

    public class IdiomProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_collection;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            // All three texts are set on every bind, so a recycled row never keeps another idiom's
            // values.
            Idiom bean = (Idiom) item;
            helper.setText(R.id.tvCollectionPinYin, bean.getPinyin());
            helper.setText(R.id.tvCollectionWords, bean.getWord());
            helper.setText(R.id.tvCollectionExplain, bean.getExplanation());
        }
    }
}
