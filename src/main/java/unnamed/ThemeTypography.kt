package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.Typography

/**
 * Composable accessors over the Typography fields; buttonMd has no accessor in this file.
 */
val Typography.TitleXl: TextStyle
    @Composable
    get() = titleXl

val Typography.TitleLg: TextStyle
    @Composable
    get() = titleLg

val Typography.TitleSm: TextStyle
    @Composable
    get() = titleSm

val Typography.BodyMd: TextStyle
    @Composable
    get() = bodyMd

val Typography.BodyMdBold: TextStyle
    @Composable
    get() = bodyMdBold

val Typography.BodySm: TextStyle
    @Composable
    get() = bodySm

/**
 * Each font comes upright and italic; only the italic entries pass FontStyle.Italic.
 */
private val fontFamily: FontFamily = FontFamily(
    Font(FontResources.uprightPrimary, FontWeight.Bold),
    Font(FontResources.italicPrimary, FontWeight.Bold, FontStyle.Italic),
    Font(FontResources.uprightSecondary, FontWeight.Medium),
    Font(FontResources.italicSecondary, FontWeight.Medium, FontStyle.Italic),
    Font(FontResources.uprightTertiary, FontWeight.SemiBold),
    Font(FontResources.italicTertiary, FontWeight.SemiBold, FontStyle.Italic),
    Font(FontResources.uprightQuaternary, FontWeight.Normal),
    Font(FontResources.italicQuaternary, FontWeight.Normal, FontStyle.Italic)
)

/**
 * Sizes are 24, 21, 19, 16, 16, 13 and 16 sp. bodyMd and bodyMdBold differ only in their weight.
 * buttonMd repeats bodyMdBold argument for argument. titleSm alone sets a line height (24 sp).
 */
val typography: Typography = Typography(
    headlineSmall = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily),
    titleLarge = TextStyle(fontSize = 21.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily),
    titleSmall = TextStyle(fontSize = 19.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 24.sp),
    bodyMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily),
    bodySmall = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily),
    labelLarge = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
)
