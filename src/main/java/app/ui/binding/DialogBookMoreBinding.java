/*
 * Binds the three icons of the book menu dialog. viewIdMap gives their slots, mapBindings fills a
 * four-entry array with the root at slot 0, and the private constructor casts slots 1 to 3 into
 * final fields. dirtyFlags, under this object's lock, records whether a rebind is pending, and
 * executeBindings only clears it.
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
 * Binding for the book menu dialog: edit, delete and cancel icons.
 */
public class DialogBookMoreBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root LinearLayout; the three icons take slots 1 to 3.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // The slots must agree with the casts in the private constructor; the map is filled once,
        // when the class loads.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivBookMoreEdit, 1);
        viewIdMap.put(R.id.ivBookMoreDelete, 2);
        viewIdMap.put(R.id.ivBookMoreCancel, 3);
    }

    public final ImageView editIcon;

    public final ImageView deleteIcon;

    public final ImageView cancelIcon;

    /**
     * A nonzero value means a rebind is pending; the constructor sets it to 1 before requesting
     * one.
     */
    public long dirtyFlags = -1;

    public DialogBookMoreBinding(DataBindingComponent bindingComponent, View root) {
        // 4 = the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private DialogBookMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.editIcon = (ImageView) bindings[1];
        this.deleteIcon = (ImageView) bindings[2];
        this.cancelIcon = (ImageView) bindings[3];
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
        // Returns true whatever id is given; nothing is stored.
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
        // Never asks for a rebind, since no observable field is registered.
        return false;
    }

}
