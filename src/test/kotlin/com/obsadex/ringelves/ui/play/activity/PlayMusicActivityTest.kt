/*
 * Robolectric tests of the play screen's options dialog. Each test queues track a in the shared
 * PlayerBinder, opens the options, picks one by its 0-based list position and checks its effect.
 * Positions 0 to 2 set the system ringtone, notification sound and alarm, and 3 plays the track.
 * Without the write-settings permission, the grant screen opens and nothing is set.
 */
package com.obsadex.ringelves.ui.play.activity

import android.app.AppOpsManager
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.cshy.mobilephonerings.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import snow.player.PlaybackState
import unnamed.PlayerBinder

@RunWith(RobolectricTestRunner::class)
class PlayMusicActivityTest {

    /**
     * This is the uri that playTrack("a") registers, and the one expected as the stored system
     * sound.
     */
    private val uri = Uri.parse("file:///sdcard/Ringtones/a.mp3")
    /**
     * Same order as the dialog's first three items, so the clicked position indexes it directly.
     */
    private val types = listOf(RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM)

    @Before
    fun setUp() {
        resetPlayer()
        // This plays a, so every test starts with a as the current, playing track.
        playTrack("a")
    }

    /** Opens the options of the current track, chooses one and checks that no selection is left. */
    private fun choose(option: Int, test: (PlayMusicActivity) -> Unit) {
        Robolectric.buildActivity(PlayMusicActivity::class.java).use {
            val activity = it.setup().get()
            assertEquals("a title", activity.findViewById<TextView>(R.id.track_title).text.toString())
            activity.findViewById<View>(R.id.options).performClick()
            idle()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals(listOf("来电铃声", "通知铃声", "闹钟铃声", "播放"), shadowOf(dialog).items.map { it.toString() })
            // clickOnItem takes the 0-based position; OptionDialog adds 1 before calling the
            // listener.
            shadowOf(dialog).clickOnItem(option)
            idle()
            assertFalse(dialog.isShowing)
            // The choice also dismisses the dialog, and dismissing leaves no selection behind.
            assertNull(activity.playerViewModel.selection.value)
            test(activity)
        }
    }

    @Test
    fun playOptionPlaysTheTrack() {
        // The track that setUp started is paused first, so a PLAYING state afterwards shows that
        // the option played it.
        PlayerBinder.togglePlayPause()
        assertEquals(PlaybackState.PAUSED, PlayerBinder.playbackState.value)
        // Position 3 is the fourth item, which plays the track.
        choose(3) {
            assertEquals(PlaybackState.PLAYING, PlayerBinder.playbackState.value)
            assertEquals("a title", PlayerBinder.musicItem.value!!.title)
        }
    }

    @Test
    fun ringtoneOptionsSetTheSystemSounds() {
        for (option in 0..2) {
            choose(option) { activity ->
                assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(activity, types[option]))
                assertEquals("《a title》已设为" + listOf("来电铃声", "通知铃声", "闹钟铃声")[option],
                    ShadowToast.getTextOfLatestToast())
            }
        }
    }

    @Test
    fun withoutWriteSettingsTheGrantScreenOpens() {
        val app = RuntimeEnvironment.getApplication()
        // MODE_ERRORED for OPSTR_WRITE_SETTINGS makes Settings.System.canWrite return false, so
        // RingtoneHelper opens the grant screen instead.
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).setMode(
            AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        choose(0) { activity ->
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.action)
            assertEquals(Uri.parse("package:" + activity.packageName), intent.data)
            // No default ringtone was stored, because setAsRingtone returned before setting
            // anything.
            assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE))
        }
    }
}
