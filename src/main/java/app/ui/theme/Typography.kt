package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import net.draletec.rifq.R

// typography whose sizes follow the chosen font scale

val fontFamilies = FontFamily(
    Font(R.font.noto_naskh_arabic, FontWeight.W200),
    Font(R.font.noto_naskh_arabic, FontWeight.W300),
    Font(R.font.noto_naskh_arabic, FontWeight.W400),
    Font(R.font.noto_naskh_arabic, FontWeight.W500),
    Font(R.font.noto_naskh_arabic, FontWeight.W600),
    Font(R.font.noto_naskh_arabic, FontWeight.W700),
    Font(R.font.noto_naskh_arabic, FontWeight.W800),
    Font(R.font.noto_naskh_arabic, FontWeight.W900),
)

/**
 * Takes thirteen styles as (weight, size sp, line height sp) before scaling; displayLarge and
 * displayMedium keep the Material defaults. At a factor of 1.3 the first one, 36/46, becomes
 * 47/60 sp.
 */
fun createTypeScale(factor: Float): Typography = Typography(
    displaySmall = scaledStyle(factor, FontWeight.W800, 36, 46),
    headlineLarge = scaledStyle(factor, FontWeight.W700, 30, 40),
    headlineMedium = scaledStyle(factor, FontWeight.W700, 25, 34),
    headlineSmall = scaledStyle(factor, FontWeight.W700, 22, 31),
    titleLarge = scaledStyle(factor, FontWeight.W700, 21, 30),
    titleMedium = scaledStyle(factor, FontWeight.W600, 18, 27),
    titleSmall = scaledStyle(factor, FontWeight.W600, 16, 25),
    bodyLarge = scaledStyle(factor, FontWeight.W400, 18, 30),
    bodyMedium = scaledStyle(factor, FontWeight.W400, 16, 27),
    bodySmall = scaledStyle(factor, FontWeight.W400, 14, 23),
    labelLarge = scaledStyle(factor, FontWeight.W700, 15, 23),
    labelMedium = scaledStyle(factor, FontWeight.W600, 13, 20),
    labelSmall = scaledStyle(factor, FontWeight.W500, 12, 18),
)

/**
 * Size and line height are rounded separately with roundToInt, so their ratio can drift: at 0.85,
 * bodySmall 14/23 becomes 11.9/19.55, stored as 12/20 sp. Center with Trim.None splits any extra
 * line height evenly above and below the text and keeps it on the first and last lines too.
 */
fun scaledStyle(factor: Float, weight: FontWeight, sizeSp: Int, lineHeightSp: Int): TextStyle =
    // Size and line height are scaled by the same factor and rounded to whole sp.
    TextStyle(
        fontSize = (sizeSp * factor).roundToInt().sp,
        fontWeight = weight,
        fontFamily = fontFamilies,
        lineHeight = (lineHeightSp * factor).roundToInt().sp,
        lineHeightStyle = LineHeightStyle(alignment = LineHeightStyle.Alignment.Center, trim = LineHeightStyle.Trim.None),
    )
