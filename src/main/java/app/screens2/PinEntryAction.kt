/*
 * Adapts one of two submit callbacks to a no-argument action, with the secondary constructor used
 * deciding which behaviour invoke runs. Both constructors store their callback under an erased
 * function type and reuse the same three state holders. In the step form those holders carry the
 * form's title, ritual and expected value rather than a PIN, error text and counter.
 */
package app.screens2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import net.draletec.rifq.data.ExposureStep

/**
 * Kind 0 adds an exposure step built from the form fields; kind 1 checks an entered PIN.
 */
class PinEntryAction private constructor(
    private val kind: Int,
    private val onSubmit: (Any?) -> Any?,
    private val pinState: MutableState<String>,
    private val errorMessage: MutableState<String>,
    private val attemptCounter: MutableIntState,
) : () -> Unit {

    /**
     * The cast is unchecked; invoke passes this callback only an ExposureStep and ignores its
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        onSubmit: (ExposureStep) -> Unit,
        pinState: MutableState<String>,
        errorMessage: MutableState<String>,
        attemptCounter: MutableIntState,
    ) : this(0, onSubmit as (Any?) -> Any?, pinState, errorMessage, attemptCounter)

    /**
     * Swapping attemptCounter and errorMessage keeps this signature apart from the other
     * constructor on the JVM, where both function types erase to the same class.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        onSubmit: (CharArray) -> Boolean,
        pinState: MutableState<String>,
        attemptCounter: MutableIntState,
        errorMessage: MutableState<String>,
    ) : this(1, onSubmit as (Any?) -> Any?, pinState, errorMessage, attemptCounter)

    override fun invoke() {
        when (kind) {
            0 -> {
                val step = ExposureStep(
                    title = pinState.value.trim(),
                    ritualToResist = errorMessage.value.trim(),
                    expectedSuds = attemptCounter.intValue,
                )
                onSubmit(step)
            }
            else -> {
                val pin = pinState.value.toCharArray()
                // The stored callback returns a Boolean in this form, and the entered PIN is
                // cleared whether it matches or not.
                if (onSubmit(pin) as Boolean) {
                    pinState.value = ""
                } else {
                    attemptCounter.intValue = attemptCounter.intValue + 1
                    pinState.value = ""
                    // The counter is raised before this check, so a third failure moves it from 2
                    // to 3 and every later failure shows the longer message that points to a
                    // backup.
                    errorMessage.value = if (attemptCounter.intValue >= 3) {
                        "الرمز غير صحيح. إن نسيته يمكنك حذف بيانات التطبيق وإعادة الاستيراد من نسخة احتياطية."
                    } else {
                        "الرمز غير صحيح"
                    }
                }
            }
        }
    }
}
