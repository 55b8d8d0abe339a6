/*
 * Finds the home tab's two shelf lists and its add button by id and exposes them as public fields;
 * no view is set here. The constructor takes the root from slot 0 and the ids from slots 1 to 3.
 * The dirty flag only records whether executeBindings has run since construction or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qiandao.xsydq.R;

/**
 * Binding for the home tab: the default shelves, the custom shelves and the add button.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root LinearLayout; the ids take slots 1 to 3 in layout order.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rvDefaultClassify, 1);
        viewIdMap.put(R.id.ivHomeAdd, 2);
        viewIdMap.put(R.id.rvCustomClassify, 3);
    }

    public final RecyclerView rvDefaultClassify;

    public final ImageView ivHomeAdd;

    public final RecyclerView rvCustomClassify;

    public long dirtyFlags = -1;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // 4 = the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    /**
     * Fields follow viewIdMap's slot numbers, so rvDefaultClassify reads slot 1 and
     * rvCustomClassify slot 3; since both are RecyclerViews, swapping those two map values would
     * swap the lists without any cast failing.
     */
    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvDefaultClassify = (RecyclerView) bindings[1];
        this.ivHomeAdd = (ImageView) bindings[2];
        this.rvCustomClassify = (RecyclerView) bindings[3];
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
        // True from construction and after invalidateAll, until executeBindings sets dirtyFlags
        // back to 0.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        // No observable fields are registered (localFieldCount 0 in super), so no field change can
        // call for a rebind.
        return false;
    }

}
