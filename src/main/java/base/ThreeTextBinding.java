package base;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for an item binding of three texts: an explanation, its pinyin and its words.
 */
public abstract class ThreeTextBinding extends ViewDataBinding {

    public final TextView explainText;

    public final TextView pinyinText;

    public final TextView wordsText;

    /**
     * The last argument is a variant number the subclass passes (1); nothing reads it.
     */
    public ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView explainText, TextView pinyinText, TextView wordsText, int variant) {
        super(_bindingComponent, _root, _localFieldCount);

        this.explainText = explainText;
        this.pinyinText = pinyinText;
        this.wordsText = wordsText;
    }

}
