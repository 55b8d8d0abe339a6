/*
 * Offers weather choices in item_weather rows through one provider for view type 1. Each row shows
 * a weather icon, with a selector frame shown only for the selected bean.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qiandao.xsydq.R;

import flc.ast.bean.WeatherBean;

import provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class WeatherAdapter extends StkProviderMultiAdapter<WeatherBean> {
    public WeatherAdapter() {
        super(5);
        addItemProvider(new WeatherProvider());
    }

    public class WeatherProvider extends BaseItemProvider {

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
            WeatherBean bean = (WeatherBean) item;
            helper.setImageResource(R.id.ivWeatherIcon, bean.getWeatherIcon());
            // The frame is hidden as invisible rather than gone, so the icon stays in the same
            // position whether or not it is selected.
            helper.setVisible(R.id.flWeatherSelector, bean.isSelected());
        }
    }
}
