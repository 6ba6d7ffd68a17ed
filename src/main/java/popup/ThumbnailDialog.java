/*
 * A non-cancelable dialog that shows an image file and two buttons whose clicks go to listeners
 * set from outside. The listeners are read when the dialog builds its views, so the setters must
 * be called before the dialog is first shown.
 */
package popup;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.fenvezo.wrapper.Baskia;
import com.taldaro.orc.R;

import java.io.File;

/**
 * Shows a book's thumbnail image with a start (positive) and a close (negative) button.
 */
public class ThumbnailDialog extends AppCompatDialog {

    private final String imagePath;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public ThumbnailDialog(Context context, String imagePath) {
        super(context);
        this.imagePath = imagePath;
    }

    public void setPositiveButton(DialogInterface.OnClickListener listener) {
        positiveListener = listener;
    }

    public void setNegativeButton(DialogInterface.OnClickListener listener) {
        negativeListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before the content view is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thumbnail_dialog);
        // Back and touches outside do not close the dialog, so only its two buttons can.
        setCancelable(false);

        ImageView image = findViewById(R.id.thumbnail_dialog_image);
        Baskia.loadFileWithPlaceholder(getContext(), image, new File(imagePath), R.drawable.thumbnail_default);

        bind(R.id.thumbnail_dialog_positive, positiveListener, DialogInterface.BUTTON_POSITIVE);
        bind(R.id.thumbnail_dialog_negative, negativeListener, DialogInterface.BUTTON_NEGATIVE);
    }

    /** A button without a listener just closes the dialog. */
    private void bind(int buttonId, DialogInterface.OnClickListener listener, int which) {
        Button button = findViewById(buttonId);
        button.setOnClickListener((View v) -> {
            if (listener != null) {
                // With a listener set, the dialog stays open unless the listener dismisses it. The
                // listener gets this dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE.
                listener.onClick(this, which);
            } else {
                dismiss();
            }
        });
    }
}
