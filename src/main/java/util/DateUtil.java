package util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as text.
 */
public class DateUtil {

    /**
     * The date in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd", in the default locale.
     */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatMillis(long millis) {
        return formatDate(new Date(millis), "yyyy-MM-dd HH:mm:ss");
    }
}
