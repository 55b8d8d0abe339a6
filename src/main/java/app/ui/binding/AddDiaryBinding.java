/*
 * Binds the add-diary layout's views. A static table maps each view id to a slot, mapBindings
 * fills a 12-slot array from the root, and the private constructor casts those slots into the base
 * class's view fields. No variables are bound, so dirtyFlags only records whether a rebind is
 * pending: invalidateAll and the constructor set it to 1, and executeBindings clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.qiandao.xsydq.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

public class AddDiaryBinding extends AbstractAddDiaryBinding {

    /**
     * Values are slot numbers in the array mapBindings fills; they start at 1 because slot 0 is
     * taken by the root LinearLayout.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivAddDiaryBack, 1);
        viewIdMap.put(R.id.tvAddDiaryDate, 2);
        viewIdMap.put(R.id.ivAddDiaryDelete, 3);
        viewIdMap.put(R.id.container, 4);
        viewIdMap.put(R.id.ivAddDiaryImage, 5);
        viewIdMap.put(R.id.tvAddDiaryWeather, 6);
        viewIdMap.put(R.id.tvAddDiaryTextColor, 7);
        viewIdMap.put(R.id.rvWeatherLabel, 8);
        viewIdMap.put(R.id.rvTextColorLabel, 9);
        viewIdMap.put(R.id.etAddDiaryContent, 10);
        viewIdMap.put(R.id.ivAddDiaryConfirm, 11);
    }

    /**
     * Starts with every bit set until the constructor sets it to 1.
     */
    public long dirtyFlags = -1;

    public AddDiaryBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count: the root plus the 11 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private AddDiaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order; for example, slot 4
        // (R.id.container) goes first.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[4],
                (StkEditText) bindings[10],
                (ImageView) bindings[1],
                (TextView) bindings[11],
                (ImageView) bindings[3],
                (RoundImageView) bindings[5],
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[8],
                (TextView) bindings[2],
                (StkTextView) bindings[7],
                (StkTextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Marks one pending bind, so hasPendingBindings reports true until executeBindings
            // runs.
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
        // Accepts any id and stores nothing, since this binding holds no variables.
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
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

}
