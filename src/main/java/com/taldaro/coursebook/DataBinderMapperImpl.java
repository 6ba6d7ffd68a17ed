/*
 * Links this module's data-binding layouts to their binding classes, and back again. A layout
 * resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag must then equal that layout's "layout/<name>_0" string before the matching
 * binding is built. Ids missing from the table yield null. getLayoutId maps a tag string back to a
 * resource id, convertBrIdToString names the three known BR ids, and collectDependencies lists the
 * mappers of the libraries this module uses.
 */
package com.taldaro.coursebook;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.taldaro.coursebook.databinding.BottomTopMenuFrameBinding;
import com.taldaro.coursebook.databinding.FocusLayoutBindingImpl;
import com.taldaro.coursebook.databinding.ItemPageBinding;
import com.taldaro.coursebook.databinding.PanelsLayoutBindingImpl;
import com.taldaro.coursebook.databinding.SearchFragmentBinding;
import com.taldaro.coursebook.databinding.ToolbarControlsMergeBinding;
import com.taldaro.coursebook.databinding.TextPairLayoutBinding;
import com.taldaro.coursebook.databinding.MenuWithPopupBinding;
import com.taldaro.coursebook.databinding.TextIconLayoutBinding;
import com.taldaro.coursebook.databinding.AudioPlayerPanelBinding;
import com.taldaro.coursebook.databinding.RecyclerViewBinding;
import com.taldaro.coursebook.databinding.TextsImageBindingImpl;
import com.taldaro.coursebook.databinding.ImageTextBindingImpl;
import com.taldaro.coursebook.databinding.VideoFullscreenLayoutBinding;
import com.taldaro.coursebook.databinding.VideoPlayerBinding2;
import com.taldaro.coursebook.databinding.CardViewBinding;
import com.taldaro.coursebook.databinding.MenuContentBinding;
import com.taldaro.coursebook.databinding.ButtonBarBinding;
import com.taldaro.coursebook.databinding.ButtonPairBinding;
import com.taldaro.coursebook.databinding.PlayerControlsBinding;
import com.taldaro.coursebook.databinding.SearchBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the 21 layouts, 1 through 21. None is 0, because SparseIntArray.get returns
   * 0 for a missing key, and both getDataBinder overloads read 0 as a layout this mapper does not
   * handle.
   */
  private static final int LAYOUT_ACTIVITYFOCUSMODE = 1;

  private static final int LAYOUT_ACTIVITYTILEVIEW = 2;

  private static final int LAYOUT_ACTIVITYVIDEOFULLSCREEN = 3;

  private static final int LAYOUT_ACTIVITYVIEWER = 4;

  private static final int LAYOUT_COURSEBOOKAUDIOVIEW = 5;

  private static final int LAYOUT_COURSEBOOKMENUCONTAINER = 6;

  private static final int LAYOUT_COURSEBOOKMENUHELPITEM = 7;

  private static final int LAYOUT_COURSEBOOKMENUHELPMODAL = 8;

  private static final int LAYOUT_COURSEBOOKMENUVIEWBOTTOM = 9;

  private static final int LAYOUT_COURSEBOOKMENUVIEWTOP = 10;

  private static final int LAYOUT_COURSEBOOKNOTEPOPUP = 11;

  private static final int LAYOUT_COURSEBOOKNOTERECORDINGVIEW = 12;

  private static final int LAYOUT_COURSEBOOKNOTESTICKYVIEW = 13;

  private static final int LAYOUT_COURSEBOOKPOPUP = 14;

  private static final int LAYOUT_COURSEBOOKPOPUPSEARCH = 15;

  private static final int LAYOUT_COURSEBOOKQUIZPOPUP = 16;

  private static final int LAYOUT_COURSEBOOKSEARCHRESULTROW = 17;

  private static final int LAYOUT_COURSEBOOKTILEITEM = 18;

  private static final int LAYOUT_COURSEBOOKTOCPOPUP = 19;

  private static final int LAYOUT_COURSEBOOKTOCROW = 20;

  /**
   * The highest local number; the lookup below and the tag map in InnerLayoutIdLookup are both
   * sized to this count of 21.
   */
  private static final int LAYOUT_COURSEBOOKVIDEOVIEW = 21;

  // Maps layout resource ids to the local constants above
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Keys are layout resource ids. R here resolves to com.taldaro.coursebook.R, the same class as
    // the fully qualified entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_focus_mode, LAYOUT_ACTIVITYFOCUSMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tile_view, LAYOUT_ACTIVITYTILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.activity_video_fullscreen, LAYOUT_ACTIVITYVIDEOFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.activity_viewer, LAYOUT_ACTIVITYVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.coursebook_audio_view, LAYOUT_COURSEBOOKAUDIOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.coursebook_menu_container, LAYOUT_COURSEBOOKMENUCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.coursebook_menu_help_item, LAYOUT_COURSEBOOKMENUHELPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.coursebook_menu_help_modal, LAYOUT_COURSEBOOKMENUHELPMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.coursebook_menu_view_bottom, LAYOUT_COURSEBOOKMENUVIEWBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.coursebook_menu_view_top, LAYOUT_COURSEBOOKMENUVIEWTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.coursebook_note_popup, LAYOUT_COURSEBOOKNOTEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.coursebook_note_recording_view, LAYOUT_COURSEBOOKNOTERECORDINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.coursebook_note_sticky_view, LAYOUT_COURSEBOOKNOTESTICKYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.coursebook_popup, LAYOUT_COURSEBOOKPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.coursebook_popup_search, LAYOUT_COURSEBOOKPOPUPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.coursebook_quiz_popup, LAYOUT_COURSEBOOKQUIZPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.coursebook_search_result_row, LAYOUT_COURSEBOOKSEARCHRESULTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.coursebook_tile_item, LAYOUT_COURSEBOOKTILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.coursebook_toc_popup, LAYOUT_COURSEBOOKTOCPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.coursebook_toc_row, LAYOUT_COURSEBOOKTOCROW);
    // Each constant has exactly one entry here. Adding a layout needs a new constant, an entry
    // here, a case in getDataBinder, and its tag string in InnerLayoutIdLookup; otherwise lookups
    // return null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.coursebook.R.layout.coursebook_video_view, LAYOUT_COURSEBOOKVIDEOVIEW);
  }

  /**
   * Builds a new list on each call, holding the base adapters mapper and the mappers of two other
   * modules. The initial capacity of 3 equals the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvezo.DataBinderMapperImpl());
    result.add(new com.taldaro.components.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.coursebook_toc_row looks up to
   * 20, the tag must equal "layout/coursebook_toc_row_0", and a TextsImageBindingImpl is returned.
   * Any other tag throws IllegalArgumentException, and an unlisted layout id returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Yields 0 for any layout id that has no entry in the lookup.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The view's tag is read only for listed layouts, so an unlisted id returns null even when the
    // view has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root carries no tag fails at once with RuntimeException instead of
      // producing a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the single string for its layout. A mismatch throws
      // instead of falling through, so a view from another layout is never bound with this case's
      // class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFOCUSMODE: {
          if("layout/activity_focus_mode_0".equals(tag)) {
            return new FocusLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_focus_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTILEVIEW: {
          if("layout/activity_tile_view_0".equals(tag)) {
            return new ItemPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tile_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOFULLSCREEN: {
          if("layout/activity_video_fullscreen_0".equals(tag)) {
            return new VideoFullscreenLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWER: {
          if("layout/activity_viewer_0".equals(tag)) {
            return new MenuWithPopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKAUDIOVIEW: {
          if("layout/coursebook_audio_view_0".equals(tag)) {
            // The binding is built from a one-element array. The same holds for the six other
            // layouts that the array overload also handles.
            return new AudioPlayerPanelBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for coursebook_audio_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKMENUCONTAINER: {
          if("layout/coursebook_menu_container_0".equals(tag)) {
            return new BottomTopMenuFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coursebook_menu_container is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKMENUHELPITEM: {
          if("layout/coursebook_menu_help_item_0".equals(tag)) {
            return new ImageTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coursebook_menu_help_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKMENUHELPMODAL: {
          if("layout/coursebook_menu_help_modal_0".equals(tag)) {
            return new CardViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coursebook_menu_help_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKMENUVIEWBOTTOM: {
          if("layout/coursebook_menu_view_bottom_0".equals(tag)) {
            return new MenuContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coursebook_menu_view_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKMENUVIEWTOP: {
          if("layout/coursebook_menu_view_top_0".equals(tag)) {
            return new ButtonBarBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for coursebook_menu_view_top is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKNOTEPOPUP: {
          if("layout/coursebook_note_popup_0".equals(tag)) {
            return new ButtonPairBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for coursebook_note_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKNOTERECORDINGVIEW: {
          if("layout/coursebook_note_recording_view_0".equals(tag)) {
            return new PlayerControlsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coursebook_note_recording_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKNOTESTICKYVIEW: {
          if("layout/coursebook_note_sticky_view_0".equals(tag)) {
            return new SearchBarBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for coursebook_note_sticky_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKPOPUP: {
          if("layout/coursebook_popup_0".equals(tag)) {
            return new PanelsLayoutBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for coursebook_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKPOPUPSEARCH: {
          if("layout/coursebook_popup_search_0".equals(tag)) {
            return new SearchFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coursebook_popup_search is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKQUIZPOPUP: {
          if("layout/coursebook_quiz_popup_0".equals(tag)) {
            return new ToolbarControlsMergeBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for coursebook_quiz_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKSEARCHRESULTROW: {
          if("layout/coursebook_search_result_row_0".equals(tag)) {
            return new TextPairLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coursebook_search_result_row is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKTILEITEM: {
          if("layout/coursebook_tile_item_0".equals(tag)) {
            return new TextIconLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coursebook_tile_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKTOCPOPUP: {
          if("layout/coursebook_toc_popup_0".equals(tag)) {
            return new RecyclerViewBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for coursebook_toc_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKTOCROW: {
          if("layout/coursebook_toc_row_0".equals(tag)) {
            return new TextsImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coursebook_toc_row is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKVIDEOVIEW: {
          if("layout/coursebook_video_view_0".equals(tag)) {
            return new VideoPlayerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coursebook_video_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup, since every number 1 to 21 has a case that
    // either returns or throws.
    return null;
  }

  /**
   * Handles layouts whose bindings take several root views. Only the seven layouts whose
   * single-view case also wraps the view in an array appear here. Null or empty input returns null
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views go to the binding constructor as
      // they are.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Listed layouts that have no case here, such as coursebook_toc_row, skip the switch and
      // return null rather than throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_COURSEBOOKAUDIOVIEW: {
          if("layout/coursebook_audio_view_0".equals(tag)) {
            return new AudioPlayerPanelBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for coursebook_audio_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKQUIZPOPUP: {
          if("layout/coursebook_quiz_popup_0".equals(tag)) {
            return new ToolbarControlsMergeBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for coursebook_quiz_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKTOCPOPUP: {
          if("layout/coursebook_toc_popup_0".equals(tag)) {
            return new RecyclerViewBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for coursebook_toc_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKMENUVIEWTOP: {
          if("layout/coursebook_menu_view_top_0".equals(tag)) {
            return new ButtonBarBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for coursebook_menu_view_top is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKNOTEPOPUP: {
          if("layout/coursebook_note_popup_0".equals(tag)) {
            return new ButtonPairBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for coursebook_note_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKNOTESTICKYVIEW: {
          if("layout/coursebook_note_sticky_view_0".equals(tag)) {
            return new SearchBarBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for coursebook_note_sticky_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEBOOKPOPUP: {
          if("layout/coursebook_popup_0".equals(tag)) {
            return new PanelsLayoutBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for coursebook_popup is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check: "layout/coursebook_popup_0" gives R.layout.coursebook_popup. A
   * null tag, or one not in the map, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, so an unknown tag returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: 2 gives "viewModel". Any id other than 0, 1 or 2 gives null, which is what
   * SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder, so the JVM fills its table only on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "menuViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-id map, filled on the first getLayoutId call with a non-null tag. Its
   * keys are the same strings getDataBinder compares, so the two must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_focus_mode_0", com.taldaro.coursebook.R.layout.activity_focus_mode);
      sKeys.put("layout/activity_tile_view_0", com.taldaro.coursebook.R.layout.activity_tile_view);
      sKeys.put("layout/activity_video_fullscreen_0", com.taldaro.coursebook.R.layout.activity_video_fullscreen);
      sKeys.put("layout/activity_viewer_0", com.taldaro.coursebook.R.layout.activity_viewer);
      sKeys.put("layout/coursebook_audio_view_0", com.taldaro.coursebook.R.layout.coursebook_audio_view);
      sKeys.put("layout/coursebook_menu_container_0", com.taldaro.coursebook.R.layout.coursebook_menu_container);
      sKeys.put("layout/coursebook_menu_help_item_0", com.taldaro.coursebook.R.layout.coursebook_menu_help_item);
      sKeys.put("layout/coursebook_menu_help_modal_0", com.taldaro.coursebook.R.layout.coursebook_menu_help_modal);
      sKeys.put("layout/coursebook_menu_view_bottom_0", com.taldaro.coursebook.R.layout.coursebook_menu_view_bottom);
      sKeys.put("layout/coursebook_menu_view_top_0", com.taldaro.coursebook.R.layout.coursebook_menu_view_top);
      sKeys.put("layout/coursebook_note_popup_0", com.taldaro.coursebook.R.layout.coursebook_note_popup);
      sKeys.put("layout/coursebook_note_recording_view_0", com.taldaro.coursebook.R.layout.coursebook_note_recording_view);
      sKeys.put("layout/coursebook_note_sticky_view_0", com.taldaro.coursebook.R.layout.coursebook_note_sticky_view);
      sKeys.put("layout/coursebook_popup_0", com.taldaro.coursebook.R.layout.coursebook_popup);
      sKeys.put("layout/coursebook_popup_search_0", com.taldaro.coursebook.R.layout.coursebook_popup_search);
      sKeys.put("layout/coursebook_quiz_popup_0", com.taldaro.coursebook.R.layout.coursebook_quiz_popup);
      sKeys.put("layout/coursebook_search_result_row_0", com.taldaro.coursebook.R.layout.coursebook_search_result_row);
      sKeys.put("layout/coursebook_tile_item_0", com.taldaro.coursebook.R.layout.coursebook_tile_item);
      sKeys.put("layout/coursebook_toc_popup_0", com.taldaro.coursebook.R.layout.coursebook_toc_popup);
      sKeys.put("layout/coursebook_toc_row_0", com.taldaro.coursebook.R.layout.coursebook_toc_row);
      sKeys.put("layout/coursebook_video_view_0", com.taldaro.coursebook.R.layout.coursebook_video_view);
    }
  }
}
