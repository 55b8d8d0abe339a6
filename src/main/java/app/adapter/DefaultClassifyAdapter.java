/*
 * Shows built-in Bookshelf categories as item_default_classify rows through one provider for view
 * type 1, each with an icon and a name.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qiandao.xsydq.R;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;

import provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class DefaultClassifyAdapter extends StkProviderMultiAdapter<Bookshelf> {
    public DefaultClassifyAdapter() {
        super(4);
        addItemProvider(new DefaultClassifyProvider());
    }

    public class DefaultClassifyProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_default_classify;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            Bookshelf bean = (Bookshelf) item;
            // Unlike the custom shelves, the icon comes from a drawable resource id held by the
            // bean, not from a file path loaded through Glide.
            helper.setImageResource(R.id.ivDefaultClassifyIcon, bean.getImgId());
            helper.setText(R.id.tvDefaultClassifyName, bean.getName());
        }
    }
}
