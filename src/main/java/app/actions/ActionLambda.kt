package app.actions

import app.chat.dispatch.SliderState
import app.checks.Checks
import app.disposal.DisposeLambda
import app.dragging.DragState
import app.dragging.ScrollPosition
import app.editing.CommitTextCommand
import app.editing.DeleteAllCommand
import app.editing.DeleteSurroundingCommand
import app.editing.EditCommand
import app.editing.FinishComposingTextCommand
import app.editing.MoveCursorCommand
import app.editing.SetComposingRegionCommand
import app.editing.SetComposingTextCommand
import app.editing.SetSelectionCommand
import app.effects.EffectLambda
import app.filters.Predicate
import app.filters.ViewModelOwner
import app.fonts.FontResolver
import app.fonts.TextEvent
import app.gestures.GestureHandler
import app.gestures.GestureObserver
import app.locks.CoroutineLock
import state.CompositionError
import app.selection.PointerAlignment
import app.selection.PointerChange
import app.selection.PointerPriority
import app.selection.PredicateHolder
import app.semantics.PointerScope
import app.sorting.EntryComparator
import app.strings.BuilderUtils
import app.chat.dispatch.CursorMode
import app.textfield.ScrollerPosition
import net.draletec.rifq.data.ActivityTask
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.AppSettings
import net.draletec.rifq.data.ChatSession
import net.draletec.rifq.data.Dialect
import net.draletec.rifq.data.ExposureSession
import net.draletec.rifq.data.ExposureStep
import net.draletec.rifq.data.FontScale
import net.draletec.rifq.data.MoodEntry
import net.draletec.rifq.data.OcdCycleEntry
import net.draletec.rifq.data.PinCodec
import net.draletec.rifq.data.SafetyPlan
import net.draletec.rifq.data.ScreeningResult
import net.draletec.rifq.data.ThemeMode
import net.draletec.rifq.data.ThemePalette
import net.draletec.rifq.data.ThoughtRecord
import net.draletec.rifq.data.VoiceNote
import java.util.concurrent.CancellationException

/**
 * Dispatches on kind to one of many small single-argument behaviours, casting receiver and value
 * to the types that branch expects; a kind and receiver that do not match throw ClassCastException
 * at the cast.
 */
