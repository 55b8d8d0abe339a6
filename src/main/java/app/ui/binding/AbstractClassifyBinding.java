/*
 * Abstract ViewDataBinding base for a classify screen that holds six views as public final fields,
 * each set once in the constructor. ClassifyBinding looks the views up in its layout and passes
 * them in. The superclass call has to come first, so the fields are assigned only after
 * ViewDataBinding has taken the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractClassifyBinding extends ViewDataBinding {

    public final RelativeLayout container;

    public final ImageView backIcon;

    public final ImageView moreIcon;

    /**
     * ClassifyBinding fills this from the view with id ivNoData, cast to TextView.
     */
    public final TextView noDataText;

    public final RecyclerView classifyList;

    public final TextView titleText;

    public AbstractClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, ImageView backIcon, ImageView moreIcon,
            TextView noDataText, RecyclerView classifyList, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.backIcon = backIcon;
        this.moreIcon = moreIcon;
        this.noDataText = noDataText;
        this.classifyList = classifyList;
        this.titleText = titleText;
    }

}
