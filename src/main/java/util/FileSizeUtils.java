package util;

import java.util.Locale;

/**
 * File sizes as text.
 */
public class FileSizeUtils {

    /**
     * Bytes below 1 KB as "512B", larger sizes in KB, MB or GB with two decimals, e.g. "1.50KB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
