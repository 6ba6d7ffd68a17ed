/*
 * Builds the text and mark views placed on quiz areas, sizes them, and converts answers to and
 * from their stored form. Text-size and image limits come from static fields that
 * loadResourceValues fills from resources, so it should run before views are created; until then
 * those fields hold fixed defaults. createTextView picks a layout by quiz type and a text-size
 * rule by the app's package name, using computeTextSize or getScaledTextSize.
 * formatAnswerForStorage and restoreAnswerFormat convert saq, mcq and cbq answers between their
 * display and stored forms. The remaining helpers test or clear option state and attach a vertical
 * drag handler.
 */
package com.taldaro.viewer.quiz.util;

import static android.util.TypedValue.COMPLEX_UNIT_PX;
import static android.util.TypedValue.COMPLEX_UNIT_SP;
import static app.resources3.DimensionUtils.dpToPx;
import static app.resources3.DimensionUtils.spToPx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldaro.viewer.PageLayout;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.quiz.CheckOption;
import com.taldaro.viewer.quiz.CheckRectView;
import com.taldaro.viewer.quiz.ChoiceView;
import com.taldaro.viewer.quiz.CustomChoiceView;
import com.taldaro.viewer.quiz.ShortAnswerView;
import com.taldaro.viewer.quiz.WordOrderView;
import com.taldaro.viewer.util.PageRenderer;

import spindle.viewer.style.ViewerStyleConfig;

import app.resources3.ResourceAccessor;

import util.MathUtils;

import device.DeviceUtils;

import com.taldaro.orc.R;

@SuppressWarnings("WeakerAccess")
public class QuizViewUtils {
  /**
   * Stands in for each newline in stored saq answers, so an answer that already contains "&&"
   * comes back with a newline in that place.
   */
  private static final String answerDelimiter = "&&";
  /**
   * Set from the is_wide_screen resource by loadResourceValues.
   */
  public static boolean isWideScreen = false;

  public static final int largeIconSize = 25;
  public static final int defaultIconSize = 25;
  public static final int smallIconSize = 14;
  public static final int checkIconSize = 11;

  public static final int iconPadding = 8;
  public static final int smallMargin = 5;
  /**
   * Stays -1 until loadResourceValues sets it to 21 dp in pixels. createMarkImageView uses it as
   * the image's maximum width and height.
   */
  public static int maxImageSize = -1;

  /**
   * Compared with the scaled woq area height to decide whether the text stays on one line.
   */
  private static final int singleLineWidthLimit = 78;

  /**
   * Cap on the extra pixels computeTextSize adds in modes 0 and 1. It is 3 until
   * loadResourceValues replaces it with 3 dp in pixels.
   */
  private static int maxExtraTextSize = 3;
  /**
   * Scaled area widths above this get an end ellipsis. loadResourceValues replaces it with a
   * dimension resource.
   */
  private static float maxTextWidth = 120;

  /**
   * Height thresholds and divisors used by computeTextSize. A height at or below the threshold
   * keeps the base size.
   */
  private static final int defaultTextLimit = 20;
  private static final int defaultLargeTextLimit = 30;
  private static final int textCapBase = 3;
  private static final int textGrowStep = 6;

  private static final int smallTextLimit = 13;
  private static final int mediumTextLimit = 3;

  private static final int smallTextStep = 7;
  private static final int mediumTextStep = 3;


