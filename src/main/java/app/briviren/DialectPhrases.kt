package app.briviren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import net.draletec.rifq.data.Dialect

object DialectPhrases {
    /**
     * Static local defaulting to FUSHA, so any composition without a provider gets the Fusha
     * wording.
     */
    val LocalDialect = staticCompositionLocalOf { Dialect.FUSHA }

    // Picks the Egyptian wording when the current dialect is MASRI, otherwise the Fusha one
    @Composable
    @ReadOnlyComposable
    fun selectPhrase(phrase: Phrase): String {
        val currentDialect = LocalDialect.current
        // Every dialect other than MASRI, including any added later, falls back to Fusha.
        return if (currentDialect != Dialect.MASRI) {
            phrase.fusha
        } else {
            phrase.masri
        }
    }
}
