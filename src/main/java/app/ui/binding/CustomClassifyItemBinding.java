/*
 * Connects a custom classify item layout to the RoundImageView, TextView, TextView constructor of
 * AbstractItemBinding. mapBindings fills four slots, with the root at 0 and the image, name and
 * size views at 1 to 3, and the private constructor casts and forwards them in that order.
 * dirtyFlags then signals pending work until executeBindings resets it, and no view content is set
 * there.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qiandao.xsydq.R;

import stark.common.basic.view.RoundImageView;

public class CustomClassifyItemBinding extends AbstractItemBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivCustomClassifyImage, 1);
        viewIdMap.put(R.id.tvCustomClassifyName, 2);
        viewIdMap.put(R.id.tvCustomClassifySize, 3);
    }

    public long dirtyFlags = -1;

    public CustomClassifyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private CustomClassifyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RoundImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The lock is this instance, the same one hasPendingBindings and executeBindings use, so a
        // flag written on one thread is seen by a read on another.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Asks for a bind pass; until it runs, hasPendingBindings returns true.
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
