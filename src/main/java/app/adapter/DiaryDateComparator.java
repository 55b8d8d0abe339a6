/*
 * Compares two diary entries by joining their year, month, day and time fields into one timestamp
 * string, parsing each string with a new SimpleDateFormat and comparing the resulting Dates.
 */
package app.adapter;

import flc.ast.bean.DiaryBean;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

// Orders diary entries newest first.
public class DiaryDateComparator implements Comparator<DiaryBean.DataBean> {
    public final DiaryAdapter adapter;
    public DiaryDateComparator(DiaryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(DiaryBean.DataBean diary1, DiaryBean.DataBean diary2) {
        String date1 = diary1.getYear() + "-" + diary1.getMonth() + "-" + diary1.getDay() + " " + diary1.getTime();
        // The pattern needs the time with seconds. Parsing with a ParsePosition returns null
        // instead of throwing when the text does not match, and a null parsed1 then fails at
        // before(). Numeric fields such as a month of 3 without a leading zero still parse.
        Date parsed1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date1, new ParsePosition(0));
        String date2 = diary2.getYear() + "-" + diary2.getMonth() + "-" + diary2.getDay() + " " + diary2.getTime();
        Date parsed2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date2, new ParsePosition(0));
        // Returns 1 when the first entry is earlier, so later entries sort first, and 0 for equal
        // dates.
        if (parsed1.before(parsed2)) {
            return 1;
        }else {
            return parsed1.equals(parsed2) ? 0 : -1;
        }
    }
}
