/*
 * Maps three layouts to their binding classes. A layout resource id is first translated to a local
 * constant, and then the root view's tag chooses among configuration variants, so one layout can
 * yield a default binding or a large-screen binding. getLayoutId runs the reverse lookup from tag
 * to layout id. convertBrIdToString turns a property id into its name. collectDependencies returns
 * three further mappers in a fixed order.
 */
package com.fenvalio.viewer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.viewer.databinding.ActivityWordBindingImpl;
import com.fenvalio.viewer.databinding.DetailWordBindingAltImpl;
import com.fenvalio.viewer.databinding.DetailWordBindingImpl;
import com.fenvalio.viewer.databinding.ViewerWordFooterBindingImpl;
import com.fenvalio.viewer.databinding.ViewerWordFooterLargeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids must stay above 0, because SparseIntArray.get returns 0 for a missing key and
     * getDataBinder treats 0 as an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYWORD = 1;

    private static final int LAYOUT_VIEWERWORDFOOTER = 2;

    private static final int LAYOUT_WORDDETAILS = 3;

    /**
     * Keyed by layout resource id, with the local constants above as values. Sized for its three
     * entries.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

    static {
        LAYOUT_IDS.put(R.layout.activity_word, LAYOUT_ACTIVITYWORD);
        LAYOUT_IDS.put(R.layout.viewer_word_footer, LAYOUT_VIEWERWORDFOOTER);
        LAYOUT_IDS.put(R.layout.word_details, LAYOUT_WORDDETAILS);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenvezo.DataBinderMapperImpl());
        result.add(new com.taldaro.components.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside 0 to 3, because SparseArray.get yields null for a
        // missing key.
        return PropertyNames.NAMES.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // A layout id that is not in LAYOUT_IDS gives 0, which skips the whole block and ends at
        // the null return below.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag picks the variant below, so a view without a tag cannot be matched to a
            // binding.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYWORD: {
                    if("layout/activity_word_0".equals(tag)) {
                        return new ActivityWordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_word is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWERWORDFOOTER: {
                    if("layout/viewer_word_footer_0".equals(tag)) {
                        return new ViewerWordFooterBindingImpl(bindingComponent, view);
                    }
                    // Example: a footer inflated with the layout-large tag gets the binding whose
                    // root is a RelativeLayout, not the one whose root is a LinearLayout.
                    if("layout-large/viewer_word_footer_0".equals(tag)) {
                        return new ViewerWordFooterLargeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewer_word_footer is invalid. Received: " + tag);
                }
                case  LAYOUT_WORDDETAILS: {
                    // The large variant is tested first here. Order does not matter, because a tag
                    // can equal at most one of these strings.
                    if("layout-large/word_details_0".equals(tag)) {
                        return new DetailWordBindingAltImpl(bindingComponent, view);
                    }
                    if("layout/word_details_0".equals(tag)) {
                        return new DetailWordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for word_details is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null at once, before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Only the first view's tag is checked. For a known layout, a missing tag throws; after
        // that check, every path returns null from this method.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is treated like an unknown tag and yields 0.
        if (tag == null) {
            return 0;
        }
        // Both variant tags of a layout map to the same resource id. For example,
        // layout-large/viewer_word_footer_0 and layout/viewer_word_footer_0 both give the
        // viewer_word_footer id.
        Integer tmpVal = LayoutTagLookup.TAG_TO_LAYOUT_ID.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Keeping the map in a nested class delays filling it until getLayoutId first reads it.
     */
    private static class LayoutTagLookup {

        static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(5);

        static {
            TAG_TO_LAYOUT_ID.put("layout/activity_word_0", R.layout.activity_word);
            TAG_TO_LAYOUT_ID.put("layout/viewer_word_footer_0", R.layout.viewer_word_footer);
            TAG_TO_LAYOUT_ID.put("layout-large/viewer_word_footer_0", R.layout.viewer_word_footer);
            TAG_TO_LAYOUT_ID.put("layout-large/word_details_0", R.layout.word_details);
            TAG_TO_LAYOUT_ID.put("layout/word_details_0", R.layout.word_details);
        }
    }

    private static class PropertyNames {

        /**
         * Indexed by the property id that convertBrIdToString receives.
         */
        static final SparseArray<String> NAMES = new SparseArray<String>(4);

        static {
            NAMES.put(0, "_all");
            NAMES.put(1, "isSearched");
            NAMES.put(2, "sentence");
            NAMES.put(3, "viewModel");
        }
    }
}
