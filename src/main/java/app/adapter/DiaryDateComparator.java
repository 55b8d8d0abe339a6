package app.adapter;

import flc.ast.bean.DiaryBean;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

// Orders diary entries newest first.
public class DiaryDateComparator implements Comparator {
    public final DiaryAdapter adapter;
    public DiaryDateComparator(DiaryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object o1, Object o2) {
        DiaryBean.DataBean diary1 = (DiaryBean.DataBean) o1;
        DiaryBean.DataBean diary2 = (DiaryBean.DataBean) o2;
        // Builds "year-month-day time". The time must be HH:mm:ss for the parse below to succeed.
        String date1 = diary1.getYear() + "-" + diary1.getMonth() + "-" + diary1.getDay() + " " + diary1.getTime();
        Date parsed1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date1, new ParsePosition(0));
        String date2 = diary2.getYear() + "-" + diary2.getMonth() + "-" + diary2.getDay() + " " + diary2.getTime();
        // Returns 1 when the first entry is earlier, so later entries sort first. It never returns
        // 0, so entries with equal dates are not treated as equal.
        if (parsed1.before(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date2, new ParsePosition(0)))) {
            return 1;
        }else {
            return -1;
        }
    }
}
