/*
 * Abstract ViewDataBinding base for a screen with a TitleBar, a RelativeLayout container and a
 * RecyclerView, kept as public final fields. The constructor passes the component, root and local
 * field count to ViewDataBinding first, then assigns the three views as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;

public abstract class AbstractListTitleBinding extends ViewDataBinding {

    public final RecyclerView classifyList;

    public final RelativeLayout container;

    public final TitleBar titleBar;

    public AbstractListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView classifyList, RelativeLayout container, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.classifyList = classifyList;
        this.container = container;
        this.titleBar = titleBar;
    }

}
