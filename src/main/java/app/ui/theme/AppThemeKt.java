/*
 * Turns the user's mode, palette and font-scale choices into a Material 3 theme wrapped around
 * composable content. Four ColorScheme constants are built once at class load from the Colors
 * values. ThemeContent first chooses dark or light from ThemeMode, reading the device night-mode
 * bits for SYSTEM. It then takes that variant of the ThemePalette's pair and builds a type scale
 * from the FontScale factor. It hands the scheme, the type scale and the content to f1_2.b.
 * Outside edit mode it also passes a g0.b_2 built from the current View and darkTheme to b1.b_2.g.
 */
package app.ui.theme;

import android.content.res.Configuration;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.actions.b2_2;
import app.actions.m_2;
import androidx.compose.runtime.Composer;

import app.screens.w_2;

import j1.e_2;

import net.draletec.rifq.data.FontScale;
import net.draletec.rifq.data.ThemeMode;
import net.draletec.rifq.data.ThemePalette;

import u1.f0_2;

import y0.f1_2;
import androidx.compose.material3.ColorScheme;
import y0.g0_2;
import kotlin.jvm.functions.Function0;

public abstract class AppThemeKt {
    /**
     * Each of the four schemes is created once in the static block and shared by every
     * ThemeContent call, so none is rebuilt per composition.
     */
    public static final ColorScheme calmLightColors;
    public static final ColorScheme calmDarkColors;
    public static final ColorScheme sunriseLightColors;
    public static final ColorScheme sunriseDarkColors;

