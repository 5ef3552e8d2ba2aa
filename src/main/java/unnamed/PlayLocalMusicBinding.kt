package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.cshy.mobilephonerings.R

/**
 * The views of activity_play_local_music, under the names that PlayLocalMusicActivity uses.
 */
class PlayLocalMusicBinding(root: View) {

    /**
     * The title bar at the top of the screen.
     */
    class TitleBar(root: View) {
        @JvmField val h: View = root.findViewById(R.id.status_bar)
        @JvmField val g: TextView = root.findViewById(R.id.title_bar_title)
        @JvmField val b: ImageView = root.findViewById(R.id.back)
    }

    @JvmField val y = TitleBar(root.findViewById(R.id.title_bar))
    @JvmField val x: SeekBar = root.findViewById(R.id.seek_bar)
    @JvmField val e: ImageView = root.findViewById(R.id.previous)
    @JvmField val d: ImageView = root.findViewById(R.id.next)
    @JvmField val c: ImageView = root.findViewById(R.id.play_pause)
    @JvmField val b: ImageView = root.findViewById(R.id.loop_mode)
    @JvmField val t: View = root.findViewById(R.id.playlist)
    @JvmField val o: ImageView = root.findViewById(R.id.cover)
    @JvmField val n: ImageView = root.findViewById(R.id.cover_background)
    @JvmField val m: View = root.findViewById(R.id.cover_container)
    @JvmField val z: TextView = root.findViewById(R.id.track_artist)
    @JvmField val B: TextView = root.findViewById(R.id.track_title)
    @JvmField val A: TextView = root.findViewById(R.id.track_album)
    @JvmField val j: TextView = root.findViewById(R.id.current_title)
    @JvmField val k: TextView = root.findViewById(R.id.current_artist)
}
