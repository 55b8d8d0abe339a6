/*
 * Connects a book list item layout to its views through androidx data binding. The public
 * constructor runs mapBindings over the root with viewIdMap, and the private one casts the
 * resulting slots and passes them to AbstractBookItemBinding. dirtyFlags carries the
 * pending-rebind state: the constructor and invalidateAll set it, hasPendingBindings reads it, and
 * executeBindings clears it without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qiandao.xsydq.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public class BookItemBinding extends AbstractBookItemBinding {

    /**
     * Slot numbers for mapBindings: index 0 is the root, so the five view ids take 1 to 5.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvBookName, 1);
        viewIdMap.put(R.id.tvBookTime, 2);
        viewIdMap.put(R.id.tvBookStartRead, 3);
        viewIdMap.put(R.id.ivBookMore, 4);
        viewIdMap.put(R.id.ivBookImage, 5);
    }

    /**
     * -1 has every bit set, so hasPendingBindings already reports true before the constructor
     * narrows the value to 1.
     */
    public long dirtyFlags = -1;

    public BookItemBinding(DataBindingComponent bindingComponent, View root) {
        // Length 6 is the root at index 0 plus the five ids at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private BookItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RoundImageView) bindings[5],
                (ImageView) bindings[4],
                (TextView) bindings[1],
                (StkTextView) bindings[3],
                (TextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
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
