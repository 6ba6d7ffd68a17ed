/*
 * Static helpers that size a dialog's window by device type and screen orientation, and that make
 * the window background transparent.
 */
package com.taldaro.components.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import device.DeviceUtils;
import app.resources3.ResourceAccessor;

import com.taldaro.components.R;

public class DialogWindowUtils {

  /**
   * A tablet in landscape gets the screen width minus twice the landscape margin, with the doubled
   * margin cut to an int first. For example, a 1280 screen with a 40.5 margin gives 1280 - 81 =
   * 1199. Tablets in portrait and all phones get a fixed dimension, so a phone's width does not
   * change with its orientation.
   */
  public static float calculateDialogWidth(Context context, Window window) {
    if (DeviceUtils.isTablet(context)) {
      if (DeviceUtils.isLandscape(context)) {
        return DeviceUtils.getScreenWidth(window)
            - (int) (context.getResources().getDimension(R.dimen.spindle_dialog_tablet_margin_landscape) * 2);
      } else {
        return ResourceAccessor
            .getDimension(context, R.dimen.spindle_dialog_tablet_width_portrait);
      }
    } else {
      return ResourceAccessor
          .getDimension(context, R.dimen.spindle_dialog_phone_width_portrait);
    }
  }

  /**
   * The current window attributes are copied, so only width and height change. The width is cut to
   * an int, and the height wraps the content. Without a window, nothing happens.
   */
  public static void applyDialogWidth(Dialog dialog) {
    if (dialog.getWindow() == null) {
      return;
    }

    final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    lp.copyFrom(dialog.getWindow().getAttributes());
    lp.width = (int) calculateDialogWidth(dialog.getContext(), dialog.getWindow());
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialog.getWindow().setAttributes(lp);
  }

  public static void setTransparentBackground(Dialog dialog) {
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }
}
