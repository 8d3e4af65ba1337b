/*
 * Handles the outcomes of voice-note playback and, in a third kind, failure cleanup. Kinds 0 and 1
 * take a byte array that may be null and, when one is present, call VoicePlayer.play with the
 * note's id and a StatusSetter tagged by kind, marking the note as playing only when play returns
 * true. Any other kind expects a Throwable, sets holder.a and holder.b to null and updates a
 * shared counter.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import net.draletec.rifq.audio.VoicePlayer
import net.draletec.rifq.data.VoiceNote

class VoiceNoteHandler(
    val player: Any?,
    val source: Any?,
    val playingState: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val bytes = p1 as ByteArray?
                val playing = playingState as MutableState<String?>
                val voiceNote = source as VoiceNote
                // A null array skips playback and leaves playingState unchanged.
                if (bytes != null) {
                    val started = (player as VoicePlayer).play(voiceNote.id, bytes, StatusSetter(playing, 0))
                    // The id is stored only after play reports success, so a refused start keeps
                    // the previous value.
                    if (started) {
                        playing.value = voiceNote.id
                    }
                }
                return Unit
            }
            1 -> {
                val bytes = p1 as ByteArray?
                val playing = playingState as MutableState<String?>
                val voiceNote = source as VoiceNote
                if (bytes != null) {
                    val started = (player as VoicePlayer).play(voiceNote.id, bytes, StatusSetter(playing, 1))
                    if (started) {
                        playing.value = voiceNote.id
                    }
                }
                return Unit
            }
            else -> {
                // The cast throws if the argument is not a Throwable.
                p1 as Throwable
                val holder = player as b1.d_2
                holder.a = null
                holder.b = null
                val state = (source as b1.e_2).h
                val ptr = playingState as kotlin.jvm.internal.u_2
                // Decrement the counter only while its tag bits (27..30) still match.
                while (true) {
                    val expected = state.get()
                    // e.g. expected = 0x10000005 gives (expected ushr 27) and 15 = 2; if ptr.e is
                    // 2 the new value is 0x10000004, otherwise the same value is written back.
                    val compare = if ((expected ushr 27 and 15) == ptr.e) (expected - 1) else expected
                    // When another thread changed the value in between, compareAndSet fails and
                    // the loop rereads; it returns only after a successful set, even one that
                    // leaves the value unchanged.
                    if (state.compareAndSet(expected, compare)) {
                        return Unit
                    }
                }
            }
        }
    }
}
