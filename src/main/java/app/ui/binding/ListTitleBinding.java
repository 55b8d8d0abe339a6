/*
 * Binds the local book file screen's layout by handing its title bar, container and list to
 * AbstractListTitleBinding's constructor. mapBindings fills a four-slot array from viewIdMap, and
 * the constructor passes slots 3, 2 and 1 to the superclass in that order. The dirty-flag methods
 * only track whether executeBindings has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.qiandao.xsydq.R;

/**
 * Binding for the local book file list, built on AbstractListTitleBinding; it declares no
 * variables.
 */
public class ListTitleBinding extends AbstractListTitleBinding {

    /**
     * Slot 0 is the root LinearLayout; the title bar is slot 1, container 2 and the list 3.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // rvLocalNovel's view is what the superclass receives as its classifyList argument, so
        // that list is this id's RecyclerView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleBar, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.rvLocalNovel, 3);
    }

    public long dirtyFlags = -1;

    public ListTitleBinding(DataBindingComponent bindingComponent, View root) {
        // 4 = the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ListTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: classifyList is slot 3, container 2, titleBar 1.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[3],
                (RelativeLayout) bindings[2],
                (TitleBar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view; it follows the clearing of the root's layout
        // tag just above.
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; the layout has no variables, so nothing is written to the
            // views.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
