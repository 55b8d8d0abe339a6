package util;

import com.blankj.utilcode.util.Utils;

/**
 * Converts density-independent pixels to pixels on this screen.
 */
public class DensityUtils {

    /**
     * The dp value in whole pixels, rounded.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }
}
