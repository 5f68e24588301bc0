package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle

/**
 * Composable accessors over the AppTypography fields; buttonMd has no accessor in this file.
 */
val AppTypography.TitleXl: TextStyle
    @Composable
    get() = titleXl

val AppTypography.TitleLg: TextStyle
    @Composable
    get() = titleLg

val AppTypography.TitleSm: TextStyle
    @Composable
    get() = titleSm

val AppTypography.BodyMd: TextStyle
    @Composable
    get() = bodyMd

val AppTypography.BodyMdBold: TextStyle
    @Composable
    get() = bodyMdBold

val AppTypography.BodySm: TextStyle
    @Composable
    get() = bodySm

/**
 * Each font comes upright and italic; only the italic entries pass FontStyle.Italic.
 */
private val fontFamily: FontFamily = FontFamily(
    Font(FontResources.uprightPrimary),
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
val typography: AppTypography = AppTypography(
    titleXl = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily),
    titleLg = TextStyle(fontSize = 21.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily),
    titleSm = TextStyle(fontSize = 19.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 24.sp),
    bodyMd = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily),
    bodyMdBold = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily),
    bodySm = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily),
    buttonMd = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
)
