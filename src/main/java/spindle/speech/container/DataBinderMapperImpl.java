/*
 * Resolves which generated binding class serves a given inflated layout of this module, and
 * reports layout ids, variable names and the mappers of the modules it depends on. A layout
 * resource id first goes through LAYOUT_IDS_BY_VIEW_ID to a small local number. The root view's
 * tag, which names the layout folder variant, then selects the concrete binding. A registered
 * layout whose tag matches none of its variants raises an exception, while an unregistered layout
 * yields null. getLayoutId works the other way, from a tag string through LayoutTagMap to a layout
 * id. Every table is static and is filled once when its class loads.
 */
package spindle.speech.container;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import spindle.speech.container.databinding.SayWordBindingImpl;
import spindle.speech.container.databinding.SpeakResultScrollAltBindingImpl;
import spindle.speech.container.databinding.SpeakResultScrollBindingImpl;
import spindle.speech.container.databinding.ConstraintLayoutBinding;
import spindle.speech.container.databinding.RepeatSentenceBindingImpl;
import spindle.speech.container.databinding.SpeechLayoutBindingImpl;
import spindle.speech.container.databinding.ImageBindingImpl;
import spindle.speech.container.databinding.AnswerQuestionResultBindingImpl;
import spindle.speech.container.databinding.StartScreenBindingImpl;
import spindle.speech.container.databinding.ReportAnswerItemBindingImpl;
import spindle.speech.container.databinding.ReportSentenceItemBindingImpl;
import spindle.speech.container.databinding.SpeechAssessmentBindingImpl;
import spindle.speech.container.databinding.HeaderFragmentBindingImpl;
import spindle.speech.container.databinding.AnswerQuestionBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout that is not in the table.
   */
  private static final int LAYOUT_ACTIVITY_REPORT_ANSWER_ITEM = 1;

  private static final int LAYOUT_ACTIVITY_REPORT_SENTENCE_ITEM = 2;

  private static final int LAYOUT_ACTIVITY_SPINDLE_SPEECH = 3;

  private static final int LAYOUT_FRAGMENT_ACTIVITY_REPORT = 4;

  private static final int LAYOUT_FRAGMENT_ANSWER_QUESTION = 5;

  private static final int LAYOUT_FRAGMENT_ANSWER_QUESTION_RESULT = 6;

  private static final int LAYOUT_FRAGMENT_BOOK_GUIDE = 7;

  private static final int LAYOUT_FRAGMENT_PLACE_HOLDER = 8;

  private static final int LAYOUT_FRAGMENT_REPEAT_SENTENCE = 9;

  private static final int LAYOUT_FRAGMENT_SAY_WORD = 10;

  private static final int LAYOUT_SAY_WORD_ROW = 11;

  private static final int LAYOUT_SPINDLE_SPEECH_REPORT = 12;

  /**
   * Keyed by the layout resource id; each value is one of the twelve local numbers above, and the
   * capacity is sized to match.
   */
  private static final SparseIntArray LAYOUT_IDS_BY_VIEW_ID = new SparseIntArray(12);

  static {
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.activity_report_answer_item, LAYOUT_ACTIVITY_REPORT_ANSWER_ITEM);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.activity_report_sentence_item, LAYOUT_ACTIVITY_REPORT_SENTENCE_ITEM);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.activity_spindle_speech, LAYOUT_ACTIVITY_SPINDLE_SPEECH);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.fragment_activity_report, LAYOUT_FRAGMENT_ACTIVITY_REPORT);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.fragment_answer_question, LAYOUT_FRAGMENT_ANSWER_QUESTION);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.fragment_answer_question_result, LAYOUT_FRAGMENT_ANSWER_QUESTION_RESULT);
    // The start_screen layout is filed under LAYOUT_FRAGMENT_BOOK_GUIDE, and the switch below uses
    // that same constant to reach its case.
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.start_screen, LAYOUT_FRAGMENT_BOOK_GUIDE);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.fragment_place_holder, LAYOUT_FRAGMENT_PLACE_HOLDER);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.fragment_repeat_sentence, LAYOUT_FRAGMENT_REPEAT_SENTENCE);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.fragment_say_word, LAYOUT_FRAGMENT_SAY_WORD);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.say_word_row, LAYOUT_SAY_WORD_ROW);
    LAYOUT_IDS_BY_VIEW_ID.put(R.layout.spindle_speech_report, LAYOUT_SPINDLE_SPEECH_REPORT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // For a layout of another module the lookup yields 0, the check fails and control falls
    // through to return null. Example: activity_report_answer_item gives 1, and the switch then
    // expects the tag layout/activity_report_answer_item_0.
    int localizedLayoutId = LAYOUT_IDS_BY_VIEW_ID.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which resource folder variant was inflated; without it neither the variant
      // nor the binding class can be chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exact variant strings, so a tag from any other folder
      // variant ends in IllegalArgumentException rather than in a wrong binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_REPORT_ANSWER_ITEM: {
          if("layout/activity_report_answer_item_0".equals(tag)) {
            return new ReportAnswerItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_answer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_REPORT_SENTENCE_ITEM: {
          if("layout/activity_report_sentence_item_0".equals(tag)) {
            return new ReportSentenceItemBindingImpl(mapper, view);
          }
          // The same layout inflated from the layout-sw720dp folder carries a different tag and
          // gets a different class, SpeechAssessmentBindingImpl, so code that casts the result
          // must allow for both.
          if("layout-sw720dp/activity_report_sentence_item_0".equals(tag)) {
            return new SpeechAssessmentBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_sentence_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SPINDLE_SPEECH: {
          if("layout/activity_spindle_speech_0".equals(tag)) {
            return new HeaderFragmentBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_spindle_speech is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_ACTIVITY_REPORT: {
          if("layout/fragment_activity_report_0".equals(tag)) {
            return new SpeakResultScrollBindingImpl(mapper, view);
          }
          // Same pattern: the layout-large variant of fragment_activity_report is bound by
          // SpeakResultScrollAltBindingImpl instead of SpeakResultScrollBindingImpl.
          if("layout-large/fragment_activity_report_0".equals(tag)) {
            return new SpeakResultScrollAltBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_ANSWER_QUESTION: {
          if("layout/fragment_answer_question_0".equals(tag)) {
            return new AnswerQuestionBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_ANSWER_QUESTION_RESULT: {
          if("layout/fragment_answer_question_result_0".equals(tag)) {
            return new AnswerQuestionResultBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_question_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_BOOK_GUIDE: {
          if("layout/start_screen_0".equals(tag)) {
            return new StartScreenBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for start_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_PLACE_HOLDER: {
          if("layout/fragment_place_holder_0".equals(tag)) {
            return new ConstraintLayoutBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_REPEAT_SENTENCE: {
          if("layout/fragment_repeat_sentence_0".equals(tag)) {
            return new RepeatSentenceBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repeat_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SAY_WORD: {
          if("layout/fragment_say_word_0".equals(tag)) {
            return new SayWordBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_say_word is invalid. Received: " + tag);
        }
        case  LAYOUT_SAY_WORD_ROW: {
          if("layout/say_word_row_0".equals(tag)) {
            return new ImageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for say_word_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINDLE_SPEECH_REPORT: {
          if("layout/spindle_speech_report_0".equals(tag)) {
            return new SpeechLayoutBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for spindle_speech_report is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in the table, since every local number the table holds has a
    // case above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // Handles a binding over several root views; a null or empty array yields null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS_BY_VIEW_ID.get(layoutId);
    // For a registered layout only the first view's tag is checked; when a tag is present no case
    // follows, so the method returns null for every layout of this module.
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found answer, both for a null tag and, below, for any tag absent from
    // LayoutTagMap.
    if(tag == null) {
      return 0;
    }
    // Example: layout-large/fragment_activity_report_0 and layout/fragment_activity_report_0 both
    // return R.layout.fragment_activity_report, so folder variants collapse to one id.
    Integer tmpVal = LayoutTagMap.LAYOUT_TAGS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Maps a variable id to its name; an id missing from ID_NAMES gives null, since
    // SparseArray.get returns null for a missing key.
    return BindingIdNames.ID_NAMES.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the base adapters and of three other modules beside this one, so that
    // their layouts can also be resolved; this mapper answers only for its own layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvezo.DataBinderMapperImpl());
    result.add(new com.taldaro.components.DataBinderMapperImpl());
    result.add(new spindle.speech.component.DataBinderMapperImpl());
    return result;
  }

  private static class BindingIdNames {
    /**
     * Ids 1 and 2 name the variables sentence and viewModel; id 0, _all, stands for every property
     * at once in change notifications.
     */
    static final SparseArray<String> ID_NAMES = new SparseArray<String>(3);
    static {
      ID_NAMES.put(0, "_all");
      ID_NAMES.put(1, "sentence");
      ID_NAMES.put(2, "viewModel");
    }
  }

  private static class LayoutTagMap {
    /**
     * Holds fourteen tags for twelve layouts, because activity_report_sentence_item and
     * fragment_activity_report each have two folder variants that map to the same id.
     */
    static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(14);

    static {
      LAYOUT_TAGS.put("layout/activity_report_answer_item_0", R.layout.activity_report_answer_item);
      LAYOUT_TAGS.put("layout/activity_report_sentence_item_0", R.layout.activity_report_sentence_item);
      LAYOUT_TAGS.put("layout-sw720dp/activity_report_sentence_item_0", R.layout.activity_report_sentence_item);
      LAYOUT_TAGS.put("layout/activity_spindle_speech_0", R.layout.activity_spindle_speech);
      LAYOUT_TAGS.put("layout/fragment_activity_report_0", R.layout.fragment_activity_report);
      LAYOUT_TAGS.put("layout-large/fragment_activity_report_0", R.layout.fragment_activity_report);
      LAYOUT_TAGS.put("layout/fragment_answer_question_0", R.layout.fragment_answer_question);
      LAYOUT_TAGS.put("layout/fragment_answer_question_result_0", R.layout.fragment_answer_question_result);
      LAYOUT_TAGS.put("layout/start_screen_0", R.layout.start_screen);
      LAYOUT_TAGS.put("layout/fragment_place_holder_0", R.layout.fragment_place_holder);
      LAYOUT_TAGS.put("layout/fragment_repeat_sentence_0", R.layout.fragment_repeat_sentence);
      LAYOUT_TAGS.put("layout/fragment_say_word_0", R.layout.fragment_say_word);
      LAYOUT_TAGS.put("layout/say_word_row_0", R.layout.say_word_row);
      LAYOUT_TAGS.put("layout/spindle_speech_report_0", R.layout.spindle_speech_report);
    }
  }
}
