package unnamed

/**
 * One track of the playlist. The fields that a track's file may lack are null.
 */
data class MusicItem(
    val musicId: String,
    val title: String,
    val uri: String,
    val artist: String? = null,
    val album: String? = null,
    val coverUrl: String? = null
)
