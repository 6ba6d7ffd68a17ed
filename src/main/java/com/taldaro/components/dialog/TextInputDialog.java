/*
 * A dialog holding a single-line text field that is confirmed with the first button or the
 * keyboard's done action. Input is checked against an optional regex. A valid input sends its
 * trimmed value to the listener and dismisses the dialog; an invalid one shows the error resource.
 * When a confirm text resource is set, the confirm button is enabled only while the typed text
 * equals that string exactly, and the done action submits only on that same match. The builder
 * constructor sets the pattern and error id last, and the text watcher reads the pattern only when
 * the text changes.
 */
package com.taldaro.components.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.taldaro.components.R;
import com.taldaro.components.input.SpindleInput;
import com.taldaro.components.input.SpindleTextField;

public class TextInputDialog extends BaseSpindleDialog {
  /**
   * The error shown when submit rejects the input; it is copied from the builder's error resource.
   */
  private int errorResId;
  /**
   * A null or empty pattern accepts any input.
   */
  private String inputPattern;

  /**
   * This constructor only inflates the layout and sizes the window; no field, button or listener
   * is set up.
   */
  protected TextInputDialog(@NonNull Context context) {
    super(context);
    setContentView(R.layout.text_input_dialog);
    DialogWindowUtils.applyDialogWidth(this);
  }

  private void onConfirmClicked(SpindleTextField spindleTextField, InputConfirmListener listener,
                                View v) {
    submit(spindleTextField, listener);
  }

