/*
 * Connects the main tab layout, a FrameLayout root with a fragment FrameLayout and four tab icons,
 * to AbstractMainTabBinding. mapBindings fills a six-slot array through viewIdMap, and the private
 * constructor casts the slots and forwards them. dirtyFlags holds the pending-rebind state shared
 * by invalidateAll, hasPendingBindings and executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qiandao.xsydq.R;

public class MainTabBinding extends AbstractMainTabBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // ivHome is slot 1 and ivDairy slot 2, but the superclass takes the dairy icon first, so
        // the constructor passes slot 2 and then slot 1.
        viewIdMap.put(R.id.ivHome, 1);
        viewIdMap.put(R.id.ivDairy, 2);
        viewIdMap.put(R.id.ivIdiom, 3);
        viewIdMap.put(R.id.ivMine, 4);
        viewIdMap.put(R.id.flFragment, 5);
    }

    public long dirtyFlags = -1;

    public MainTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private MainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[5],
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (ImageView) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Links the binding to the root view so the binding can be recovered from that view.
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Queues a bind pass, in which executeBindings only resets dirtyFlags to 0.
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
