package stark.common.basic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import listadapter.BaseAdapter;

/**
 * Stand-in for the maker's framework: an adapter whose rows are one data-bound layout.
 */
public abstract class BaseDBRVAdapter<T, BD extends ViewDataBinding> extends BaseAdapter<T, BaseDataBindingHolder<BD>> {

    private final int layoutId;

    /**
     * The variable id is the binding variable that would take the item; the app's bindings hold
     * no variables.
     */
    public BaseDBRVAdapter(int layoutId, int variableId) {
        this.layoutId = layoutId;
    }

    @Override
    protected BaseDataBindingHolder<BD> createHolder(ViewGroup parent, int viewType) {
        BD binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BaseDataBindingHolder<>(binding.getRoot());
    }
}
