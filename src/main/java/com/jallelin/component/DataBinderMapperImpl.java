/*
 * Maps this module's layout resource ids to data-binding classes in two steps. First
 * layoutIdToCode turns a layout id into a small local code, then the switch in getDataBinder
 * checks the root view's tag against the expected "layout/<name>_0" string before building the
 * binding. InnerLayoutIdLookup holds the reverse map from tag to layout id for getLayoutId, and
 * DataBindingKeys names the variable ids. collectDependencies lists the mappers of other packages
 * for layouts this one does not know. All state is static and filled once in static initializers.
 */
package com.jallelin.component;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallelin.component.databinding.ButtonTextBinding;
import com.jallelin.component.databinding.ImageTextBindingImpl;
import com.jallelin.component.databinding.ImageTextRowBindingImpl;
import com.jallelin.component.databinding.LottieOnlyBinding;
import com.jallelin.component.databinding.LottieToolbarBinding;
import com.jallelin.component.databinding.RecordPanelBindingImpl;
import com.jallelin.component.databinding.ScoreBoxBinding;
import com.jallelin.component.databinding.TextBinding;
import com.jallelin.component.databinding.TwoTextBindingImpl;
import com.jallelin.component.databinding.TwoViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean an unknown layout. The constants must stay distinct and match the switch cases below.
   */
  private static final int LAYOUT_ASSISTBUTTON = 1;

  private static final int LAYOUT_COMPLETEANSWERPOPUP = 2;

  private static final int LAYOUT_CORRECTANSWERPOPUP = 3;

  private static final int LAYOUT_HEADER = 4;

  private static final int LAYOUT_HELPTOOLTIP = 5;

  private static final int LAYOUT_HINTTOOLTIP = 6;

  private static final int LAYOUT_HINTTOOLTIPITEM = 7;

  private static final int LAYOUT_RECORDBUTTON = 8;

  private static final int LAYOUT_RECORDDECIBELEFFECT = 9;

  private static final int LAYOUT_SCOREBOX = 10;

  private static final int LAYOUT_TIMER = 11;

  // The chat list rows, all bound by ChatRowBinding.
  private static final int LAYOUT_CHATROW = 12;

  /**
   * Maps layout id to local code. The capacity of 11 is only a sizing hint, and the array grows to
   * hold all 18 entries put below.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(11);

  static {
    layoutIdToCode.put(R.layout.laura_assist_button, LAYOUT_ASSISTBUTTON);
    layoutIdToCode.put(R.layout.laura_complete_answer_popup, LAYOUT_COMPLETEANSWERPOPUP);
    layoutIdToCode.put(R.layout.laura_correct_answer_popup, LAYOUT_CORRECTANSWERPOPUP);
    layoutIdToCode.put(R.layout.laura_header, LAYOUT_HEADER);
    layoutIdToCode.put(R.layout.laura_help_tooltip, LAYOUT_HELPTOOLTIP);
    layoutIdToCode.put(R.layout.laura_hint_tooltip, LAYOUT_HINTTOOLTIP);
    layoutIdToCode.put(R.layout.laura_hint_tooltip_item, LAYOUT_HINTTOOLTIPITEM);
    layoutIdToCode.put(R.layout.laura_record_button, LAYOUT_RECORDBUTTON);
    layoutIdToCode.put(R.layout.laura_record_decibel_effect, LAYOUT_RECORDDECIBELEFFECT);
    layoutIdToCode.put(R.layout.laura_score_box, LAYOUT_SCOREBOX);
    layoutIdToCode.put(R.layout.laura_timer, LAYOUT_TIMER);
    // Seven chat layouts share LAYOUT_CHATROW, so the switch cannot tell them apart by code and
    // checks the tag against InnerLayoutIdLookup instead.
    layoutIdToCode.put(R.layout.chat_text_other, LAYOUT_CHATROW);
    layoutIdToCode.put(R.layout.chat_text_self, LAYOUT_CHATROW);
    layoutIdToCode.put(R.layout.phoneme_item, LAYOUT_CHATROW);
    layoutIdToCode.put(R.layout.action_item, LAYOUT_CHATROW);
    layoutIdToCode.put(R.layout.analysis_item, LAYOUT_CHATROW);
    layoutIdToCode.put(R.layout.analysis_highlight_item, LAYOUT_CHATROW);
    layoutIdToCode.put(R.layout.end_of_review_item, LAYOUT_CHATROW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Data binding turns to these mappers for layout ids this class answers with null. The list
    // holds four, matching its capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvezo.DataBinderMapperImpl());
    result.add(new com.jallelin.DataBinderMapperImpl());
    result.add(new com.taldaro.components.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, the "_all" key, is registered, so any other id yields null from SparseArray.get.
    return DataBindingKeys.keys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.laura_score_box gives code 10, while a layout id from another module gives
    // 0 and skips straight to the null return.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag on the root identifies which layout was inflated, and without it no binding class
      // can be chosen. A missing tag for a known layout is therefore an error rather than a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ASSISTBUTTON: {
          if ("layout/laura_assist_button_0".equals(tag)) {
            // Classes whose constructor takes roots get the view wrapped in a one-element array.
            // LottieToolbarBinding and the other single-view classes get it directly.
            return new com.jallelin.component.databinding.AssistButtonBinding(bindingComponent, new View[]{view});
          }
          // A known layout with a different tag throws IllegalArgumentException naming the
          // received tag rather than returning null; every case below follows the same rule.
          throw new IllegalArgumentException("The tag for laura_assist_button is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLETEANSWERPOPUP: {
          if ("layout/laura_complete_answer_popup_0".equals(tag)) {
            return new LottieToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for laura_complete_answer_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_CORRECTANSWERPOPUP: {
          if ("layout/laura_correct_answer_popup_0".equals(tag)) {
            return new LottieOnlyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for laura_correct_answer_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADER: {
          if ("layout/laura_header_0".equals(tag)) {
            return new ButtonTextBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for laura_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPTOOLTIP: {
          if ("layout/laura_help_tooltip_0".equals(tag)) {
            return new ImageTextRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for laura_help_tooltip is invalid. Received: " + tag);
        }
        case  LAYOUT_HINTTOOLTIP: {
          if ("layout/laura_hint_tooltip_0".equals(tag)) {
            return new ImageTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for laura_hint_tooltip is invalid. Received: " + tag);
        }
        case  LAYOUT_HINTTOOLTIPITEM: {
          if ("layout/laura_hint_tooltip_item_0".equals(tag)) {
            return new TwoTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for laura_hint_tooltip_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDBUTTON: {
          if ("layout/laura_record_button_0".equals(tag)) {
            return new RecordPanelBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for laura_record_button is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDDECIBELEFFECT: {
          if ("layout/laura_record_decibel_effect_0".equals(tag)) {
            return new TwoViewBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for laura_record_decibel_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_SCOREBOX: {
          if ("layout/laura_score_box_0".equals(tag)) {
            return new ScoreBoxBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for laura_score_box is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMER: {
          if ("layout/laura_timer_0".equals(tag)) {
            return new TextBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for laura_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATROW: {
          // The tag must be a String, since a view tag can be any object. The check accepts any
          // key of InnerLayoutIdLookup, because the seven chat layouts each carry their own tag
          // yet all build ChatRowBinding.
          if (tag instanceof String && InnerLayoutIdLookup.sKeys.containsKey(tag)) {
            return new com.jallelin.component.databinding.ChatRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for a chat row is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layout ids return null, leaving them to other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup; otherwise the first root's tag
    // decides.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only six layouts have a case for multiple roots. The popup, tooltip and chat-row codes
      // match no case, so they leave the switch and return null even though their code is
      // positive.
      switch(localizedLayoutId) {
        case  LAYOUT_ASSISTBUTTON: {
          if ("layout/laura_assist_button_0".equals(tag)) {
            return new com.jallelin.component.databinding.AssistButtonBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for laura_assist_button is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADER: {
          if ("layout/laura_header_0".equals(tag)) {
            return new ButtonTextBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for laura_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDBUTTON: {
          if ("layout/laura_record_button_0".equals(tag)) {
            return new RecordPanelBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for laura_record_button is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDDECIBELEFFECT: {
          if ("layout/laura_record_decibel_effect_0".equals(tag)) {
            return new TwoViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for laura_record_decibel_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_SCOREBOX: {
          if ("layout/laura_score_box_0".equals(tag)) {
            return new ScoreBoxBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for laura_score_box is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMER: {
          if ("layout/laura_timer_0".equals(tag)) {
            return new TextBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for laura_timer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/laura_timer_0" gives R.layout.laura_timer, while an unknown tag gives a
    // null Integer that is returned as 0 instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * As a nested holder class, the tag map is built on first use by getLayoutId or the chat-row
   * check, not when the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys use the "layout/<name>_0" tag form, one per layout including each chat row. This map
     * alone decides which chat-row tags pass the check in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/laura_assist_button_0", R.layout.laura_assist_button);
      sKeys.put("layout/laura_complete_answer_popup_0", R.layout.laura_complete_answer_popup);
      sKeys.put("layout/laura_correct_answer_popup_0", R.layout.laura_correct_answer_popup);
      sKeys.put("layout/laura_header_0", R.layout.laura_header);
      sKeys.put("layout/laura_help_tooltip_0", R.layout.laura_help_tooltip);
      sKeys.put("layout/laura_hint_tooltip_0", R.layout.laura_hint_tooltip);
      sKeys.put("layout/laura_hint_tooltip_item_0", R.layout.laura_hint_tooltip_item);
      sKeys.put("layout/laura_record_button_0", R.layout.laura_record_button);
      sKeys.put("layout/laura_record_decibel_effect_0", R.layout.laura_record_decibel_effect);
      sKeys.put("layout/laura_score_box_0", R.layout.laura_score_box);
      sKeys.put("layout/laura_timer_0", R.layout.laura_timer);
      sKeys.put("layout/chat_text_other_0", R.layout.chat_text_other);
      sKeys.put("layout/chat_text_self_0", R.layout.chat_text_self);
      sKeys.put("layout/phoneme_item_0", R.layout.phoneme_item);
      sKeys.put("layout/action_item_0", R.layout.action_item);
      sKeys.put("layout/analysis_item_0", R.layout.analysis_item);
      sKeys.put("layout/analysis_highlight_item_0", R.layout.analysis_highlight_item);
      sKeys.put("layout/end_of_review_item_0", R.layout.end_of_review_item);
    }
  }

  /**
   * Holds the names that convertBrIdToString returns for variable ids; only id 0 is named.
   */
  private static class DataBindingKeys {
    static final SparseArray<String> keys = new SparseArray<String>(1);

    static {
      keys.put(0, "_all");
    }
  }
}
