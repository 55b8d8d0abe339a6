package base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for an item binding of an icon above its name.
 */
public abstract class IconTextBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView nameText;

    /**
     * The last argument is a variant number the subclass passes (1); nothing reads it.
     */
    public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, TextView nameText, int variant) {
        super(_bindingComponent, _root, _localFieldCount);

        this.iconImage = iconImage;
        this.nameText = nameText;
    }

}
