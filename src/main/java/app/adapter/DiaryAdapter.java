/*
 * Lists diary entries grouped by year and month. Each group row shows its Chinese year-month
 * label, a background color picked by whether its year is the current one, and a nested list of
 * that month's entries. The nested list gets a fresh DiaryChildAdapter on each bind, is sorted
 * newest first, and reuses this adapter's item click listener.
 */
package app.adapter;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qiandao.xsydq.R;

import flc.ast.bean.DiaryBean;

import java.util.Collections;
import java.util.Date;

import provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import util.TimeUtils;

public class DiaryAdapter extends StkProviderMultiAdapter<DiaryBean> {
    public DiaryAdapter() {
        addItemProvider(new DiaryProvider());
    }

    public class DiaryProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_diary;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            DiaryBean bean = (DiaryBean) item;
            helper.setText(R.id.tvDiaryTitleDate, bean.getYearMonthChinese());

            //当年为蓝色，否则为紫色
            String developYear = TimeUtils.formatDate(new Date(), "yyyy");
            String itemYear = bean.getYear();
            // The year match is a plain string comparison, so getYear must yield the same
            // four-digit form that the yyyy pattern produces.
            if (developYear.equals(itemYear)) {
                helper.setBackgroundColor(R.id.llDiaryBg, Color.parseColor("#00B29F"));
            } else {
                helper.setBackgroundColor(R.id.llDiaryBg, Color.parseColor("#A066DE"));
            }
            RecyclerView rvDiaryChild = helper.getView(R.id.rvDiaryChild);
            rvDiaryChild.setLayoutManager(new LinearLayoutManager(getContext()));
            DiaryChildAdapter diaryChildAdapter = new DiaryChildAdapter();
            rvDiaryChild.setAdapter(diaryChildAdapter);
            diaryChildAdapter.yearMonth = bean.getYearMonthChinese();
            // Sorting reorders the bean's own list in place, so its stored order is newest first
            // after the first bind.
            Collections.sort(bean.getDataBeanList(), new DiaryDateComparator(DiaryAdapter.this));
            diaryChildAdapter.setList(bean.getDataBeanList());
            // The listener is read at bind time, so one set after rows are bound only reaches rows
            // bound later. A tap reports the child adapter and the entry's position within its
            // month.
            diaryChildAdapter.setOnItemClickListener(DiaryAdapter.this.getOnItemClickListener());
        }
    }
}
