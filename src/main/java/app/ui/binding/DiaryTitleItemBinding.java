/*
 * Connects a diary title item layout to the LinearLayout, RecyclerView, TextView constructor of
 * AbstractItemBinding. viewIdMap places the background layout at slot 1, the date text at 2 and
 * the child list at 3. The private constructor casts them and passes them in the order background,
 * list, date. dirtyFlags then records whether executeBindings still has to run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qiandao.xsydq.R;

public class DiaryTitleItemBinding extends AbstractItemBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.llDiaryBg, 1);
        viewIdMap.put(R.id.tvDiaryTitleDate, 2);
        viewIdMap.put(R.id.rvDiaryChild, 3);
    }

    public long dirtyFlags = -1;

    public DiaryTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private DiaryTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 swap here because this overload takes the RecyclerView before the
        // TextView.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[3],
                (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Written under the instance lock, so invalidateAll or executeBindings on another thread
        // cannot interleave with it.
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
