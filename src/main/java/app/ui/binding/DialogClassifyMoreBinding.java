/*
 * Binds the four entries of the bookshelf menu dialog. viewIdMap assigns them slots 1 to 4,
 * mapBindings returns a five-entry array with the root at slot 0, and the private constructor
 * casts each slot to its field type. dirtyFlags is read and written only under this object's lock
 * and marks a pending rebind from construction or invalidateAll until executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qiandao.xsydq.R;

/**
 * Binding for the bookshelf menu dialog: add a book, edit, delete or cancel.
 */
public class DialogClassifyMoreBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root LinearLayout; the four entries take slots 1 to 4.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The map is filled once at class load. Slot 2 is cast to TextView and the other three to
        // ImageView, so moving ids between slots can throw ClassCastException.
        viewIdMap.put(R.id.ivClassifyMoreAdd, 1);
        viewIdMap.put(R.id.ivClassifyMoreEdit, 2);
        viewIdMap.put(R.id.ivClassifyMoreDelete, 3);
        viewIdMap.put(R.id.ivClassifyMoreCancel, 4);
    }

    public final ImageView addIcon;

    public final TextView editText;

    public final ImageView deleteIcon;

    public final ImageView cancelIcon;

    /**
     * Stays -1 until the constructor sets it to 1.
     */
    public long dirtyFlags = -1;

    public DialogClassifyMoreBinding(DataBindingComponent bindingComponent, View root) {
        // 5 = the root plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private DialogClassifyMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.addIcon = (ImageView) bindings[1];
        this.editText = (TextView) bindings[2];
        this.deleteIcon = (ImageView) bindings[3];
        this.cancelIcon = (ImageView) bindings[4];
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
            // Clearing the flag is the whole of the rebind; no view is written.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, as none is observed.
        return false;
    }

}
