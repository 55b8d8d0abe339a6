package picker;

import android.app.Activity;

/**
 * Stand-in for the maker's media picker: the activity the picker is opened from.
 */
public class MediaPickerConfig {
    public final Activity activity;

    public MediaPickerConfig(Activity activity) {
        this.activity = activity;
    }
}
