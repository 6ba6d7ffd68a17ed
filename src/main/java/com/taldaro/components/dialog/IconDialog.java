/*
 * A dialog variant built on the icon_dialog layout. It applies the base builder and then fills a
 * main image, from a drawable resource or a URL, and a header image. The resource and the URL both
 * target the same dialog_image view: the resource is set first, and the URL load is started
 * afterwards on that view.
 */
package com.taldaro.components.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.fenvezo.wrapper.Baskia;
import com.taldaro.components.R;

public class IconDialog extends BaseSpindleDialog {

  private void setImageResource(@IdRes int resId) {
    if (resId == Integer.MIN_VALUE) {
      return;
    }

    ImageView image = findViewById(R.id.dialog_image);
    image.setImageResource(resId);
    image.setVisibility(View.VISIBLE);
  }

  /**
   * The view is made visible before the load is handed to Baskia; a null or empty URL leaves the
   * view as it is.
   */
  private void loadImageUrl(String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }

    ImageView image = findViewById(R.id.dialog_image);
    image.setVisibility(View.VISIBLE);

    Baskia.loadUrl(getContext(), image, url);
  }

  private void setHeaderImageResource(@IdRes int resId) {
    if (resId == Integer.MIN_VALUE) {
      return;
    }

    ImageView headerImage = findViewById(R.id.header_image);
    headerImage.setImageResource(resId);
    headerImage.setVisibility(View.VISIBLE);
  }

  /**
   * This constructor is reachable only through IconDialogBuilder.build. The images are applied
   * after applyBuilder, on views from the layout set just above.
   */
  private IconDialog(@NonNull Context context, IconDialogBuilder builder) {
    super(context);
    setContentView(R.layout.icon_dialog);
    applyBuilder(builder);

    setImageResource(builder.imageResId);
    loadImageUrl(builder.imageUrl);
    setHeaderImageResource(builder.headerImageResId);
  }

  public static class IconDialogBuilder extends BaseDialogBuilder<IconDialog, IconDialogBuilder> {

    /**
     * The vertical default is applied in the constructor, so calling setOrientation on the builder
     * later still overrides it.
     */
    private static final int DEFAULT_ORIENTATION = ORIENTATION_VERTICAL;

    @IdRes private int imageResId = Integer.MIN_VALUE;
    @IdRes private int headerImageResId = Integer.MIN_VALUE;
    /**
     * Null means no URL, and the image is then loaded only from imageResId, if that is set.
     */
    private String imageUrl = null;

    public IconDialogBuilder() {
      super.setOrientation(DEFAULT_ORIENTATION);
    }

    @Override
    protected IconDialog create(Context context) {
      return new IconDialog(context, this);
    }

    public IconDialogBuilder setImageResource(@IdRes int imageResId) {
      this.imageResId = imageResId;
      return this;
    }

    public IconDialogBuilder setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    public IconDialogBuilder setHeaderImageResource(@IdRes int headerImageResId) {
      this.headerImageResId = headerImageResId;
      return this;
    }

    @Override
    protected IconDialogBuilder self() {
      return this;
    }
  }
}
