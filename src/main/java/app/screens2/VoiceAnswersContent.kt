/*
 * Lays out the voice answers screen as lazy list items: a back header, intro and tips, recording
 * controls, an optional saving notice, then recent and saved answer lists and a footer. The
 * recorder, store, launcher and timing states are passed together into one recorder item. The
 * player and its playback states are shared by the rows of both answer lists, so every row reads
 * the same playingId and progress values.
 */
package app.screens2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import net.draletec.rifq.audio.VoicePlayer
import net.draletec.rifq.audio.VoiceRecorder
import net.draletec.rifq.data.VoiceStore

class VoiceAnswersContent(
    @JvmField val recentAnswers: ArrayList<*>,
    @JvmField val savedAnswers: ArrayList<*>,
    @JvmField val onBack: () -> Unit,
    @JvmField val recordingState: MutableState<*>,
    @JvmField val recordingName: MutableState<*>,
    @JvmField val recorder: VoiceRecorder,
    @JvmField val voiceStore: VoiceStore,
    @JvmField val onRecordingSaved: (Any?) -> Any?,
    @JvmField val context: Context,
    @JvmField val permissionLauncher: ActivityResultLauncher<String>,
    @JvmField val elapsedTime: b1.l1_2,
    @JvmField val recordingStartedAt: MutableLongState,
    @JvmField val isSaving: MutableState<Boolean>,
    @JvmField val player: VoicePlayer,
    @JvmField val onAnswerAction: (Any?, Any?) -> Any?,
    @JvmField val playingId: MutableState<*>,
    @JvmField val playbackProgress: MutableIntState,
    @JvmField val playbackPosition: MutableState<*>,
    @JvmField val playbackDuration: MutableState<*>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = j1.e_2(2072206923, BackHeaderItem(onBack, 7), true))
        scope.item(content = ScreenItems.voiceIntroItem)
        scope.item(content = ScreenItems.voiceTipsItem)
        // recordingState feeds both this pair item and the StateItem below, so both rows show the
        // same value.
        scope.item(content = j1.e_2(-158158414, StatePairItem(recordingState, recordingName, 3), true))
        scope.item(content = j1.e_2(1136260433, StateItem(recordingState, 22), true))
        scope.item(
            content = j1.e_2(
                -1864288016,
                RecorderItem(
                    recordingName,
                    recorder,
                    voiceStore,
                    onRecordingSaved,
                    context,
                    permissionLauncher,
                    elapsedTime,
                    recordingStartedAt,
                    recordingState,
                ),
                true,
            ),
        )
        // isSaving is read while the list is built, so the notice is present only if it is true at
        // that moment.
        if (isSaving.value) {
            scope.item(content = ScreenItems.savingNoticeItem)
        }
        // Recent answers get a header and rows only when the list is not empty.
        if (!recentAnswers.isEmpty()) {
            scope.item(content = j1.e_2(2067956153, ListHeaderItem(3, recentAnswers), true))
            // Keys and content types for recent rows come from recentAnswers; the final 0 passed
            // to VoiceAnswerRow separates these rows from the saved ones, which pass 1.
            scope.items(
                recentAnswers.size,
                b1.x0_2(15, StatelessLambda(6), recentAnswers),
                ContentTypeLambda(4, recentAnswers),
                j1.e_2(
                    802480018,
                    VoiceAnswerRow(
                        recentAnswers,
                        player,
                        onAnswerAction,
                        playingId,
                        playbackProgress,
                        playbackPosition,
                        playbackDuration,
                        0,
                    ),
                    true,
                ),
            )
        }
        // The saved header is added even when savedAnswers is empty.
        scope.item(content = j1.e_2(-569869169, ListHeaderItem(4, savedAnswers), true))
        // The empty item appears only when both lists are empty; if saved is empty but recent is
        // not, items is called with a count of 0 and adds no rows.
        if (savedAnswers.isEmpty() && recentAnswers.isEmpty()) {
            scope.item(content = ScreenItems.voiceEmptyItem)
        } else {
            scope.items(
                savedAnswers.size,
                b1.x0_2(16, StatelessLambda(7), savedAnswers),
                ContentTypeLambda(5, savedAnswers),
                j1.e_2(
                    802480018,
                    VoiceAnswerRow(
                        savedAnswers,
                        player,
                        onAnswerAction,
                        playingId,
                        playbackProgress,
                        playbackPosition,
                        playbackDuration,
                        1,
                    ),
                    true,
                ),
            )
        }
        // The footer is always the last item, whatever the lists contain.
        scope.item(content = ScreenItems.voiceFooterItem)
    }
}
