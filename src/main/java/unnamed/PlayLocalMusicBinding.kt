/*
 * Finds each view of the local player screen once by id at construction and gives it a typed field
 * for the activity to use. The views of the title bar are searched for only under the title_bar
 * view.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.cshy.mobilephonerings.R

/**
 * The views of activity_play_local_music, named after their ids.
 */
class PlayLocalMusicBinding(root: View) {

    /**
     * The title bar at the top of the screen.
     */
    class TitleBar(root: View) {
        /**
         * root here is the title_bar view, not the screen, so these ids must be inside it.
         */
        val statusBar: View = root.findViewById(R.id.status_bar)
        val titleBarTitle: TextView = root.findViewById(R.id.title_bar_title)
        val back: ImageView = root.findViewById(R.id.back)
    }

    /**
     * Each lookup's result is assigned to a non-null Kotlin type, so a missing id throws at
     * construction rather than later; a view of another class throws too.
     */
    val titleBar = TitleBar(root.findViewById(R.id.title_bar))
    val seekBar: SeekBar = root.findViewById(R.id.seek_bar)
    val previous: ImageView = root.findViewById(R.id.previous)
    val next: ImageView = root.findViewById(R.id.next)
    val playPause: ImageView = root.findViewById(R.id.play_pause)
    val loopMode: ImageView = root.findViewById(R.id.loop_mode)
    val playlist: View = root.findViewById(R.id.playlist)
    val cover: ImageView = root.findViewById(R.id.cover)
    /**
     * cover and cover_background are separate views; the tests expect both to show the same image.
     */
    val coverBackground: ImageView = root.findViewById(R.id.cover_background)
    val coverContainer: View = root.findViewById(R.id.cover_container)
    val trackArtist: TextView = root.findViewById(R.id.track_artist)
    val trackTitle: TextView = root.findViewById(R.id.track_title)
    val trackAlbum: TextView = root.findViewById(R.id.track_album)
    /**
     * current_title and current_artist repeat the track's title and artist elsewhere on the
     * screen.
     */
    val currentTitle: TextView = root.findViewById(R.id.current_title)
    val currentArtist: TextView = root.findViewById(R.id.current_artist)
}
