package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx data binding's ViewDataBinding: holds the root view, finds the views of a
 * layout by id and runs a rebind at once when one is requested.
 */
public abstract class ViewDataBinding {

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /**
     * Stores this binding as the root's tag, where DataBindingUtil.getBinding finds it.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Rebinds right away.
     */
    protected void requestRebind() {
        executeBindings();
    }

    /**
     * Returns the views of a layout: the root in slot 0 and each descendant whose id is a key of
     * viewsWithIds in the slot that id maps to.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (root instanceof ViewGroup) {
            mapChildren((ViewGroup) root, bindings, viewsWithIds);
        }
        return bindings;
    }

    // Walks the whole tree below the group, filling the slot of every mapped id.
    private static void mapChildren(ViewGroup group, Object[] bindings, SparseIntArray viewsWithIds) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int index = viewsWithIds == null ? -1 : viewsWithIds.get(child.getId(), -1);
            if (index > 0 && bindings[index] == null) {
                bindings[index] = child;
            }
            if (child instanceof ViewGroup) {
                mapChildren((ViewGroup) child, bindings, viewsWithIds);
            }
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Layouts included into a binding's layout; the app's layouts include none.
     */
    public static class IncludedLayouts {
    }
}
