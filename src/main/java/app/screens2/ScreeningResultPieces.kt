package app.screens2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.RifqCard
import app.ui.components.filledActionButton
import app.ui.theme.fontFamilies
import net.draletec.rifq.data.ScreeningResult

/** Spacing and text size of the screening result (ScreeningResultItems). */
object Dimens {
    val SMALL = 8.dp
    val EXTRA_MEDIUM = 20.dp
    val RELI_BODY_TEXT = 18.sp
}

/** The app's Naskh font ([fontFamilies]) under the name the result screen uses. */
val NaskhFontFamily = fontFamilies

/** The shape of the result screen's outlined button. */
val RegularShape = RoundedCornerShape(18.dp)

/** [filledActionButton] across the width, under the name the result screen uses. */
@Composable
fun FilledButton(onClick: () -> Unit, text: String) = filledActionButton(text, onClick, Modifier.fillMaxWidth())

/** A card with its title over [content]. */
@Composable
fun CardLayout(title: String, content: @Composable ColumnScope.() -> Unit) = RifqCard {
    Text(title, style = MaterialTheme.typography.titleMedium)
    content()
}

/** A filled button with [content] as its label. */
@Composable
fun ButtonLayout(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) =
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth(), content = content)

/** The result card: title, "النتيجة: " and the score, and the subtitle. */
@Composable
fun ScreeningResultContent(result: ScreeningResult, title: String, subtitle: String) =
    RifqCard(containerColor = MaterialTheme.colorScheme.surfaceVariant) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        Text("النتيجة: " + result.score, style = MaterialTheme.typography.titleMedium)
        Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
