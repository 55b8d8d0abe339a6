package util;

/**
 * File name helpers.
 */
public class FileUtil {

    /**
     * The text after the last '.' of the file name, e.g. "txt" for "/books/a.txt"; "" when the
     * name has no '.'.
     */
    public static String getFileExtension(String path) {
        int dot = path.lastIndexOf('.');
        if (dot <= path.lastIndexOf('/')) {
            return "";
        }
        return path.substring(dot + 1);
    }
}
