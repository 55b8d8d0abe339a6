package stark.common.basic.adaptermutil;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import listadapter.BaseAdapter;
import provider.BaseItemProvider;

/**
 * Stand-in for the maker's framework: an adapter whose rows are drawn by item providers. A list
 * that has no layout manager of its own gets a grid with the adapter's span count.
 */
public class StkProviderMultiAdapter<T> extends BaseAdapter<T, BaseViewHolder> {

    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();
    private final int spanCount;

    public StkProviderMultiAdapter() {
        this(1);
    }

    public StkProviderMultiAdapter(int spanCount) {
        this.spanCount = spanCount;
    }

    public void addItemProvider(BaseItemProvider provider) {
        providers.put(provider.getItemViewType(), provider);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        }
    }

    /**
     * Every row takes the type of the first provider added.
     */
    @Override
    public int getItemViewType(int position) {
        return providers.keyAt(0);
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        int layoutId = providers.get(viewType).getLayoutId();
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder holder, T item) {
        providers.get(holder.getItemViewType()).convert(holder, item);
    }
}
