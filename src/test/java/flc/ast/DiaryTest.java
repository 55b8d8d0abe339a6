/*
 * Drives the diary tab from MainActivity in the zh-CN locale, so month and weekday names come out
 * in Chinese. Each test seeds DiaryDataManager before building main, opens the tab, and handles
 * the editor screen by hand. editor() records the intent main started for a result and builds
 * AddDiaryActivity from it, and back() returns the editor's result to main under that same intent,
 * so the two must be called in that order. rows() lays out a list so that every group or entry row
 * can be read.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.qiandao.xsydq.R;
import com.valtaza.picselect.MediaPickerActivity;

import data.DiaryDataManager;
import flc.ast.activity.AddDiaryActivity;
import flc.ast.bean.DiaryBean;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.*;
import java.util.*;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/**
 * The diary tab driven from the app's start: header, month groups, writing, editing and deleting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DiaryTest {
    /**
     * Background colours expected on month groups, TEAL for the first and PURPLE for the rest, and
     * the text colour of the fifth swatch, BLUE.
     */
    private static final int TEAL = 0xFF00B29F, PURPLE = 0xFFA066DE, BLUE = 0xFF4676FF;
    private MainActivity main;
    /**
     * Set by editor() and reused by back(), which needs the very intent main started.
     */
    private Intent request;

    @Test
    public void headerShowsTodayAndEmptyState() throws Exception {
        open();
        Calendar now = Calendar.getInstance();
        // Calendar numbers weekdays from 1 for Sunday to 7, so the description for Sunday is
        // lines[0].
        int weekday = now.get(Calendar.DAY_OF_WEEK);
        DateFormatSymbols zh = DateFormatSymbols.getInstance(Locale.CHINA);
        String[] lines = main.getResources().getStringArray(R.array.day_desc_name);
        assertEquals(7, lines.length);
        String shown = str(v(main, R.id.tvDay)) + " " + str(v(main, R.id.tvMonth)) + " " + str(v(main, R.id.tvWeek));
        // The header shows the day as two digits, then the month name and the short weekday name
        // in Chinese.
        assertEquals(String.format("%02d %s %s", now.get(Calendar.DAY_OF_MONTH), zh.getMonths()[now.get(Calendar.MONTH)],
                zh.getShortWeekdays()[weekday]), shown);
        assertEquals(lines[weekday - 1], str(v(main, R.id.tvDayDesc)));
        assertEquals(View.VISIBLE, v(main, R.id.ivNoData).getVisibility());
        assertEquals(View.GONE, v(main, R.id.rvDiary).getVisibility());
    }

    @Test
    public void writeEntryFilesItInItsMonth() throws Exception {
        Date now = new Date();
        String ym = new SimpleDateFormat("yyyy-MM").format(now);
        // The group key is the year written in Chinese digits plus 年 and the month name in the
        // default locale, e.g. 二〇二四年五月 for May 2024.
        String key = cn(ym.substring(0, 4)) + "年" + String.format("%tB", now);
        // A saved entry at the very start of this month makes the new entry join an existing
        // group, and it sorts below the new one.
        save(month(key, entry(ym + "-01 00:00:00", "月初", "")));
        File png = png("w.png");
        open();
        // Granted before the editor opens its picker, so the picker can list the PNG.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        AddDiaryActivity add = editor(v(main, R.id.ivDiaryAdd));
        RecyclerView weather = v(add, R.id.rvWeatherLabel);
        // The weather labels are shown first and the colour labels stay hidden until their tab is
        // tapped.
        assertTrue(v(add, R.id.tvAddDiaryWeather).isSelected());
        assertEquals(View.GONE, v(add, R.id.rvTextColorLabel).getVisibility());
        assertEquals(10, rows(weather).size());
        // The fourth weather label (index 3) is the one the saved row later shows as tq4.
        rows(weather).get(3).performClick();
        v(add, R.id.tvAddDiaryTextColor).performClick();
        List<View> swatches = rows(v(add, R.id.rvTextColorLabel));
        assertEquals(10, swatches.size());
        // The fifth swatch (index 4) sets the content text to BLUE at once.
        swatches.get(4).performClick();
        EditText content = v(add, R.id.etAddDiaryContent);
        assertEquals(BLUE, content.getCurrentTextColor());

        v(add, R.id.ivAddDiaryImage).performClick();
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        ArrayList<View> found = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(found, png.getName(), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Lets the picked image load before the form is checked.
        settle();
        assertPicture(v(add, R.id.ivAddDiaryImage));
        v(add, R.id.ivAddDiaryConfirm).performClick();
        // Saving with empty content is refused and the form stays open for the next attempt.
        assertEquals("请输入日记内容", toast());
        content.setText("去公园散步");
        v(add, R.id.ivAddDiaryConfirm).performClick();
        back(add);

        assertEquals("日记添加成功", toast());
        List<View> groups = groups();
        assertEquals(1, groups.size());
        assertEquals(key, title(groups.get(0)));
        List<View> entries = entries(groups.get(0));
        // The new entry, written today, sits above the one from the first of the month.
        assertEquals(2, entries.size());
        View row = entries.get(0);
        assertEquals(new SimpleDateFormat("dd").format(now), str(v(row, R.id.tvDiaryChildDay)));
        assertTrue(str(v(row, R.id.tvDiaryChildDate)).matches(
                new SimpleDateFormat("E").format(now) + "　\\d\\d:\\d\\d:\\d\\d\n" + ym));
        assertEquals(R.drawable.tq4, resId(v(row, R.id.ivDiaryChildWeatherIcon)));
        TextView text = v(row, R.id.tvDiaryChildContent);
        assertEquals("去公园散步", str(text));
        assertEquals(BLUE, text.getCurrentTextColor());
        assertPicture(v(row, R.id.ivDiaryChildImage));
    }

    @Test
    public void editEntryChangesItInPlace() throws Exception {
        DiaryBean.DataBean old = entry("2024-03-09 20:15:00", "看电影", png("e.png").getPath());
        // tq7 is the seventh weather icon, so the editor should mark the selector at index 6.
        old.setWeather(R.drawable.tq7);
        old.setTextColor("#FF3900");
        save(month("二〇二四年三月", old));
        open();
        AddDiaryActivity add = editor(entries(groups().get(0)).get(0));
        settle();
        assertEquals("2024-03-09", str(v(add, R.id.tvAddDiaryDate)));
        EditText content = v(add, R.id.etAddDiaryContent);
        assertEquals("看电影", str(content));
        // The stored "#FF3900" is shown as an opaque colour, 0xFFFF3900.
        assertEquals(0xFFFF3900, content.getCurrentTextColor());
        assertEquals(View.VISIBLE, v(rows(v(add, R.id.rvWeatherLabel)).get(6), R.id.flWeatherSelector).getVisibility());
        assertPicture(v(add, R.id.ivAddDiaryImage));
        assertEquals(View.VISIBLE, v(add, R.id.ivAddDiaryDelete).getVisibility());
        content.setText("看两场电影");
        v(add, R.id.ivAddDiaryConfirm).performClick();
        back(add);

        assertEquals("日记修改成功", toast());
        List<View> entries = entries(groups().get(0));
        assertEquals(1, entries.size());
        assertEquals("看两场电影", str(v(entries.get(0), R.id.tvDiaryChildContent)));
    }

    @Test
    public void deleteDropsEmptyMonthOnly() throws Exception {
        // Saved January first, but the newest month is listed first, so groups().get(0) below is
        // March and its only entry is removed.
        save(month("二〇二四年一月", entry("2024-01-05 09:00:00", "甲", ""), entry("2024-01-06 09:00:00", "乙", "")),
                month("二〇二四年三月", entry("2024-03-09 20:15:00", "丙", "")));
        open();
        AddDiaryActivity add = editor(entries(groups().get(0)).get(0));
        v(add, R.id.ivAddDiaryDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDiaryDeleteConfirm).performClick();
        back(add);

        assertEquals("日记删除成功", toast());
        List<View> groups = groups();
        assertEquals(1, groups.size());
        // Only the month that became empty disappears; January keeps both of its entries.
        assertEquals("二〇二四年一月", title(groups.get(0)));
        assertEquals(2, entries(groups.get(0)).size());
    }

    @Test
    public void monthsAndEntriesNewestFirst() throws Exception {
        int y = Calendar.getInstance().get(Calendar.YEAR);
        String year = "" + y, last = "" + (y - 1);
        String[] keys = {cn(year) + "年一月", cn(last) + "年十一月", cn(last) + "年二月"};
        // Months are saved out of order and must be listed newest first, as in keys.
        save(month(keys[2], entry(last + "-02-14 10:00:00", "二月", "")),
                month(keys[0], entry(year + "-01-01 08:00:00", "新年", "")),
                month(keys[1], entry(last + "-11-03 08:00:00", "三日", ""),
                        entry(last + "-11-21 18:30:00", "晚上", ""), entry(last + "-11-21 09:00:00", "早上", "")));
        open();
        List<View> groups = groups();
        // Within November, entries sort newest first by day and time: the 21st at 18:30, the 21st
        // at 09:00, then the 3rd.
        String[] order = {"晚上", "早上", "三日"};
        List<View> november = entries(groups.get(1));
        for (int i = 0; i < 3; i++) {
            assertEquals(keys[i], title(groups.get(i)));
            // Only the first group gets TEAL; every later one is PURPLE.
            assertEquals(i == 0 ? TEAL : PURPLE, bg(groups.get(i)));
            assertEquals(order[i], str(v(november.get(i), R.id.tvDiaryChildContent)));
        }
    }

    private void open() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches main to the diary tab; settle() lets the list fill before tests read it.
        v(main, R.id.ivDairy).performClick();
        settle();
    }

    private AddDiaryActivity editor(View tap) {
        tap.performClick();
        // getNextStartedActivityForResult is null unless the tap used startActivityForResult, in
        // which case .intent throws.
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AddDiaryActivity.class, request).setup().get();
    }

    private void back(AddDiaryActivity add) throws Exception {
        assertTrue(add.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle();
    }

    /**
     * Looks the id up under a View or an Activity; any other root fails the cast.
     */
    private static <T extends View> T v(Object root, int id) {
        return root instanceof View ? ((View) root).findViewById(id) : ((Activity) root).findViewById(id);
    }

    private List<View> groups() {
        return rows(v(main, R.id.rvDiary));
    }

    private static List<View> entries(View group) {
        return rows(v(group, R.id.rvDiaryChild));
    }

    private static List<View> rows(RecyclerView rv) {
        // OR-ing EXACTLY with the size forms an exact measure spec, 1000 by 4000 pixels, tall
        // enough that every row in these tests is laid out.
        rv.measure(View.MeasureSpec.EXACTLY | 1000, View.MeasureSpec.EXACTLY | 4000);
        rv.layout(0, 0, 1000, 4000);
        List<View> rows = new ArrayList<>();
        // Only the direct children are collected, in layout order, so this reads rows of one list
        // level.
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    private static void settle() throws InterruptedException {
        // Twenty rounds of draining the main looper with 20 ms sleeps, about 400 ms, to let
        // background loads post back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String str(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String title(View group) {
        return str(v(group, R.id.tvDiaryTitleDate));
    }

    private static int bg(View group) {
        // The group background must be a ColorDrawable for its colour to be compared.
        return ((ColorDrawable) v(group, R.id.llDiaryBg).getBackground()).getColor();
    }

    private static String toast() {
        return str(ShadowToast.getLatestToast().getView().findViewById(android.R.id.message));
    }

    private static int resId(View image) {
        // Robolectric records which drawable resource an image was created from, so this tells a
        // placeholder from a loaded picture.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * Passes when the view no longer shows the add-picture placeholder.
     */
    private static void assertPicture(View image) {
        assertNotEquals(R.drawable.ic_add_picture, resId(image));
    }

    private static File png(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // Writes an 8x8 RGB PNG with the desktop ImageIO, which these tests run on, onto the
        // emulated storage.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static String cn(String year) {
        StringBuilder b = new StringBuilder();
        for (char c : year.toCharArray()) {
            // Maps each ASCII digit to a Chinese digit by index, e.g. "2024" to 二〇二四; a non-digit
            // would index outside the table.
            b.append("〇一二三四五六七八九".charAt(c - '0'));
        }
        return b.toString();
    }

    private static void save(DiaryBean... months) {
        DiaryDataManager.saveDiaryList(Arrays.asList(months));
    }

    private static DiaryBean month(String key, DiaryBean.DataBean... entries) {
        DiaryBean month = new DiaryBean();
        // Year and date come from the first entry, so at least one entry is required and every
        // entry is assumed to share that month.
        month.setYear(entries[0].getYear());
        month.setDate(entries[0].getYear() + "-" + entries[0].getMonth());
        month.setYearMonthChinese(key);
        month.setDataBeanList(Arrays.asList(entries));
        return month;
    }

    /**
     * when must be in yyyy-MM-dd HH:mm:ss form: the substrings take year, month, day and the time
     * from the 12th character on.
     */
    private static DiaryBean.DataBean entry(String when, String text, String path) throws ParseException {
        DiaryBean.DataBean entry = new DiaryBean.DataBean();
        entry.setYear(when.substring(0, 4));
        entry.setMonth(when.substring(5, 7));
        entry.setDay(when.substring(8, 10));
        // The weekday is derived from the date part and formatted in the default locale.
        entry.setWeek(new SimpleDateFormat("E").format(new SimpleDateFormat("yyyy-MM-dd").parse(when)));
        entry.setTime(when.substring(11));
        entry.setWeather(R.drawable.tq1);
        entry.setPath(path);
        entry.setContent(text);
        entry.setTextColor("#000000");
        return entry;
    }
}
