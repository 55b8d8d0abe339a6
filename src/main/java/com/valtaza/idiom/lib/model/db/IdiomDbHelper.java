package com.valtaza.idiom.lib.model.db;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtaza.idiom.lib.model.bean.Idiom;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.inf.IRetCallback;

/**
 * Idioms from the asset idiom.json, read once. Results are handed to the callback before the
 * call returns.
 */
public class IdiomDbHelper {
    private static final String IDIOM_DATA_PATH = "idiom.json";

    private static List<Idiom> sIdioms;

    private static synchronized List<Idiom> getAll() {
        if (sIdioms == null) {
            try (Reader reader = new InputStreamReader(Utils.getApp().getAssets().open(IDIOM_DATA_PATH), StandardCharsets.UTF_8)) {
                sIdioms = new Gson().fromJson(reader, new TypeToken<List<Idiom>>() {
                }.getType());
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + IDIOM_DATA_PATH, e);
            }
        }
        return sIdioms;
    }

    /**
     * Up to count different idioms in random order; fewer when the data holds fewer. The owner
     * is not needed, since the result is delivered at once.
     */
    public static void randomGet(LifecycleOwner owner, int count, IRetCallback<List<Idiom>> callback) {
        List<Idiom> idioms = new ArrayList<>(getAll());
        Collections.shuffle(idioms);
        callback.onResult(new ArrayList<>(idioms.subList(0, Math.min(count, idioms.size()))));
    }

    /**
     * The idioms with these ids in the order of ids (unknown ids skipped), then limit of them
     * starting at offset.
     */
    public static void getByIds(List<Integer> ids, int offset, int limit, IRetCallback<List<Idiom>> callback) {
        Map<Integer, Idiom> byId = new HashMap<>();
        for (Idiom idiom : getAll()) {
            byId.put(idiom.getId(), idiom);
        }
        List<Idiom> found = new ArrayList<>();
        for (Integer id : ids) {
            Idiom idiom = byId.get(id);
            if (idiom != null) {
                found.add(idiom);
            }
        }
        int from = Math.min(offset, found.size());
        callback.onResult(new ArrayList<>(found.subList(from, Math.min(from + limit, found.size()))));
    }
}
