package com.fenvalio.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The user's profile picture, shown clipped to a circle. Screens fill it through Baskia or with
 * the profile placeholder.
 */
public class ProfileView extends AppCompatImageView {

  public ProfileView(@NonNull Context context) {
    this(context, null);
  }

  public ProfileView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOutlineProvider(new ViewOutlineProvider() {
      @Override
      public void getOutline(View view, Outline outline) {
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
      }
    });
    setClipToOutline(true);
  }
}
