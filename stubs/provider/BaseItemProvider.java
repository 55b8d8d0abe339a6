package provider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Stand-in for the list adapter library (3.x): draws one view type of a multi-type adapter.
 */
public abstract class BaseItemProvider<T> {

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, T item);
}
