/*
 * Appends a screening result's items to a lazy list in a fixed order. First come a retake button,
 * the result content and, for OCD-indicator results, a divider. When the result is flagged
 * critical, a distress statement, a crisis-line dial card and an end-session button follow, and a
 * start button always comes last. Each block is a separate lazy item, so stringResource and the
 * theme are read inside each item's own composition.
 */
package app.screens2

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import app.briviren.CrisisLine
import net.draletec.rifq.R
import net.draletec.rifq.data.ScreeningResult
import net.draletec.rifq.data.ScreeningType

fun LazyListScope.ScreeningResultItems(
    result: ScreeningResult,
    crisisLine: CrisisLine,
    onRetry: () -> Unit,
    title: String,
    subtitle: String,
    ctx: Context,
    onDismiss: () -> Unit,
    onStart: () -> Unit
) {
    item {
        FilledButton(
            onClick = onRetry,
            text = "إعادة الفحص"
        )
    }

    item {
        ScreeningResultContent(
            result = result,
            title = title,
            subtitle = subtitle
        )
    }

    // Only the OCD_INDICATORS type gets a divider under its content.
    if (result.type == ScreeningType.OCD_INDICATORS) {
        item {
            HorizontalDivider()
        }
    }

    // Everything in this branch, including the end-session button that calls onDismiss, appears
    // only for critical results.
    if (result.criticalFlag) {
        item {
            Spacer(modifier = Modifier.height(Dimens.EXTRA_MEDIUM))

            // The second bullet starts at the line's first column because a raw string keeps any
            // leading spaces.
            Text(
                text = """• إن أفكاري أصبحت مؤلمة وشديدة للغاية.
• أحتاج إلى شخص أتحدث معه.""",
                fontSize = Dimens.RELI_BODY_TEXT,
                fontFamily = NaskhFontFamily,
                textAlign = TextAlign.Start,
            )

            Spacer(modifier = Modifier.height(Dimens.EXTRA_MEDIUM))

        }

        // The number is read outside the item, so a blank number adds no item at all rather than
        // an empty card.
        val number = crisisLine.number

        // The call card is only shown when a crisis line number is available
        if (number.isNotBlank()) {
            item {
                CardLayout(
                    title = stringResource(R.string.getting_help)
                ) {
                    Text(text = stringResource(R.string.crisis_msg), style = MaterialTheme.typography.bodyMedium)
                    Spacer(modifier = Modifier.height(Dimens.SMALL))
                    // ACTION_DIAL only opens the dialer with the tel: number filled in; the user
                    // still places the call, so no calling permission is involved.
                    ButtonLayout(onClick = {
                        val intent = Intent(Intent.ACTION_DIAL).apply {
                            data = "tel:$number".toUri()
                        }
                        ctx.startActivity(intent)
                    }) {
                        Text(text = stringResource(R.string.call), style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
        item {
            Spacer(modifier = Modifier.height(Dimens.EXTRA_MEDIUM))
            // Elevation is zero in the default, pressed and focused states, so the outlined button
            // stays flat.
            OutlinedButton(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                shape = RegularShape,
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    focusedElevation = 0.dp
                )
            ) {
                Text(
                    "إنهاء الجلسة الحالية",
                    modifier = Modifier.padding(PaddingValues(vertical = 4.dp)),
                    textAlign = TextAlign.Center,
                    fontFamily = NaskhFontFamily
                )
            }
        }
    }

    // Added for every result, critical or not, after all the other items.
    item {
        FilledButton(
            onClick = onStart,
            text = "ابدأ"
        )
    }
}
