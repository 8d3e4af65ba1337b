package app.screens2

import androidx.compose.runtime.MutableState
import net.draletec.rifq.audio.VoicePlayer
import net.draletec.rifq.data.VoiceNote

// Stops the voice note if it is playing, otherwise asks to play it.
class VoicePlaybackClick(
    val note: VoiceNote, val player: VoicePlayer, val onPlay: (String, () -> Unit) -> Unit,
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
            onPlay(note.id, VoiceNoteHandler(player, note, playing, kind));
        }
    }
}
