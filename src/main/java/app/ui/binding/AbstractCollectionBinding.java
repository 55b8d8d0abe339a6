/*
 * Abstract ViewDataBinding base for a collection screen that holds its container, back icon,
 * empty-state text and list as public final fields. CollectionBinding resolves the four views from
 * its layout and hands them to the constructor, which stores each one as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractCollectionBinding extends ViewDataBinding {

    public final RelativeLayout container;

    public final ImageView backIcon;

    /**
     * CollectionBinding fills this from the view with id ivNoData.
     */
    public final TextView noDataText;

    public final RecyclerView collectionList;

    public AbstractCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, ImageView backIcon, TextView noDataText,
            RecyclerView collectionList) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.backIcon = backIcon;
        this.noDataText = noDataText;
        this.collectionList = collectionList;
    }

}
