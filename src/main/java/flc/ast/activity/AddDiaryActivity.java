/*
 * Edits or creates one diary entry and saves it into the month-grouped diary list kept by
 * DiaryDataManager. Callers choose the mode through the static currentDiaryBean and
 * currentDiaryYearMonthChinese before starting the screen: null means a new entry, and anything
 * else prefills an existing one. initView builds the adapters and fills the date, cover, content
 * and stored colour. initData then loads the saved list, fills the weather and colour grids and
 * opens the weather tab. Grid taps set the chosen weather icon and text colour, and confirming
 * writes the whole list back and returns a status code to the caller.
 */
package flc.ast.activity;

import app.adapter.TextColorAdapter;
import app.adapter.WeatherAdapter;
import app.ui.binding.AbstractAddDiaryBinding;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qiandao.xsydq.R;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.bean.DiaryBean;
import flc.ast.bean.TextColorBean;
import flc.ast.bean.WeatherBean;
import flc.ast.dialog.DiaryDeleteDialog;

import data.DiaryDataManager;

import util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import listadapter.BaseAdapter;

import picker.MediaPickerConfig;
import selector.MediaPickerBuilder;
import selector.MediaSelectorConfig;
import listener.MediaResultCallback;

import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class AddDiaryActivity extends BaseAc<AbstractAddDiaryBinding> {

    /**
     * Entry being edited, or null for a new entry. It is read in initView, in both grid fillers
     * and on confirm, so it must be set before the activity starts.
     */
    public static DiaryBean.DataBean currentDiaryBean;
    /**
     * Year-month label of the group holding currentDiaryBean. On confirm, only groups with exactly
     * this label are searched for the entry to update.
     */
    public static String currentDiaryYearMonthChinese;
    /**
     * Working copy of the saved groups. Every change is made here, and the whole list is written
     * back on confirm.
     */
    public List<DiaryBean> mDiaryList;
    private WeatherAdapter mWeatherAdapter;
    private TextColorAdapter mTextColorAdapter;
    /**
     * Index of the highlighted weather cell, kept so the next tap can clear it without scanning
     * the list.
     */
    private int mWeatherTmpPos;
    private int mTextColorTmpPos;
    /**
     * Weather icon and colour string stored in the entry. Both are filled before the user can
     * confirm.
     */
    private Integer mSelectWeatherIcon;
    private String mSelectTextColor;
    /**
     * Cover image path; it is an empty string for a new entry until a picture is picked.
     */
    private String mSelectCoverPath;

    /**
     * WEATHER TAB 对应数据
     */
    private void getWeatherData() {
        // Needs mWeatherAdapter, so it runs from initData after initView has created the adapter.
        List<WeatherBean> list = new ArrayList<>();
        list.add(new WeatherBean(R.drawable.tq1));
        list.add(new WeatherBean(R.drawable.tq2));
        list.add(new WeatherBean(R.drawable.tq3));
        list.add(new WeatherBean(R.drawable.tq4));
        list.add(new WeatherBean(R.drawable.tq5));
        list.add(new WeatherBean(R.drawable.tq6));
        list.add(new WeatherBean(R.drawable.tq7));
        list.add(new WeatherBean(R.drawable.tq8));
        list.add(new WeatherBean(R.drawable.tq9));
        list.add(new WeatherBean(R.drawable.tq10));

        // When editing, the cell whose icon equals the stored weather is preselected. With no
        // match the index keeps its previous value, which is zero on a fresh activity.
        if (currentDiaryBean != null) {
            for (int i = 0; i < list.size(); i++) {
                if (Objects.equals(list.get(i).getWeatherIcon(), currentDiaryBean.getWeather())) {
                    mWeatherTmpPos = i;
                    break;
                }
            }
        } else {
            mWeatherTmpPos = 0;
        }
        // Exactly one cell is marked, and the selected icon is set here so a user who never taps
        // the grid still saves a weather value.
        list.get(mWeatherTmpPos).setSelected(true);
        mSelectWeatherIcon = list.get(mWeatherTmpPos).getWeatherIcon();
        mWeatherAdapter.setList(list);
    }

    /**
     * TEXT COLOR TAB 对应数据
     */
    private void getTextColorData() {
        List<TextColorBean> list = new ArrayList<>();
        list.add(new TextColorBean(R.drawable.ys1, "#000000"));
        list.add(new TextColorBean(R.drawable.ys2, "#FF3900"));
        list.add(new TextColorBean(R.drawable.ys3, "#FF953C"));
        list.add(new TextColorBean(R.drawable.ys4, "#3DAE97"));
        list.add(new TextColorBean(R.drawable.ys5, "#4676FF"));
        list.add(new TextColorBean(R.drawable.ys6, "#FF9AD3"));
        list.add(new TextColorBean(R.drawable.ys7, "#BE90FF"));
        list.add(new TextColorBean(R.drawable.ys8, "#F3EA00"));
        list.add(new TextColorBean(R.drawable.ys9, "#7585CC"));
        list.add(new TextColorBean(R.drawable.ys10, "#12D0EB"));

        // In edit mode mSelectTextColor was already loaded from the entry in initView, so the loop
        // only finds which cell shows it. The stored string is kept even if no cell matches.
        if (currentDiaryBean != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTextColor().equals(mSelectTextColor)) {
                    mTextColorTmpPos = i;
                    break;
                }
            }
        } else {
            // A new entry defaults to the first colour in the list.
            mTextColorTmpPos = 0;
            mSelectTextColor = list.get(0).getTextColor();
        }
        list.get(mTextColorTmpPos).setSelected(true);
        // Color.parseColor needs a colour string in a form like "#FF3900", so the stored or
        // default value must be one.
        mDataBinding.contentEdit.setTextColor(Color.parseColor(mSelectTextColor));
        mTextColorAdapter.setList(list);
    }

    /**
     * 初始化控件显示状态
     */
    private void initControl() {
        // Resets both tabs and hides both grids so the click handler can then highlight only the
        // tab just chosen.
        mDataBinding.weatherTab.setBackgroundColor(Color.TRANSPARENT);
        mDataBinding.weatherTab.setSelected(false);
        mDataBinding.weatherTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mDataBinding.weatherList.setVisibility(View.GONE);

        mDataBinding.textColorTab.setBackgroundColor(Color.TRANSPARENT);
        mDataBinding.textColorTab.setSelected(false);
        mDataBinding.textColorTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mDataBinding.textColorList.setVisibility(View.GONE);
    }

    /**
     * 年份数字转中文
     */
    private String year2Chinese(String year) {
        // Each character of the year indexes the number_name array, so the array needs an entry
        // for every digit from 0 to 9. For the digits 1 then 9, the result joins the entries at
        // index 1 and index 9. A non-digit character makes Integer.parseInt throw.
        String[] numberList = getResources().getStringArray(R.array.number_name);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < year.length(); i++) {
            stringBuilder.append(numberList[Integer.parseInt(year.charAt(i) + "")]);
        }
        return stringBuilder.toString();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_add_diary;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        mDiaryList = new ArrayList<>();

        // A new entry shows today's date and hides delete. An edited entry shows its stored year,
        // month and day joined by dashes and keeps its cover path.
        if (currentDiaryBean == null) {
            mSelectCoverPath = "";
            mDataBinding.deleteIcon.setVisibility(View.GONE);
            mDataBinding.dateText.setText(DateUtil.formatDate(new Date(), "yyyy-MM-dd"));
        } else {
            mSelectCoverPath = currentDiaryBean.getPath();
            mDataBinding.deleteIcon.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mSelectCoverPath)) {
                Glide.with(mContext).load(mSelectCoverPath).into(mDataBinding.coverImage);
            }
            mDataBinding.contentEdit.setText(currentDiaryBean.getContent());
            mSelectTextColor = currentDiaryBean.getTextColor();
            mDataBinding.dateText.setText(currentDiaryBean.getYear() + "-" + currentDiaryBean.getMonth() + "-" + currentDiaryBean.getDay());
        }

        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.coverImage.setOnClickListener(this);
        mDataBinding.weatherTab.setOnClickListener(this);
        mDataBinding.textColorTab.setOnClickListener(this);
        mDataBinding.confirmIcon.setOnClickListener(this);
        mDataBinding.deleteIcon.setOnClickListener(this);

        // Both grids use five columns, so each ten-item list fills two rows.
        mDataBinding.weatherList.setLayoutManager(new GridLayoutManager(mContext, 5));
        mWeatherAdapter = new WeatherAdapter();
        mDataBinding.weatherList.setAdapter(mWeatherAdapter);
        mWeatherAdapter.setOnItemClickListener(this);

        mDataBinding.textColorList.setLayoutManager(new GridLayoutManager(mContext, 5));
        mTextColorAdapter = new TextColorAdapter();
        mDataBinding.textColorList.setAdapter(mTextColorAdapter);
        mTextColorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<DiaryBean> diaryList = DiaryDataManager.getDiaryList();
        // A null or empty saved list leaves mDiaryList empty, and the first confirm then creates
        // the first month group.
        if (diaryList != null && diaryList.size() != 0) {
            mDiaryList.addAll(diaryList);
        }

        getWeatherData();
        getTextColorData();
        // The simulated tap runs onClick, so the weather tab is highlighted and its grid shown on
        // entry.
        mDataBinding.weatherTab.performClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAddDiaryBack:
                finish();
                break;
            case R.id.tvAddDiaryTextColor:
                initControl();
                mDataBinding.textColorTab.setBackgroundColor(Color.WHITE);
                mDataBinding.textColorTab.setSelected(true);
                mDataBinding.textColorTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mDataBinding.textColorList.setVisibility(View.VISIBLE);
                break;
            case R.id.tvAddDiaryWeather:
                initControl();
                mDataBinding.weatherTab.setBackgroundColor(Color.WHITE);
                mDataBinding.weatherTab.setSelected(true);
                mDataBinding.weatherTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mDataBinding.weatherList.setVisibility(View.VISIBLE);
                break;
            // Other views, such as the cover, confirm and delete, go to the base class click
            // handling.
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 点击回调
     */
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivAddDiaryDelete:
                DiaryDeleteDialog diaryDeleteDialog = new DiaryDeleteDialog(mContext);
                diaryDeleteDialog.setListener(new DiaryDeleteHandler(this));
                diaryDeleteDialog.show();
                break;
            case R.id.ivAddDiaryConfirm:
                String content = mDataBinding.contentEdit.getText().toString();
                // Empty content is rejected with a toast, and nothing is saved or returned.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(R.string.et_diary_tips);
                    return;
                }
                int diaryStatus;
                if (currentDiaryBean == null) {
                    // Status 7 reports a new entry to the caller and 8 an edited one. The status
                    // is put in the result under the key diaryStatus.
                    diaryStatus = 7;
                    Date currentDate = new Date();
                    String currentYear = DateUtil.formatDate(currentDate, "yyyy");
                    // The group label joins the year, written digit by digit through number_name,
                    // with the full month name that %tB formats in the default locale. Entries
                    // from the same month share this label.
                    String currentYearMonthChinese = getString(R.string.year_chinese_name, year2Chinese(currentYear), String.format("%tB", currentDate));
                    boolean isExistMonth = false;
                    List<DiaryBean.DataBean> dataBeanList = new ArrayList<>();
                    // Entries of an existing group for this month are copied first, so the new
                    // entry is appended after them.
                    for (DiaryBean diaryBean : mDiaryList) {
                        if (diaryBean.getYearMonthChinese().equals(currentYearMonthChinese)) {
                            isExistMonth = true;
                            dataBeanList.addAll(diaryBean.getDataBeanList());
                            break;
                        }
                    }
                    DiaryBean.DataBean currentBean = new DiaryBean.DataBean();
                    currentBean.setYear(currentYear);
                    currentBean.setMonth(DateUtil.formatDate(currentDate, "MM"));
                    currentBean.setDay(DateUtil.formatDate(currentDate, "dd"));
                    // Week holds the short day name from pattern E and time uses the 24-hour
                    // clock. Both come from the same Date as the other fields.
                    currentBean.setWeek(DateUtil.formatDate(currentDate, "E"));
                    currentBean.setTime(DateUtil.formatDate(currentDate, "HH:mm:ss"));
                    currentBean.setWeather(mSelectWeatherIcon);
                    currentBean.setPath(mSelectCoverPath);
                    currentBean.setContent(content);
                    currentBean.setTextColor(mSelectTextColor);
                    dataBeanList.add(currentBean);
                    // The combined list replaces the list of every group with this label. Without
                    // a match, a new group with year, yyyy-MM date and label is appended at the
                    // end.
                    if (isExistMonth) {
                        for (DiaryBean diaryBean : mDiaryList) {
                            if (diaryBean.getYearMonthChinese().equals(currentYearMonthChinese)) {
                                diaryBean.setDataBeanList(dataBeanList);
                            }
                        }
                    } else {
                        DiaryBean diaryBean = new DiaryBean();
                        diaryBean.setYear(currentYear);
                        diaryBean.setDate(DateUtil.formatDate(currentDate, "yyyy-MM"));
                        diaryBean.setYearMonthChinese(currentYearMonthChinese);
                        diaryBean.setDataBeanList(dataBeanList);
                        mDiaryList.add(diaryBean);
                    }
                } else {
                    // Editing changes only weather, cover, content and colour; year, month, day,
                    // week and time keep their stored values. The entry is matched with equals
                    // against currentDiaryBean inside groups labelled
                    // currentDiaryYearMonthChinese.
                    diaryStatus = 8;
                    for (int i = 0; i < mDiaryList.size(); i++) {
                        if (mDiaryList.get(i).getYearMonthChinese().equals(currentDiaryYearMonthChinese)) {
                            for (int j = 0; j < mDiaryList.get(i).getDataBeanList().size(); j++) {
                                if (mDiaryList.get(i).getDataBeanList().get(j).equals(currentDiaryBean)) {
                                    mDiaryList.get(i).getDataBeanList().get(j).setWeather(mSelectWeatherIcon);
                                    mDiaryList.get(i).getDataBeanList().get(j).setPath(mSelectCoverPath);
                                    mDiaryList.get(i).getDataBeanList().get(j).setContent(content);
                                    mDiaryList.get(i).getDataBeanList().get(j).setTextColor(mSelectTextColor);
                                    break;
                                }
                            }
                        }
                    }
                }
                // The whole list, including untouched groups, is saved before the result is set
                // and the screen closed.
                DiaryDataManager.saveDiaryList(mDiaryList);
                Intent intent = new Intent();
                intent.putExtra("diaryStatus", diaryStatus);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ivAddDiaryImage:
                // The picker opens only after the permission is granted, and the description
                // string accompanies the request.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.get_permission_tips1))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                MediaPickerConfig config = new MediaPickerConfig(AddDiaryActivity.this);
                                MediaPickerBuilder builder = new MediaPickerBuilder(1, config);
                                MediaSelectorConfig selectorConfig = builder.config;
                                // Exactly one item must be chosen, with photos switched off on the
                                // selector config.
                                selectorConfig.supportPhotos = false;
                                selectorConfig.minCount = 1;
                                selectorConfig.maxCount = 1;
                                builder.forResult(new MediaResultCallback() {
                                    @Override
                                    public void onResult(Object data) {
                                        // The result is read as a list of SelectMediaEntity, and
                                        // only its first item is used, matching the count of one
                                        // set above.
                                        List<SelectMediaEntity> list = (List<SelectMediaEntity>) data;
                                        mSelectCoverPath = list.get(0).getPath();
                                        Glide.with(mContext).load(list.get(0).getPath()).into(mDataBinding.coverImage);
                                    }
                                });
                            }
                        })
                        .request();
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseAdapter<?, ?> adapter, View view, int position) {
        // Both grids share this callback, so the adapter type decides which selection changes. The
        // old cell is cleared, the new one marked and the whole grid redrawn. The stored index
        // then moves so the next tap clears the right cell.
        if (adapter instanceof WeatherAdapter) {
            WeatherBean weatherBean = mWeatherAdapter.getItem(position);
            mWeatherAdapter.getItem(mWeatherTmpPos).setSelected(false);
            weatherBean.setSelected(true);
            mWeatherAdapter.notifyDataSetChanged();
            mWeatherTmpPos = position;
            mSelectWeatherIcon = weatherBean.getWeatherIcon();
        } else if (adapter instanceof TextColorAdapter) {
            TextColorBean textColorBean = mTextColorAdapter.getItem(position);
            mTextColorAdapter.getItem(mTextColorTmpPos).setSelected(false);
            textColorBean.setSelected(true);
            mTextColorAdapter.notifyDataSetChanged();
            mTextColorTmpPos = position;
            mSelectTextColor = textColorBean.getTextColor();
            // The colour is applied to the content box at once as a preview.
            mDataBinding.contentEdit.setTextColor(Color.parseColor(mSelectTextColor));
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
    }

    /**
     * Lets the delete dialog remove the current entry from this activity's list.
     */
    public static class DiaryDeleteHandler implements DiaryDeleteDialog.DiaryDeleteListener {
        /**
         * The activity passed in when the delete dialog is opened from onClickCallback.
         */
        public final AddDiaryActivity activity;

        public DiaryDeleteHandler(AddDiaryActivity activity) {
            this.activity = activity;
        }
    }
}
