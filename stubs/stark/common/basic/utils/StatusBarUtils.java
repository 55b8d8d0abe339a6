package stark.common.basic.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the maker's framework: status bar colour and text colour.
 */
public class StatusBarUtils {

    private final Activity activity;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    /**
     * Makes the status bar transparent over the screen's own background.
     */
    public void init() {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status bar text when dark is true, light otherwise.
     */
    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * A transparent status bar with the given system UI flags.
     */
    public static void setStatusBarTranslate(Activity activity, int flags) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
