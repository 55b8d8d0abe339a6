package com.valtaza.picselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listener.MediaResultCallback;

/**
 * Stand-in for the maker's media picker screen: lists the pictures under the device's external
 * storage, one row each; a tap hands that picture to the waiting callback and closes.
 */
public class MediaPickerActivity extends Activity {
    private static MediaResultCallback pendingCallback;

    // Opens the list; the tapped picture goes to the callback.
    public static void start(Activity activity, MediaResultCallback callback) {
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, MediaPickerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("选择图片");
        titleView.setTextSize(18);
        titleView.setPadding(32, 32, 32, 32);
        list.addView(titleView);
        List<File> pictures = new ArrayList<>();
        findPictures(Environment.getExternalStorageDirectory(), pictures);
        for (File picture : pictures) {
            TextView row = new TextView(this);
            row.setText(picture.getName());
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> onPicked(picture));
            list.addView(row);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
    }

    // Hands the one picked picture back as a List<SelectMediaEntity>.
    private void onPicked(File picture) {
        List<SelectMediaEntity> result = new ArrayList<>();
        result.add(new SelectMediaEntity(picture.getAbsolutePath()));
        MediaResultCallback callback = pendingCallback;
        pendingCallback = null;
        callback.onResult(result);
        finish();
    }

    // Collects picture files under dir, in name order, descending into folders.
    private static void findPictures(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                findPictures(file, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif")) {
                out.add(file);
            }
        }
    }
}
