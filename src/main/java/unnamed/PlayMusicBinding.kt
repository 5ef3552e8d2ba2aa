/*
 * Finds the title and options views of the play screen once by id.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.cshy.mobilephonerings.R

/**
 * The views of activity_play_music.
 */
class PlayMusicBinding(root: View) {
    /**
     * The field title is the view with id track_title.
     */
    val title: TextView = root.findViewById(R.id.track_title)
    val options: View = root.findViewById(R.id.options)
}
