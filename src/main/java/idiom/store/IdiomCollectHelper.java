/*
 * Persists the list of collected idiom ids as a JSON string under key_collect_ids in the
 * preferences store named idiom.
 */
package idiom.store;

import java.util.List;

import util.JsonUtils;
import util.SpUtils;

public class IdiomCollectHelper {

    public static SpUtils store = SpUtils.getInstance("idiom");

    public static void saveCollectIds(List<Integer> collectIds) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        store.preferences.edit().putString("key_collect_ids", JsonUtils.toJson(collectIds)).apply();
    }

}
