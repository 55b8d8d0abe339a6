/*
 * Data binding for a list row of three TextViews with no binding variables: the constructor looks
 * up the views once through viewIdMap, and the dirty flag only tracks whether a rebind is pending,
 * since there is nothing to bind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qiandao.xsydq.R;

/**
 * Binding for one local book file row: its name, size and path.
 */
public class ItemLocalNovelBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root LinearLayout; name, size and path take slots 1 to 3.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvName, 1);
        viewIdMap.put(R.id.tvSize, 2);
        viewIdMap.put(R.id.tvPath, 3);
    }

    public final TextView tvName;

    public final TextView tvSize;

    public final TextView tvPath;

    /**
     * Nonzero means a rebind is pending; it starts at -1, the constructor sets it to 1, and only
     * executeBindings clears it.
     */
    public long dirtyFlags = -1;

    public ItemLocalNovelBinding(DataBindingComponent bindingComponent, View root) {
        // 4 = the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ItemLocalNovelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are registered, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // The casts require the layout's tvName, tvSize and tvPath to be TextViews and its root a
        // LinearLayout, or construction throws ClassCastException.
        this.tvName = (TextView) bindings[1];
        this.tvSize = (TextView) bindings[2];
        this.tvPath = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
