package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the idiom detail binding; IdiomBinding passes the views and each is kept in a final
 * field.
 */
public abstract class ActivityIdiomBinding extends ViewDataBinding {

    public final RelativeLayout container;

    /**
     * The R.id.container5 view, handed to the second statistics event.
     */
    public final RelativeLayout extraContainer;

    public final ImageView backIcon;

    public final ImageView collectionIcon;

    public final RecyclerView wordList;

    public final TextView exampleText;

    public final TextView explanationText;

    /**
     * The R.id.tvIdiomSource view: where the idiom comes from.
     */
    public final TextView derivationText;

    public ActivityIdiomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, RelativeLayout extraContainer, ImageView backIcon,
            ImageView collectionIcon, RecyclerView wordList, TextView exampleText,
            TextView explanationText, TextView derivationText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.extraContainer = extraContainer;
        this.backIcon = backIcon;
        this.collectionIcon = collectionIcon;
        this.wordList = wordList;
        this.exampleText = exampleText;
        this.explanationText = explanationText;
        this.derivationText = derivationText;
    }

}
