/*
 * Shows a card for a run of consecutive days. Kind 0 wraps a RifqCard around a second instance of
 * this class with kind 1. Kind 1 draws a row with two lines of text on one side and the bare day
 * count on the other.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.briviren.DialectPhrases
import app.briviren.WellnessMessages
import app.soldalia.theme.CardText
import app.soldalia.theme.RifqColorsLocal
import app.soldalia.theme.RifqTypographyLocal
import app.soldalia.ui.RifqArrangements
import app.ui.components.RifqCard
import kotlin.jvm.functions.Function3

class StreakDaysLambda(val dayCount: Int, val kind: Int) :
  Function3<Any?, Any?, Any?, Any> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    when (kind) {
      // The card's content is a new StreakDaysLambda with kind 1, so one class supplies both the
      // frame and its inside. p1 to p3 are ignored in both kinds.
      0 -> RifqCard(color = RifqColorsLocal.current.h, content = StreakDaysLambda(dayCount, 1))
      else -> Row(c_2.b(Modifier, 1.0F), RifqArrangements.e, Alignment.o) {
        Column(verticalArrangement = RifqArrangements.c, horizontalAlignment = Alignment.p) {
            val continuousFollowUp = DialectPhrases.selectPhrase(WellnessMessages.continuousFollowUp)
            CardText.text(continuousFollowUp, RifqTypographyLocal.current.i)
            val dayCount = dayCount
            // Only a count of exactly 1 uses the recordedTodayGoodStart phrase. Any other count,
            // including 0, goes into the sentence, so 5 produces "5 أيام متتالية…".
            CardText.text(
                (if (dayCount == 1) DialectPhrases.selectPhrase(WellnessMessages.recordedTodayGoodStart) else
                    "${dayCount} أيام متتالية من الانتباه لنفسك."),
                RifqTypographyLocal.current.l,
                RifqColorsLocal.current.i)
          }
        CardText.text("$dayCount", RifqTypographyLocal.current.c, RifqColorsLocal.current.a)
      }
    }
    return Unit
  }
}
