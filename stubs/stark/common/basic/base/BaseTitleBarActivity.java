package stark.common.basic.base;

import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

/**
 * Stand-in for the maker's framework: the activity template for a screen under a title bar.
 */
public abstract class BaseTitleBarActivity<T extends ViewDataBinding> extends BaseNoModelActivity<T> {

    public abstract TitleBar getTitleBar();

    /**
     * The title bar closes the screen by itself; subclasses add their views.
     */
    @Override
    public void initView() {
    }
}
