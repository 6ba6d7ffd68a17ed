/*
 * A plain dialog on the message_dialog layout that uses only the base builder's features.
 * MessageDialogBuilder.build resolves the string resources, and the private constructor then
 * inflates the layout and applies the builder.
 */
package com.taldaro.components.dialog;

import android.content.Context;

import com.taldaro.components.R;

public class MessageDialog extends BaseSpindleDialog {

  private MessageDialog(Context context, MessageDialogBuilder builder) {
    super(context);
    setContentView(R.layout.message_dialog);
    applyBuilder(builder);
  }

  public static class MessageDialogBuilder extends BaseDialogBuilder<MessageDialog, MessageDialogBuilder> {

    @Override
    protected MessageDialog create(Context context) {
      return new MessageDialog(context, this);
    }

    @Override
    protected MessageDialogBuilder self() {
      return this;
    }
  }
}
