/*
 * A base Android dialog that a subclass fills from a builder. The subclass sets its content view,
 * then calls applyBuilder, which copies the builder's texts, icon, button colours, listeners,
 * cancelable flag and button orientation onto views it looks up by id. Builder ints hold
 * Integer.MIN_VALUE and strings stay empty or null when a value was not given, and most view
 * setters here return early on those, so the layout's own defaults stay in place. A click on
 * either button runs its optional listener and then dismisses the dialog.
 */
package com.taldaro.components.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.resources3.ResourceAccessor;
import device.DeviceUtils;

import com.taldaro.components.R;

abstract public class BaseSpindleDialog extends Dialog {

  public static final int BUTTON_STYLE_DEFAULT = 1;
  public static final int BUTTON_STYLE_ALT = 2;

  public static final int ORIENTATION_VERTICAL = LinearLayout.VERTICAL;
  public static final int ORIENTATION_HORIZONTAL = LinearLayout.HORIZONTAL;

  /**
   * The window gets no title bar, closes on a touch outside, and has a transparent background, so
   * only the content view's own drawing shows.
   */
  public BaseSpindleDialog(@NonNull Context context) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setCanceledOnTouchOutside(true);
    DialogWindowUtils.setTransparentBackground(this);
  }

  @NonNull
  private GradientDrawable createButtonBackground(@ColorRes int color, AppCompatButton button) {
    GradientDrawable shape = new GradientDrawable();
    shape.setShape(GradientDrawable.RECTANGLE);
    shape.setColor(ContextCompat.getColor(button.getContext(), color));
    shape.setCornerRadius(button.getResources().getDimension(R.dimen.btn_radius_default));
    return shape;
  }

  /**
   * The listener is optional, and dismiss runs after it in every case, so a button with no
   * listener still closes the dialog. If the listener throws, dismiss is skipped.
   */
  private void onFirstButtonClicked(View.OnClickListener listener, View view) {
    if (listener != null) {
      listener.onClick(view);
    }
    dismiss();
  }

  private void onSecondButtonClicked(View.OnClickListener listener, View view) {
    if (listener != null) {
      listener.onClick(view);
    }
    dismiss();
  }

  private void layoutButtons() {
    SpindleDialogButtonGroup buttonGroup = findViewById(R.id.buttongroup);
    buttonGroup.refreshButtons();
  }

  /**
   * MIN_VALUE means no icon was given, so the icon view keeps whatever visibility the layout gives
   * it.
   */
  private void setIconResource(@IdRes int resId) {
    if (resId == Integer.MIN_VALUE) {
      return;
    }
    ImageView icon = findViewById(R.id.icon);
    icon.setImageResource(resId);
    icon.setVisibility(View.VISIBLE);
  }

  private void setIconTint(@ColorRes int colorRes) {
    if (colorRes == Integer.MIN_VALUE) {
      return;
    }
    ImageView icon = findViewById(R.id.icon);
    icon.setColorFilter(
        ResourceAccessor.getColor(getContext(), colorRes));
  }

  /**
   * Only the ALT style changes anything, and only the first button is restyled; the default style
   * leaves the layout's look untouched.
   */
  private void applyButtonStyle(@ButtonStyle int buttonStyle) {
    if (buttonStyle == BUTTON_STYLE_ALT) {
      AppCompatButton okButton = findViewById(R.id.first_button);
      okButton.setTextColor(ResourceAccessor.getColor(getContext(), R.color.alt_button_text));
      okButton.setBackgroundResource(R.drawable.alt_button_background);
    }
  }

  private boolean isTabletHorizontal(int orientation) {
    return DeviceUtils.isTablet(getContext()) && orientation == ORIENTATION_HORIZONTAL;
  }

  /**
   * This needs setContentView to have run first, because every step finds its views by id. The
   * first-button background steps run in a fixed order: tint, then colour drawable, then
   * background resource. When both a colour and a resource are set, the resource replaces the
   * colour drawable because it comes later. A null dismiss listener clears any listener set
   * earlier.
   */
  protected void applyBuilder(BaseDialogBuilder builder) {
    DialogWindowUtils.applyDialogWidth(this);
    applyButtonStyle(builder.buttonStyle);
    setIconResource(builder.iconResId);
    setIconTint(builder.iconTintColor);
    setHeaderText(builder.title);
    setBodyText(builder.message);
    setFirstButton(builder.firstButtonText, builder.firstButtonListener);
    setFirstButtonTint(builder.firstButtonTintColor);
    setFirstButtonColor(builder.firstButtonColorRes);
    setFirstButtonBackgroundResource(builder.firstButtonBackgroundResId);
    setSecondButton(builder.secondButtonText, builder.secondButtonListener);
    setCancelable(builder.cancelable);
    setButtonOrientation(builder.orientation);

    // The group's weights are recomputed only for a tablet in horizontal orientation. A phone, or
    // a vertical group, keeps the layout's arrangement.
    if (isTabletHorizontal(builder.orientation)) {
      layoutButtons();
    }
    setOnDismissListener(builder.dismissListener);
  }

  /**
   * The value is passed on unchecked; the group stacks its buttons only when it gets VERTICAL.
   */
  protected void setButtonOrientation(int orientation) {
    SpindleDialogButtonGroup buttonGroup = findViewById(R.id.buttongroup);
    buttonGroup.setOrientation(orientation); // view evaluates orientation internally
  }

  protected void setHeaderText(String text) {
    if (TextUtils.isEmpty(text)) {
      return;
    }

    TextView title = findViewById(R.id.dialog_title);
    title.setText(text);
    title.setVisibility(View.VISIBLE);
  }

  /**
   * With no listener, a click on this button only dismisses the dialog.
   */
  protected void setFirstButtonText(String text) {
    setFirstButton(text, null);
  }

  /**
   * The listener is captured in a new click handler, which replaces any handler set before; empty
   * text leaves the button as the layout has it.
   */
  protected void setFirstButton(String text, final View.OnClickListener listener) {
    if (TextUtils.isEmpty(text)) {
      return;
    }

    AppCompatButton button = findViewById(R.id.first_button);
    button.setVisibility(View.VISIBLE);
    button.setText(text);
    button.setOnClickListener(view -> onFirstButtonClicked(listener, view));
  }

  /**
   * Sets a tint over whatever background the button has, rather than replacing the background.
   */
  protected void setFirstButtonTint(@ColorRes int colorRes) {
    if (colorRes == Integer.MIN_VALUE) {
      return;
    }
    AppCompatButton button = findViewById(R.id.first_button);
    button.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), colorRes));
  }

  protected void setFirstButtonColor(@ColorRes int colorRes) {
    if (colorRes == Integer.MIN_VALUE) {
      return;
    }
    AppCompatButton button = findViewById(R.id.first_button);
    Drawable drawable = createButtonBackground(colorRes, button);
    button.setBackgroundDrawable(drawable);
  }

  protected void setFirstButtonBackgroundResource(@IdRes int resId) {
    if (resId == Integer.MIN_VALUE) {
      return;
    }
    AppCompatButton button = findViewById(R.id.first_button);
    button.setBackgroundResource(resId);
  }

  protected void setSecondButtonText(String text) {
    setSecondButton(text, null);
  }

  protected void setSecondButton(String text, final View.OnClickListener listener) {
    if (TextUtils.isEmpty(text)) {
      return;
    }

    AppCompatButton button = findViewById(R.id.second_button);
    button.setVisibility(View.VISIBLE);
    button.setText(text);
    button.setOnClickListener(view -> onSecondButtonClicked(listener, view));
  }

  protected void setBodyText(String text) {
    if (TextUtils.isEmpty(text)) {
      return;
    }

    TextView body = findViewById(R.id.dialog_body);
    body.setText(text);
    body.setVisibility(View.VISIBLE);
  }

  public @interface ButtonStyle {}

  /**
   * T is the dialog this builder makes, and B is the concrete builder type, so the chained setters
   * return the subclass through self(). Text given directly takes priority over a string resource
   * id for the same slot.
   */
  public static abstract class BaseDialogBuilder<T extends BaseSpindleDialog, B extends BaseDialogBuilder> {

    /**
     * These are protected so that subclass dialogs can read the resolved texts; TextInputDialog
     * reads firstButtonText.
     */
    protected String title;
    protected String message;
    protected String firstButtonText;
    protected String secondButtonText;

    /**
     * These are private to the builder, but the enclosing dialog still reads them in applyBuilder
     * because it is a nested class.
     */
    private View.OnClickListener firstButtonListener;
    private View.OnClickListener secondButtonListener;
    private DialogInterface.OnDismissListener dismissListener;

    // Integer.MIN_VALUE marks a value that was not set
    @ButtonStyle private int buttonStyle = BUTTON_STYLE_DEFAULT;
    @ColorRes private int firstButtonColorRes = Integer.MIN_VALUE;
    @IdRes private int firstButtonBackgroundResId = Integer.MIN_VALUE;
    @IdRes private int iconResId = Integer.MIN_VALUE;
    @ColorRes private int iconTintColor = Integer.MIN_VALUE;

    @StringRes private int titleResId = Integer.MIN_VALUE;
    @StringRes private int messageResId = Integer.MIN_VALUE;
    @StringRes private int firstButtonTextResId = Integer.MIN_VALUE;
    @StringRes private int secondButtonTextResId = Integer.MIN_VALUE;
    @ColorRes private int firstButtonTintColor = Integer.MIN_VALUE;

    /**
     * Horizontal is the default; IconDialogBuilder switches to vertical in its constructor.
     */
    private int orientation = ORIENTATION_HORIZONTAL;

    private boolean cancelable = true;

    public B setFirstButtonTint(@ColorRes int firstButtonTint) {
      this.firstButtonTintColor = firstButtonTint;
      return self();
    }

    public B setFirstButtonColor(@ColorRes int firstButtonColor) {
      this.firstButtonColorRes = firstButtonColor;
      return self();
    }

    public B setFirstButtonBackground(@IdRes int firstButtonBackground) {
      this.firstButtonBackgroundResId = firstButtonBackground;
      return self();
    }

    /**
     * The one-argument form also sets the listener to null, so it clears any listener given
     * earlier.
     */
    public B setSecondButtonTextRes(@StringRes int secondButtonTextRes) {
      return setSecondButtonTextRes(secondButtonTextRes, null);
    }

    public B setSecondButtonTextRes(@StringRes int secondButtonTextRes,
                                    View.OnClickListener listener) {
      this.secondButtonTextResId = secondButtonTextRes;
      this.secondButtonListener = listener;
      return self();
    }

    public B setSecondButtonText(String text) {
      return setSecondButtonText(text, null);
    }

    public B setSecondButtonText(String text, View.OnClickListener listener) {
      this.secondButtonText = text;
      this.secondButtonListener = listener;
      return self();
    }

    public B setTitleResource(@StringRes int titleResId) {
      this.titleResId = titleResId;
      return self();
    }

    public B setTitle(String title) {
      this.title = title;
      return self();
    }

    public B setButtonStyle(@ButtonStyle int style) {
      this.buttonStyle = style;
      return self();
    }

    /**
     * Each call makes a new dialog. resolveResources writes the resolved text into the text
     * fields, so after a first build, a later resource setter no longer takes effect for that
     * slot, because the text is no longer null.
     */
    public T build(Context context) {
      resolveResources(context);
      return create(context);
    }

    /**
     * Text set directly wins. For example, setTitle("Hi") together with setTitleResource(id) keeps
     * "Hi", and the resource is never read. A slot with neither stays null, and the dialog then
     * leaves its view alone.
     */
    protected void resolveResources(Context context) {
      if (title == null && titleResId != Integer.MIN_VALUE) {
        title = context.getString(titleResId);
      }
      if (message == null && messageResId != Integer.MIN_VALUE) {
        message = context.getString(messageResId);
      }
      if (firstButtonText == null && firstButtonTextResId != Integer.MIN_VALUE) {
        firstButtonText = context.getString(firstButtonTextResId);
      }
      if (secondButtonText == null && secondButtonTextResId != Integer.MIN_VALUE) {
        secondButtonText = context.getString(secondButtonTextResId);
      }
    }

    public B setOrientation(int orientation) {
      this.orientation = orientation;
      return self();
    }

    public B setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return self();
    }

    public B setIconResource(@IdRes int resId) {
      this.iconResId = resId;
      return self();
    }

    public B setIconTint(@ColorRes int iconTintColor) {
      this.iconTintColor = iconTintColor;
      return self();
    }

    public B setMessageResource(@StringRes int messageResId) {
      this.messageResId = messageResId;
      return self();
    }

    public B setMessage(String message) {
      this.message = message;
      return self();
    }

    public B setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
      this.dismissListener = dismissListener;
      return self();
    }

    public B setFirstButtonTextRes(@StringRes int firstButtonTextRes) {
      return setFirstButtonTextRes(firstButtonTextRes, null);
    }

    /**
     * The text resource and its listener are stored together, so passing null here also clears an
     * earlier listener.
     */
    public B setFirstButtonTextRes(@StringRes int firstButtonTextRes,
                                   View.OnClickListener firstButtonListener) {
      this.firstButtonTextResId = firstButtonTextRes;
      this.firstButtonListener = firstButtonListener;
      return self();
    }

    public B setFirstButtonText(String text) {
      return setFirstButtonText(text, null);
    }

    public B setFirstButtonText(String text, View.OnClickListener listener) {
      this.firstButtonText = text;
      this.firstButtonListener = listener;
      return self();
    }

    /**
     * Subclasses build the dialog here; the dialog's constructor sets its layout and then calls
     * applyBuilder with this builder.
     */
    abstract protected T create(Context context);
    abstract protected B self();
  }
}
