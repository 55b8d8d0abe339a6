package util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting for the lists and tabs; the text comes from DateUtil.formatDate.
 */
public class TimeUtils {

    public static String format(Date date, String pattern) {
        return DateUtil.formatDate(date, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return DateUtil.formatDate(date, pattern);
    }

    /**
     * A formatter for the pattern in the default locale.
     */
    public static SimpleDateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern);
    }
}
