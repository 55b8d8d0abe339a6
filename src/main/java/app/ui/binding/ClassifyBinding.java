/*
 * Connects the classify screen layout to the six view fields of AbstractClassifyBinding.
 * mapBindings fills a seven-slot array from the root using viewIdMap, and the private constructor
 * casts each slot to its field type and passes it on. After that, dirtyFlags tracks whether a
 * rebind is pending: invalidateAll raises it and schedules one, and executeBindings clears it
 * without changing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qiandao.xsydq.R;

public class ClassifyBinding extends AbstractClassifyBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivClassifyBack, 1);
        viewIdMap.put(R.id.tvClassifyTitle, 2);
        viewIdMap.put(R.id.ivClassifyMore, 3);
        viewIdMap.put(R.id.container, 4);
        viewIdMap.put(R.id.rvClassify, 5);
        // ivNoData lands in slot 6, which the constructor casts to TextView and passes as
        // noDataText.
        viewIdMap.put(R.id.ivNoData, 6);
    }

    public long dirtyFlags = -1;

    public ClassifyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ClassifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: container from 4, back icon 1,
        // more icon 3, no-data text 6, list 5, title 2. A layout view of another type fails its
        // cast with ClassCastException.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[4],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[6],
                (RecyclerView) bindings[5],
                (TextView) bindings[2]);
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
