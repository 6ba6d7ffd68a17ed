/*
 * Builds an AlertDialog whose title comes from a resource id or a string. The message text is
 * resolved from its resource once, at construction. The int overloads of the button setters
 * resolve their label through getContext(). Setting the same button again replaces its label and
 * listener.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A title, a message and up to two buttons; each button runs its listener with the dialog and
 * BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context, int titleId, int messageId) {
        super(context);
        setTitle(titleId);
        // The message is looked up now, so later locale changes do not update it.
        setMessage(context.getString(messageId));
    }

    public ConfirmDialog(Context context, String title, int messageId) {
        super(context);
        setTitle(title);
        setMessage(context.getString(messageId));
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_POSITIVE, text, listener);
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, text, listener);
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_POSITIVE, getContext().getString(textId), listener);
    }

    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, getContext().getString(textId), listener);
    }
}
