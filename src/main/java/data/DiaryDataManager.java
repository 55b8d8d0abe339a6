package data;

import com.google.gson.reflect.TypeToken;

import flc.ast.bean.DiaryBean;

import java.util.ArrayList;
import java.util.List;

import util.JsonUtils;
import util.SpUtils;

/**
 * Keeps the diary, a list of month groups, as JSON in the app's "diary" preferences.
 */
public class DiaryDataManager {
    private static final String STORE_NAME = "diary";
    private static final String KEY_DIARY_LIST = "key_diary_list";

    /**
     * A newly parsed list on every call; empty when nothing is stored.
     */
    public static List<DiaryBean> getDiaryList() {
        String json = SpUtils.getInstance(STORE_NAME).preferences.getString(KEY_DIARY_LIST, null);
        List<DiaryBean> list = JsonUtils.fromJson(json, new TypeToken<List<DiaryBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveDiaryList(List<DiaryBean> diaryList) {
        SpUtils.getInstance(STORE_NAME).preferences.edit().putString(KEY_DIARY_LIST, JsonUtils.toJson(diaryList)).apply();
    }
}
