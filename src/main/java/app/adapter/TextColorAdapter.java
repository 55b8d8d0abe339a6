/*
 * Offers text color choices through one provider for view type 1, in rows that reuse the
 * item_weather layout. Each row shows the choice's icon and marks the selected one.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qiandao.xsydq.R;

import flc.ast.bean.TextColorBean;

import provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class TextColorAdapter extends StkProviderMultiAdapter<TextColorBean> {
    public TextColorAdapter() {
        super(5);
        addItemProvider(new TextColorProvider());
    }

    public class TextColorProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_weather;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            TextColorBean bean = (TextColorBean) item;
            helper.setImageResource(R.id.ivWeatherIcon, bean.getTextColorIcon());
            // setVisible toggles between visible and invisible, so the selector frame keeps its
            // space and rows do not shift when the selection changes.
            helper.setVisible(R.id.flWeatherSelector, bean.isSelected());
        }
    }
}
