/*
 * Unlike the library's TitleBar, which has setters such as setTitle, this stub sets its title once
 * here and keeps no reference to change it.
 */
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the title bar library: a back arrow that closes the activity and a title, which is
 * android:text from the layout or the activity's label.
 */
public class TitleBar extends LinearLayout {

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView backView = new TextView(context);
        backView.setText("←");
        backView.setTextSize(22);
        backView.setPadding(32, 16, 32, 16);
        backView.setOnClickListener(v -> {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
        addView(backView);
        TextView titleView = new TextView(context);
        titleView.setTextSize(18);
        CharSequence title = attrs == null ? null
                : context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text}).getText(0);
        if (title == null && context instanceof Activity) {
            title = ((Activity) context).getTitle();
        }
        titleView.setText(title);
        addView(titleView);
    }
}
