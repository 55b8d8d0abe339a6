/*
 * Renders one month's diary entries as item_diary_child rows for a single view type. Each row
 * shows the day number, the weekday and time above year-month, a weather icon, and the text in its
 * stored color. An entry with an image path shows the picture and limits the text to two lines;
 * one without hides it and allows three.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qiandao.xsydq.R;

import flc.ast.bean.DiaryBean;

import provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class DiaryChildAdapter extends StkProviderMultiAdapter<DiaryBean.DataBean> {
    public String yearMonth;

    public DiaryChildAdapter() {
        addItemProvider(new DiaryChildProvider());
    }

    public class DiaryChildProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_diary_child;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            DiaryBean.DataBean bean = (DiaryBean.DataBean) item;
            helper.setText(R.id.tvDiaryChildDay, bean.getDay());
            // The weekday and time are separated by an ideographic space, and the year-month goes
            // on a second line.
            helper.setText(R.id.tvDiaryChildDate, bean.getWeek() + "　" + bean.getTime() + "\n" + bean.getYear() + "-" + bean.getMonth());
            // getWeather is used as a drawable resource id.
            helper.setImageResource(R.id.ivDiaryChildWeatherIcon, bean.getWeather());

            TextView tvDiaryChildContent = helper.getView(R.id.tvDiaryChildContent);
            //若存在图片则最多展示两行，否则最多显示3行
            if (TextUtils.isEmpty(bean.getPath())) {
                // Both branches set all three views because holders are recycled; a row that once
                // showed an image would otherwise keep showing it.
                helper.setGone(R.id.viewDiaryChild1, true);
                helper.setGone(R.id.viewDiaryChild2, false);
                helper.setGone(R.id.ivDiaryChildImage, true);
                tvDiaryChildContent.setMaxLines(3);
            } else {
                helper.setGone(R.id.viewDiaryChild1, false);
                helper.setGone(R.id.viewDiaryChild2, true);
                helper.setGone(R.id.ivDiaryChildImage, false);
                RoundImageView ivDiaryChildImage = helper.getView(R.id.ivDiaryChildImage);
                Glide.with(getContext()).load(bean.getPath()).into(ivDiaryChildImage);
                tvDiaryChildContent.setMaxLines(2);
            }
            tvDiaryChildContent.setText(bean.getContent());
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
            // stored color must be a form such as #RRGGBB.
            tvDiaryChildContent.setTextColor(Color.parseColor(bean.getTextColor()));
        }
    }

}
