/*
 * A non-cancelable dialog offering three choices about an opened book, each sent to its own
 * listener with a distinct button code. The listeners are read from the fields when a button is
 * clicked, so they can be set before or after the dialog is shown. A button with no listener only
 * dismisses the dialog.
 */
package prompt;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvalio.model.books.Book;
import com.taldaro.orc.R;

/**
 * Asks, on opening a book from an assignment or in listen-up mode, whether to start: stay and
 * read, open the menu, or quit the viewer. Shows the book's first thumbnail and title.
 */
public class PagePrompt extends Dialog {

    private final int playMode;
    private final String thumbImage;
    private final Book book;
    private final boolean fromAssignment;

    private OnClickListener quitListener;
    private OnClickListener stayListener;
    private OnClickListener menuListener;

    /** playMode 2: listen-up, 3: read. */
    public PagePrompt(Activity activity, int playMode, String thumbImage, Book book, boolean fromAssignment) {
        super(activity);
        this.playMode = playMode;
        this.thumbImage = thumbImage;
        this.book = book;
        this.fromAssignment = fromAssignment;
        setCancelable(false);
    }

    public void setOnQuitListener(OnClickListener listener) {
        quitListener = listener;
    }

    public void setOnStayListener(OnClickListener listener) {
        stayListener = listener;
    }

    public void setOnMenuListener(OnClickListener listener) {
        menuListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_prompt);

        ImageView thumbnail = findViewById(R.id.prompt_thumbnail);
        // createFromPath gives null when the file cannot be decoded, and then the layout's own
        // image stays.
        Drawable drawable = thumbImage != null ? Drawable.createFromPath(thumbImage) : null;
        if (drawable != null) {
            thumbnail.setImageDrawable(drawable);
        }
        TextView title = findViewById(R.id.prompt_title);
        title.setText(book != null ? book.title : "");
        TextView message = findViewById(R.id.prompt_message);
        // Only playMode 2 picks the listen-up text; 3 and any other value get the read text.
        message.setText(playMode == 2 ? R.string.prompt_listen_up : R.string.prompt_read);
        if (fromAssignment) {
            // The assignment note goes on a new line after the mode text set just above.
            message.append("\n");
            message.append(getContext().getString(R.string.prompt_from_assignment));
        }

        // Stay, menu and quit map to BUTTON_POSITIVE, BUTTON_NEUTRAL and BUTTON_NEGATIVE, so one
        // listener shared by all three can tell them apart by which.
        findViewById(R.id.prompt_stay).setOnClickListener(v -> click(stayListener, DialogInterface.BUTTON_POSITIVE));
        findViewById(R.id.prompt_menu).setOnClickListener(v -> click(menuListener, DialogInterface.BUTTON_NEUTRAL));
        findViewById(R.id.prompt_quit).setOnClickListener(v -> click(quitListener, DialogInterface.BUTTON_NEGATIVE));
    }

    private void click(OnClickListener listener, int which) {
        if (listener != null) {
            // A set listener must dismiss the dialog itself if the dialog should close.
            listener.onClick(this, which);
        } else {
            dismiss();
        }
    }
}
