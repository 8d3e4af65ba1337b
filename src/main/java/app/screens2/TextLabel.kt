/*
 * Draws one Text in a body style chosen by kind, unless the composer's change flags allow the body
 * to be skipped.
 */
package app.screens2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

// Card content showing a single text; kind picks the text style.
class TextLabel(
    val text: String,
    val kind: Int
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        val composer = p2 as Composer
        // Reading p3 as Number accepts any boxed numeric flag value before it is converted to Int.
        val changed = (p3 as Number).toInt()
        if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            composer.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            0 -> Text(text, style = MaterialTheme.typography.bodyMedium)
            // Only kind 1 uses bodyLarge; kinds 0 and 2 and any other value use bodyMedium.
            1 -> Text(text, style = MaterialTheme.typography.bodyLarge)
            2 -> Text(text, style = MaterialTheme.typography.bodyMedium)
            else -> Text(text, style = MaterialTheme.typography.bodyMedium)
        }
        return Unit
    }
}
