/*
 * Maps this app's layouts to their binding classes for the data binding library. getLayoutId turns
 * a layout's root tag into a layout id, getDataBinder then builds the matching binding around the
 * inflated root, and convertBrIdToString names variable ids. collectDependencies adds the
 * novelcreator library's mapper, so that library's layouts are bound by its own mapper rather than
 * here.
 */
package com.qiandao.xsydq;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AddBookBinding;
import app.ui.binding.AddClassifyBinding;
import app.ui.binding.AddDiaryBinding;
import app.ui.binding.BookItemBinding;
import app.ui.binding.ClassifyBinding;
import app.ui.binding.CollectionBinding;
import app.ui.binding.CollectionWordBinding;
import app.ui.binding.CustomClassifyItemBinding;
import app.ui.binding.DefaultClassifyItemBinding;
import app.ui.binding.DialogBookMoreBinding;
import app.ui.binding.DialogClassifyDeleteBinding;
import app.ui.binding.DialogClassifyMoreBinding;
import app.ui.binding.DialogDiaryDeleteBinding;
import app.ui.binding.DiaryTitleItemBinding;
import app.ui.binding.FragmentDiaryBinding;
import app.ui.binding.FragmentHomeBinding;
import app.ui.binding.FragmentIdiomBinding;
import app.ui.binding.IdiomBinding;
import app.ui.binding.ListTitleBinding;
import app.ui.binding.MainTabBinding;
import app.ui.binding.MineBinding;

