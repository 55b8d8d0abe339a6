package util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * One named SharedPreferences store of the app, kept per name.
 */
public class SpUtils {
    private static final Map<String, SpUtils> sInstances = new HashMap<>();
    private static Application sApp;

    public final SharedPreferences preferences;

    private SpUtils(String name) {
        preferences = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The store with this name. The kept stores belong to one application instance: a new one
     * (as each Robolectric test starts) opens its stores afresh.
     */
    public static synchronized SpUtils getInstance(String name) {
        if (sApp != Utils.getApp()) {
            sInstances.clear();
            sApp = Utils.getApp();
        }
        SpUtils spUtils = sInstances.get(name);
        if (spUtils == null) {
            spUtils = new SpUtils(name);
            sInstances.put(name, spUtils);
        }
        return spUtils;
    }
}
