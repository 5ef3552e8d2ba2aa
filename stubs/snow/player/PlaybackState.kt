// Stand-in for the playback state enum of the snow.player library, which no reachable registry
// serves: only the members that this app calls.
package snow.player

enum class PlaybackState {
    NONE,
    PLAYING,
    PAUSED,
    STOPPED,
    ERROR
}
