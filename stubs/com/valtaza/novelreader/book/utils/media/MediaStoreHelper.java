package com.valtaza.novelreader.book.utils.media;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the maker's reader: finds the book (.txt) files on the device's external storage.
 */
public class MediaStoreHelper {

    /**
     * Receives the book files found.
     */
    public interface BookFileResult {
        void onResult(List<File> files);
    }

    // Scans the external storage at once and hands the .txt files to the callback.
    public static void getAllBookFile(Activity activity, BookFileResult callback) {
        List<File> files = new ArrayList<>();
        findBookFiles(Environment.getExternalStorageDirectory(), files);
        callback.onResult(files);
    }

    // Collects .txt files under dir, in name order, descending into folders.
    private static void findBookFiles(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                findBookFiles(file, out);
            } else if (file.getName().toLowerCase().endsWith(".txt")) {
                out.add(file);
            }
        }
    }
}
