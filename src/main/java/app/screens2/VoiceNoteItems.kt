package app.screens2

import java.util.ArrayList
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import net.draletec.rifq.audio.VoicePlayer
import net.draletec.rifq.data.VoiceNote

/**
 * Shares one playingId and progress across all cards, so only the card whose id matches shows
 * progress; every other card gets 0.
 */
internal fun LazyListScope.voiceNoteItems(
    notes: ArrayList<VoiceNote>,
    player: VoicePlayer,
    onProgress: (Int, Int) -> Unit,
    playingId: MutableState<String?>,
    progress: MutableIntState,
    editingNote: MutableState<VoiceNote?>,
    deletingNote: MutableState<VoiceNote?>,
) {
    items(notes) { note ->
        VoiceNoteCard(
            note,
            playingId.value == note.id,
            if (playingId.value == note.id) progress.intValue else 0,
            false,
            {
                // Tapping the note that is playing stops it; any other note starts playing.
                if (playingId.value == note.id) {
                    // Stop is called before clearing playingId so the UI never shows a note idle
                    // while it still plays.
                    player.stop()
                    playingId.value = null
                } else {
                    // Starting another note does not call stop first; it depends on play to handle
                    // any note already playing.
                    player.play(note, onProgress)
                    playingId.value = note.id
                }
            },
            { editingNote.value = note },
            { deletingNote.value = note },
        )
    }
}

/**
 * Same as voiceNoteItems except it passes true for the card's pinned flag.
 */
internal fun LazyListScope.pinnedVoiceNoteItems(
    notes: ArrayList<VoiceNote>,
    player: VoicePlayer,
    onProgress: (Int, Int) -> Unit,
    playingId: MutableState<String?>,
    progress: MutableIntState,
    editingNote: MutableState<VoiceNote?>,
    deletingNote: MutableState<VoiceNote?>,
) {
    items(notes) { note ->
        VoiceNoteCard(
            note,
            playingId.value == note.id,
            if (playingId.value == note.id) progress.intValue else 0,
            true,
            {
                if (playingId.value == note.id) {
                    player.stop()
                    playingId.value = null
                } else {
                    player.play(note, onProgress)
                    playingId.value = note.id
                }
            },
            { editingNote.value = note },
            { deletingNote.value = note },
        )
    }
}
