package com.valtaza.idiom.lib.model;

import com.valtaza.idiom.lib.model.bean.Idiom;

import java.util.ArrayList;
import java.util.List;

import idiom.store.IdiomCollectHelper;
import idiom.store.IdiomCollectIdsStore;
import util.JsonUtils;

/**
 * Which idioms the user collected. The ids are read from the "idiom" store on every call and
 * written back on every change, so they outlive the app.
 */
public class CollectManager {
    private static CollectManager sInstance;

    public static synchronized CollectManager getInstance() {
        if (sInstance == null) {
            sInstance = new CollectManager();
        }
        return sInstance;
    }

    private CollectManager() {
    }

    /**
     * The collected ids in the order they were collected; empty when none.
     */
    public List<Integer> getCollectIdiomIds() {
        String json = IdiomCollectHelper.store.preferences.getString("key_collect_ids", null);
        List<Integer> ids = JsonUtils.fromJson(json, new IdiomCollectIdsStore().getType());
        return ids == null ? new ArrayList<>() : ids;
    }

    public boolean isIdiomCollect(Idiom idiom) {
        return getCollectIdiomIds().contains(idiom.getId());
    }

    public void collect(Idiom idiom) {
        List<Integer> ids = getCollectIdiomIds();
        if (!ids.contains(idiom.getId())) {
            ids.add(idiom.getId());
            IdiomCollectHelper.saveCollectIds(ids);
        }
    }

    public void unCollect(Idiom idiom) {
        List<Integer> ids = getCollectIdiomIds();
        if (ids.remove(Integer.valueOf(idiom.getId()))) {
            IdiomCollectHelper.saveCollectIds(ids);
        }
    }
}