import databinding.ItemLocalNovelBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's binding mapper: makes the binding of each of its layouts and leaves every other layout
 * to the novelcreator mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Layout tag ("layout/<name>_0") to layout id.
     */
    public static class LayoutIdMap {
        /**
         * Holds 22 entries; a layout must be listed both here and in getDataBinder's switch to be
         * bound, since a tag missing here makes getLayoutId return 0.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(22);

        static {
            // Keys follow the "layout/<name>_0" tag the library writes on a layout's root; for
            // example, the root tag "layout/activity_add_book_0" gives R.layout.activity_add_book.
            layoutIds.put("layout/activity_add_book_0", R.layout.activity_add_book);
            layoutIds.put("layout/activity_add_classify_0", R.layout.activity_add_classify);
            layoutIds.put("layout/activity_add_diary_0", R.layout.activity_add_diary);
            layoutIds.put("layout/activity_classify_0", R.layout.activity_classify);
            layoutIds.put("layout/activity_collection_0", R.layout.activity_collection);
            layoutIds.put("layout/activity_idiom_0", R.layout.activity_idiom);
            // activity_local_novel_file is bound by ListTitleBinding rather than by a class named
            // after the layout; see the switch in getDataBinder.
            layoutIds.put("layout/activity_local_novel_file_0", R.layout.activity_local_novel_file);
            layoutIds.put("layout/activity_main_0", R.layout.activity_main);
            layoutIds.put("layout/dialog_book_more_0", R.layout.dialog_book_more);
            layoutIds.put("layout/dialog_classify_delete_0", R.layout.dialog_classify_delete);
            layoutIds.put("layout/dialog_classify_more_0", R.layout.dialog_classify_more);
            layoutIds.put("layout/dialog_diary_delete_0", R.layout.dialog_diary_delete);
            layoutIds.put("layout/fragment_diary_0", R.layout.fragment_diary);
            layoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
            layoutIds.put("layout/fragment_idiom_0", R.layout.fragment_idiom);
            layoutIds.put("layout/fragment_mine_0", R.layout.fragment_mine);
            layoutIds.put("layout/item_book_0", R.layout.item_book);
            layoutIds.put("layout/item_collection_0", R.layout.item_collection);
            layoutIds.put("layout/item_custom_classify_0", R.layout.item_custom_classify);
            layoutIds.put("layout/item_default_classify_0", R.layout.item_default_classify);
            layoutIds.put("layout/item_diary_0", R.layout.item_diary);
            // The binding for item_local_novel, ItemLocalNovelBinding, comes from the databinding
            // package rather than app.ui.binding.
            layoutIds.put("layout/item_local_novel_0", R.layout.item_local_novel);
        }
    }

    /**
     * Needs no state; every lookup uses the static tables.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Lets the merged mapper also consult the novelcreator library's mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Each call returns a fresh instance of the library's mapper.
        result.add(new com.valtaza.novelcreator.lib.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A view with no layout tag arrives here as null; 0 is the id returned for any tag this
        // mapper does not know.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        // The null check avoids unboxing a missing value: "layout/fragment_home_0" gives
        // R.layout.fragment_home, while "layout/other_0" gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * SparseArray.get returns null for any id other than 0.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 ("_all") is known; the layouts declare no variables.
        return BrIdNames.brNames.get(localId);
    }

    /**
     * Indexed by BR id and read only by convertBrIdToString.
     */
    public static class BrIdNames {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            // Id 0 is the data binding library's "_all" id, which stands for every variable at
            // once.
            brNames.put(0, "_all");
        }
    }

    /**
     * The view must be the root whose tag getLayoutId resolved; each binding's constructor then
     * finds its child views by id within that root.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each layout's root view goes to its own binding; any other layout gets null.
        switch (layoutId) {
            case R.layout.activity_add_book:
                return new AddBookBinding(bindingComponent, view);
            case R.layout.activity_add_classify:
                return new AddClassifyBinding(bindingComponent, view);
            case R.layout.activity_add_diary:
                return new AddDiaryBinding(bindingComponent, view);
            case R.layout.activity_classify:
                return new ClassifyBinding(bindingComponent, view);
            case R.layout.activity_collection:
                return new CollectionBinding(bindingComponent, view);
            case R.layout.activity_idiom:
                return new IdiomBinding(bindingComponent, view);
            case R.layout.activity_local_novel_file:
                return new ListTitleBinding(bindingComponent, view);
            case R.layout.activity_main:
                return new MainTabBinding(bindingComponent, view);
            case R.layout.dialog_book_more:
                return new DialogBookMoreBinding(bindingComponent, view);
            case R.layout.dialog_classify_delete:
                return new DialogClassifyDeleteBinding(bindingComponent, view);
            case R.layout.dialog_classify_more:
                return new DialogClassifyMoreBinding(bindingComponent, view);
            case R.layout.dialog_diary_delete:
                return new DialogDiaryDeleteBinding(bindingComponent, view);
            case R.layout.fragment_diary:
                return new FragmentDiaryBinding(bindingComponent, view);
            case R.layout.fragment_home:
                return new FragmentHomeBinding(bindingComponent, view);
            case R.layout.fragment_idiom:
                return new FragmentIdiomBinding(bindingComponent, view);
            case R.layout.fragment_mine:
                return new MineBinding(bindingComponent, view);
            // Each call makes a new binding, so two roots of the same layout never share one.
            case R.layout.item_book:
                return new BookItemBinding(bindingComponent, view);
            case R.layout.item_collection:
                return new CollectionWordBinding(bindingComponent, view);
            case R.layout.item_custom_classify:
                return new CustomClassifyItemBinding(bindingComponent, view);
            case R.layout.item_default_classify:
                return new DefaultClassifyItemBinding(bindingComponent, view);
            case R.layout.item_diary:
                return new DiaryTitleItemBinding(bindingComponent, view);
            case R.layout.item_local_novel:
                return new ItemLocalNovelBinding(bindingComponent, view);
            // Ids not in the switch, such as a novelcreator layout or the 0 that getLayoutId
            // returns for an unknown tag, get null here.
            default:
                return null;
        }
    }

    /**
     * Any layout id gives null, including the ids of this app's own layouts.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout here has a merge root, so there is never more than one root view to bind.
        return null;
    }
}
