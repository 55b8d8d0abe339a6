/*
 * Finds the idiom tab's date texts, banner and two containers by id and exposes them as public
 * fields; no view is set here. mapBindings fills a six-slot array from viewIdMap, and the
 * constructor casts slots 1 to 5 to the fields. The dirty-flag methods track only whether
 * executeBindings has run since construction or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qiandao.xsydq.R;
import com.youth.banner.Banner;

/**
 * Binding for the idiom tab: today's date and the banner of idioms.
 */
public class FragmentIdiomBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root LinearLayout; the ids take slots 1 to 5 in layout order.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // R.id.container and R.id.container5 are also mapped in FragmentDiaryBinding, but each
        // binding searches only the view tree under its own root, so the shared ids do not clash.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.tvDay, 2);
        viewIdMap.put(R.id.tvWeekMonth, 3);
        viewIdMap.put(R.id.banner, 4);
        viewIdMap.put(R.id.container5, 5);
    }

    /**
     * The R.id.container view, handed to the first statistics event.
     */
    public final RelativeLayout event1Container;

    public final TextView tvDay;

    public final TextView tvWeekMonth;

    public final Banner banner;

    /**
     * The R.id.container5 view, handed to the second statistics event.
     */
    public final RelativeLayout event5Container;

    public long dirtyFlags = -1;

    public FragmentIdiomBinding(DataBindingComponent bindingComponent, View root) {
        // 6 = the root plus five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private FragmentIdiomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.event1Container = (RelativeLayout) bindings[1];
        this.tvDay = (TextView) bindings[2];
        this.tvWeekMonth = (TextView) bindings[3];
        // Banner comes from a third-party library; the cast throws ClassCastException if the
        // layout uses another type under R.id.banner.
        this.banner = (Banner) bindings[4];
        this.event5Container = (RelativeLayout) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Sets the single dirty bit so the requestRebind below schedules executeBindings; that
            // call only clears the flag, so the rebind does no view work.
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
