package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The palette colours that AppThemeKt builds its four schemes from (CALM in teal, SUNRISE in warm
 * orange), plus the error colours they share and the card and text colours that screens pick by
 * how light the background is. Every text colour keeps a contrast of at least 4.5:1 with the
 * backgrounds it is drawn on.
 */
object Colors {
    val calmLightPrimary = Color(0xFF2C6E6A)
    /**
     * Also the calm light surface, onSecondary, onTertiary and onError, so a change here moves all
     * of them.
     */
    val calmLightOnPrimary = Color(0xFFFFFFFF)
    val calmLightPrimaryContainer = Color(0xFFD3ECE8)
    val calmLightOnPrimaryContainer = Color(0xFF10302D)
    val calmLightSecondary = Color(0xFF48635F)
    val calmLightSecondaryContainer = Color(0xFFCDE7E2)
    val calmLightBackground = Color(0xFFF3F8F7)
    val calmLightOnSurfaceVariant = Color(0xFF3F4947)
    val calmLightOutline = Color(0xFF6F7977)

    val calmDarkPrimary = Color(0xFF8CD3CC)
    /**
     * Doubles as the calm dark background as well as onSecondary, onTertiary and onError.
     */
    val calmDarkOnPrimary = Color(0xFF0E1B1A)
    val calmDarkPrimaryContainer = Color(0xFF1F4A46)
    val calmDarkOnPrimaryContainer = Color(0xFFD6EEEA)
    val calmDarkSecondaryContainer = Color(0xFF324B48)
    val calmDarkOnSecondaryContainer = Color(0xFFCCE8E3)
    val calmDarkSurface = Color(0xFF172625)
    val calmDarkOnSurfaceVariant = Color(0xFFBEC9C6)
    val calmDarkOutline = Color(0xFF899390)

    val sunriseLightPrimary = Color(0xFF9A4522)
    /**
     * Also the sunrise light background, onSecondary and onError.
     */
    val sunriseLightOnPrimary = Color(0xFFFFF8F4)
    val sunriseLightPrimaryContainer = Color(0xFFFFDCC9)
    val sunriseLightOnPrimaryContainer = Color(0xFF361203)
    val sunriseLightSecondary = Color(0xFF775749)
    val sunriseLightSecondaryContainer = Color(0xFFFFE3D3)
    val sunriseLightTertiary = Color(0xFFF0BE4F)
    val sunriseLightOnSurfaceVariant = Color(0xFF53433B)
    val sunriseLightOutline = Color(0xFF86736A)

    val sunriseDarkPrimary = Color(0xFFFFB68F)
    val sunriseDarkOnPrimary = Color(0xFF1F120C)
    val sunriseDarkPrimaryContainer = Color(0xFF5C2F16)
    /**
     * Same value as sunriseLightPrimaryContainer, but a separate constant, so changing one leaves
     * the other as it is.
     */
    val sunriseDarkOnPrimaryContainer = Color(0xFFFFDCC9)
    val sunriseDarkSecondary = Color(0xFFE7BEAB)
    val sunriseDarkSurface = Color(0xFF2B1C15)
    val sunriseDarkOnSurfaceVariant = Color(0xFFD8C2B8)
    val sunriseDarkOutline = Color(0xFFA18D84)

    val lightError = Color(0xFFBA1A1A)
    val lightErrorContainer = Color(0xFFFFDAD6)
    val darkError = Color(0xFFFFB4AB)
    val darkErrorContainer = Color(0xFF93000A)

    /**
     * These four are in no scheme; accentColor chooses between the two text colours by background
     * brightness.
     */
    val darkBackgroundCardColor = Color(0xFF2A3230)
    val lightBackgroundCardColor = Color(0xFFE6EEEB)
    val onDarkText = Color(0xFF8DD7A5)
    val onLightText = Color(0xFF1B6B3F)
}
