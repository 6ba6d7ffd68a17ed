/*
 * Tells the data-binding framework which binding class to create for each of this module's
 * layouts. layoutCodes first turns a layout resource ID into a local code from 1 to 10. The root
 * view's tag must then equal that layout's exact "layout/<name>_0" string; a match yields a new
 * binding and a mismatch throws. getLayoutId does the reverse lookup from tag to resource ID.
 * collectDependencies returns two further mappers so that layouts from those modules can also be
 * resolved.
 */
package com.taldaro.components;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.components.databinding.SpindleTextBindingImpl;
import com.taldaro.components.databinding.HeaderSearchBindingImpl;
import com.taldaro.components.databinding.SwitchButtonBindingImpl;
import com.taldaro.components.databinding.RadioButtonsBindingImpl;
import com.taldaro.components.databinding.ImageViewsBindingImpl;
import com.taldaro.components.databinding.ImageTextConstraintBindingImpl;
import com.taldaro.components.databinding.EditTextIconBindingImpl;
import com.taldaro.components.databinding.SegmentedIndicatorBindingImpl;
import com.taldaro.components.databinding.TooltipImageBindingImpl;
import com.taldaro.components.databinding.ItemPairBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BOTTOMSHEETCATEGORYTITLE = 1;

  private static final int LAYOUT_HEADERSEARCH = 2;

  private static final int LAYOUT_HEADERVOCABULARY = 3;

  private static final int LAYOUT_MDRRADIO = 4;

  private static final int LAYOUT_MDRSTATUS = 5;

  private static final int LAYOUT_OVERLAYTUTORIAL = 6;

  private static final int LAYOUT_SEARCHINPUT = 7;

  private static final int LAYOUT_SEGMENTEDCONTROLGROUP = 8;

  private static final int LAYOUT_TOOLTIPLABEL = 9;

  private static final int LAYOUT_TUTORIALTOOLTIPLABEL = 10;

  /**
   * Keys are R.layout IDs. SparseIntArray returns 0 for a missing key, so 0 is kept free to mean
   * "not one of these layouts", which is why the codes start at 1.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(10);

  static {
    layoutCodes.put(R.layout.spindle_bottom_sheet_category_title, LAYOUT_BOTTOMSHEETCATEGORYTITLE);
    layoutCodes.put(R.layout.spindle_header_search, LAYOUT_HEADERSEARCH);
    layoutCodes.put(R.layout.spindle_header_vocaburary, LAYOUT_HEADERVOCABULARY);
    layoutCodes.put(R.layout.spindle_mdr_radio, LAYOUT_MDRRADIO);
    layoutCodes.put(R.layout.spindle_mdr_status, LAYOUT_MDRSTATUS);
    layoutCodes.put(R.layout.spindle_overlay_tutorial, LAYOUT_OVERLAYTUTORIAL);
    layoutCodes.put(R.layout.spindle_search_input, LAYOUT_SEARCHINPUT);
    layoutCodes.put(R.layout.spindle_segmented_control_group, LAYOUT_SEGMENTEDCONTROLGROUP);
    layoutCodes.put(R.layout.spindle_tooltip_label, LAYOUT_TOOLTIPLABEL);
    layoutCodes.put(R.layout.spindle_tutorial_tooltip_label, LAYOUT_TUTORIALTOOLTIPLABEL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvezo.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ID 0 has a name, the catch-all "_all", so any other ID returns null.
    return DataBindingNames.NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout ID gives 0, fails this check and reaches the final return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // For a known layout a missing tag is an error rather than a miss, so the caller gets an
        // exception instead of null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one layout with one binding class. The overlay tutorial, tooltip label and
      // tutorial tooltip label cases pass the single view; all others wrap it in a one-element
      // array.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETCATEGORYTITLE: {
          // The comparison is exact, so a tag with any other suffix throws below rather than
          // returning null.
          if("layout/spindle_bottom_sheet_category_title_0".equals(tag)) {
            return new SpindleTextBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for spindle_bottom_sheet_category_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSEARCH: {
          if("layout/spindle_header_search_0".equals(tag)) {
            return new HeaderSearchBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for spindle_header_search is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERVOCABULARY: {
          if("layout/spindle_header_vocaburary_0".equals(tag)) {
            return new SwitchButtonBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for spindle_header_vocaburary is invalid. Received: " + tag);
        }
        case  LAYOUT_MDRRADIO: {
          if("layout/spindle_mdr_radio_0".equals(tag)) {
            return new RadioButtonsBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for spindle_mdr_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_MDRSTATUS: {
          if("layout/spindle_mdr_status_0".equals(tag)) {
            return new ImageViewsBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for spindle_mdr_status is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYTUTORIAL: {
          if("layout/spindle_overlay_tutorial_0".equals(tag)) {
            return new ImageTextConstraintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spindle_overlay_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHINPUT: {
          if("layout/spindle_search_input_0".equals(tag)) {
            return new EditTextIconBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for spindle_search_input is invalid. Received: " + tag);
        }
        case  LAYOUT_SEGMENTEDCONTROLGROUP: {
          if("layout/spindle_segmented_control_group_0".equals(tag)) {
            return new SegmentedIndicatorBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for spindle_segmented_control_group is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLTIPLABEL: {
          if("layout/spindle_tooltip_label_0".equals(tag)) {
            return new TooltipImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spindle_tooltip_label is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALTOOLTIPLABEL: {
          if("layout/spindle_tutorial_tooltip_label_0".equals(tag)) {
            return new ItemPairBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spindle_tutorial_tooltip_label is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the whole array is then passed to the binding as
      // given.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case for the overlay tutorial, tooltip label or tutorial tooltip label
      // layouts. For those, an array call returns null even with a valid tag, while the
      // single-view method above builds them.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETCATEGORYTITLE: {
          if("layout/spindle_bottom_sheet_category_title_0".equals(tag)) {
            return new SpindleTextBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for spindle_bottom_sheet_category_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSEARCH: {
          if("layout/spindle_header_search_0".equals(tag)) {
            return new HeaderSearchBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for spindle_header_search is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERVOCABULARY: {
          if("layout/spindle_header_vocaburary_0".equals(tag)) {
            return new SwitchButtonBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for spindle_header_vocaburary is invalid. Received: " + tag);
        }
        case  LAYOUT_MDRRADIO: {
          if("layout/spindle_mdr_radio_0".equals(tag)) {
            return new RadioButtonsBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for spindle_mdr_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_MDRSTATUS: {
          if("layout/spindle_mdr_status_0".equals(tag)) {
            return new ImageViewsBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for spindle_mdr_status is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHINPUT: {
          if("layout/spindle_search_input_0".equals(tag)) {
            return new EditTextIconBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for spindle_search_input is invalid. Received: " + tag);
        }
        case  LAYOUT_SEGMENTEDCONTROLGROUP: {
          if("layout/spindle_segmented_control_group_0".equals(tag)) {
            return new SegmentedIndicatorBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for spindle_segmented_control_group is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, the same result an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 means "not found", the same convention layoutCodes uses in the other direction.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder, so the map is only built when getLayoutId first uses it, because Java
   * initialises a nested class on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // Each key is the exact tag string that getDataBinder checks, so an entry here and its case
      // there must change together.
      sKeys.put("layout/spindle_bottom_sheet_category_title_0", R.layout.spindle_bottom_sheet_category_title);
      sKeys.put("layout/spindle_header_search_0", R.layout.spindle_header_search);
      sKeys.put("layout/spindle_header_vocaburary_0", R.layout.spindle_header_vocaburary);
      sKeys.put("layout/spindle_mdr_radio_0", R.layout.spindle_mdr_radio);
      sKeys.put("layout/spindle_mdr_status_0", R.layout.spindle_mdr_status);
      sKeys.put("layout/spindle_overlay_tutorial_0", R.layout.spindle_overlay_tutorial);
      sKeys.put("layout/spindle_search_input_0", R.layout.spindle_search_input);
      sKeys.put("layout/spindle_segmented_control_group_0", R.layout.spindle_segmented_control_group);
      sKeys.put("layout/spindle_tooltip_label_0", R.layout.spindle_tooltip_label);
      sKeys.put("layout/spindle_tutorial_tooltip_label_0", R.layout.spindle_tutorial_tooltip_label);
    }
  }

  private static class DataBindingNames {
    static final SparseArray<String> NAMES = new SparseArray<String>(1);

    static {
      NAMES.put(0, "_all");
    }
  }
}
