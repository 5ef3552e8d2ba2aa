/*
 * Sets a track as the system's default ringtone, notification sound or alarm through
 * RingtoneManager, but only once the app holds the write-settings permission.
 */
package com.obsadex.ringelves.util

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import com.jallenia.base.base.AdBaseActivity
import unnamed.OptionDialog

object RingtoneHelper {

    /**
     * Indexed by option - 1 in the same order as the first three OptionDialog.OPTIONS. Option must
     * therefore be 1 to 3: for example, option 2 gives TYPE_NOTIFICATION and the second label.
     */
    private val TYPES = intArrayOf(
        RingtoneManager.TYPE_RINGTONE,
        RingtoneManager.TYPE_NOTIFICATION,
        RingtoneManager.TYPE_ALARM
    )

    /**
     * Sets the track as the system's default sound of the kind chosen in OptionDialog: 1 phone
     * ringtone, 2 notification sound, 3 alarm. When the app may not write system settings, it
     * opens the screen that grants that instead, and sets nothing.
     */
    fun setAsRingtone(option: Int, title: String, musicId: String, uri: String,
                      activity: AdBaseActivity<*, *>, flag: Boolean) {
        // Settings.System.canWrite reports whether the user has granted WRITE_SETTINGS.
        // setActualDefaultRingtoneUri needs that grant.
        if (!Settings.System.canWrite(activity)) {
            // The package: uri opens the grant screen for this app in particular.
            activity.startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + activity.packageName)))
            return
        }
        RingtoneManager.setActualDefaultRingtoneUri(activity, TYPES[option - 1], Uri.parse(uri))
        // The toast names the track and the chosen kind of sound, taken from the same index as
        // TYPES.
        activity.showToast("《$title》已设为" + OptionDialog.OPTIONS[option - 1])
    }
}
