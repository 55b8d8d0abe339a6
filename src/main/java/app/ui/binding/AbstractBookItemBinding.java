/*
 * Abstract ViewDataBinding base that BookItemBinding extends. Its constructor forwards only the
 * binding component, root view and local field count to ViewDataBinding, and stores none of the
 * five view arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public abstract class AbstractBookItemBinding extends ViewDataBinding {

    public AbstractBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundImageView image, ImageView more, TextView name, StkTextView startRead,
            TextView time) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