  /**
   * Only the done action does anything, but true is returned for every action, so the field's
   * default handling never runs. With a confirm text, the untrimmed value must equal it. For
   * example, a confirm text of "DELETE" against typed "DELETE " does nothing.
   */
  private boolean onEditorAction(TextInputDialogBuilder builder, SpindleTextField spindleTextField,
                                 TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      if (builder.confirmTextResId != Integer.MIN_VALUE) {
        if (spindleTextField.getValue().equals(getContext().getString(builder.confirmTextResId))) {
          submit(spindleTextField, builder.listener);
        }
      } else {
        submit(spindleTextField, builder.listener);
      }
    }
    return true;
  }

  /**
   * Validation here uses the trimmed value, while the watcher checks the untrimmed text. For
   * example, with the pattern "[0-9]+", typing " 42 " shows the error while typing, but submit
   * accepts "42".
   */
  private void submit(SpindleTextField spindleTextField, InputConfirmListener listener) {
    if (isValidInput(spindleTextField.getTrimmedValue())) {
      if (listener != null) {
        listener.onConfirm(spindleTextField.getTrimmedValue());
      }
      dismiss();
    } else {
      spindleTextField.setError(errorResId);
    }
  }

  private void applyInitialError(TextInputDialogBuilder builder) {
    SpindleTextField textField = findViewById(R.id.spindle_text_field);

    if (builder.initialErrorResId != Integer.MIN_VALUE) {
      textField.setError(builder.initialErrorResId);
    }
  }

  /**
   * The builder's inputType defaults to 0, and it is applied only when it differs from
   * SpindleInput.DEFAULT_INPUT_TYPE.
   */
  private void applyInputType(TextInputDialogBuilder builder) {
    SpindleTextField textField = findViewById(R.id.spindle_text_field);

    if (builder.inputType != SpindleInput.DEFAULT_INPUT_TYPE) {
      textField.setInputType(builder.inputType);
    }
  }

  /**
   * This replaces the click handler that applyBuilder put on the first button, so an invalid input
   * keeps the dialog open instead of dismissing it. The text is builder.firstButtonText, which
   * build has already resolved from the confirm button's resource.
   */
  private void setupConfirmButton(TextInputDialogBuilder builder) {
    String confirmText = builder.firstButtonText;
    InputConfirmListener listener = builder.listener;

    if (TextUtils.isEmpty(confirmText)) {
      return;
    }

    final AppCompatButton confirmButton = findViewById(R.id.first_button);
    final SpindleTextField textField = findViewById(R.id.spindle_text_field);

    confirmButton.setText(confirmText);
    confirmButton.setVisibility(View.VISIBLE);
    confirmButton.setOnClickListener(view -> onConfirmClicked(textField, listener, view));
    // The button starts disabled when a confirm text is required, and the watcher enables it once
    // the typed text matches.
    confirmButton.setEnabled(builder.confirmTextResId == Integer.MIN_VALUE);
  }

  /**
   * The initial text is set before the watcher is registered here.
   */
  private void setupTextField(TextInputDialogBuilder builder) {
    SpindleTextField textField = findViewById(R.id.spindle_text_field);

    if (!TextUtils.isEmpty(builder.initialText)) {
      textField.setText(builder.initialText);
    }

    textField.makeSingleLine();
    textField.setTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // isValidInput reads inputPattern, which the constructor assigns after this setup, so the
        // pattern that is checked is the one in place when the user types.
        if (isValidInput(s.toString())) {
          if (builder.helperMessageResId != Integer.MIN_VALUE) {
            textField.resetInput();
          }
          if (builder.confirmTextResId != Integer.MIN_VALUE) {
            String confirmText = getContext().getString(builder.confirmTextResId);
            setConfirmEnabled(s.toString().equals(confirmText));
          }
        } else {
          if (builder.errorMessageResId != Integer.MIN_VALUE) {
            textField.setError(builder.errorMessageResId);
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    if (builder.maxCharacters != Integer.MIN_VALUE) {
      textField.setMaxCharacters(builder.maxCharacters);
    }

    if (builder.hintResId != Integer.MIN_VALUE) {
      textField.setHint(builder.hintResId);
    }

    // The helper message becomes the field's default and is shown at once through resetInput.
    if (builder.helperMessageResId != Integer.MIN_VALUE) {
      textField.setDefaultHelperMessage(getContext().getString(builder.helperMessageResId));
      textField.resetInput();
    }

    textField.requestFocus();
    textField.setImeOptions(EditorInfo.IME_ACTION_DONE);
    textField.setOnEditorActionListener((v, actionId, event) ->
        onEditorAction(builder, textField, v, actionId, event));
  }

  private boolean isValidInput(String str) {
    return TextUtils.isEmpty(inputPattern) || str.matches(inputPattern);
  }

  private void setConfirmEnabled(Boolean enabled) {
    findViewById(R.id.first_button).setEnabled(enabled);
  }

  /**
   * applyBuilder runs first. applyInitialError runs after setupTextField, so its error is not
   * cleared by the helper reset. setupConfirmButton runs last, so its click handler is the one
   * that stays.
   */
  protected TextInputDialog(@NonNull Context context, TextInputDialogBuilder builder) {
    super(context);
    setContentView(R.layout.text_input_dialog);
    // Asks for the soft keyboard to show when the dialog's window gets focus.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    applyBuilder(builder);
    setupTextField(builder);
    applyInputType(builder);
    applyInitialError(builder);
    setupConfirmButton(builder);

    inputPattern = builder.pattern;
    errorResId = builder.errorMessageResId;
  }

  public static class TextInputDialogBuilder extends BaseDialogBuilder<TextInputDialog, TextInputDialogBuilder> {

    /**
     * Left at 0 unless setInputType is called.
     */
    private int inputType;
    private int maxCharacters = Integer.MIN_VALUE;
    private String initialText;
    private InputConfirmListener listener;
    private String pattern;

    @StringRes private int hintResId = Integer.MIN_VALUE;
    @StringRes private int confirmTextResId = Integer.MIN_VALUE;
    @StringRes private int helperMessageResId = Integer.MIN_VALUE;
    @StringRes private int errorMessageResId = Integer.MIN_VALUE;
    @StringRes private int initialErrorResId = Integer.MIN_VALUE;

    public TextInputDialogBuilder setConfirmTextRes(@StringRes int confirmTextResId) {
      this.confirmTextResId = confirmTextResId;
      return this;
    }

    @Override
    protected TextInputDialog create(Context context) {
      return new TextInputDialog(context, this);
    }

    public TextInputDialogBuilder setErrorRes(@StringRes int errorMessageResId) {
      this.errorMessageResId = errorMessageResId;
      return this;
    }

    public TextInputDialogBuilder setHelperRes(@StringRes int helperMessageResId) {
      this.helperMessageResId = helperMessageResId;
      return this;
    }

    public TextInputDialogBuilder setHintRes(@StringRes int hintResId) {
      this.hintResId = hintResId;
      return this;
    }

    public TextInputDialogBuilder setInitialText(String initialText) {
      this.initialText = initialText;
      return this;
    }

    public TextInputDialogBuilder setInitialErrorRes(@StringRes int initialErrorResId) {
      this.initialErrorResId = initialErrorResId;
      return this;
    }

    public TextInputDialogBuilder setInputType(int inputType) {
      this.inputType = inputType;
      return this;
    }

    public TextInputDialogBuilder setMaxCharacters(int maxCharacters) {
      this.maxCharacters = maxCharacters;
      return this;
    }

    /**
     * The confirm listener is stored apart from the base first-button listener, which the
     * one-argument setFirstButtonTextRes sets to null; the confirm handler replaces that click
     * handler anyway.
     */
    public TextInputDialogBuilder setConfirmButton(@StringRes int confirmTextRes, InputConfirmListener listener) {
      this.listener = listener;
      return setFirstButtonTextRes(confirmTextRes);
    }

    public TextInputDialogBuilder setConfirmButton(String confirmText, InputConfirmListener listener) {
      this.listener = listener;
      return setFirstButtonText(confirmText);
    }

    public TextInputDialogBuilder setPattern(String pattern) {
      this.pattern = pattern;
      return this;
    }

    @Override
    protected TextInputDialogBuilder self() {
      return this;
    }
  }

  /**
   * Called with the trimmed text, and only after it passes the pattern check.
   */
  public interface InputConfirmListener {
    void onConfirm(String result);
  }
}
