/*
 * Maps the bookshelf form layout onto six final view fields. viewIdMap gives each id a slot,
 * mapBindings fills an array of seven, and the private constructor casts slots 1 to 6. A lock on
 * this object guards dirtyFlags, which the constructor and invalidateAll set and executeBindings
 * clears.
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
 * Binding for the add or edit bookshelf form; it declares no variables.
 */
public class AddClassifyBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root LinearLayout; the ids take slots 1 to 6 in layout order.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // The map runs once at class load. If a slot number here changes, the matching cast below
        // must change too, or the cast throws ClassCastException wherever the view types differ.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivAddClassifyBack, 1);
        viewIdMap.put(R.id.tvAddClassifyTitle, 2);
        viewIdMap.put(R.id.ivAddClassifyConfirm, 3);
        viewIdMap.put(R.id.container, 4);
        viewIdMap.put(R.id.ivAddClassifyImage, 5);
        viewIdMap.put(R.id.etAddClassifyName, 6);
    }

    public final ImageView ivAddClassifyBack;

    public final TextView tvAddClassifyTitle;

    public final ImageView ivAddClassifyConfirm;

    public final RelativeLayout container;

    public final RoundImageView ivAddClassifyImage;

    public final StkEditText etAddClassifyName;

    /**
     * Holds 1 while a rebind is pending and 0 after it; the initial -1 is overwritten in the
     * constructor.
     */
    public long dirtyFlags = -1;

    public AddClassifyBinding(DataBindingComponent bindingComponent, View root) {
        // 7 = the root plus six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private AddClassifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivAddClassifyBack = (ImageView) bindings[1];
        this.tvAddClassifyTitle = (TextView) bindings[2];
        this.ivAddClassifyConfirm = (ImageView) bindings[3];
        this.container = (RelativeLayout) bindings[4];
        this.ivAddClassifyImage = (RoundImageView) bindings[5];
        this.etAddClassifyName = (StkEditText) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Queues the first executeBindings right after construction.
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
            // Any nonzero flag counts as a pending binding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every id.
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
        // No observable field is registered, so a change never requests a rebind.
        return false;
    }

}
