/*
 * Four fixed Material color schemes are built from Colors, and ThemeContent picks one of them for
 * each composition from a ThemeMode and a ThemePalette. The same dark-or-light decision sets both
 * the scheme and the status bar icon style, and FontScale.factor is passed to createTypeScale for
 * the typography. Everything inside the content lambda then reads these values through
 * MaterialTheme. accentColor depends on that: it reads the background of the nearest
 * MaterialTheme, so it only reflects the chosen palette when called inside ThemeContent's content.
 */
package app.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import net.draletec.rifq.data.FontScale
import net.draletec.rifq.data.ThemeMode
import net.draletec.rifq.data.ThemePalette

// The four color schemes (two palettes, each light and dark). Several slots reuse the same color,
// such as onPrimary or outline, rather than having their own; the slots not named here keep the
// Material defaults.

val calmLightColors = lightColorScheme(
    primary = Colors.calmLightPrimary,
    onPrimary = Colors.calmLightOnPrimary,
    primaryContainer = Colors.calmLightPrimaryContainer,
    onPrimaryContainer = Colors.calmLightOnPrimaryContainer,
    secondary = Colors.calmLightSecondary,
    onSecondary = Colors.calmLightOnPrimary,
    secondaryContainer = Colors.calmLightSecondaryContainer,
    onSecondaryContainer = Colors.calmLightOnPrimaryContainer,
    tertiary = Colors.calmLightSecondary,
    onTertiary = Colors.calmLightOnPrimary,
    background = Colors.calmLightBackground,
    onBackground = Colors.calmLightOnPrimaryContainer,
    surface = Colors.calmLightOnPrimary,
    onSurface = Colors.calmLightOnPrimaryContainer,
    surfaceVariant = Colors.calmLightPrimaryContainer,
    onSurfaceVariant = Colors.calmLightOnSurfaceVariant,
    error = Colors.lightError,
    onError = Colors.calmLightOnPrimary,
    errorContainer = Colors.lightErrorContainer,
    onErrorContainer = Colors.lightError,
    outline = Colors.calmLightOutline,
    outlineVariant = Colors.calmLightOutline,
)

/**
 * In this scheme the background is calmDarkOnPrimary, the same color as onPrimary. Secondary and
 * tertiary both reuse calmDarkPrimary, so the dark Calm scheme has a single accent hue.
 */
val calmDarkColors = darkColorScheme(
    primary = Colors.calmDarkPrimary,
    onPrimary = Colors.calmDarkOnPrimary,
    primaryContainer = Colors.calmDarkPrimaryContainer,
    onPrimaryContainer = Colors.calmDarkOnPrimaryContainer,
    secondary = Colors.calmDarkPrimary,
    onSecondary = Colors.calmDarkOnPrimary,
    secondaryContainer = Colors.calmDarkSecondaryContainer,
    onSecondaryContainer = Colors.calmDarkOnSecondaryContainer,
    tertiary = Colors.calmDarkPrimary,
    onTertiary = Colors.calmDarkOnPrimary,
    background = Colors.calmDarkOnPrimary,
    onBackground = Colors.calmDarkOnPrimaryContainer,
    surface = Colors.calmDarkSurface,
    onSurface = Colors.calmDarkOnPrimaryContainer,
    surfaceVariant = Colors.calmDarkPrimaryContainer,
    onSurfaceVariant = Colors.calmDarkOnSurfaceVariant,
    error = Colors.darkError,
    onError = Colors.calmDarkOnPrimary,
    errorContainer = Colors.darkErrorContainer,
    onErrorContainer = Colors.darkError,
    outline = Colors.calmDarkOutline,
    outlineVariant = Colors.calmDarkOutline,
)

/**
 * Unlike the Calm light scheme, tertiary here has its own color. Its onTertiary is the dark
 * onPrimaryContainer, not onPrimary. The background is sunriseLightOnPrimary rather than a
 * separate background color.
 */
val sunriseLightColors = lightColorScheme(
    primary = Colors.sunriseLightPrimary,
    onPrimary = Colors.sunriseLightOnPrimary,
    primaryContainer = Colors.sunriseLightPrimaryContainer,
    onPrimaryContainer = Colors.sunriseLightOnPrimaryContainer,
    secondary = Colors.sunriseLightSecondary,
    onSecondary = Colors.sunriseLightOnPrimary,
    secondaryContainer = Colors.sunriseLightSecondaryContainer,
    onSecondaryContainer = Colors.sunriseLightOnPrimaryContainer,
    tertiary = Colors.sunriseLightTertiary,
    onTertiary = Colors.sunriseLightOnPrimaryContainer,
    background = Colors.sunriseLightOnPrimary,
    onBackground = Colors.sunriseLightOnPrimaryContainer,
    // The only color here not taken from Colors.
    surface = Color(0xFFFFFDFA),
    onSurface = Colors.sunriseLightOnPrimaryContainer,
    surfaceVariant = Colors.sunriseLightPrimaryContainer,
    onSurfaceVariant = Colors.sunriseLightOnSurfaceVariant,
    error = Colors.lightError,
    onError = Colors.sunriseLightOnPrimary,
    errorContainer = Colors.lightErrorContainer,
    onErrorContainer = Colors.lightError,
    outline = Colors.sunriseLightOutline,
    outlineVariant = Colors.sunriseLightOutline,
)

