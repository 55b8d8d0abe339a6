/*
 * Finds the diary tab's nine views by id and exposes them as public fields for the fragment to
 * fill; no view is set here. mapBindings fills a ten-slot array from viewIdMap, and the private
 * constructor casts each slot to its field. After that, the dirty-flag methods only track whether
 * executeBindings has run since construction or the last invalidateAll.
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

/**
 * Binding for the diary tab: today's date, the add button and the diary list.
 */
public class FragmentDiaryBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root LinearLayout; the ids take slots 1 to 9 in layout order.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // Each key is a view id and each value the array slot that view lands in, and the
        // constructor's casts read the same slot numbers, so a change here must change both:
        // moving rvDiary to 8 would make the RecyclerView cast hit the ivNoData TextView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.tvDay, 2);
        viewIdMap.put(R.id.tvMonth, 3);
        viewIdMap.put(R.id.tvWeek, 4);
        viewIdMap.put(R.id.tvDayDesc, 5);
        viewIdMap.put(R.id.ivDiaryAdd, 6);
        viewIdMap.put(R.id.rvDiary, 7);
        viewIdMap.put(R.id.ivNoData, 8);
        viewIdMap.put(R.id.container5, 9);
    }

    /**
     * The R.id.container view, handed to the first statistics event.
     */
    public final RelativeLayout event1Container;

    public final TextView tvDay;

    public final TextView tvMonth;

    public final TextView tvWeek;

    public final TextView tvDayDesc;

    public final ImageView ivDiaryAdd;

    public final RecyclerView rvDiary;

    /**
     * The R.id.ivNoData text shown when there is no diary yet.
     */
    public final TextView diaryEmpty;

    /**
     * The R.id.container5 view, handed to the second statistics event.
     */
    public final RelativeLayout event5Container;

    /**
     * Starts at -1, but this initializer runs right after super(), so the constructor's 0x1
     * replaces it before anything reads it.
     */
    public long dirtyFlags = -1;

    public FragmentDiaryBinding(DataBindingComponent bindingComponent, View root) {
        // 10 = the root plus nine ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private FragmentDiaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the layout uses another view type under that id.
        this.event1Container = (RelativeLayout) bindings[1];
        this.tvDay = (TextView) bindings[2];
        this.tvMonth = (TextView) bindings[3];
        this.tvWeek = (TextView) bindings[4];
        this.tvDayDesc = (TextView) bindings[5];
        this.ivDiaryAdd = (ImageView) bindings[6];
        this.rvDiary = (RecyclerView) bindings[7];
        this.diaryEmpty = (TextView) bindings[8];
        this.event5Container = (RelativeLayout) bindings[9];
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
        // Accepts any variable id and stores nothing, since the layout declares no variables.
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
