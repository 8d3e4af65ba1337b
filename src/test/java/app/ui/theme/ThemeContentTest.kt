package app.ui.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.sp
import net.draletec.rifq.data.FontScale
import net.draletec.rifq.data.ThemeMode
import net.draletec.rifq.data.ThemePalette
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeContentTest {

    /**
     * Contrast ratio (lighter + 0.05) / (darker + 0.05) from relative luminance; white on black
     * gives 1.05 / 0.05 = 21.
     */
    private fun contrast(a: Color, b: Color): Float {
        val (light, dark) = listOf(a.luminance(), b.luminance()).sortedDescending()
        return (light + 0.05f) / (dark + 0.05f)
    }

    @Test
    fun eachModeAndPaletteGetsItsOwnReadableSchemeAndScaledType() {
        val schemes = mutableMapOf<Pair<ThemeMode, ThemePalette>, ColorScheme>()
        // Each ThemeContent overwrites this, and all use FontScale.LARGER, so the last write
        // stands for all.
        var titleSize = 0.sp
        // createComposeRule() would need ComponentActivity in the manifest; the activity is built directly instead.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            for (palette in ThemePalette.entries) for (mode in listOf(ThemeMode.LIGHT, ThemeMode.DARK)) {
                ThemeContent(mode, palette, FontScale.LARGER) {
                    schemes[mode to palette] = MaterialTheme.colorScheme
                    titleSize = MaterialTheme.typography.titleLarge.fontSize
                }
            }
        }
        assertSame(sunriseDarkColors, schemes[ThemeMode.DARK to ThemePalette.SUNRISE])
        assertSame(calmLightColors, schemes[ThemeMode.LIGHT to ThemePalette.CALM])
        // No two of the built schemes may share a primary color.
        assertEquals(4, schemes.values.map { it.primary }.toSet().size)
        // FontScale.LARGER must give titleLarge 27 sp.
        assertEquals(27.sp, titleSize)
        for ((key, s) in schemes) {
            for ((text, background) in listOf(
                s.onBackground to s.background, s.onSurface to s.surface, s.onPrimary to s.primary,
                s.onSecondaryContainer to s.secondaryContainer, s.onSurfaceVariant to s.surfaceVariant,
                s.onErrorContainer to s.errorContainer,
            )) {
                // 4.5 is the WCAG AA minimum contrast for normal-size text.
                assertTrue("$key: $text on $background", contrast(text, background) >= 4.5f)
            }
        }
    }
}
