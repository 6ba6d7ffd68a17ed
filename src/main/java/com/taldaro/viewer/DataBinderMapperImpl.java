/*
 * Maps layout ids and view tags to data-binding classes for the two bound layouts in this module.
 * A layout id is first turned into a local constant through LAYOUT_IDS, and then the root view's
 * tag picks the concrete binding; viewer_word_footer has a separate binding for its large-screen
 * variant. Tag-to-layout lookup, binding-id names and the dependency mappers are kept in their own
 * tables.
 */
package com.taldaro.viewer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.viewer.databinding.ActivityWordBindingImpl;
import com.taldaro.viewer.databinding.ViewerWordFooterBindingImpl;
import com.taldaro.viewer.databinding.ViewerWordFooterBindingLargeImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITY_WORD = 1;
    private static final int LAYOUT_VIEWER_WORD_FOOTER = 2;

    /**
     * SparseIntArray.get returns 0 for absent keys, so the local constants start at 1 and a result
     * of 0 means the layout is not mapped.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

    static {
        LAYOUT_IDS.put(R.layout.activity_word, LAYOUT_ACTIVITY_WORD);
        LAYOUT_IDS.put(R.layout.viewer_word_footer, LAYOUT_VIEWER_WORD_FOOTER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A mapped layout whose root has no tag cannot be matched to a binding, so this fails
            // fast.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITY_WORD: {
                    if ("layout/activity_word_0".equals(tag)) {
                        return new ActivityWordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_word is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWER_WORD_FOOTER: {
                    // The tag records which resource folder the layout came from:
                    // "layout/viewer_word_footer_0" gives the default binding and
                    // "layout-large/viewer_word_footer_0" gives the large one.
                    if ("layout/viewer_word_footer_0".equals(tag)) {
                        return new ViewerWordFooterBindingImpl(bindingComponent, view);
                    }
                    if ("layout-large/viewer_word_footer_0".equals(tag)) {
                        return new ViewerWordFooterBindingLargeImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewer_word_footer is invalid. Received: " + tag);
                }
            }
        }
        // Unmapped layout ids return null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and the method returns null in every case once
            // the check passes.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Example: "layout-large/viewer_word_footer_0" maps to R.layout.viewer_word_footer, as
        // does the default tag; an unknown tag gives 0.
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; SparseArray.get returns null for any other id.
        return DataBindingNames.idToName.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // These mappers are returned alongside this one for layouts and bindings it does not map
        // itself.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.taldaro.components.DataBinderMapperImpl());
        return result;
    }

    private static class DataBindingNames {
        final static SparseArray<String> idToName = new SparseArray<>(1);

        static {
            // The single entry maps id 0 to "_all".
            idToName.put(0, "_all");
        }
    }

    private static class LayoutTagMap {
        final static HashMap<String, Integer> tagToLayoutId;

        static {
            // Three tags map to two layouts, because both footer tags point to the same layout id.
            tagToLayoutId = new HashMap<>(3);

            tagToLayoutId.put("layout/activity_word_0", R.layout.activity_word);
            tagToLayoutId.put("layout/viewer_word_footer_0", R.layout.viewer_word_footer);
            tagToLayoutId.put("layout-large/viewer_word_footer_0", R.layout.viewer_word_footer);
        }
    }
}
