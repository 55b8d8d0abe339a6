/*
 * Connects the mine screen layout to AbstractMineBinding. The layout is a ScrollView root with two
 * RelativeLayout containers and five StkTextView entries for collection, setting, feedback, about
 * us and privacy. mapBindings fills eight slots via viewIdMap, and the private constructor casts
 * and reorders them. dirtyFlags carries the rebind state: it is 1 after construction or
 * invalidateAll and 0 after executeBindings, which changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qiandao.xsydq.R;

import stark.common.basic.view.StkTextView;

public class MineBinding extends AbstractMineBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container, 1);
        // The constructor casts the views behind these ivMine ids to StkTextView.
        viewIdMap.put(R.id.ivMineCollection, 2);
        viewIdMap.put(R.id.ivMineSetting, 3);
        viewIdMap.put(R.id.ivMineFeedback, 4);
        viewIdMap.put(R.id.ivMineAboutUs, 5);
        viewIdMap.put(R.id.ivMinePrivacy, 6);
        viewIdMap.put(R.id.container5, 7);
    }

    public long dirtyFlags = -1;

    public MineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private MineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as container (1) and container5 (7), then the text entries about us (5),
        // collection (2), feedback (4), privacy (6) and setting (3).
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[7],
                (StkTextView) bindings[5],
                (StkTextView) bindings[2],
                (StkTextView) bindings[4],
                (StkTextView) bindings[6],
                (StkTextView) bindings[3]);
        ((ScrollView) bindings[0]).setTag(null);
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
        // Resets under the lock, so a concurrent invalidateAll either lands before and is cleared
        // here, or lands after and leaves the flag at 1.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
