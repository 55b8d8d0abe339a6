package selector;

import com.valtaza.picselect.MediaPickerActivity;

import listener.MediaResultCallback;
import picker.MediaPickerConfig;

/**
 * Stand-in for the maker's media picker: opens the picture list and delivers the pick to a callback.
 */
public class MediaPickerBuilder {
    public final MediaSelectorConfig config = new MediaSelectorConfig();
    private final MediaPickerConfig pickerConfig;

    /**
     * @param type the kind of media to pick (1: pictures, the only kind here)
     */
    public MediaPickerBuilder(int type, MediaPickerConfig pickerConfig) {
        this.pickerConfig = pickerConfig;
    }

    // Opens the picture list from the config's activity; the pick goes to the callback.
    public void forResult(MediaResultCallback callback) {
        MediaPickerActivity.start(pickerConfig.activity, callback);
    }
}
