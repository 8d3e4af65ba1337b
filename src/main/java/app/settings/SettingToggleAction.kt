/*
 * Builds a function object, selected by kind, that either returns an AppSettings copy with one
 * position replaced by enabled or writes an accessibility content description onto a semantics
 * receiver. Kinds 0 to 4 cast their input to AppSettings and rebuild it through copy, passing
 * every component back except the one that takes enabled, so all other settings keep their values.
 * Kind 5 and every other kind cast their input to SemanticsPropertyReceiver, set
 * contentDescription to one of two fixed strings picked by enabled, and return Unit.
 */
package app.settings

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import net.draletec.rifq.data.AppSettings

/**
 * kind and enabled are fixed at construction, so each instance performs a single update; an input
 * of the wrong type fails with ClassCastException at the cast.
 */
class SettingToggleAction(val kind: Int, val enabled: Boolean) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        // Kind 0 puts enabled in the twenty-second and last position; for example, enabled = true
        // on settings whose component22 is false returns a copy that differs only there.
        0 -> {
            val settings = input as AppSettings
            settings.copy(
                settings.component1(), settings.component2(), settings.component3(), settings.component4(),
                settings.component5(), settings.component6(), settings.component7(), settings.component8(),
                settings.component9(), settings.component10(), settings.component11(), settings.component12(),
                settings.component13(), settings.component14(), settings.component15(), settings.component16(),
                settings.component17(), settings.component18(), settings.component19(), settings.component20(),
                settings.component21(), enabled,
            )
        }
        // Kind 1 replaces the sixth position.
        1 -> {
            val settings = input as AppSettings
            settings.copy(
                settings.component1(), settings.component2(), settings.component3(), settings.component4(),
                settings.component5(), enabled, settings.component7(), settings.component8(),
                settings.component9(), settings.component10(), settings.component11(), settings.component12(),
                settings.component13(), settings.component14(), settings.component15(), settings.component16(),
                settings.component17(), settings.component18(), settings.component19(), settings.component20(),
                settings.component21(), settings.component22(),
            )
        }
        // Kind 2 replaces the twentieth position.
        2 -> {
            val settings = input as AppSettings
            settings.copy(
                settings.component1(), settings.component2(), settings.component3(), settings.component4(),
                settings.component5(), settings.component6(), settings.component7(), settings.component8(),
                settings.component9(), settings.component10(), settings.component11(), settings.component12(),
                settings.component13(), settings.component14(), settings.component15(), settings.component16(),
                settings.component17(), settings.component18(), settings.component19(), enabled,
                settings.component21(), settings.component22(),
            )
        }
        // Kind 3 replaces the second position.
        3 -> {
            val settings = input as AppSettings
            settings.copy(
                settings.component1(), enabled, settings.component3(), settings.component4(),
                settings.component5(), settings.component6(), settings.component7(), settings.component8(),
                settings.component9(), settings.component10(), settings.component11(), settings.component12(),
                settings.component13(), settings.component14(), settings.component15(), settings.component16(),
                settings.component17(), settings.component18(), settings.component19(), settings.component20(),
                settings.component21(), settings.component22(),
            )
        }
        // Kind 4 replaces the twenty-first position.
        4 -> {
            val settings = input as AppSettings
            settings.copy(
                settings.component1(), settings.component2(), settings.component3(), settings.component4(),
                settings.component5(), settings.component6(), settings.component7(), settings.component8(),
                settings.component9(), settings.component10(), settings.component11(), settings.component12(),
                settings.component13(), settings.component14(), settings.component15(), settings.component16(),
                settings.component17(), settings.component18(), settings.component19(), settings.component20(),
                enabled, settings.component22(),
            )
        }
        // Kind 5 changes the receiver in place instead of returning new state, so the Unit result
        // carries no data.
        5 -> {
            val semantics = input as SemanticsPropertyReceiver
            semantics.contentDescription = if (enabled) "إيقاف التسجيل" else "بدء التسجيل"
            Unit
        }
        else -> {
            // Any kind other than 0 to 5 lands here instead of throwing, unlike the other action
            // classes, so an unknown kind sets this second pair of descriptions.
            val semantics = input as SemanticsPropertyReceiver
            semantics.contentDescription = if (enabled) "إيقاف التشغيل" else "تشغيل الرسالة"
            Unit
        }
    }
}
