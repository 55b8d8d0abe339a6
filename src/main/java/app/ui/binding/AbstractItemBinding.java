/*
 * Abstract ViewDataBinding base shared by two item bindings with different views. Each overload
 * forwards only the component, root and local field count, and stores no views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.RoundImageView;

public abstract class AbstractItemBinding extends ViewDataBinding {

    /**
     * DiaryTitleItemBinding reaches this overload, because its LinearLayout, RecyclerView,
     * TextView arguments match it.
     */
    public AbstractItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout diaryBg, RecyclerView diaryChild, TextView titleDate) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    /**
     * CustomClassifyItemBinding reaches this overload through its RoundImageView, TextView,
     * TextView arguments.
     */
    public AbstractItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundImageView image, TextView name, TextView size) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
