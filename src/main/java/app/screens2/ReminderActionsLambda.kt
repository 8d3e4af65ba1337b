package app.screens2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.briviren.DialectPhrases
import app.briviren.WellnessMessages
import app.soldalia.theme.CardText
import app.soldalia.theme.RifqColorsLocal
import app.soldalia.theme.RifqTypographyLocal
import app.ui.components.RifqCard
import app.ui.components.ctaButton
import app.ui.components.filledActionButton
import app.ui.components.titledRowWithAction
import app.ui.functional.ClickAction
import app.ui.functional.Function3
import app.soldalia.ui.a0_2
import j3.b_2

/**
 * A single class covers several small UI pieces, chosen by kind. Kinds 0 to 10 draw buttons or
 * rows wired to onAction. Any other kind is a layout measure block.
 */
class ReminderActionsLambda(val onAction: ClickAction, val kind: Int) :
  Function3<Any?, Any?, Any?, Any> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    when (kind) {
      0 -> filledActionButton("حفظ النتيجة والعودة", onAction)
      1 -> titledRowWithAction("خطة السلامة", "اكتبها الآن وأنت هادئ لتجدها جاهزة وقت الضيق", onAction)
      2 -> filledActionButton("أحتاج مساعدة الآن", onAction)
      3 -> ctaButton("أحتاج مساعدة الآن", onAction)
      4 -> {
        CardText.text("الإشعارات غير مسموحة", RifqTypographyLocal.current.i)
        CardText.text("لتصلك التذكيرات، اسمح للتطبيق بإرسال الإشعارات.", RifqTypographyLocal.current.l, RifqColorsLocal.current.i)
        ctaButton("السماح بالإشعارات", onAction)
      }
      // Kind 5 reuses kind 4 as the card content, so the permission text and button share one
      // definition.
      5 -> RifqCard(color = RifqColorsLocal.current.h, content = ReminderActionsLambda(onAction, 4))
      6 -> titledRowWithAction("وازن فكرتك", "سجل الأفكار المعرفي CBT", onAction)
      7 -> titledRowWithAction("رسائل صوتية",
        DialectPhrases.selectPhrase(WellnessMessages.recordedInAppOnly), onAction)
      8 -> titledRowWithAction("وقت القلق", "أجّل القلق إلى موعده بدل مطاردته طوال اليوم", onAction)
      9 -> titledRowWithAction("موعد القلق", "خذ وقتك المحدد ثم أغلق الدفتر", onAction)
      10 -> ctaButton("إنهاء الموعد", onAction)
      else -> {
        // Measures with a minimum height from the supplied Dp, or none when it is unspecified.
        val scope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = p3 as Constraints
        // Here onAction is used as a supplier of the minimum height and must return a Dp. It is
        // not a click handler in this kind.
        val minHeightDp = onAction.invoke() as Dp
        // An unspecified Dp becomes a 0 minimum. Otherwise the Dp is converted to pixels, and
        // b_2.f is given the constraints along with that value.
        val minHeight = b_2.f(if (minHeightDp == Dp.Unspecified) 0 else scope.roundToPx(minHeightDp), constraints)
        val placeable = measurable.measure(constraints.copy(minHeight = minHeight))
        val width = placeable.width
        val height = placeable.height
        // The layout takes exactly the placeable's measured size, with no alignment lines.
        return scope.layout(width, height, emptyMap(),
            a0_2(placeable, 9))
      }
    }
    return Unit
  }
}
