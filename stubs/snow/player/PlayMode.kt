// Stand-in for the play mode enum of the snow.player library, which no reachable registry serves:
// only the members that this app calls.
package snow.player

enum class PlayMode {
    PLAYLIST_LOOP,
    LOOP,
    SHUFFLE
}
