/*
 * Builds the voice-notes list screen from the notes it is given and sends every change out through
 * callbacks; it keeps no list of notes itself. VoiceNotesScreen holds only UI state: the recording
 * flag, elapsed time, chosen category, the note playing and its position, and the note being
 * renamed or deleted. Two polling effects refresh elapsed time and playback position every 200 ms.
 * A press on record checks the microphone permission and starts the recorder, and the next press
 * goes through stopAndSaveRecording, which stores the take and hands a new VoiceNote to onAdd.
 */
package app.screens2

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.briviren.DialectPhrases
import app.briviren.WellnessMessages
import app.ui.components.RifqCard
import app.ui.components.captionText
import app.ui.components.filledActionButton
import app.ui.components.headerWithDescription
import app.ui.components.labeledTextField
import app.ui.components.subtitleText
import app.ui.components.titledRowWithAction
import kotlinx.coroutines.delay
import net.draletec.rifq.audio.VoicePlayer
import net.draletec.rifq.audio.VoiceRecorder
import net.draletec.rifq.data.VoiceCategory
import net.draletec.rifq.data.VoiceNote
import net.draletec.rifq.data.VoiceStore
import java.util.UUID

/** The voice-notes screen: record a note of a chosen category, then list, play, rename and delete. */
object VoiceNoteComposables {
    /**
     * notes is the whole list, split again into two sections on each recomposition. Adding,
     * deleting, renaming and loading audio go through the callbacks, and store is only handed on
     * to the recorder when a take is saved.
     */
    @Composable
    fun VoiceNotesScreen(
        notes: List<VoiceNote>,
        title: String?,
        onBack: () -> Unit,
        onAdd: (VoiceNote) -> Unit,
        onDelete: (String) -> Unit,
        onRename: (String, String) -> Unit,
        onLoadBytes: (String, (ByteArray?) -> Unit) -> Unit,
        recorderFactory: () -> VoiceRecorder,
        store: VoiceStore,
    ) {
        val context = LocalContext.current
        // remember keeps one recorder and one player across recompositions, so the disposal effect
        // below stops and cancels the same objects that were used while the screen was shown.
        val recorder = remember { recorderFactory() }
        val player = remember { VoicePlayer() }
        val recording = remember { mutableStateOf(false) }
        val elapsed = remember { mutableLongStateOf(0L) }
        val permissionDenied = remember { mutableStateOf(false) }
        val categoryState = remember { mutableStateOf(VoiceCategory.VENT) }
        // category is read from categoryState at composition, so the onRecord lambda built in the
        // same pass captures the category shown at that moment.
        val category by categoryState
        val playingId = remember { mutableStateOf<String?>(null) }
        val progress = remember { mutableIntStateOf(0) }
        val editingNote = remember { mutableStateOf<VoiceNote?>(null) }
        val deletingNote = remember { mutableStateOf<VoiceNote?>(null) }
        // Recording does not start in the same press that asks for the permission.
        val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The result is the granted flag: a refusal shows the microphone note further down,
            // and a later grant hides it again.
            permissionDenied.value = !it
        }
        // Leaving the screen stops playback and throws away a take that was not saved.
        DisposableEffect(Unit) {
            onDispose {
                player.stop()
                recorder.cancel()
            }
        }
        // Keyed on the flag, so every change restarts the effect. A new take counts from its own
        // start time, and clearing the flag ends the loop within one 200 ms tick. elapsed keeps
        // its last value after stopping.
        LaunchedEffect(recording.value) {
            val startedAt = System.currentTimeMillis()
            while (recording.value) {
                elapsed.longValue = System.currentTimeMillis() - startedAt
                delay(200)
            }
        }
        // Polls the player's position while a note is marked as playing, and clearing playingId
        // ends the loop. Both playingId and progress are handed to the note rows below.
        LaunchedEffect(playingId.value) {
            while (playingId.value != null) {
                progress.intValue = player.positionMs()
                delay(200)
            }
        }
        // One button with three outcomes, checked in this order: stop and save if a take is
        // running, start if the permission is already granted, otherwise ask for the permission.
        val onRecord: () -> Unit = {
            if (recording.value) {
                stopAndSaveRecording(recorder, store, category, onAdd, recording)
            } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                // State changes only if the recorder started, so a failed start leaves it idle.
                if (recorder.start()) {
                    recording.value = true
                    // Zeroed here so the bar does not show the previous take's time before the
                    // restarted effect's first tick.
                    elapsed.longValue = 0L
                }
            } else {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
        // The hard-times notes are listed first, under their own header; the others follow.
        val hardTimesNotes = ArrayList(notes.filter { it.category == VoiceCategory.FOR_HARD_TIMES })
        val savedNotes = ArrayList(notes.filter { it.category != VoiceCategory.FOR_HARD_TIMES })
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                // With no title, ReminderActionsLambda draws the header from onBack and 7. With a
                // title, the title row carries the back arrow and the recorded-in-app line.
                if (title == null) ReminderActionsLambda(onBack, 7)
                else titledRowWithAction(title, DialectPhrases.selectPhrase(WellnessMessages.recordedInAppOnly), onBack)
            }
            item {
                RifqCard {
                    Text(DialectPhrases.selectPhrase(WellnessMessages.savedEncryptedOnDevice))
                    captionText(DialectPhrases.selectPhrase(WellnessMessages.recordingsEncryptedKey))
                }
            }
            item { headerWithDescription("سجّل رسالة") }
            item {
                // The categories two per row; none is picked while recording.
                @Suppress("UNCHECKED_CAST")
                SessionContent(categoryState as MutableState<Any>, recording as MutableState<Any>, 3)(this)
                // The hint follows categoryState, so it changes as soon as another category is
                // picked.
                captionText(VoiceCategory.hint(category))
            }
            item {
                // The fraction is elapsed divided by recorder.maxDurationMs, clamped to 0..1. For
                // example, 30 000 ms against a 120 000 ms limit gives 0.25, and any time past the
                // limit keeps the bar full.
                RecordingPulseButton(recording.value, (elapsed.longValue.toFloat() / recorder.maxDurationMs).coerceIn(0f, 1f), onRecord)
                if (recording.value) Text(formatDuration(elapsed.longValue))
            }
            // Present only after the permission request came back refused.
            if (permissionDenied.value) {
                item {
                    subtitleText("التسجيل محتاج إذن الميكروفون. لو رفضته، تقدر تفعّله من إعدادات الجهاز ← التطبيقات ← رِفق ← الأذونات.")
                }
            }
            // The rename and delete cards are keyed items, and at most one note is held for each
            // of them at a time, since each is a single nullable state.
            editingNote.value?.let { note -> item(key = "rename") { RenameCard(note, onRename, editingNote) } }
            // Deleting goes through this confirmation card. Pressing Cancel only clears
            // deletingNote and leaves the note in place.
            deletingNote.value?.let { note ->
                item(key = "delete") {
                    RifqCard {
                        Text(note.displayTitle)
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            filledActionButton("حذف", {
                                // A note that is playing is stopped before its file goes.
                                if (playingId.value == note.id) {
                                    player.stop()
                                    playingId.value = null
                                }
                                onDelete(note.id)
                                deletingNote.value = null
                            })
                            TextButton(onClick = { deletingNote.value = null }) { Text("إلغاء") }
                        }
                    }
                }
            }
            // The hard-times section and its header appear only when there is at least one such
            // note.
            if (hardTimesNotes.isNotEmpty()) {
                item { SummaryBlock(3, hardTimesNotes) }
                pinnedVoiceNoteItems(hardTimesNotes, player, onLoadBytes, playingId, progress, editingNote, deletingNote)
            }
            // This header stays even with no notes at all.
            item { SummaryBlock(4, savedNotes) }
            // The empty caption appears only when both lists are empty. When only hard-times notes
            // exist, voiceNoteItems still runs with an empty savedNotes.
            if (savedNotes.isEmpty() && hardTimesNotes.isEmpty()) {
                item { captionText(DialectPhrases.selectPhrase(WellnessMessages.noRecordingsYet)) }
            } else {
                voiceNoteItems(savedNotes, player, onLoadBytes, playingId, progress, editingNote, deletingNote)
            }
            item {
                captionText("ملاحظة: النسخة الاحتياطية المشفّرة بتحفظ بياناتك النصية بس. التسجيلات الصوتية بتفضل على الجهاز ده عشان ما يبقاش فيه ملف كبير يتسرّب.")
            }
        }
    }

    /** The record button: start, or stop and save, with the share of the longest take used so far. */
    @Composable
    fun RecordingPulseButton(enabled: Boolean, progress: Float, onClick: () -> Unit) {
        // The same label is used as the accessibility description, so screen readers hear the
        // start or stop wording that is shown.
        val label = if (enabled) "إيقاف التسجيل" else "بدء التسجيل"
        filledActionButton(label, onClick, Modifier.fillMaxWidth().semantics { contentDescription = label })
        // The bar is drawn only while a take is running.
        if (enabled) LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
    }

    /** Stops the take and stores it encrypted; a kept take becomes a note of [category]. */
    fun stopAndSaveRecording(
        recorder: VoiceRecorder,
        store: VoiceStore,
        category: String,
        onRecorded: (VoiceNote) -> Unit,
        recording: MutableState<Boolean>,
    ) {
        // Each take is offered a fresh random UUID. The saved note takes its id from the result,
        // not from that argument.
        val result = recorder.stopAndStore(UUID.randomUUID().toString(), store)
        // Cleared whether or not anything was kept, which also ends the elapsed-time loop in the
        // screen.
        recording.value = false
        // A null result means no take was kept, so onRecorded is not called and no note is added.
        if (result != null) {
            onRecorded(VoiceNote(id = result.id, category = category, durationMs = result.durationMs, sizeBytes = result.sizeBytes))
        }
    }

    /**
     * Inline title editor for one note. remember keyed on note.id refills the field from the
     * stored title when a different note is opened. Save passes the text as typed (one line, at
     * most 80 characters) to onRename and closes the card, while Cancel only closes it.
     */
    @Composable
    private fun RenameCard(note: VoiceNote, onRename: (String, String) -> Unit, editingNote: MutableState<VoiceNote?>) {
        var value by remember(note.id) { mutableStateOf(note.title) }
        RifqCard {
            labeledTextField("عنوان قصير", value, { value = it }, maxLines = 1, maxLength = 80, placeholder = "يساعدك تلاقيها بسرعة بعدين")
            captionText("العنوان نص عادي محفوظ مشفّر مع باقي بياناتك.")
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                filledActionButton("حفظ", {
                    onRename(note.id, value)
                    editingNote.value = null
                })
                TextButton(onClick = { editingNote.value = null }) { Text("إلغاء") }
            }
        }
    }
}

/** A duration as minutes and seconds, e.g. 65000 ms gives "1:05". */
internal fun formatDuration(ms: Long): String {
    // Integer division drops the leftover milliseconds, and minutes never roll over into hours: 59
    // 999 ms gives "0:59" and 3 600 000 ms gives "60:00".
    val seconds = ms / 1000
    return "%d:%02d".format(seconds / 60, seconds % 60)
}
