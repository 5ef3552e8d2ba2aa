/*
 * Robolectric tests of the local player screen, driven through its views. They cover the title
 * bar, the styling for each brand, the track display, play and pause, seeking, wrapping of next
 * and previous, loop modes, the playlist dialog and a failing track. Each track is registered with
 * ShadowMediaPlayer and ShadowMediaMetadataRetriever and then queued through MusicHelper.play into
 * the shared PlayerBinder. PlayerBinder is an object that outlives each test, so setUp resets it
 * first. Time moves only through idle, which advances the main looper's clock; this makes the
 * once-a-second progress and the 10 s track ends land at exact times.
 */
package com.obsadex.ringelves.ui.play.activity

import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.cshy.mobilephonerings.R
import com.obsadex.ringelves.receiver.MusicHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import snow.player.PlayMode
import unnamed.PlayerBinder
import java.io.IOException
import java.time.Duration

/** Registers a 10 s track with the player shadows and plays it through MusicHelper. */
fun playTrack(id: String, failing: Boolean = false) {
    val context = RuntimeEnvironment.getApplication()
    // The shadows find media by the DataSource built from this uri, so registration and playback
    // must use the same uri.
    val uri = "file:///sdcard/Ringtones/$id.mp3"
    val source = DataSource.toDataSource(context, Uri.parse(uri))
    if (failing) {
        // setDataSource then throws this IOException, which PlayerBinder.play catches and turns
        // into ERROR.
        ShadowMediaPlayer.addException(source, IOException("unreadable"))
    } else {
        // 10 000 ms long, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(10_000, 0))
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_ARTIST, "$id artist")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_ALBUM, "$id album")
    }
    // Each call also starts the track, so the last id played is the current one.
    MusicHelper.play(uri, "$id title", id, context, false)
}

/** The player outlives each test's activity: every test starts from an empty playlist. */
fun resetPlayer() {
    PlayerBinder.playlist.clear()
    // The loop mode is reset too, since one test cycles through all the modes.
    PlayerBinder.loopMode.value = PlayMode.PLAYLIST_LOOP
}

