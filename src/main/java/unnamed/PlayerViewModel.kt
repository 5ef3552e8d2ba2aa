/*
 * Hands a screen the shared PlayerBinder's LiveData and commands, and adds a per-screen selection
 * for the options dialog. Every player field is read through its getter at each access, so the
 * view model keeps no copy of the state, and all screens see the same player.
 */
package unnamed

import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import snow.player.PlayMode
import snow.player.PlaybackState

/**
 * A screen's view of the player. Its LiveData are the player's, so it must be bound with
 * PlayerBinder.bind before they are read.
 */
class PlayerViewModel : ViewModel() {

    /**
     * Set by PlayerBinder.bind; every getter and command below reads it.
     */
    internal lateinit var player: PlayerBinder

    val musicItem: LiveData<MusicItem?> get() = player.musicItem
    val title: LiveData<String?> get() = player.title
    val artist: LiveData<String?> get() = player.artist
    val progress: LiveData<Int> get() = player.progress
    val duration: LiveData<Int> get() = player.duration
    val playbackState: LiveData<PlaybackState> get() = player.playbackState
    val loopMode: LiveData<PlayMode> get() = player.loopMode
    val isError: LiveData<Boolean> get() = player.isError

    /**
     * The track whose options are open, or null.
     */
    val selection = MutableLiveData<MusicItem?>()

    /**
     * While seeking is set, the tick stops overwriting the bar, so the drag position stays on
     * screen.
     */
    fun startSeek(seekBar: SeekBar?) {
        player.seeking = true
    }

    fun stopSeek(seekBar: SeekBar?) {
        // seekTo clears seeking. With a null seekBar there is no seek, and seeking keeps its
        // value.
        seekBar?.let { player.seekTo(it.progress) }
    }

    fun togglePlayPause() {
        player.togglePlayPause()
    }

    fun playNext() {
        player.playNext()
    }

    fun playPrevious() {
        player.playPrevious()
    }

    fun setLoopMode(mode: PlayMode) {
        // Nothing restarts here: the new mode applies at the next track end or the next press of
        // next.
        player.loopMode.value = mode
    }

    fun resetSelection() {
        // Called when the options dialog closes, so that no selection outlives the dialog.
        selection.value = null
    }
}
