/*
 * Shows the four track options as a list dialog and reports the choice, and the closing of the
 * dialog, to an OptionListener.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context

/**
 * The options for one track, numbered from 1 in the order of OPTIONS. Choosing one passes its
 * number to the listener; closing the dialog, by a choice or by cancel, calls dismiss().
 */
class OptionDialog(private val context: Context, private val listener: OptionListener) {

    interface OptionListener {
        fun onOptionSelected(option: Int)

        fun dismiss()
    }

    /**
     * Builds and shows a new dialog on each call. which is 0-based, so choosing the first item
     * passes 1.
     */
    fun show(): AlertDialog {
        return AlertDialog.Builder(context)
            .setItems(OPTIONS) { _, which -> listener.onOptionSelected(which + 1) }
            .setOnDismissListener { listener.dismiss() }
            .show()
    }

    companion object {
        /**
         * Listeners read this array at option - 1; RingtoneHelper also uses its first three labels
         * in its toast.
         */
        val OPTIONS = arrayOf("来电铃声", "通知铃声", "闹钟铃声", "播放")
    }
}
