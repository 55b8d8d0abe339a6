/*
 * Connects the idiom screen layout to ActivityIdiomBinding. The layout is a ScrollView root
 * holding two containers, back and collection icons, a word list, and explanation, example and
 * source texts. mapBindings collects nine slots from the root via viewIdMap, and the private
 * constructor casts and reorders them for the superclass. dirtyFlags tracks pending work:
 * construction and invalidateAll raise it and request a rebind, and executeBindings clears it
 * without writing anything to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qiandao.xsydq.R;

public class IdiomBinding extends ActivityIdiomBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivIdiomBack, 1);
        viewIdMap.put(R.id.ivIdiomCollection, 2);
        viewIdMap.put(R.id.container, 3);
        viewIdMap.put(R.id.rvIdiomWord, 4);
        viewIdMap.put(R.id.tvIdiomExplain, 5);
        viewIdMap.put(R.id.tvIdiomExample, 6);
        viewIdMap.put(R.id.tvIdiomSource, 7);
        // Eight ids use slots 1 to 8, so with the root at 0 the array needs 9.
        viewIdMap.put(R.id.container5, 8);
    }

    public long dirtyFlags = -1;

    public IdiomBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private IdiomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in this order: container (3), container5 (8), back icon (1), collection icon (2),
        // word list (4), example (6), explain (5), source (7). Example and explain are swapped
        // relative to their slot numbers.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[8],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (RecyclerView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[7]);
        ((ScrollView) bindings[0]).setTag(null);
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
