package app.screens2

import androidx.compose.runtime.MutableState
import net.draletec.rifq.audio.VoicePlayer
import net.draletec.rifq.data.VoiceNote

// Stops the voice note if it is playing, otherwise asks to play it.
class VoicePlaybackClick(
    val note: VoiceNote, val player: VoicePlayer, val onPlay: (String, (ByteArray?) -> Unit) -> Unit,
    val playing : MutableState<String?>, val kind: Int
) : () -> Unit {
    override fun invoke() {
        // A second click on the note that is playing stops it; a click on any other note goes
        // through onPlay instead.
        if (playing.value == note.id) {
            player.stop()
            // Clearing the state marks no note as playing, so the next click on this note plays it
            // again.
            playing.value = null
        }
        else {
            // The clip is played from memory; the note counts as playing only once play started,
            // and no longer once it has ended.
            onPlay(note.id) { bytes ->
                if (bytes != null && player.play(note.id, bytes) { playing.value = null }) playing.value = note.id
            }
        }
    }
}
