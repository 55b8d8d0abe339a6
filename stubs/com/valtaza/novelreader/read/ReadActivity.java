package com.valtaza.novelreader.read;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;
import com.valtaza.novelreader.read.bean.CollBookBean;

/**
 * Stand-in for the maker's reader: shows the book's title and below it the whole text of the book
 * file (the bean's cover path), read as UTF-8, in a scroll view.
 */
public class ReadActivity extends Activity {
    private static final String EXTRA_BOOK = "extra_coll_book";

    /**
     * @param isCollected whether the book is on a shelf (not used by this reader)
     */
    public static void start(Context context, CollBookBean collBook, boolean isCollected) {
        Intent intent = new Intent(context, ReadActivity.class);
        intent.putExtra(EXTRA_BOOK, collBook);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CollBookBean collBook = (CollBookBean) getIntent().getSerializableExtra(EXTRA_BOOK);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(collBook.getTitle());
        titleView.setTextSize(18);
        titleView.setPadding(32, 32, 32, 16);
        root.addView(titleView);
        // The book's text, scrolling under the title.
        TextView textView = new TextView(this);
        textView.setText(FileIOUtils.readFile2String(collBook.getCover(), "UTF-8"));
        textView.setPadding(32, 16, 32, 32);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
