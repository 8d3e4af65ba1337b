/*
 * Chooses how to show a crisis line by kind. Kind 0 gives a plain card and kind 1 a highlighted
 * card. Any other value gives a filled button labelled with the line's name and number. Every
 * variant dials line.number through callNumber with the given context.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.briviren.CrisisLine
import app.ui.components.RifqCard
import app.ui.components.filledActionButton

@Composable
fun LazyItemScope.SessionButtonItem(kind : Int, line: CrisisLine, context : Context) {
    when (kind) {
        0 -> CallHelp(line, false, { callNumber(context, line.number) })
        1 -> CallHelp(line, true, { callNumber(context, line.number) })
        else ->
            filledActionButton("الاتصال بـ ${line.name} · ${line.number}", { callNumber(context, line.number) })
    }
}

/** A crisis line's card (its body is contactCardContent), red when highlighted. */
@Composable
internal fun CallHelp(line: CrisisLine, highlighted: Boolean, onCall: () -> Unit) {
    val color = if (highlighted) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.surface
    // contactCardContent gets the same highlighted flag as the background, so body and card color
    // stay in step.
    RifqCard(containerColor = color, content = contactCardContent(line, highlighted, onCall))
}
