/*
 * Draws one small reminder or help control per call, picked by kind, and every button or row it
 * draws calls the same onAction. Kind 5 reuses kind 4 by calling this function again inside an
 * error-coloured card, so both kinds share one notification-permission prompt.
 */
package app.screens2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.briviren.DialectPhrases
import app.briviren.WellnessMessages
import app.ui.components.RifqCard
import app.ui.components.ctaButton
import app.ui.components.filledActionButton
import app.ui.components.titledRowWithAction

/**
 * A single function covers several small UI pieces, chosen by kind. Kinds 0 to 10 draw buttons or
 * rows wired to onAction.
 */
@Composable
fun ReminderActionsLambda(onAction: () -> Unit, kind: Int, modifier: Modifier = Modifier) {
    // Kinds outside 0 to 10 match no branch, so nothing is drawn. Only kind 0 passes modifier on.
    when (kind) {
      0 -> filledActionButton("حفظ النتيجة والعودة", onAction, modifier)
      1 -> titledRowWithAction("خطة السلامة", "اكتبها الآن وأنت هادئ لتجدها جاهزة وقت الضيق", onAction)
      2 -> filledActionButton("أحتاج مساعدة الآن", onAction)
      3 -> ctaButton("أحتاج مساعدة الآن", onAction)
      // Kind 4 emits two texts and a button with no layout of its own, so the layout that encloses
      // the call decides how they are arranged.
      4 -> {
        Text("الإشعارات غير مسموحة", style = MaterialTheme.typography.titleSmall)
        Text("لتصلك التذكيرات، اسمح للتطبيق بإرسال الإشعارات.", style = MaterialTheme.typography.bodySmall)
        ctaButton("السماح بالإشعارات", onAction)
      }
      5 -> RifqCard(containerColor = MaterialTheme.colorScheme.errorContainer) { ReminderActionsLambda(onAction, 4) }
      6 -> titledRowWithAction("وازن فكرتك", "سجل الأفكار المعرفي CBT", onAction)
      // This subtitle is not a fixed string. DialectPhrases.selectPhrase picks it at runtime from
      // WellnessMessages.recordedInAppOnly.
      7 -> titledRowWithAction("رسائل صوتية",
        DialectPhrases.selectPhrase(WellnessMessages.recordedInAppOnly), onAction)
      8 -> titledRowWithAction("وقت القلق", "أجّل القلق إلى موعده بدل مطاردته طوال اليوم", onAction)
      9 -> titledRowWithAction("موعد القلق", "خذ وقتك المحدد ثم أغلق الدفتر", onAction)
      10 -> ctaButton("إنهاء الموعد", onAction)
    }
}
