package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for androidx data binding's DataBindingUtil: inflates a layout and makes its binding
 * with the app's mapper or, failing that, the mappers it depends on.
 */
public class DataBindingUtil {

    /**
     * The app's mapper first, then each dependency once, depth first.
     */
    private static final List<DataBinderMapper> sMappers = new ArrayList<>();

    private static final Set<Class<?>> sMapperClasses = new HashSet<>();

    static {
        addMapper(new com.qiandao.xsydq.DataBinderMapperImpl());
    }

    private static void addMapper(DataBinderMapper mapper) {
        if (sMapperClasses.add(mapper.getClass())) {
            sMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    private DataBindingUtil() {
    }

    /**
     * Sets the layout as the activity's content and returns the binding of its root.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /**
     * Inflates the layout and returns the binding of its root; when attached, the root is the
     * parent's last child.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, layoutId);
    }

    /**
     * The binding already made for this root view, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        Object tag = view.getTag();
        return tag instanceof ViewDataBinding ? (T) tag : null;
    }

    // Asks each mapper in turn; the first binding made wins.
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        for (DataBinderMapper mapper : sMappers) {
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }
}
