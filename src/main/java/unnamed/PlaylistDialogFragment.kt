/*
 * Shows the shared playlist as a titled list dialog and plays the tapped entry through
 * PlayerBinder. The titles are copied when the dialog is built, so which matches the playlist
 * index at that moment.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Lists the playlist's titles; tapping one plays it.
 */
class PlaylistDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle("播放列表")
            .setItems(PlayerBinder.playlist.map { it.title }.toTypedArray()) { _, which ->
                PlayerBinder.play(requireContext(), which)
            }
            .create()
    }
}
