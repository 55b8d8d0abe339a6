/*
 * Passes the binding component, root view and observed-field count up to ViewDataBinding, then
 * stores the eleven views it receives; nothing in this class reads or changes them after
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

/**
 * Base for the add-diary binding; AddDiaryBinding passes the views in id order and each is kept in
 * a final field.
 */
public abstract class AbstractAddDiaryBinding extends ViewDataBinding {

    /**
     * The R.id.container view, handed to the screen's statistics event.
     */
    public final RelativeLayout titleBar;

    public final StkEditText contentEdit;

    public final ImageView backIcon;

    public final TextView confirmIcon;

    public final ImageView deleteIcon;

    public final RoundImageView coverImage;

    /**
     * The two lists are paired with the two tab fields below, one list and one tab for each of the
     * text-color and weather choices.
     */
    public final RecyclerView textColorList;

    public final RecyclerView weatherList;

    public final TextView dateText;

    public final StkTextView textColorTab;

    public final StkTextView weatherTab;

    /**
     * The views must arrive in this parameter order, which is not the layout's slot order. Several
     * parameters share a type, so swapping two of them still compiles but binds the wrong view to
     * a field.
     */
    public AbstractAddDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout titleBar, StkEditText contentEdit, ImageView backIcon,
            TextView confirmIcon, ImageView deleteIcon, RoundImageView coverImage,
            RecyclerView textColorList, RecyclerView weatherList, TextView dateText,
            StkTextView textColorTab, StkTextView weatherTab) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleBar = titleBar;
        this.contentEdit = contentEdit;
        this.backIcon = backIcon;
        this.confirmIcon = confirmIcon;
        this.deleteIcon = deleteIcon;
        this.coverImage = coverImage;
        this.textColorList = textColorList;
        this.weatherList = weatherList;
        this.dateText = dateText;
        this.textColorTab = textColorTab;
        this.weatherTab = weatherTab;
    }

}
