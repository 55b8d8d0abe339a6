package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for the maker's framework: a plain EditText under the name the layouts use.
 */
public class StkEditText extends EditText {

    public StkEditText(Context context) {
        super(context);
    }

    public StkEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
