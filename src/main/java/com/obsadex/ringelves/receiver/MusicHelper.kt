/*
 * Queues a track in the shared PlayerBinder playlist and starts it through PlayerBinder.play at
 * its index. Before queuing, it reads the artist and album tags with MediaMetadataRetriever. A
 * musicId that is already listed is not read again; its existing entry is simply replayed.
 */
package com.obsadex.ringelves.receiver

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import unnamed.MusicItem
import unnamed.PlayerBinder

object MusicHelper {

    /**
     * Puts the track into the player's playlist, once for each musicId, and plays it. Its artist
     * and album come from the track's own tags.
     */
    fun play(uri: String, title: String, musicId: String, context: Context, flag: Boolean) {
        val playlist = PlayerBinder.playlist
        // Duplicates are found by musicId alone, so a second call with the same id but a new uri
        // or title keeps the first entry.
        if (playlist.none { it.musicId == musicId }) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, Uri.parse(uri))
                playlist.add(MusicItem(musicId, title, uri,
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST),
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)))
            } catch (e: RuntimeException) {
                // If setDataSource or tag reading throws, the track is still queued, just without
                // artist or album.
                playlist.add(MusicItem(musicId, title, uri))
            } finally {
                // The retriever is released on both paths, once the tags are read or have failed.
                retriever.release()
            }
        }
        // The entry is always present at this point, so the index is never -1: it is either the
        // one just added or the earlier duplicate.
        PlayerBinder.play(context, playlist.indexOfFirst { it.musicId == musicId })
    }
}
