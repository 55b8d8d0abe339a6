/*
 * Connects a word item layout with pinyin, words and explanation text views to ThreeTextBinding.
 * mapBindings collects the three views plus the root into a four-slot array, and the private
 * constructor casts and forwards them. dirtyFlags follows the same cycle as the other bindings:
 * construction and invalidateAll raise it to 1 and request a rebind, and executeBindings clears it
 * without setting any text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qiandao.xsydq.R;

import base.ThreeTextBinding;

public class CollectionWordBinding extends ThreeTextBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvCollectionPinYin, 1);
        viewIdMap.put(R.id.tvCollectionWords, 2);
        viewIdMap.put(R.id.tvCollectionExplain, 3);
    }

    public long dirtyFlags = -1;

    public CollectionWordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private CollectionWordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in this order: explanation (slot 3), pinyin (slot 1), words (slot 2), then the
        // literal 1 that ThreeTextBinding takes.
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2],
                1);
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be fetched from that view afterwards.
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