/**
 * secondaryContainer reuses sunriseDarkPrimaryContainer, so primary and secondary containers look
 * the same in this scheme.
 */
val sunriseDarkColors = darkColorScheme(
    primary = Colors.sunriseDarkPrimary,
    onPrimary = Colors.sunriseDarkOnPrimary,
    primaryContainer = Colors.sunriseDarkPrimaryContainer,
    onPrimaryContainer = Colors.sunriseDarkOnPrimaryContainer,
    secondary = Colors.sunriseDarkSecondary,
    onSecondary = Colors.sunriseDarkOnPrimary,
    secondaryContainer = Colors.sunriseDarkPrimaryContainer,
    onSecondaryContainer = Colors.sunriseDarkOnPrimaryContainer,
    tertiary = Colors.sunriseDarkSecondary,
    onTertiary = Colors.sunriseDarkOnPrimary,
    background = Colors.sunriseDarkOnPrimary,
    onBackground = Colors.sunriseDarkOnPrimaryContainer,
    surface = Colors.sunriseDarkSurface,
    onSurface = Colors.sunriseDarkOnPrimaryContainer,
    surfaceVariant = Colors.sunriseDarkPrimaryContainer,
    onSurfaceVariant = Colors.sunriseDarkOnSurfaceVariant,
    error = Colors.darkError,
    onError = Colors.sunriseDarkOnPrimary,
    errorContainer = Colors.darkErrorContainer,
    onErrorContainer = Colors.darkError,
    outline = Colors.sunriseDarkOutline,
    outlineVariant = Colors.sunriseDarkOutline,
)

// applies the chosen colors and font scale around the content
@Composable
fun ThemeContent(themeMode: ThemeMode, themePalette: ThemePalette, fontScale: FontScale, content: @Composable () -> Unit) {
    // This one flag chooses both the scheme below and the status bar icon style, so those two
    // always agree.
    val darkTheme = when (themeMode) {
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
        // SYSTEM follows the device's night setting and rereads it whenever the configuration
        // changes.
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
    }
    // Each palette has a dark and a light variant, giving four outcomes. Because the when is used
    // as a value, a new ThemePalette constant will not compile until it gets a branch here.
    val scheme = when (themePalette) {
        ThemePalette.CALM -> if (darkTheme) calmDarkColors else calmLightColors
        ThemePalette.SUNRISE -> if (darkTheme) sunriseDarkColors else sunriseLightColors
    }
    // The hosting view is needed only for its window. Its context must be an Activity for the cast
    // inside the effect to succeed.
    val view = LocalView.current
    // In edit mode (previews) there is no window to change.
    if (!view.isInEditMode) {
        // SideEffect runs after each composition that is applied. The window is therefore changed
        // only once the new theme is committed, and it is changed again whenever darkTheme flips.
        SideEffect {
            val window = (view.context as Activity).window
            // A value of true asks for dark status bar icons, which suits a light background. For
            // example, ThemeMode.DARK gives darkTheme = true and so light icons.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
        }
    }
    // The typography is rebuilt from fontScale.factor each time this runs, so a changed FontScale
    // resizes all thirteen scaled styles at once.
    MaterialTheme(colorScheme = scheme, typography = createTypeScale(fontScale.factor), content = content)
}

/**
 * The accent for lines and highlights: [Colors.onDarkText] on a dark background and
 * [Colors.onLightText] on a light one, by the perceived brightness of the background.
 */
@Composable
fun accentColor(): Color {
    val background = MaterialTheme.colorScheme.background
    // These are the Rec. 601 luma weights, applied to the raw 0..1 sRGB channels. For the Calm
    // light background (243, 248, 247 of 255) this gives 0.953·0.299 + 0.973·0.587 + 0.969·0.114 ≈
    // 0.97. For the Calm dark background (14, 27, 26) it gives about 0.016 + 0.062 + 0.012 ≈ 0.09.
    val luminance = background.red * 0.299f + background.green * 0.587f + background.blue * 0.114f
    // The split is at 0.5, and a value of exactly 0.5 counts as light. With the two examples
    // above, the Calm light scheme gets onLightText and the Calm dark scheme gets onDarkText.
    return if (luminance < 0.5f) Colors.onDarkText else Colors.onLightText
}
