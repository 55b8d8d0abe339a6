/*
 * Connects the collection screen layout to the four view fields of AbstractCollectionBinding. The
 * public constructor asks mapBindings for a five-slot array keyed by viewIdMap, and the private
 * one casts and forwards the slots and tags the root. dirtyFlags then records pending work: it is
 * 1 after construction or invalidateAll and 0 once executeBindings runs, and hasPendingBindings
 * reports any nonzero value.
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

public class CollectionBinding extends AbstractCollectionBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivCollectionBack, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.rvCollection, 3);
        // The four ids take slots 1 to 4 and slot 0 is the root, which is why mapBindings is asked
        // for 5.
        viewIdMap.put(R.id.ivNoData, 4);
    }

    public long dirtyFlags = -1;

    public CollectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private CollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[2],
                (ImageView) bindings[1],
                (TextView) bindings[4],
                (RecyclerView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it here.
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
