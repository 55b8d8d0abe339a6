/*
 * Maps the add-book layout onto fields. The static viewIdMap tells mapBindings which slot each id
 * fills, and the private constructor casts those slots into seven final view fields. dirtyFlags is
 * guarded by this object's lock and records whether a rebind is pending until executeBindings
 * clears it.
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

import com.qiandao.xsydq.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkEditText;

/**
 * Binding for the add-book form; it has no variables, so a rebind only clears dirtyFlags.
 */
public class AddBookBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root LinearLayout; the ids take slots 1 to 7 in layout order.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // The map is filled once, when the class loads, and each slot number must match a cast in
        // the private constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivAddBookBack, 1);
        viewIdMap.put(R.id.ivAddBookConfirm, 2);
        viewIdMap.put(R.id.container, 3);
        viewIdMap.put(R.id.ivAddBookImage, 4);
        viewIdMap.put(R.id.etAddBookName, 5);
        viewIdMap.put(R.id.tvAddBookClassify, 6);
        viewIdMap.put(R.id.ivAddBookImport, 7);
    }

    public final ImageView ivAddBookBack;

    public final ImageView ivAddBookConfirm;

    public final RelativeLayout container;

    public final RoundImageView ivAddBookImage;

    public final StkEditText etAddBookName;

    public final TextView tvAddBookClassify;

    public final ImageView ivAddBookImport;

    /**
     * Starts at -1 and is set to 1 by the constructor and by invalidateAll; after executeBindings
     * it reads 0. hasPendingBindings reports any nonzero value as pending.
     */
    public long dirtyFlags = -1;

    public AddBookBinding(DataBindingComponent bindingComponent, View root) {
        // 8 = the root plus seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private AddBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; with none, onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0);
        this.ivAddBookBack = (ImageView) bindings[1];
        this.ivAddBookConfirm = (ImageView) bindings[2];
        this.container = (RelativeLayout) bindings[3];
        this.ivAddBookImage = (RoundImageView) bindings[4];
        this.etAddBookName = (StkEditText) bindings[5];
        this.tvAddBookClassify = (TextView) bindings[6];
        this.ivAddBookImport = (ImageView) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // This schedules executeBindings rather than running it at once.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock makes hasPendingBindings report false until the
            // next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
