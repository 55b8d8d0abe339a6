package flc.ast;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;

/**
 * Base of the app's screens: the framework's activity template plus the statistics events of a
 * screen's containers.
 */
public abstract class BaseAc<T extends ViewDataBinding> extends BaseNoModelActivity<T> {

    public void getStartEvent1(View container) {
        EventStatProxy.getInstance().statEvent1(this, container);
    }

    public void getStartEvent5(View container) {
        EventStatProxy.getInstance().statEvent5(this, container);
    }
}
