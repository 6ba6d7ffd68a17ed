package launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.fenvalio.AppNavigator;
import com.fenvalio.rest.response.dao.Word;

/** Starts screens from the viewer's menus. */
public class IntentLauncher {

    /** Leaves the viewer for the app's home screen (the bookshelf). */
    public static void launchHome(Context context) {
        AppNavigator.INSTANCE.navigateHome(context);
    }

    /**
     * Opens the device camera for a photo; with an output uri the photo is written there. Nothing
     * happens when no camera app is installed.
     */
    public static void openCamera(Context context, Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (output != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Screen that shows one word: a saved Word, or a looked-up string ("searched"). */
    private static final String WORD_DETAIL = "com.fenvalio.words.WordDetailActivity";

    /**
     * Opens the word screen on a dictionary lookup of the given string; source tells which viewer
     * part asked (ViewerConstants.SOURCE_*).
     */
    public static void launchDictionary(Context context, String word, int source, boolean searched) {
        Intent intent = new Intent().setClassName(context, WORD_DETAIL);
        intent.putExtra("word", word);
        intent.putExtra("source", source);
        intent.putExtra("searched", searched);
        context.startActivity(intent);
    }

    /** Opens the word screen on a saved word. */
    public static void openWordDetail(Context context, Word word, boolean searched) {
        Intent intent = new Intent().setClassName(context, WORD_DETAIL);
        intent.putExtra("word", word);
        intent.putExtra("searched", searched);
        context.startActivity(intent);
    }
}
