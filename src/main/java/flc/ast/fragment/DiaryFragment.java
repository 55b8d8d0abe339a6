/*
 * Shows a diary page headed by today's day, month name, weekday and a line for that weekday, and
 * lists saved diaries from DiaryDataManager, newest month first. Tapping an entry or the add
 * button passes the chosen DiaryBean and its year-month to AddDiaryActivity through that
 * activity's static fields, then starts it with request code 100. When it returns RESULT_OK for
 * that code, a toast for the returned status is shown and the list is reloaded so changes made
 * there appear.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.DiaryAdapter;
import app.adapter.DiaryChildAdapter;
import listadapter.BaseAdapter;
import data.DiaryDataManager;
import app.ui.binding.FragmentDiaryBinding;
import util.TimeUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.qiandao.xsydq.R;

import flc.ast.activity.AddDiaryActivity;
import flc.ast.bean.DiaryBean;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

/**
 * 日记模块
 */
public class DiaryFragment extends BaseNoModelFragment<FragmentDiaryBinding> {

    private int tmpPos;
    private DiaryAdapter mDiaryAdapter;


    @Override
    public int onCreate() {
        return R.layout.fragment_diary;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);

        mDataBinding.tvDay.setText(TimeUtils.format(new Date(), "dd"));
        mDataBinding.tvMonth.setText(String.format("%tB", new Date()));
        mDataBinding.tvWeek.setText(new SimpleDateFormat("E", Locale.CHINA).format(new Date()));

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes a
        // seven-entry array from 0; a Monday gives 2 and picks entry 1.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        String[] diaryNames = getResources().getStringArray(R.array.day_desc_name);
        mDataBinding.tvDayDesc.setText(diaryNames[day - 1]);
        mDataBinding.ivDiaryAdd.setOnClickListener(this);

        mDataBinding.rvDiary.setLayoutManager(new LinearLayoutManager(mContext));
        mDiaryAdapter = new DiaryAdapter();
        mDataBinding.rvDiary.setAdapter(mDiaryAdapter);
        mDiaryAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseAdapter<?, ?> adapter, View view, int position) {
        //日记条目点击
        if (adapter instanceof DiaryChildAdapter) {
            DiaryChildAdapter diaryChildAdapter = (DiaryChildAdapter) adapter;
            // The intent carries no extras, so these static fields are the only way the activity
            // learns which entry to edit, and they must be set before it starts.
            AddDiaryActivity.currentDiaryBean = diaryChildAdapter.getItem(position);
            AddDiaryActivity.currentDiaryYearMonthChinese = diaryChildAdapter.yearMonth;
            startActivityForResult(new Intent(mContext, AddDiaryActivity.class), 100);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivDiaryAdd) {
            // Clearing both fields marks the launch as a new entry; otherwise the bean from the
            // last opened entry would still be set.
            AddDiaryActivity.currentDiaryBean = null;
            AddDiaryActivity.currentDiaryYearMonthChinese = "";
            startActivityForResult(new Intent(mContext, AddDiaryActivity.class), 100);
        }
    }

    @Override
    public void initData() {
        getDiaryData();
    }

    private void getDiaryData() {
        List<DiaryBean> diaryBeanList = DiaryDataManager.getDiaryList();
        // A null or empty list shows the empty view and hides the RecyclerView, and the adapter
        // keeps whatever list it last held.
        if (diaryBeanList == null || diaryBeanList.size() == 0) {
            mDataBinding.diaryEmpty.setVisibility(View.VISIBLE);
            mDataBinding.rvDiary.setVisibility(View.GONE);
        } else {
            mDataBinding.diaryEmpty.setVisibility(View.GONE);
            mDataBinding.rvDiary.setVisibility(View.VISIBLE);
            getSortShotBefore(diaryBeanList);
            mDiaryAdapter.setList(diaryBeanList);
        }
    }

    /**
     * 降序排列
     */
    private void getSortShotBefore(List<DiaryBean> list) {
        // r2 is compared against r1, which reverses date order so later months come first. Entries
        // in the same month compare equal, and because Collections.sort is stable they keep their
        // original order.
        Collections.sort(list, new Comparator<DiaryBean>() {
            @Override
            public int compare(DiaryBean r1, DiaryBean r2) {
                //较新的日期排在前面，同月返回0
                return stringToDate(r2.getDate()).compareTo(stringToDate(r1.getDate()));
            }
        });
    }


    /**
     * Only a year-month prefix is parsed. Any trailing text, such as a day, is ignored, and the
     * result is the first day of that month. Because a ParsePosition is used, a mismatch returns
     * null instead of throwing.
     */
    private Date stringToDate(String dateStr) {
        ParsePosition position = new ParsePosition(0);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date dateValue = simpleDateFormat.parse(dateStr, position);
        return dateValue;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                // Statuses 7, 8 and 9 select the add, modify and delete messages. A missing extra
                // reads as 0, which shows no toast, but the list is still reloaded.
                int status = data.getIntExtra("diaryStatus", 0);
                switch (status) {
                    case 7:
                        ToastUtils.showShort(R.string.diary_add_success);
                        break;
                    case 8:
                        ToastUtils.showShort(R.string.diary_modify_success);
                        break;
                    case 9:
                        ToastUtils.showShort(R.string.diary_delete_success);
                        break;
                }
                getDiaryData();

            }
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