  @SuppressLint("RtlHardcoded")
  public static TextView createTextView(Context context, String quizType, int width, int height) {
    // Width and height are multiplied by PageLayout.scale before they are compared with the pixel
    // limits.
    TextView tv = new TextView(context);
    tv.setLayoutParams(new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    tv.setTextColor(ResourceAccessor.getColor(context, R.color.quiz_text));
    tv.setIncludeFontPadding(false);
    tv.setSaveEnabled(false);

    if (width * PageLayout.scale > maxTextWidth)
      tv.setEllipsize(TextUtils.TruncateAt.END);

    if ("woq".equals(quizType)) {
      float heightPx = height * PageLayout.scale;
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv.getLayoutParams();
      params.setMargins(dpToPx(context, 2), 0, 0, 0);
      tv.setLayoutParams(params);
      // For example, height 30 at scale 2 gives 60, which is under 78, so the text stays on one
      // line. Height 40 gives 80, which allows wrapping.
      tv.setSingleLine(heightPx < singleLineWidthLimit);
      tv.setGravity(Gravity.LEFT | Gravity.TOP);
    } else if ("saq".equals(quizType)) {
      tv.setSingleLine(true);
      tv.setGravity(Gravity.CENTER);
    } else if ("mcq".equals(quizType)) {
      tv.setSingleLine(true);
      tv.setGravity(Gravity.CENTER);
    }

    // The package-name branches run after the type branches. The first one therefore overrides
    // their gravity and single-line settings with top-left, multi-line text.
    if (context.getPackageName().contains("oxford")) {
      // Heights over 22 get one pixel of top and bottom padding. The cap passed for the size is 11
      // in a landscape spread and 14 otherwise.
      int paddingPx = height > 22 ? 1 : 0;
      int baseSize = PageRenderer.getInstance(context).isLandscapeSpread() ? 11 : 14;
      tv.setPadding(2, paddingPx, 2, paddingPx);
      tv.setGravity(Gravity.LEFT | Gravity.TOP);
      tv.setSingleLine(false);
      tv.setTextSize(COMPLEX_UNIT_SP, getScaledTextSize(context, height, baseSize));
    } else if (context.getPackageName().contains("tapas")
        || context.getPackageName().contains("spindlebooks")
        || context.getPackageName().contains("orc")) {
      tv.setTextSize(COMPLEX_UNIT_SP, getScaledTextSize(context, height, 25));
    } else {
      // All other packages use the pixel size from computeTextSize, which is 0 for an unknown
      // text-size mode.
      tv.setTextSize(COMPLEX_UNIT_PX, computeTextSize(context, height));
    }
    return tv;
  }

  @SuppressLint("RtlHardcoded")
  public static View createMarkImageView(Context context, View view) {
    ImageView iv = new ImageView(context);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    iv.setAdjustViewBounds(true);

    // Only in this branch are the image bounds limited and the gravity chosen by view type. The
    // instanceof tests run in order, so the first matching type wins.
    if (context.getPackageName().contains("oxford.learners.bookshelf")) {
      iv.setMaxWidth(maxImageSize);
      iv.setMaxHeight(maxImageSize);
      if (view instanceof WordOrderView) {
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
      } else if (view instanceof ShortAnswerView
              || view instanceof CustomChoiceView) {
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        params.topMargin = 2;
        params.bottomMargin = 1;
        params.leftMargin = 3;
        params.rightMargin = 3;
      } else if (view instanceof ChoiceView) {
        params.gravity = Gravity.CENTER;
        params.topMargin = 2;
        params.bottomMargin = 1;
        params.leftMargin = 3;
        params.rightMargin = 3;
      } else if (view instanceof CheckRectView) {
        params.gravity = Gravity.CENTER;
      } else {
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
      }
    } else {
      // Elsewhere the gravity comes from the style config applied in loadResourceValues. Margins
      // are added only when the gravity is end with vertical centring.
      params.gravity = ViewerStyleConfig.getCheckViewGravity();
      if (params.gravity == (Gravity.END | Gravity.CENTER_VERTICAL)) {
        params.topMargin = dpToPx(context, 2);
        params.bottomMargin = dpToPx(context, 2);
        params.rightMargin = dpToPx(context, 4);
      }
    }

    iv.setLayoutParams(params);
    return iv;
  }


  /**
   * @param context context
   * @param height quiz region height
   * @return  scaled text size in pixel.
   */
  private static int computeTextSize(Context context, int height) {
    // Adds a boost to a resource base size; the boost grows with height in steps and is capped.
    // For example, in portrait at height 29, (29 - 20) / 3 = 3, so the size is base +
    // min(maxExtraTextSize, 3).
    int baseSize, lengthBoost;

    switch (ViewerConfig.textSizeMode) {
      case 0:
      case 1:
        if (PageRenderer.getInstance(context).isLandscape()) {
          if (PageRenderer.getInstance(context).isSinglePage()) {
            baseSize = context.getResources().getDimensionPixelSize(R.dimen.quiz_text_size_landscape_single);
            if (height <= defaultLargeTextLimit) return baseSize;
            // A single landscape page uses threshold 30 and step 7. For example, height 44 adds
            // min(maxExtraTextSize, 2).
            lengthBoost = Math.min(maxExtraTextSize, (height - defaultLargeTextLimit) / smallTextStep);
          } else {
            baseSize = context.getResources().getDimensionPixelSize(R.dimen.quiz_text_size_landscape_spread);
            if (height <= smallTextLimit) return baseSize;
            lengthBoost = Math.min(maxExtraTextSize, (height - smallTextLimit) / mediumTextStep);
          }
        } else {
          baseSize = context.getResources().getDimensionPixelSize(R.dimen.quiz_text_size_portrait);
          if (height <= defaultTextLimit) return baseSize;
          lengthBoost = Math.min(maxExtraTextSize, (height - defaultTextLimit) / mediumTextStep);
        }
        return baseSize + lengthBoost;

      case 2:
        baseSize = context.getResources().getDimensionPixelSize(R.dimen.quiz_text_size_large);
        if (height <= defaultTextLimit) return baseSize;
        // Mode 2 caps the boost at 6 instead of maxExtraTextSize. For example, height 50 gives (50
        // - 20) / 3 = 10, which is capped to 6.
        lengthBoost = Math.min(textGrowStep, (height - defaultTextLimit) / textCapBase);
        return baseSize + lengthBoost;

      default:
        // Unknown modes give 0, which the caller applies as a pixel size.
        return 0;
    }
  }

  public static ImageView createIconImageView(Context context, View view) {
    // Icons on a CheckRectView are centred; every other view gets the icon at the bottom centre.
    ImageView iv = new ImageView(context);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    if (view instanceof CheckRectView) {
      params.gravity = Gravity.CENTER;
    } else {
      params.gravity = Gravity.BOTTOM | Gravity.CENTER;
    }
    iv.setImageResource(R.drawable.quiz_mark_icon);
    iv.setAdjustViewBounds(true);
    iv.setLayoutParams(params);
    return iv;
  }

  public static int getScaledTextSize(Context context, int quizHeight, int maxSize) {
    // Takes three quarters of the quiz height, converted from sp to pixels with integer division.
    // It then passes that value, a device factor (5 on tablets, 8 otherwise) and maxSize to
    // MathUtils.clamp. For example, at 2 px per sp, height 20 gives 40 * 3 / 4 = 30 before
    // clamping.
    int size = spToPx(context, quizHeight) * 3 / 4;
    int baseSizeFactor = getBaseSizeFactor(context);
    return MathUtils.clamp(baseSizeFactor, size, maxSize);
  }

  private static int getBaseSizeFactor(Context context) {
    return DeviceUtils.isTablet(context) ? 5 : 8;
  }

  public static boolean anyChecked(CheckOption[] checkOptions) {
    // Null entries are skipped, but the array itself must not be null. The loop stops at the first
    // checked option.
    boolean any = false;
    for (CheckOption option: checkOptions) {
      if (option != null && option.isChecked()) {
        any = true;
        break;
      }
    }
    return any;
  }

  public static boolean anyTrue(boolean[] checkOptions) {
    // Gives false for an empty array; the array must not be null.
    boolean any = false;
    for (boolean test: checkOptions) {
      if (test) {
        any = true;
        break;
      }
    }
    return any;
  }

  public static void loadResourceValues(Context context) {
    // The dp values 3 and 21 are converted to pixels here, so the results depend on the current
    // display density.
    maxExtraTextSize = dpToPx(context, 3);
    maxTextWidth = context.getResources().getDimension(R.dimen.quiz_text_ellipsize_width);
    maxImageSize = dpToPx(context, 21);
    isWideScreen = context.getResources().getBoolean(R.bool.is_wide_screen);

    // Also applies the style config whose check-view gravity createMarkImageView reads.
    ViewerStyleConfig.applyStyle(context);
  }

  public static String formatAnswerForStorage(String quizType, String answer) {
    // The type is matched ignoring case, and unknown types pass through unchanged. saq turns each
    // newline into "&&". mcq drops one trailing comma, so "1,3," becomes "1,3".
    String formattedAnswer = answer;
    try {
      if ("saq".equalsIgnoreCase(quizType)) {
        formattedAnswer = answer.replaceAll("\n", answerDelimiter);
      } else if ("mcq".equalsIgnoreCase(quizType)) {
        if (answer.endsWith(",")) {
          formattedAnswer = answer.substring(0, answer.length()-1);
        }
      } else if ("cbq".equalsIgnoreCase(quizType)) {
        // cbq keeps only the indexes of "index:true" pairs. For example, "0:true,1:false,2:true"
        // builds ",0,2", and removing the first comma gives "0,2".
        String[] arr = answer.split(",");
        StringBuilder sb = new StringBuilder();
        if (arr.length > 0) {
          for (String each : arr) {
            String[] parts = each.split(":");
            if (parts.length >= 2 && Boolean.parseBoolean(parts[1]) && !"".equals(parts[0]))
              sb.append(",").append(Integer.parseInt(parts[0]));
          }
          formattedAnswer = sb.toString().replaceFirst(",", "");
        }
      }
    } catch (NumberFormatException | NullPointerException e) {
      e.printStackTrace();
    }
    return formattedAnswer;
  }

  public static String restoreAnswerFormat(String quizType, String storedAnswer) {
    // saq turns "&&" back into newlines. cbq rebuilds "index:true" pairs, so "0,2" gives
    // "0:true,2:true". Unchecked options are not in the stored form, so none come back as false.
    // An empty string stays empty.
    String restoredAnswer = storedAnswer;
    try {
      if ("saq".equalsIgnoreCase(quizType)) {
        restoredAnswer = storedAnswer.replaceAll(answerDelimiter, "\n");
      } else if ("cbq".equalsIgnoreCase(quizType)) {
        StringBuilder sb = new StringBuilder();
        String[] arr = storedAnswer.split(",");
        if (arr.length > 0 && !storedAnswer.isEmpty()) {
          for (String each : arr) {
            sb.append(each);
            sb.append(":true");
            sb.append(",");
          }
          // Cuts the comma added after the last pair.
          restoredAnswer = sb.substring(0, sb.length()-1);
        }
      }
    } catch (NullPointerException e) {
      e.printStackTrace();
    }
    return restoredAnswer;
  }

  public static void uncheckOthers(int selected, CheckOption[] options) {
    // Unchecks every non-null checked option whose index differs from selected, so only options
    // with that index stay checked.
    for (CheckOption option : options) {
      if (option != null && option.isChecked() && option.getIndex() != selected) {
        option.setChecked(false);
      }
    }
  }

  public static void makeDraggable(View view) {
    // Moves the view only vertically. On a press the handler records the touch Y inside the view
    // and the view's current Y, and halves its opacity. Each move adds the change in touch Y to
    // the stored Y, and a release restores full opacity. Returning true consumes every event, so
    // the view's own touch handling, including clicks, does not run.
    view.setOnTouchListener(new View.OnTouchListener() {
      private float dY;
      private float Y;

      @SuppressLint("ClickableViewAccessibility")
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
          case MotionEvent.ACTION_DOWN:
          case MotionEvent.ACTION_POINTER_DOWN:
            dY = event.getY();
            Y = view.getY();
            view.setAlpha(0.5f);
            view.setY(Y);
            break;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_POINTER_UP:
            view.setAlpha(1f);
            break;
          case MotionEvent.ACTION_MOVE:
            // getY is relative to the view, which has already moved, so the offset from the press
            // point gives the step since the last event.
            Y += event.getY() - dY;
            view.setY(Y);
            break;
        }
        return true;
      }
    });
  }
}
