/*
 * Runs a single process-wide player that every screen shares. It holds the playlist of MusicItem,
 * LiveData for the current track, progress, duration, play mode and state, and one MediaPlayer at
 * a time. play(index) releases the old MediaPlayer, prepares and starts a new one synchronously,
 * and sets the state through setState. setState starts or stops a once-a-second progress tick on
 * the main looper. Next, previous and track completion all end in skipTo, which wraps the index
 * around the playlist. Everything here sets LiveData.value and posts to the main looper, so calls
 * must come from the main thread.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import snow.player.PlayMode
import snow.player.PlaybackState

/**
 * The app's one player, shared by every screen of the process: the playlist, the current track,
 * the play mode and the playback state, played through MediaPlayer.
 */
object PlayerBinder {

    /**
     * MusicHelper fills this list and the playlist dialog reads it. play indexes it directly, so
     * an index must be in range.
     */
    val playlist = mutableListOf<MusicItem>()
    val musicItem = MutableLiveData<MusicItem?>()
    /**
     * Derived from musicItem; both are null while no track is set.
     */
    val title: LiveData<String?> = Transformations.map(musicItem) { it?.title }
    val artist: LiveData<String?> = Transformations.map(musicItem) { it?.artist }

    /**
     * The position in the current track, in milliseconds like the duration.
     */
    val progress = MutableLiveData(0)
    /**
     * Taken from MediaPlayer.duration after prepare, in ms; it stays 0 until the first track
     * loads.
     */
    val duration = MutableLiveData(0)
    val playbackState = MutableLiveData(PlaybackState.NONE)
    /**
     * PLAYLIST_LOOP goes to the next track at the end and wraps around, LOOP repeats the current
     * track, and SHUFFLE picks another track at random.
     */
    val loopMode = MutableLiveData(PlayMode.PLAYLIST_LOOP)

    /**
     * Changes only when the error state does, so each error is seen once.
     */
    val isError: LiveData<Boolean> =
        Transformations.distinctUntilChanged(Transformations.map(playbackState) { it == PlaybackState.ERROR })

    /**
     * True while the user drags the seek bar: progress is not published then.
     */
    var seeking = false

    /**
     * The application context, set by bind or play. togglePlayPause and skipTo use it, so one of
     * those two must have run first.
     */
    private lateinit var context: Context
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The current track's index in playlist. Replay, next, previous and shuffle all start from it.
     */
    private var position = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 1000 ms. setState removes it before every state change, so only one
     * chain runs, and only while PLAYING.
     */
    private val publishProgress = object : Runnable {
        override fun run() {
            if (!seeking) {
                progress.value = mediaPlayer!!.currentPosition
            }
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Connects the view model to the player: it shows the player's state and passes it the commands.
     */
    fun bind(context: Context, viewModel: PlayerViewModel) {
        // The application context lets this singleton avoid holding on to the screen.
        this.context = context.applicationContext
        viewModel.player = this
    }

    fun play(context: Context, index: Int) {
        this.context = context.applicationContext
        position = index
        // A bad index throws here, before the old player or any state is touched.
        val item = playlist[index]
        musicItem.value = item
        progress.value = 0
        // The old player is released before a new one is made, so at most one MediaPlayer exists.
        mediaPlayer?.release()
        val player = MediaPlayer()
        mediaPlayer = player
        player.setOnCompletionListener { onCompletion() }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        player.setOnErrorListener { _, _, _ ->
            setState(PlaybackState.ERROR)
            true
        }
        try {
            player.setDataSource(this.context, Uri.parse(item.uri))
            // prepare blocks until the source is ready. An IOException from it, or from
            // setDataSource, ends in ERROR below.
            player.prepare()
            duration.value = player.duration
            player.start()
            setState(PlaybackState.PLAYING)
        } catch (e: Exception) {
            // ERROR also stops the tick. togglePlayPause then loads this track again from the
            // start.
            setState(PlaybackState.ERROR)
        }
    }

    /**
     * Pauses a playing track. Otherwise the current track plays: a paused one goes on, any other
     * is loaded again.
     */
    fun togglePlayPause() {
        when (playbackState.value) {
            PlaybackState.PLAYING -> {
                mediaPlayer!!.pause()
                setState(PlaybackState.PAUSED)
            }
            PlaybackState.PAUSED -> {
                mediaPlayer!!.start()
                setState(PlaybackState.PLAYING)
            }
            else -> if (playlist.isNotEmpty()) play(context, position)
        }
    }

    fun playNext() {
        if (loopMode.value == PlayMode.SHUFFLE) {
            // Shuffle picks any index except the current one: with size 3 and position 1 it picks
            // 0 or 2. With one track the remaining range is empty, randomOrNull gives null, and
            // the same track replays.
            skipTo((playlist.indices - position).randomOrNull() ?: position)
        } else {
            // Past the end, skipTo wraps around: with size 2 and position 1 it plays floorMod(2,
            // 2) = 0.
            skipTo(position + 1)
        }
    }

    fun playPrevious() {
        // From index 0 with size 2, floorMod(-1, 2) = 1, so this wraps to the last track.
        skipTo(position - 1)
    }

    fun seekTo(progress: Int) {
        // Clearing seeking lets the tick publish the position again.
        seeking = false
        // Before the first play there is no player, and only the published progress changes.
        mediaPlayer?.seekTo(progress)
        this.progress.value = progress
    }

    private fun skipTo(index: Int) {
        if (playlist.isNotEmpty()) {
            // floorMod keeps the result in 0 until size, for negative indexes too. An empty
            // playlist does nothing.
            play(context, Math.floorMod(index, playlist.size))
        }
    }

    private fun onCompletion() {
        // Only LOOP replays the same track. PLAYLIST_LOOP and SHUFFLE go on through playNext.
        if (loopMode.value == PlayMode.LOOP) {
            play(context, position)
        } else {
            playNext()
        }
    }

    private fun setState(state: PlaybackState) {
        playbackState.value = state
        handler.removeCallbacks(publishProgress)
        if (state == PlaybackState.PLAYING) {
            // Run at once, the tick publishes the position now and then every second after that.
            publishProgress.run()
        }
    }
}
