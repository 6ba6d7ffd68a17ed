/*
 * Shows a text-input dialog prefilled with the current playlist title. A new dialog is built and
 * shown on each call, and onRenamed runs only from the confirm button, with the entered name.
 */
package playlist

import android.content.Context
import com.taldaro.components.dialog.TextInputDialog
import com.taldaro.orc.R

object PlaylistRenameDialog {
    fun showRenameDialog(context: Context,
                                title: String,
                                onRenamed: (String) -> Unit) {
            // The pattern [^.]{1,25} accepts one to 25 characters with no period, so "Road Trip"
            // matches while "a.b" or an empty name does not; keep it in step with the 25-character
            // maximum.
            TextInputDialog.TextInputDialogBuilder()
                    .setTitleResource(R.string.audiobook_playlist_album_rename)
                    .setHintRes(R.string.audiobook_playlist_name_hint)
                    .setHelperRes(R.string.audiobook_playlist_name_helper_message)
                    .setErrorRes(R.string.audiobook_playlist_name_error_message)
                    .setMaxCharacters(25)
                    .setPattern("[^.]{1,25}")
                    .setInitialText(title)
                    .setConfirmButton(R.string.audiobook_playlist_album_renamed_primary) { newName ->
                        onRenamed(newName)
                    }
                    .setSecondButtonTextRes(R.string.cancel)
                    .build(context)
                    .show()
    }
}
