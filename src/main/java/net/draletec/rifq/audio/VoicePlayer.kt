package net.draletec.rifq.audio

import android.media.AudioAttributes
import android.media.MediaPlayer

/**
 * Plays one voice clip at a time. The bytes are streamed through [ByteArrayMediaDataSource]; no clip is
 * written to a file for playback.
 */
class VoicePlayer {
    private var player: MediaPlayer? = null
    private var currentId: String? = null

    val playingId: String? get() = currentId

    /**
     * isPlaying can throw in some player states, and that case is reported as false.
     */
    val isPlaying: Boolean get() = runCatching { player?.isPlaying == true }.recover { false }.getOrThrow()

    /**
     * Start playing [bytes] for note [id]; [onCompletion] fires after the clip ends and playback is
     * stopped. Returns true on success.
     */
    fun play(id: String, bytes: ByteArray, onCompletion: () -> Unit): Boolean {
        // Only one clip plays at a time, so any earlier player is released before a new one is
        // made.
        stop()
        val mp = MediaPlayer()
        return runCatching {
            mp.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build(),
            )
            mp.setDataSource(ByteArrayMediaDataSource(bytes))
            // stop() runs before onCompletion, so the callback already sees playingId as null.
            mp.setOnCompletionListener { stop(); onCompletion() }
            mp.prepare()
            mp.start()
            // player and id are set only after start succeeds, so a failed play leaves the player
            // empty.
            player = mp
            currentId = id
            true
        }.recover {
            // On failure the half-built player is released here, since it was never stored in
            // player.
            runCatching { mp.release() }
            false
        }.getOrThrow()
    }

    /** Pause the current clip if one is playing (its position is kept for [resume]). */
    fun pause() {
        runCatching {
            // Pausing a player that is not playing can throw, so it is skipped.
            player?.takeIf { it.isPlaying }?.pause()
        }
    }

    /** Resume playback from the position it was paused at. No-op if no clip is prepared. */
    fun resume() {
        runCatching { player?.start() }
    }

    /** Jump the current clip to [ms] (only meaningful while a clip is prepared). */
    fun seekTo(ms: Int) {
        runCatching { player?.seekTo(ms) }
    }

    /** The playhead position of the current clip in ms, or 0 if none. */
    fun positionMs(): Int = runCatching { player?.currentPosition ?: 0 }.recover { 0 }.getOrThrow()

    /** The duration of the current clip in ms, or 0 if none. */
    fun durationMs(): Int = runCatching { player?.duration ?: 0 }.recover { 0 }.getOrThrow()

    fun stop() {
        // A second call does nothing. stop and release each run in their own guard, so a failing
        // stop still releases the player.
        val p = player ?: return
        runCatching { p.stop() }
        runCatching { p.release() }
        player = null
        currentId = null
    }
}