fun idle(seconds: Long = 0) {
    // Runs every main-looper post due within the given time, such as the progress tick and track
    // completion. With 0, it runs only what is due now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1600dp-mdpi")
class PlayLocalMusicActivityTest {

    @Before
    fun setUp() {
        resetPlayer()
    }

    /**
     * Starts the screen, then plays the tracks: showing the screen runs one turn of the endless
     * cover rotation on Robolectric's clock, which would run any track already playing 10 s on.
     */
    private fun start(vararg tracks: String, test: (PlayLocalMusicActivity) -> Unit) {
        Robolectric.buildActivity(PlayLocalMusicActivity::class.java).use {
            // setup takes the activity through create, start, resume and becoming visible.
            val activity = it.setup().get()
            tracks.forEach { id -> playTrack(id) }
            test(activity)
        }
    }

    /**
     * createdFromResId is the resource a drawable was loaded from, so icons can be compared by id.
     */
    private fun resId(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private fun text(activity: PlayLocalMusicActivity, id: Int) =
        activity.findViewById<TextView>(id).text.toString()

    @Test
    fun titleBarStatusBarAndBack() = start { activity ->
        val title = activity.findViewById<TextView>(R.id.title_bar_title)
        assertEquals("本地铃声", title.text.toString())
        // The title is not white, and LIGHT_STATUS_BAR (dark icons) is set, for the brand left
        // unchanged.
        assertTrue(title.currentTextColor != Color.WHITE)
        val res = activity.resources
        val statusBarHeight = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"))
        assertTrue(statusBarHeight > 0)
        // The status bar view is sized to the platform status bar height, as
        // BaseDataBindingActivity sets it.
        assertEquals(statusBarHeight, activity.findViewById<View>(R.id.status_bar).layoutParams.height)
        assertTrue(activity.findViewById<View>(R.id.cover).animation is RotateAnimation)
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)

        activity.findViewById<View>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachDeviceStyle() {
        // One expected look per brand in DeviceUtil's table: a white title, dark status-bar icons,
        // a rotating cover, and the cover's top/bottom and left/right padding, in pixels at mdpi.
        class Style(val brand: String, val white: Boolean, val dark: Boolean, val rotates: Boolean,
                    val top: Int, val side: Int)
        val styles = listOf(
            Style("huawei", white = true, dark = false, rotates = true, top = 165, side = 165),
            Style("xiaomi", white = true, dark = false, rotates = true, top = 85, side = 85),
            Style("oppo", white = true, dark = false, rotates = true, top = 175, side = 175),
            Style("vivo", white = false, dark = true, rotates = true, top = 240, side = 235),
            Style("honor", white = true, dark = true, rotates = false, top = 0, side = 0),
            Style("meizu", white = true, dark = false, rotates = false, top = 0, side = 0),
            Style("oneplus", white = true, dark = true, rotates = true, top = 0, side = 0)
        )
        for (style in styles) {
            val brand = style.brand
            /**
             * DeviceUtil reads Build.BRAND on every check, so each new activity in the loop sees
             * the brand set here.
             */
            ShadowBuild.setBrand(brand)
            start { activity ->
                val title = activity.findViewById<TextView>(R.id.title_bar_title)
                assertEquals(brand, style.white, title.currentTextColor == Color.WHITE)
                if (style.white) {
                    assertEquals(brand, com.jallenia.base.R.drawable.icon_back_white, resId(activity.findViewById(R.id.back)))
                }
                val flags = activity.window.decorView.systemUiVisibility
                assertEquals(brand, style.dark, flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
                // One second of looper time runs the posted work before the cover is measured.
                idle(1)
                val cover = activity.findViewById<View>(R.id.cover)
                // The 1000dp-wide mdpi screen from @Config makes this 1000 px.
                assertEquals(1000, activity.findViewById<View>(R.id.cover_container).width)
                assertEquals(brand, style.rotates, cover.animation is RotateAnimation)
                assertEquals(brand, View.VISIBLE, cover.visibility)
                // Compared in the order top, left, bottom, right; one brand expects 240 top and
                // bottom with 235 on each side.
                assertEquals(brand, listOf(style.top, style.side, style.top, style.side),
                    listOf(cover.paddingTop, cover.paddingLeft, cover.paddingBottom, cover.paddingRight))
            }
        }
    }

    @Test
    fun showsTrackPlaysPausesAndSeeks() {
        // b was played last, so b is the track shown.
        start("a", "b") { activity ->
            assertEquals(listOf("b title", "b artist", "b album", "b title", "b artist"),
                listOf(R.id.track_title, R.id.track_artist, R.id.track_album, R.id.current_title, R.id.current_artist)
                    .map { text(activity, it) })
            val covers = listOf<ImageView>(activity.findViewById(R.id.cover), activity.findViewById(R.id.cover_background))
            // Cover images may load off the main thread, so this polls for up to 5 s of real time,
            // idling the looper, until both views have a drawable.
            val end = System.currentTimeMillis() + 5000
            while (covers.any { it.drawable == null } && System.currentTimeMillis() < end) {
                idle()
                Thread.sleep(10)
            }
            // Tracks queued by MusicHelper have no coverUrl, and both views are expected to show
            // the app logo.
            covers.forEach { assertEquals(R.drawable.icon_app_logo, resId(it)) }

            val bar = activity.findViewById<SeekBar>(R.id.seek_bar)
            val playPause = activity.findViewById<ImageView>(R.id.play_pause)
            // The bar's maximum equals the registered 10 000 ms duration.
            assertEquals(10_000, bar.max)
            assertEquals(R.drawable.icon_pause, resId(playPause))
            idle(3)
            // Three one-second ticks publish 3000.
            assertEquals(3000, bar.progress)

            playPause.performClick()
            assertEquals(R.drawable.icon_play, resId(playPause))
            idle(2)
            // Pausing removes the tick, so progress holds at 3000 for the two seconds.
            assertEquals(3000, bar.progress)
            playPause.performClick()
            assertEquals(R.drawable.icon_pause, resId(playPause))
            idle(1)
            // Resumed at 3000, one second later gives about 4000; the 100 ms allowance covers the
            // tick's timing.
            assertEquals(4000.0, bar.progress.toDouble(), 100.0)

            // a drag: no progress reaches the bar until it ends, then the track goes on from there
            val listener = shadowOf(bar).onSeekBarChangeListener
            // Starting a drag sets seeking, so the ticks during the drag leave the bar alone.
            listener.onStartTrackingTouch(bar)
            bar.progress = 7000
            idle(1)
            // A tick ran during that second but did not overwrite the dragged value.
            assertEquals(7000, bar.progress)
            listener.onStopTrackingTouch(bar)
            idle(1)
            // The seek goes to 7000, and one more second of playback gives about 8000.
            assertEquals(8000.0, bar.progress.toDouble(), 100.0)
        }
    }

    @Test
    fun nextAndPreviousWrap() {
        start("a", "b") { activity ->
            val titles = mutableListOf<String>()
            // From b at index 1: next wraps to floorMod(2, 2) = 0, which is a; previous goes to
            // floorMod(-1, 2) = 1, which is b; previous again goes to 0, which is a.
            for (id in listOf(R.id.next, R.id.previous, R.id.previous)) {
                activity.findViewById<View>(id).performClick()
                titles += text(activity, R.id.track_title)
            }
            assertEquals(listOf("a title", "b title", "a title"), titles)
        }
    }

    @Test
    fun loopModesCycleAndDecideWhatPlaysAtTheEnd() {
        start("a", "b") { activity ->
            val loop = activity.findViewById<ImageView>(R.id.loop_mode)
            // The default PLAYLIST_LOOP shows the list-circle icon.
            assertEquals(R.drawable.icon_list_circle, resId(loop))
            val seen = mutableListOf<Any>()
            for (i in 0 until 3) {
                loop.performClick()
                // Ten seconds runs the current 10 s track to its end, so the new mode decides what
                // plays next.
                idle(10)
                seen.addAll(listOf(ShadowToast.getTextOfLatestToast(), resId(loop), text(activity, R.id.track_title)))
            }
            // Trace starting from b at index 1. LOOP replays b. SHUFFLE with two tracks can pick
            // only index 0, which is a. PLAYLIST_LOOP then goes from a to b. Each click also shows
            // a toast naming the new mode.
            assertEquals(listOf(
                "单曲循环", R.drawable.icon_single_cycle, "b title",
                "列表随机", R.drawable.icon_list_random, "a title",
                "列表循环", R.drawable.icon_list_circle, "b title"), seen)
        }
    }

    @Test
    fun playlistDialogListsTracksAndPlaysTheChosenOne() {
        start("a", "b") { activity ->
            activity.findViewById<View>(R.id.playlist).performClick()
            idle()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            // Items appear in playlist order, and clicking item 0 plays index 0.
            assertEquals(listOf("a title", "b title"), shadowOf(dialog).items.map { it.toString() })
            shadowOf(dialog).clickOnItem(0)
            assertEquals("a title", text(activity, R.id.track_title))
        }
    }

    @Test
    fun failingTrackIsRetriedOnceAndEndsInError() {
        var loads = 0
        // The create listener counts every MediaPlayer made, and check throws past two, so
        // repeated reloading fails the test.
        ShadowMediaPlayer.setCreateListener { _, _ -> check(++loads <= 2) { "retried again and again" } }
        start { activity ->
            playTrack("bad", failing = true)
            idle(2)
            // Two loads: the one from MusicHelper and exactly one more after the error.
            assertEquals(2, loads)
            assertEquals(true, PlayerBinder.isError.value)
            // After the error the button shows play, and no further load follows within the two
            // seconds.
            assertEquals(R.drawable.icon_play, resId(activity.findViewById(R.id.play_pause)))
        }
        // The listener is static in ShadowMediaPlayer, so it is cleared here for later tests.
        ShadowMediaPlayer.setCreateListener(null)
    }
}