    static {
        long calmLightPrimary = Colors.calmLightPrimary;
        long calmLightOnPrimary = Colors.calmLightOnPrimary;
        long calmLightPrimaryContainer = Colors.calmLightPrimaryContainer;
        long calmLightOnPrimaryContainer = Colors.calmLightOnPrimaryContainer;
        long calmLightSecondary = Colors.calmLightSecondary;
        long calmLightSecondaryContainer = Colors.calmLightSecondaryContainer;
        long calmLightBackground = Colors.calmLightBackground;
        long calmLightOnSurfaceVariant = Colors.calmLightOnSurfaceVariant;
        long calmLightOutline = Colors.calmLightOutline;
        // The light error pair is shared by both light schemes; the sunrise light block reuses
        // these locals instead of reading its own.
        long lightError = Colors.lightError;
        long lightErrorContainer = Colors.lightErrorContainer;
        // Arguments are positional, so any edit must be checked against slot order. Several colors
        // fill more than one slot: calmLightOnPrimary is passed second, sixth, tenth, thirteenth
        // and eighteenth, and calmLightOutline fills both last color slots. Light schemes go
        // through g0_2.f with an extra trailing int; dark ones go through g0_2.c without it.
        calmLightColors = g0_2.f(calmLightPrimary, calmLightOnPrimary, calmLightPrimaryContainer, calmLightOnPrimaryContainer, calmLightSecondary, calmLightOnPrimary, calmLightSecondaryContainer, calmLightOnPrimaryContainer, calmLightSecondary, calmLightOnPrimary, calmLightBackground, calmLightOnPrimaryContainer, calmLightOnPrimary, calmLightOnPrimaryContainer, calmLightPrimaryContainer, calmLightOnSurfaceVariant, lightError, calmLightOnPrimary, lightErrorContainer, lightError, calmLightOutline, calmLightOutline, -264759280);
        long calmDarkPrimary = Colors.calmDarkPrimary;
        long calmDarkOnPrimary = Colors.calmDarkOnPrimary;
        long calmDarkPrimaryContainer = Colors.calmDarkPrimaryContainer;
        long calmDarkOnPrimaryContainer = Colors.calmDarkOnPrimaryContainer;
        long calmDarkSecondaryContainer = Colors.calmDarkSecondaryContainer;
        long calmDarkOnSecondaryContainer = Colors.calmDarkOnSecondaryContainer;
        long calmDarkSurface = Colors.calmDarkSurface;
        long calmDarkOnSurfaceVariant = Colors.calmDarkOnSurfaceVariant;
        long calmDarkOutline = Colors.calmDarkOutline;
        long darkError = Colors.darkError;
        long darkErrorContainer = Colors.darkErrorContainer;
        // Calm dark has no secondary color, so calmDarkPrimary fills the fifth and ninth slots,
        // where calm light passes calmLightSecondary.
        calmDarkColors = g0_2.c(calmDarkPrimary, calmDarkOnPrimary, calmDarkPrimaryContainer, calmDarkOnPrimaryContainer, calmDarkPrimary, calmDarkOnPrimary, calmDarkSecondaryContainer, calmDarkOnSecondaryContainer, calmDarkPrimary, calmDarkOnPrimary, calmDarkOnPrimary, calmDarkOnPrimaryContainer, calmDarkSurface, calmDarkOnPrimaryContainer, calmDarkPrimaryContainer, calmDarkOnSurfaceVariant, darkError, calmDarkOnPrimary, darkErrorContainer, darkError, calmDarkOutline, calmDarkOutline);
        long sunriseLightPrimary = Colors.sunriseLightPrimary;
        long sunriseLightOnPrimary = Colors.sunriseLightOnPrimary;
        long sunriseLightPrimaryContainer = Colors.sunriseLightPrimaryContainer;
        long sunriseLightOnPrimaryContainer = Colors.sunriseLightOnPrimaryContainer;
        long sunriseLightSecondary = Colors.sunriseLightSecondary;
        long sunriseLightSecondaryContainer = Colors.sunriseLightSecondaryContainer;
        long sunriseLightTertiary = Colors.sunriseLightTertiary;
        // This is the only color not read from Colors; f0_2.d makes it from a literal, and it
        // fills the thirteenth slot below.
        long sunriseLightSurface = f0_2.d(0xFFFFFDFAL);
        long sunriseLightOnSurfaceVariant = Colors.sunriseLightOnSurfaceVariant;
        long sunriseLightOutline = Colors.sunriseLightOutline;
        sunriseLightColors = g0_2.f(sunriseLightPrimary, sunriseLightOnPrimary, sunriseLightPrimaryContainer, sunriseLightOnPrimaryContainer, sunriseLightSecondary, sunriseLightOnPrimary, sunriseLightSecondaryContainer, sunriseLightOnPrimaryContainer, sunriseLightTertiary, sunriseLightOnPrimaryContainer, sunriseLightOnPrimary, sunriseLightOnPrimaryContainer, sunriseLightSurface, sunriseLightOnPrimaryContainer, sunriseLightPrimaryContainer, sunriseLightOnSurfaceVariant, lightError, sunriseLightOnPrimary, lightErrorContainer, lightError, sunriseLightOutline, sunriseLightOutline, -264759280);
        long sunriseDarkPrimary = Colors.sunriseDarkPrimary;
        long sunriseDarkOnPrimary = Colors.sunriseDarkOnPrimary;
        long sunriseDarkPrimaryContainer = Colors.sunriseDarkPrimaryContainer;
        long sunriseDarkOnPrimaryContainer = Colors.sunriseDarkOnPrimaryContainer;
        long sunriseDarkSecondary = Colors.sunriseDarkSecondary;
        long sunriseDarkSurface = Colors.sunriseDarkSurface;
        long sunriseDarkOnSurfaceVariant = Colors.sunriseDarkOnSurfaceVariant;
        long sunriseDarkOutline = Colors.sunriseDarkOutline;
        // Sunrise dark reuses sunriseDarkPrimaryContainer in the seventh slot, where the other
        // schemes pass a secondary container. It also shares darkError and darkErrorContainer with
        // calm dark.
        sunriseDarkColors = g0_2.c(sunriseDarkPrimary, sunriseDarkOnPrimary, sunriseDarkPrimaryContainer, sunriseDarkOnPrimaryContainer, sunriseDarkSecondary, sunriseDarkOnPrimary, sunriseDarkPrimaryContainer, sunriseDarkOnPrimaryContainer, sunriseDarkSecondary, sunriseDarkOnPrimary, sunriseDarkOnPrimary, sunriseDarkOnPrimaryContainer, sunriseDarkSurface, sunriseDarkOnPrimaryContainer, sunriseDarkPrimaryContainer, sunriseDarkOnSurfaceVariant, darkError, sunriseDarkOnPrimary, darkErrorContainer, darkError, sunriseDarkOutline, sunriseDarkOutline);
    }

