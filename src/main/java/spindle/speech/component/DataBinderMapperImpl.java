/*
 * Maps Android layout resource ids and view tags to generated binding classes for seven layouts. A
 * static SparseIntArray turns a resource id into a small local code from 1 to 7. Each
 * getDataBinder overload switches on that code, checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding, throwing when the tag differs.
 * getLayoutId goes the other way, from a tag string to a resource id, through a map in a holder
 * class. collectDependencies returns three further mappers.
 */
package spindle.speech.component;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import spindle.speech.component.databinding.ImageTextAltBindingImpl;
import spindle.speech.component.databinding.ImageTextBindingImpl;
import spindle.speech.component.databinding.RecordButtonsBindingImpl;
import spindle.speech.component.databinding.SeekBarLayoutBindingImpl;
import spindle.speech.component.databinding.SpeechRecordBindingImpl;
import spindle.speech.component.databinding.SpeechStepsBindingImpl;
import spindle.speech.component.databinding.SpeechTextBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these seven. Each code must stay unique and must match a case in the
   * getDataBinder switches.
   */
  private static final int LAYOUT_SPEECH_FOOTER = 3;

  private static final int LAYOUT_SPEECH_RECORD_BUTTON = 6;

  private static final int LAYOUT_SPEECH_STEPS = 7;

  private static final int LAYOUT_SPEECH_HEADER_VIEW = 4;

  private static final int LAYOUT_SPEECH_HINT_OPTION = 5;

  private static final int LAYOUT_FUNCTION_BUTTON = 1;

  private static final int LAYOUT_FUNCTION_DROPDOWN_BUTTON = 2;

  /**
   * The capacity of 7 is only an initial size that matches the seven puts below; the array still
   * grows if more are added.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(7);

  static {
    // Keys are resource ids from com.taldaro.orc.R, so only ids from that R class resolve to a
    // local code here.
    LAYOUT_IDS.put(com.taldaro.orc.R.layout.function_button, LAYOUT_FUNCTION_BUTTON);
    LAYOUT_IDS.put(com.taldaro.orc.R.layout.function_dropdown_button, LAYOUT_FUNCTION_DROPDOWN_BUTTON);
    LAYOUT_IDS.put(com.taldaro.orc.R.layout.speech_footer, LAYOUT_SPEECH_FOOTER);
    LAYOUT_IDS.put(com.taldaro.orc.R.layout.speech_steps, LAYOUT_SPEECH_STEPS);
    LAYOUT_IDS.put(com.taldaro.orc.R.layout.speech_header_view, LAYOUT_SPEECH_HEADER_VIEW);
    LAYOUT_IDS.put(com.taldaro.orc.R.layout.speech_hint_option, LAYOUT_SPEECH_HINT_OPTION);
    LAYOUT_IDS.put(com.taldaro.orc.R.layout.speech_record_button, LAYOUT_SPEECH_RECORD_BUTTON);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three mappers added below; each one is a new instance
    // on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvezo.DataBinderMapperImpl());
    result.add(new com.taldaro.components.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, which skips the whole switch and reaches the final return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Once the layout id is recognised, the root view must carry a tag; a missing tag throws a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FUNCTION_BUTTON: {
          // For example, when layoutId is function_button, the root tag must equal
          // "layout/function_button_0". Any other tag throws IllegalArgumentException, and the
          // message includes the tag that was received.
          if("layout/function_button_0".equals(tag)) {
            return new ImageTextBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for function_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FUNCTION_DROPDOWN_BUTTON: {
          if("layout/function_dropdown_button_0".equals(tag)) {
            return new ImageTextAltBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for function_dropdown_button is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEECH_FOOTER: {
          if("layout/speech_footer_0".equals(tag)) {
            return new RecordButtonsBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for speech_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEECH_STEPS: {
          if("layout/speech_steps_0".equals(tag)) {
            // Unlike the other cases, this one passes the view itself to the constructor rather
            // than wrapping it in a one-element array.
            return new SeekBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speech_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEECH_HEADER_VIEW: {
          if("layout/speech_header_view_0".equals(tag)) {
            return new SpeechStepsBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for speech_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEECH_HINT_OPTION: {
          if("layout/speech_hint_option_0".equals(tag)) {
            return new SpeechTextBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for speech_hint_option is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEECH_RECORD_BUTTON: {
          if("layout/speech_record_button_0".equals(tag)) {
            return new SpeechRecordBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for speech_record_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // A null or empty array returns null before any lookup. After that, only view[0]'s tag is
    // checked, but the whole array is handed to the binding constructor.
    if(view == null || view.length == 0) {
        return null;
    }
    // The lookup works as in the single-view overload: a code of 0 skips the switch and the method
    // returns null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FUNCTION_BUTTON: {
          if("layout/function_button_0".equals(tag)) {
            return new ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for function_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FUNCTION_DROPDOWN_BUTTON: {
          if("layout/function_dropdown_button_0".equals(tag)) {
            return new ImageTextAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for function_dropdown_button is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEECH_FOOTER: {
          if("layout/speech_footer_0".equals(tag)) {
            return new RecordButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speech_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEECH_HEADER_VIEW: {
          if("layout/speech_header_view_0".equals(tag)) {
            return new SpeechStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speech_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEECH_HINT_OPTION: {
          if("layout/speech_hint_option_0".equals(tag)) {
            return new SpeechTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speech_hint_option is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEECH_RECORD_BUTTON: {
          if("layout/speech_record_button_0".equals(tag)) {
            return new SpeechRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speech_record_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0, which Android never uses as a resource id. The
    // null check comes first because the map lookup would otherwise run on a null key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameToId.LAYOUT_IDS_BY_NAME.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Because this map sits in a nested holder class, it is built the first time getLayoutId reads
   * it, not when the outer class loads. Java's class initialisation rules make that first build
   * happen only once.
   */
  private static class LayoutNameToId {
    static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(7);

    static {
      LAYOUT_IDS_BY_NAME.put("layout/function_button_0", com.taldaro.orc.R.layout.function_button);
      LAYOUT_IDS_BY_NAME.put("layout/function_dropdown_button_0", com.taldaro.orc.R.layout.function_dropdown_button);
      LAYOUT_IDS_BY_NAME.put("layout/speech_footer_0", com.taldaro.orc.R.layout.speech_footer);
      LAYOUT_IDS_BY_NAME.put("layout/speech_header_view_0", com.taldaro.orc.R.layout.speech_header_view);
      LAYOUT_IDS_BY_NAME.put("layout/speech_hint_option_0", com.taldaro.orc.R.layout.speech_hint_option);
      LAYOUT_IDS_BY_NAME.put("layout/speech_record_button_0", com.taldaro.orc.R.layout.speech_record_button);
      LAYOUT_IDS_BY_NAME.put("layout/speech_steps_0", com.taldaro.orc.R.layout.speech_steps);
    }
  }

  /**
   * Only id 0 is registered, under the name "_all".
   */
  private static class IdToNameHolder {
    static final SparseArray<String> ID_TO_NAME = new SparseArray<String>(1);

    static {
      ID_TO_NAME.put(0, "_all");
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id without an entry, so every id except 0 yields null
    // here.
    return IdToNameHolder.ID_TO_NAME.get(id);
  }
}
