/*
 * Passes the binding component, root and observed-field count to ViewDataBinding, then keeps the
 * two layout containers and the five text entries it receives as public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Base for the mine tab binding; the two containers and the five entries are final fields set once.
 */
public abstract class AbstractMineBinding extends ViewDataBinding {

    public final RelativeLayout container;

    public final RelativeLayout extraContainer;

    public final StkTextView aboutUsText;

    public final StkTextView collectionText;

    public final StkTextView feedbackText;

    public final StkTextView privacyText;

    public final StkTextView settingText;

    /**
     * The five StkTextView arguments share one type, so a caller that swaps two of them compiles
     * but binds the wrong entry.
     */
    public AbstractMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, RelativeLayout extraContainer, StkTextView aboutUsText,
            StkTextView collectionText, StkTextView feedbackText, StkTextView privacyText,
            StkTextView settingText) {
        // MineBinding passes 0 observed fields.
        super(_bindingComponent, _root, _localFieldCount);

        // Each field is final, so each is assigned exactly once, here.
        this.container = container;
        this.extraContainer = extraContainer;
        this.aboutUsText = aboutUsText;
        this.collectionText = collectionText;
        this.feedbackText = feedbackText;
        this.privacyText = privacyText;
        this.settingText = settingText;
    }

}
