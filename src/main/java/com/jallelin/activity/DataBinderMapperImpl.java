/*
 * Maps this module's sixteen layout resource ids to their ViewDataBinding classes for Android data
 * binding, and maps binding ids to names. getDataBinder turns a resource id into a local number
 * through layoutIdMap, reads the root view's tag, which names the inflated layout variant, and
 * constructs the binding class that matches that tag. getLayoutId goes the other way, from tag to
 * resource id, through LayoutTagMap, so the tag strings in both places must agree. Ids absent from
 * layoutIdMap give null here, and collectDependencies lists five further mappers.
 */
package com.jallelin.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.jallelin.activity.databinding.BookQuizBinding2;
import com.jallelin.activity.databinding.BookQuizCardBinding;
import com.jallelin.activity.databinding.CardHeaderThumbnailBinding;
import com.jallelin.activity.databinding.CardMenuBinding;
import com.jallelin.activity.databinding.CardThumbnailBinding;
import com.jallelin.activity.databinding.ImageNameBindingImpl;
import com.jallelin.activity.databinding.InterviewChatBindingImpl;
import com.jallelin.activity.databinding.InterviewDetailBinding;
import com.jallelin.activity.databinding.KeyPhraseCardBinding;
import com.jallelin.activity.databinding.OptionCardBinding;
import com.jallelin.activity.databinding.ProfileHeaderBinding;
import com.jallelin.activity.databinding.QuizReviewTypePhonicsBinding;
import com.jallelin.activity.databinding.ReviewQuizBindingImpl;
import com.jallelin.activity.databinding.RoleplayBinding2;
import com.jallelin.activity.databinding.RoleplayHeaderBinding;
import com.jallelin.activity.databinding.RoleplayListBinding;
import com.jallelin.activity.databinding.ScenarioVariantBinding;
import com.jallelin.activity.databinding.SentencePracticeScoreBinding;
import com.jallelin.activity.databinding.ScenarioSimpleBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup table is static and filled in static initialisers, so instances carry no state of
 * their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 16 because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder treats 0 as not mapped, so no layout may use it.
   */
  private static final int LAYOUT_ACTIVITYBOOKQUIZ = 1;

  private static final int LAYOUT_ACTIVITYGUIDE = 2;

  private static final int LAYOUT_ACTIVITYINTERVIEWCHARACTER = 3;

  private static final int LAYOUT_ACTIVITYREVIEWQUIZ = 4;

  private static final int LAYOUT_ACTIVITYROLEPLAY = 5;

  private static final int LAYOUT_ACTIVITYSENTENCEPRACTICE = 6;

  private static final int LAYOUT_DIALOGBOOKQUIZ = 7;

  private static final int LAYOUT_DIALOGHINTIMAGE = 8;

  private static final int LAYOUT_DIALOGREVIEWQUIZ = 9;

  private static final int LAYOUT_DIALOGROLEPLAYSCENARIO = 10;

  private static final int LAYOUT_DIALOGSELECTOPTION = 11;

  private static final int LAYOUT_DIALOGSENTENCEPRACTICE = 12;

  private static final int LAYOUT_MODALSELECTOPTION = 13;

  private static final int LAYOUT_REVIEWQUIZPHONICSROW = 14;

  private static final int LAYOUT_ROLEPLAYSCENARIOTOOLTIP = 15;

  private static final int LAYOUT_SENTENCEKEYWORDITEM = 16;

  /**
   * Keys are R.layout resource ids and values are the local numbers above, and capacity 16 matches
   * the 16 puts below. A layout missing from this map makes getDataBinder return null for it, even
   * if the switch has a case for it.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(16);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the map.
    layoutIdMap.put(com.jallelin.activity.R.layout.activity_book_quiz, LAYOUT_ACTIVITYBOOKQUIZ);
    layoutIdMap.put(com.jallelin.activity.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    layoutIdMap.put(com.jallelin.activity.R.layout.activity_interview_character, LAYOUT_ACTIVITYINTERVIEWCHARACTER);
    layoutIdMap.put(com.jallelin.activity.R.layout.activity_review_quiz, LAYOUT_ACTIVITYREVIEWQUIZ);
    layoutIdMap.put(com.jallelin.activity.R.layout.activity_roleplay, LAYOUT_ACTIVITYROLEPLAY);
    layoutIdMap.put(com.jallelin.activity.R.layout.activity_sentence_practice, LAYOUT_ACTIVITYSENTENCEPRACTICE);
    layoutIdMap.put(com.jallelin.activity.R.layout.dialog_book_quiz, LAYOUT_DIALOGBOOKQUIZ);
    layoutIdMap.put(com.jallelin.activity.R.layout.dialog_hint_image, LAYOUT_DIALOGHINTIMAGE);
    layoutIdMap.put(com.jallelin.activity.R.layout.dialog_review_quiz, LAYOUT_DIALOGREVIEWQUIZ);
    layoutIdMap.put(com.jallelin.activity.R.layout.dialog_roleplay_scenario, LAYOUT_DIALOGROLEPLAYSCENARIO);
    layoutIdMap.put(com.jallelin.activity.R.layout.dialog_select_option, LAYOUT_DIALOGSELECTOPTION);
    layoutIdMap.put(com.jallelin.activity.R.layout.dialog_sentence_practice, LAYOUT_DIALOGSENTENCEPRACTICE);
    layoutIdMap.put(com.jallelin.activity.R.layout.modal_select_option, LAYOUT_MODALSELECTOPTION);
    layoutIdMap.put(com.jallelin.activity.R.layout.review_quiz_phonics_row, LAYOUT_REVIEWQUIZPHONICSROW);
    layoutIdMap.put(com.jallelin.activity.R.layout.roleplay_scenario_tooltip, LAYOUT_ROLEPLAYSCENARIOTOOLTIP);
    layoutIdMap.put(com.jallelin.activity.R.layout.sentence_keyword_item, LAYOUT_SENTENCEKEYWORDITEM);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new five-element list on each call, and capacity 5 matches the adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvezo.DataBinderMapperImpl());
    result.add(new com.jallelin.DataBinderMapperImpl());
    result.add(new com.jallelin.component.DataBinderMapperImpl());
    result.add(new com.taldaro.components.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Translates the resource id into a local number: R.layout.activity_guide gives 2, and a
    // layout from another module gives 0, which skips straight to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout file variant that was inflated, and the branches
      // below choose the binding class from it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Layouts with a sw600dp variant test that tag first and build a different binding class
        // for each variant. "layout-sw600dp/activity_book_quiz_0" yields BookQuizCardBinding,
        // "layout/activity_book_quiz_0" yields BookQuizBinding2, and any other string, such as
        // "layout-land/activity_book_quiz_0", throws below.
        case  LAYOUT_ACTIVITYBOOKQUIZ: {
          if ("layout-sw600dp/activity_book_quiz_0".equals(tag)) {
            return new BookQuizCardBinding(bindingComponent, view);
          }
          if ("layout/activity_book_quiz_0".equals(tag)) {
            return new BookQuizBinding2(bindingComponent, view);
          }
          // A mapped layout with an unrecognised tag throws instead of returning null, so in this
          // overload a null result only means an unmapped layout id.
          throw new IllegalArgumentException("The tag for activity_book_quiz is invalid. Received: " + tag);
        }
        // Single-variant layouts accept only their "layout/..._0" tag.
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new CardMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        // For activity_interview_character, the sw600dp tag builds InterviewDetailBinding and the
        // default tag builds InterviewChatBindingImpl.
        case  LAYOUT_ACTIVITYINTERVIEWCHARACTER: {
          if ("layout-sw600dp/activity_interview_character_0".equals(tag)) {
            return new InterviewDetailBinding(bindingComponent, view);
          }
          if ("layout/activity_interview_character_0".equals(tag)) {
            return new InterviewChatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_interview_character is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWQUIZ: {
          if ("layout/activity_review_quiz_0".equals(tag)) {
            return new ReviewQuizBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROLEPLAY: {
          if ("layout/activity_roleplay_0".equals(tag)) {
            return new RoleplayBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_roleplay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENTENCEPRACTICE: {
          if ("layout/activity_sentence_practice_0".equals(tag)) {
            return new SentencePracticeScoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sentence_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOOKQUIZ: {
          if ("layout/dialog_book_quiz_0".equals(tag)) {
            return new CardThumbnailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_book_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINTIMAGE: {
          if ("layout/dialog_hint_image_0".equals(tag)) {
            return new CardHeaderThumbnailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREVIEWQUIZ: {
          if ("layout/dialog_review_quiz_0".equals(tag)) {
            return new RoleplayListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_review_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROLEPLAYSCENARIO: {
          if ("layout/dialog_roleplay_scenario_0".equals(tag)) {
            return new RoleplayHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_roleplay_scenario is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTOPTION: {
          if ("layout/dialog_select_option_0".equals(tag)) {
            return new OptionCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_option is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSENTENCEPRACTICE: {
          if ("layout/dialog_sentence_practice_0".equals(tag)) {
            return new KeyPhraseCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sentence_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_MODALSELECTOPTION: {
          if ("layout/modal_select_option_0".equals(tag)) {
            return new ImageNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for modal_select_option is invalid. Received: " + tag);
        }
        case  LAYOUT_REVIEWQUIZPHONICSROW: {
          if ("layout/review_quiz_phonics_row_0".equals(tag)) {
            return new QuizReviewTypePhonicsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for review_quiz_phonics_row is invalid. Received: " + tag);
        }
        // Here the sw600dp tag maps to ScenarioSimpleBinding and the default tag maps to
        // ScenarioVariantBinding.
        case  LAYOUT_ROLEPLAYSCENARIOTOOLTIP: {
          if ("layout-sw600dp/roleplay_scenario_tooltip_0".equals(tag)) {
            return new ScenarioSimpleBinding(bindingComponent, view);
          }
          if ("layout/roleplay_scenario_tooltip_0".equals(tag)) {
            return new ScenarioVariantBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for roleplay_scenario_tooltip is invalid. Received: " + tag);
        }
        case  LAYOUT_SENTENCEKEYWORDITEM: {
          if ("layout/sentence_keyword_item_0".equals(tag)) {
            return new ProfileHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sentence_keyword_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id was not in layoutIdMap, because every case above either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This check comes before views[0] is read, so a null or empty array yields null without an
    // index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a mapped id this overload returns null once views[0]
      // carries a tag and throws RuntimeException when it does not. None of the sixteen layouts is
      // built from a view array here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag checks in getDataBinder(View). Returns 0 for a null or unknown tag. Each
    // tag string must match the one tested there exactly.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    return IdNameMap.idToName.get(localizedLayoutId);
  }

  private static class LayoutTagMap {
    /**
     * Holds 19 entries: the 16 layouts, three of which (activity_book_quiz,
     * activity_interview_character, roleplay_scenario_tooltip) have two tags each. Adding a layout
     * variant needs a tag here and a matching branch in getDataBinder.
     */
    final static HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(19);
    static {
        // Both tags of a two-variant layout resolve to the same resource id, so getLayoutId cannot
        // tell the variants apart; getDataBinder makes that choice from the tag.
        tagToLayoutId.put("layout-sw600dp/activity_book_quiz_0", com.jallelin.activity.R.layout.activity_book_quiz);
        tagToLayoutId.put("layout/activity_book_quiz_0", com.jallelin.activity.R.layout.activity_book_quiz);
        tagToLayoutId.put("layout/activity_guide_0", com.jallelin.activity.R.layout.activity_guide);
        tagToLayoutId.put("layout-sw600dp/activity_interview_character_0", com.jallelin.activity.R.layout.activity_interview_character);
        tagToLayoutId.put("layout/activity_interview_character_0", com.jallelin.activity.R.layout.activity_interview_character);
        tagToLayoutId.put("layout/activity_review_quiz_0", com.jallelin.activity.R.layout.activity_review_quiz);
        tagToLayoutId.put("layout/activity_roleplay_0", com.jallelin.activity.R.layout.activity_roleplay);
        tagToLayoutId.put("layout/activity_sentence_practice_0", com.jallelin.activity.R.layout.activity_sentence_practice);
        tagToLayoutId.put("layout/dialog_book_quiz_0", com.jallelin.activity.R.layout.dialog_book_quiz);
        tagToLayoutId.put("layout/dialog_hint_image_0", com.jallelin.activity.R.layout.dialog_hint_image);
        tagToLayoutId.put("layout/dialog_review_quiz_0", com.jallelin.activity.R.layout.dialog_review_quiz);
        tagToLayoutId.put("layout/dialog_roleplay_scenario_0", com.jallelin.activity.R.layout.dialog_roleplay_scenario);
        tagToLayoutId.put("layout/dialog_select_option_0", com.jallelin.activity.R.layout.dialog_select_option);
        tagToLayoutId.put("layout/dialog_sentence_practice_0", com.jallelin.activity.R.layout.dialog_sentence_practice);
        tagToLayoutId.put("layout/modal_select_option_0", com.jallelin.activity.R.layout.modal_select_option);
        tagToLayoutId.put("layout/review_quiz_phonics_row_0", com.jallelin.activity.R.layout.review_quiz_phonics_row);
        tagToLayoutId.put("layout-sw600dp/roleplay_scenario_tooltip_0", com.jallelin.activity.R.layout.roleplay_scenario_tooltip);
        tagToLayoutId.put("layout/roleplay_scenario_tooltip_0", com.jallelin.activity.R.layout.roleplay_scenario_tooltip);
        tagToLayoutId.put("layout/sentence_keyword_item_0", com.jallelin.activity.R.layout.sentence_keyword_item);
    }
  }

  private static class IdNameMap {
    /**
     * Capacity 2 matches the two puts below.
     */
    final static SparseArray<String> idToName = 
        new SparseArray<String>(2);
    static {
        // Index 0 is "_all" and index 1 is "viewModel". convertBrIdToString returns null for any
        // other id.
        idToName.put(0, "_all");
        idToName.put(1, "viewModel");
    }
  }
}
