/*
 * Adds voice notes to a lazy list as cards, in two variants. They differ only in the number given
 * to VoicePlaybackClick and the flag passed last to each card. A card counts as playing when
 * playingId matches its id. Edit and delete taps only store the note in editingNote or
 * deletingNote, and the caller acts on those.
 */
package app.screens2

import java.util.ArrayList
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui.components.RifqCard
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import net.draletec.rifq.audio.VoicePlayer
import net.draletec.rifq.data.VoiceNote

internal fun LazyListScope.voiceNoteItems(
    notes: ArrayList<VoiceNote>,
    player: VoicePlayer,
    onPlay: (String, (ByteArray?) -> Unit) -> Unit,
    playingId: MutableState<String?>,
    progress: MutableIntState,
    editingNote: MutableState<VoiceNote?>,
    deletingNote: MutableState<VoiceNote?>,
) {
    // Only the playing card gets the shared progress value; every other card gets 0, so one note's
    // progress never appears on another.
    items(notes) { note ->
        // Tapping the note that is playing stops it; any other note starts playing (play stops
        // the note already playing).
        RifqCard { VoiceNoteCard(
            playingId.value == note.id,
            note,
            if (playingId.value == note.id) progress.intValue else 0,
            { editingNote.value = note },
            VoicePlaybackClick(note, player, onPlay, playingId, 0),
            { deletingNote.value = note },
            false,
        ) }
    }
}

internal fun LazyListScope.pinnedVoiceNoteItems(
    notes: ArrayList<VoiceNote>,
    player: VoicePlayer,
    onPlay: (String, (ByteArray?) -> Unit) -> Unit,
    playingId: MutableState<String?>,
    progress: MutableIntState,
    editingNote: MutableState<VoiceNote?>,
    deletingNote: MutableState<VoiceNote?>,
) {
    // Same wiring as voiceNoteItems, but with 1 for VoicePlaybackClick and true as the card's last
    // argument.
    items(notes) { note ->
        RifqCard { VoiceNoteCard(
            playingId.value == note.id,
            note,
            if (playingId.value == note.id) progress.intValue else 0,
            { editingNote.value = note },
            VoicePlaybackClick(note, player, onPlay, playingId, 1),
            { deletingNote.value = note },
            true,
        ) }
    }
}