    // applies the chosen colors and font scale around the content
    public static final void ThemeContent(ThemeMode themeMode, ThemePalette themePalette, FontScale fontScale, e_2 content, Composer composer, int index) {
        boolean darkTheme;
        composer.W(1618286542);
        // Each argument sets one of two bits depending on whether composer.d reports its ordinal:
        // themeMode gives 4 or 2, themePalette 32 or 16, and fontScale 256 or 128, all ORed with
        // index. A null argument is checked as ordinal -1. For example, if only themePalette is
        // reported and index is 0, dirty is 2|32|128 = 162.
        int dirty = (composer.d(themeMode == null ? -1 : themeMode.ordinal()) ? 4 : 2) | index | (composer.d(themePalette == null ? -1 : themePalette.ordinal()) ? 32 : 16) | (composer.d(fontScale != null ? fontScale.ordinal() : -1) ? 256 : 128);
        // When composer.N returns false, the whole body is skipped and composer.Q runs instead.
        // Once the body runs, themeMode, themePalette and fontScale must be non-null, because a
        // Java switch on a null enum and fontScale.getFactor() both throw NullPointerException.
        if (composer.N(dirty & 1, (dirty & 1171) != 1170)) {
            // Every ThemeMode constant has a case, so the default branch throws a6.d_2 only for a
            // constant added without one. Each branch keeps its composer.V call paired with
            // composer.p(false).
            switch (themeMode) {
                case LIGHT: {
                    composer.V(-633216958);
                    composer.p(false);
                    darkTheme = false;
                    break;
                }
                case DARK: {
                    composer.V(-633185251);
                    composer.p(false);
                    darkTheme = true;
                    break;
                }
                case SYSTEM: {
                    composer.V(395214051);
                    // Masking uiMode with 48 keeps Configuration's night-mode bits, and 32 is
                    // their night-yes value. SYSTEM therefore follows the device's current dark
                    // setting, and any other night value gives light.
                    boolean nightMode = (((Configuration) composer.j(AndroidCompositionLocals_androidKt.a)).uiMode & 48) == 32;
                    composer.p(false);
                    darkTheme = nightMode;
                    break;
                }
                default: {
                    composer.V(395212664);
                    composer.p(false);
                    throw new a6.d_2();
                }
            }
            ColorScheme scheme;
            // Mode and palette are independent: the palette picks the pair and darkTheme picks
            // within it, so SUNRISE with DARK gives sunriseDarkColors.
            switch (themePalette) {
                default: {
                    throw new a6.d_2();
                }
                case CALM: {
                    scheme = darkTheme ? calmDarkColors : calmLightColors;
                    break;
                }
                case SUNRISE: {
                    scheme = darkTheme ? sunriseDarkColors : sunriseLightColors;
                    break;
                }
            }
            View view = (View) composer.j(AndroidCompositionLocals_androidKt.f);
            // Views report edit mode inside layout tools; there the g0.b_2 step is skipped and
            // only the V and p pair runs.
            if (view.isInEditMode()) {
                composer.V(-632448556);
                composer.p(false);
            } else {
                composer.V(-632900226);
                // The single | makes both composer.h(view) and composer.g(darkTheme) always run. A
                // new g0.b_2 is built only when either reports true or composer.K returns the
                // m_2.a marker; otherwise the object from K is passed on unchanged.
                boolean invalid = composer.h(view) | composer.g(darkTheme);
                Object it = composer.K();
                if (invalid || it == m_2.a) {
                    it = new g0.b_2(2, view, darkTheme);
                    composer.f0(it);
                }
                b1.b_2.g((Function0) it, composer);
                composer.p(false);
            }
            // The type scale is rebuilt from fontScale's factor every time the body runs, so a
            // FontScale change reaches every text style; LARGE, for example, passes 1.14.
            f1_2.b(scheme, null, TypographyKt.createTypeScale(fontScale.getFactor()), content, composer, 0xC00);
        } else {
            composer.Q();
        }
        // This runs whether the body ran or was skipped. When composer.r returns non-null, its d
        // field gets a w_2 holding the same four arguments, index and 6.
        b2_2 regClass = composer.r();
        if (regClass != null) {
            regClass.d = new w_2(themeMode, themePalette, fontScale, content, index, 6);
        }
    }
}
