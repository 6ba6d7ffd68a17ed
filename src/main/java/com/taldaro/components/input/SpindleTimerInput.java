/*
 * Text field with a three-minute countdown shown beside the input and its own clear icon. The
 * constructor switches off the inner input's built-in clear handling and registers a watcher that
 * shows this class's clear icon while there is text. Starting the timer moves the icon left of the
 * timer text. When the countdown ends or is cancelled, the listener is notified, the timer text is
 * hidden and the icon moves back against the input's right edge.
 */
package com.taldaro.components.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.fenvezo.widget.listener.SimpleTextWatcher;
import com.taldaro.components.R;
import com.taldaro.components.SpindleText;

public class SpindleTimerInput extends SubmittableTextField {
  /**
   * 180000 ms is three minutes, and onTick runs about once per 1000 ms tick.
   */
  private static final int TIMEOUT_MILLIS = 180000;
  private static final int TICK_MILLIS = 1000;
  private static final int SECONDS_PER_MINUTE = 60;
  private SpindleText timerText;
  private CountDownTimer timer;
  private final ImageView clearIcon;
  private final SpindleInput input;
  private final SimpleTextWatcher textWatcher;

  public SpindleTimerInput(Context context, AttributeSet attrs) {
    super(context, attrs, R.layout.spindle_timer_input);
    final TypedArray attributes =
        context.obtainStyledAttributes(attrs, R.styleable.SpindleTimerInput, 0, 0);
    final boolean hasClear =
        attributes.getBoolean(R.styleable.SpindleTimerInput_clearButtonEnabled, true);
    attributes.recycle();
    input = findViewById(R.id.text_field_input);
    // Turns off SpindleInput's own clear-icon toggling, so only this class's icon follows the
    // text.
    input.detachTextWatcher();
    clearIcon = findViewById(R.id.timer_clear_icon);
    clearIcon.setOnClickListener(this::onClearClick);
    textWatcher =
        new SimpleTextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            clearIcon.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
          }
        };

    if (hasClear) {
      // The watcher is registered as the input's external watcher, which lets hideClear remove it
      // later.
      input.setTextChangedListener(textWatcher);
    }
  }

  private void onClearClick(View v) {
    input.setText("");
  }

  private void alignClearToInput() {
    final RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) clearIcon.getLayoutParams();

    layoutParams.removeRule(RelativeLayout.LEFT_OF);
    layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.text_field_input);
    layoutParams.rightMargin =
        (int) getContext().getResources().getDimension(R.dimen.timer_clear_icon_margin);
    clearIcon.setLayoutParams(layoutParams);
  }

  private void alignClearToTimer() {
    final RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) clearIcon.getLayoutParams();

    layoutParams.removeRule(RelativeLayout.ALIGN_RIGHT);
    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.timer_text);
    layoutParams.rightMargin = 0;
    clearIcon.setLayoutParams(layoutParams);
  }

  @Override
  protected void inflateLayout(Context context, int layoutRes) {
    super.inflateLayout(context, layoutRes);
    // Runs during the superclass constructor, so timerText is set before this constructor body
    // runs.
    timerText = findViewById(R.id.timer_text);
  }

  public void onTimerFinished() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    timerText.setVisibility(GONE);
    timerText.setText(null);
    alignClearToInput();
  }

  public void cancelTimer() {
    if (timer != null) {
      timer.cancel();
      // Calling onFinish directly after cancel means a cancelled countdown still calls the
      // listener's onTimeout.
      timer.onFinish();
    }
  }

  public void hideClear() {
    // Removes whichever watcher was last passed to the input's setTextChangedListener, normally
    // this class's own watcher.
    input.removeExternalWatcher();
    clearIcon.setVisibility(GONE);
  }

  public void attachTextWatcher() {
    input.setTextChangedListener(textWatcher);
    if (!input.getTrimmedValue().isEmpty()) {
      clearIcon.setVisibility(VISIBLE);
    }
  }

  public void startTimer(@NonNull TimeoutListener listener) {
    alignClearToTimer();
    timerText.setVisibility(VISIBLE);

    // Any running countdown is cancelled first, so a restart leaves only one timer updating the
    // text.
    if (timer != null) {
      timer.cancel();
    }
    timer = new CountDownTimer(TIMEOUT_MILLIS, TICK_MILLIS) {
      @Override
      public void onFinish() {
        listener.onTimeout();
        onTimerFinished();
      }

      @Override
      public void onTick(long millisUntilFinished) {
        final int seconds = (int) (millisUntilFinished / 1000);
        // Example: 125000 ms left is 125 s, giving "0" + 2 = "02" for minutes and 5 padded to "05"
        // for seconds. The fixed leading zero fits because the three-minute timeout keeps minutes
        // at one digit.
        final String formattedMinutes = "0" + (seconds / SECONDS_PER_MINUTE);
        final int secondsInt = (seconds % SECONDS_PER_MINUTE);
        final String formattedSeconds = secondsInt < 10 ? "0" + secondsInt : Integer.toString(secondsInt);
        final String format =
            getContext().getString(R.string.timer_format, formattedMinutes, formattedSeconds);
        timerText.setText(format);
      }
    }.start();
  }

  public interface TimeoutListener {
    void onTimeout();
  }
}
