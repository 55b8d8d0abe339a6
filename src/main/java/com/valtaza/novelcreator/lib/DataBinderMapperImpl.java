/*
 * Supplies a data binding mapper that has no layouts of its own and hands all real binding work to
 * the two mappers returned by collectDependencies. Its layout table and tag-required table are
 * empty, so lookups here fall through to defaults.
 */
package com.valtaza.novelcreator.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }


    public DataBinderMapperImpl() {
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new stark.common.basic.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // Unknown and null tags both map to 0, and with the empty layoutIds map every tag is
        // unknown.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }


    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered; SparseArray.get returns null for any other id.
        return BrIdNames.brNames.get(localId);
    }

    public static class BrIdNames {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            brNames.put(0, "_all");
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so with tagRequiredIds empty the tag
        // check never throws and the method always returns null.
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty view array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (tagRequiredIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);
}