class ActionLambda(@JvmField val kind: Int, @JvmField val receiver: Any?) :
    Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        28 -> {
            val state = receiver as ScrollerPosition
            val delta = value as Float
            val offset = state.offset
            // The delta is clamped so the offset stays within 0..maximum; the return value is the
            // clamped delta actually consumed, e.g. offset 90, maximum 100, delta 25 moves by 10
            // and returns 10.
            var d = delta
            // Keep the offset within 0..maximum
            if (offset.floatValue() + d > state.maximum.floatValue()) d = state.maximum.floatValue() - state.offset.floatValue()
            else if (offset.floatValue() + d < 0f) d = -state.offset.floatValue()

            state.offset.setFloatValue(state.offset.floatValue() + d)
            d
        }

        27 -> {
            val token = receiver as PredicateHolder
            val scope = value as PointerScope
            scope.set(PointerPriority.handleKey, PointerChange(CursorMode.Cursor, token.position(), PointerAlignment.Middle, true))
            Unit
        }

        26 -> {
            val plan = receiver as SafetyPlan
            val initial = value as AppData
            initial.copy(
                safetyPlan = plan.copy(updatedAt = System.currentTimeMillis())
            )
        }

        25 -> {
            val record = receiver as ThoughtRecord
            val initial = value as AppData
            initial.copy(
                thoughtRecords = initial.thoughtRecords.plus(record).sortedWith(EntryComparator(6))
            )
        }

        24 -> {
            val record = receiver as ActivityTask
            val initial = value as AppData
            initial.copy(
                activities = initial.activities.plus(record).sortedWith(EntryComparator(0))
            )
        }

        23 -> {
            val record = receiver as ChatSession
            val initial = value as AppData
            initial.copy(
                chatSessions = initial.chatSessions.plus(record).sortedWith(EntryComparator(9))
                    .take(50)
            )
        }

        22 -> {
            val record = receiver as VoiceNote
            val initial = value as AppData
            initial.copy(
                voiceNotes = initial.voiceNotes.plus(record).sortedWith(EntryComparator(7))
            )
        }

        21 -> {
            val colors = receiver as ThemePalette
            val initial = value as AppSettings
            initial.copy(palette = colors)
        }

        20 -> {
            val entry = receiver as OcdCycleEntry
            val initial = value as AppData
            initial.copy(
                ocdCycles = initial.ocdCycles.plus(entry).sortedWith(EntryComparator(4))
            )
        }

        19 -> {
            val theme = receiver as ThemeMode
            val initial = value as AppSettings
            initial.copy(theme = theme)
        }

        18 -> {
            val entry = receiver as MoodEntry
            val initial = value as AppData
            initial.copy(
                moods = initial.moods.plus(entry).sortedWith(EntryComparator(3))
            )
        }

        17 -> {
            val entry = receiver as FontScale
            val initial = value as AppSettings
            initial.copy(fontScale = entry)
        }

        16 -> {
            val entry = receiver as ExposureStep
            val initial = value as AppData
            initial.copy(
                exposureSteps = initial.exposureSteps.plus(entry).sortedWith(EntryComparator(2))
            )
        }

        15 -> {
            val entry = receiver as ScreeningResult
            val initial = value as AppData
            initial.copy(
                screenings = initial.screenings.plus(entry).sortedWith(EntryComparator(5))
            )
        }

        14 -> {
            val credential = receiver as PinCodec.Hashed
            val initial = value as AppSettings
            // Storing a hashed PIN also turns pinEnabled on, so salt, hash and the flag always
            // change together.
            initial.copy(pinEnabled = true, pinSalt = credential.salt, pinHash = credential.hash)
        }

        13 -> {
            val entry = receiver as ExposureSession
            val initial = value as AppData
            initial.copy(
                exposureSessions = initial.exposureSessions.plus(entry).sortedWith(EntryComparator(1))
            )
        }

        12 -> {
            val dialect = receiver as Dialect
            val initial = value as AppSettings
            initial.copy(dialect = dialect)
        }

        11 -> {
            val lock = receiver as CoroutineLock
            lock.unlock(null)
            Unit
        }

        // A null predicate accepts every value.
        10 -> (receiver as Predicate?)?.test(value) ?: true

        9 -> DisposeLambda(4, receiver as GestureHandler)

        8 -> DisposeLambda(2, receiver as GestureObserver)

        // Drag delta arrives with the opposite sign to scroll distance, so it is negated here and
        // negated again on return; a drag that cannot scroll in its direction consumes nothing.
        7 -> {
            val drag = receiver as DragState
            var distance = -(value as Float)
            if (distance < 0f && !drag.canScrollForward() || distance > 0f && !drag.canScrollBackward()) {
                distance = 0f
            } else {
                // Pending scroll must be below half a pixel on entry, since any larger remainder
                // should have been consumed or cleared by the previous call.
                if (!(Math.abs(drag.pendingScroll) <= 0.5f)) {
                    Checks.illegalState("entered drag with non-zero pending scroll")
                }
                drag.dragged = true
                drag.pendingScroll += distance
                // Only whole-pixel movement is applied; a sub-half-pixel remainder stays pending
                // and accumulates with later drags, e.g. 0.3 then 0.3 gives 0.6 and rounds to 1.
                if (Math.abs(drag.pendingScroll) > 0.5f) {
                    val pending = drag.pendingScroll
                    val rounded = Math.round(pending)
                    // Try to shift the current layout without remeasuring
                    var result: ScrollPosition? = (drag.layoutInfo.value as ScrollPosition).offsetBy(rounded, !drag.lookaheadActive)
                    // When a lookahead result exists it must shift by the same amount; if it
                    // cannot, both fall back to remeasure so the two layouts never disagree.
                    if (result != null) {
                        val lookahead = drag.lookaheadResult
                        if (lookahead != null) {
                            val shifted = lookahead.offsetBy(rounded, true)
                            if (shifted != null) {
                                drag.lookaheadResult = shifted
                            } else {
                                result = null
                            }
                        }
                    }
                    if (result != null) {
                        drag.applyResult(result, drag.lookaheadActive, true)
                        drag.scrollTrigger.value = Unit
                        // The reported consumed amount is how far pendingScroll moved during
                        // applying, not the rounded pixel count.
                        drag.onScrolled(pending - drag.pendingScroll, result)
                    } else {
                        drag.remeasurement?.forceRemeasure()
                        drag.onScrolled(pending - drag.pendingScroll, drag.currentResult())
                    }
                }
                // Any pending remainder above half a pixel counts as unconsumed, so it is taken
                // off the returned distance and cleared, keeping the entry check true next time.
                if (!(Math.abs(drag.pendingScroll) <= 0.5f)) {
                    distance -= drag.pendingScroll
                    drag.pendingScroll = 0f
                }
            }
            -distance
        }

        6 -> {
            val current = receiver as EditCommand
            val command = value as EditCommand
            // The marker " > " flags the command that is the same instance as receiver; other
            // lines get three spaces so the list stays aligned.
            val prefix = if (current === command) " > " else "   "
            val suffix = when (command) {
                is CommitTextCommand -> {
                    val builder = StringBuilder("CommitTextCommand(text.length=")
                    // Committed and composing text are logged by length only, not content.
                    builder.append(command.text.text.length)
                    builder.append(", newCursorPosition=")
                    BuilderUtils.appendAndBuild(builder, command.newCursorPosition, ')')
                }

                is SetComposingTextCommand -> {
                    val builder = StringBuilder("SetComposingTextCommand(text.length=")
                    builder.append(command.text.text.length)
                    builder.append(", newCursorPosition=")
                    BuilderUtils.appendAndBuild(builder, command.newCursorPosition, ')')
                }

                is DeleteSurroundingCommand -> command.toString()

                is MoveCursorCommand -> command.toString()

                is SetSelectionCommand -> command.toString()

                is SetComposingRegionCommand -> command.toString()

                is FinishComposingTextCommand -> "FinishComposingTextCommand()"

                is DeleteAllCommand -> "DeleteAllCommand()"

                else -> {
                    val name = command::class.simpleName
                    "Unknown EditCommand: ".plus(name ?: "{anonymous EditCommand}")
                }
            }
            StringBuilder().append(prefix).append(suffix).toString()
        }

        5 -> {
            val map = receiver as AbstractMap<*, *>
            val entry = value as Map.Entry<*, *>
            val builder = StringBuilder()
            val key = entry.key
            // A key or value that is the map itself prints as "(this Map)" instead of recursing
            // into its own toString.
            val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
            val entryValue = entry.value
            keyPart.append(if (entryValue !== map) entryValue.toString() else "(this Map)").toString()
        }

        4 -> if (value === receiver as AbstractCollection<*>) "(this Collection)" else value.toString()

        3 -> {
            val resolver = receiver as FontResolver
            val invocation = value as TextEvent
            val snapshot = resolver.resolve(
                TextEvent(
                    null,
                    invocation.spec,
                    invocation.style,
                    invocation.synthesis,
                    invocation.cacheKey
                )
            )
            snapshot.value
        }

        2 -> {
            val callback = receiver as SliderState
            // Composition errors are invalidated before being passed on to the callback.
            if (value is CompositionError) {
                value.invalidate(4)
            }
            callback.accept(value)
            Unit
        }

        1 -> {
            val recomposer = receiver as RecomposerCore
            val exception = value as Throwable?
            val error = CancellationException("Recomposer effect job completed").also { it.initCause(exception) }
            synchronized(recomposer.lock) {
                val recomposerJob = recomposer.continuation
                // With a running job the recomposer goes to ShuttingDown and waits for the job to
                // complete; with none it records the failure and goes straight to ShutDown.
                if (recomposerJob != null) {
                    recomposer.state.value = RecomposerState.ShuttingDown
                    recomposerJob.cancel(error)
                    recomposer.pending = null
                    recomposerJob.invokeOnCompletion(EffectLambda(3, recomposer, exception))
                } else {
                    recomposer.failure = error
                    recomposer.state.value = RecomposerState.ShutDown
                }
            }
            Unit
        }

        0 -> {
            (receiver as ValueReceiver).receive(value)
            Unit
        }

        else -> {
            val predicate = receiver as ViewModelOwner
            // A missing filter accepts every value.
            predicate.filter?.test(value) ?: true
        }
    }

    constructor(kind: Int, receiver: Any?, extra: Any?) : this(kind = kind, receiver = receiver)
}
