/*
 * Abstract ViewDataBinding base whose constructor takes seven profile views. It forwards only the
 * binding component, root view and local field count to ViewDataBinding, and stores none of the
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class AbstractProfileBinding extends ViewDataBinding {

    public AbstractProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundImageView avatar, ImageView icon, TextView title, TextView subtitle,
            TextView detail, View divider, View footer) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
