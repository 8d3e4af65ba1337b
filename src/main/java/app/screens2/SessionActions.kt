package app.screens2

import androidx.compose.runtime.MutableState

/**
 * The exposure session's start (kind 0: [first] is the phase, set to DURING, and [second] the
 * running flag, set) and finish (any other kind: [first] is the running flag, cleared, and [second]
 * the phase, set to AFTER); SessionContent kinds 1 and 2.
 */
class SessionStartAction(val first: MutableState<Any>, val second: MutableState<Any>, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            first.value = ExposurePhase.DURING
            second.value = true
        } else {
            first.value = false
            second.value = ExposurePhase.AFTER
        }
    }
}

/** Picks [category] as the voice note's category, unless a recording is under way (SessionContent's picker). */
class SelectCategoryAction(val category: String, val recording: MutableState<Any>, val selected: MutableState<Any>) : () -> Unit {
    override fun invoke() {
        if (!(recording.value as Boolean)) selected.value = category
    }
}
