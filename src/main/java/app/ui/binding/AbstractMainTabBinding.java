/*
 * Abstract ViewDataBinding base for a main screen with four tab icons, kept as public final
 * fields. MainTabBinding supplies the views. The FrameLayout argument is accepted but not stored,
 * so only the icons can be reached through this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractMainTabBinding extends ViewDataBinding {

    public final ImageView dairyIcon;

    public final ImageView homeIcon;

    public final ImageView idiomIcon;

    public final ImageView mineIcon;

    public AbstractMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout fragment, ImageView dairyIcon, ImageView homeIcon, ImageView idiomIcon,
            ImageView mineIcon) {
        super(_bindingComponent, _root, _localFieldCount);

        this.dairyIcon = dairyIcon;
        this.homeIcon = homeIcon;
        this.idiomIcon = idiomIcon;
        this.mineIcon = mineIcon;
    }

}
