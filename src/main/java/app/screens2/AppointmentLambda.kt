/*
 * Draws one piece of the worry-appointment UI for a given minute count. Kind 0 shows that count as
 * text inside a column card, highlighted when it equals the selected value. Any other kind shows a
 * button labelled with the minutes that runs a remembered DayClickAction.
 */
package app.screens2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.soldalia.theme.CardText
import app.soldalia.theme.RifqColorsLocal
import app.ui.components.ctaButton
import app.ui.functional.Function3

/** Minute option card (kind 0) or the button that starts the worry appointment (other kinds). */
class AppointmentLambda(
  val minutes: Int,
  val selectedDayState: MutableState<*>,
  val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    when (kind) {
      0 -> {
        // Kind 0 requires selectedDayState to be a MutableIntState and p1 to be a ColumnScope,
        // otherwise these casts throw ClassCastException.
        val selectedDay = selectedDayState as MutableIntState
        val card = p1 as ColumnScope
        // The colour comes from comparing the stored int with minutes: with minutes 10, a stored
        // 10 picks the first colour and a stored 5 picks the second.
        CardText.text("${minutes}", b_2.g(with(card) { Modifier.align(Alignment.q) },
            13), if (selectedDay.intValue == minutes) RifqColorsLocal.current.b else RifqColorsLocal.current.q)
      }
      else -> ctaButton("ابدأ موعد القلق · ${minutes} دقيقة",
          remember { DayClickAction(selectedDayState, 0) })
    }
    return Unit
  }
}
