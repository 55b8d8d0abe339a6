/*
 * Binds the diary delete dialog's layout: the constructor finds the root and the two icons through
 * viewIdMap, and the rest of the class keeps only the dirty-flag bookkeeping that ViewDataBinding
 * requires. The layout has no variables or observed fields, so executeBindings sets no view and
 * only clears dirtyFlags. That makes hasPendingBindings false until invalidateAll sets the flag
 * again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qiandao.xsydq.R;

/**
 * Binding for the confirm dialog shown before a diary entry is deleted.
 */
public class DialogDiaryDeleteBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root LinearLayout; cancel is slot 1 and confirm slot 2.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivDiaryDeleteCancel, 1);
        viewIdMap.put(R.id.ivDiaryDeleteConfirm, 2);
    }

    public final ImageView cancelIcon;

    public final ImageView confirmIcon;

    public long dirtyFlags = -1;

    public DialogDiaryDeleteBinding(DataBindingComponent bindingComponent, View root) {
        // 3 = the root plus two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private DialogDiaryDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the layout puts another view type under that id.
        this.cancelIcon = (ImageView) bindings[1];
        this.confirmIcon = (ImageView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from that
        // view later.
        setRootTag(root);
        synchronized (this) {
            // 0x1 is the only flag bit; setting it before requestRebind keeps hasPendingBindings
            // true until executeBindings has run.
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
