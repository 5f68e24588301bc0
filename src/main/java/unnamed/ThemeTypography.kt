package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.i
import androidx.compose.ui.text.font.l
import androidx.compose.ui.text.font.r
import androidx.compose.ui.text.font.u
import androidx.compose.ui.unit.TextUnit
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
 * Each upright resource is paired with an italic one that passes the same u.b value; only the
 * italic entries pass r.b.a().
 */
private val fontFamily: i = ke3.a(
    l.b(FontResources.uprightPrimary, null, 0, 0, 14, null),
    l.b(FontResources.italicPrimary, u.b.d(), r.b.a(), 0, 8, null),
    l.b(FontResources.uprightSecondary, u.b.b(), 0, 0, 12, null),
    l.b(FontResources.italicSecondary, u.b.b(), r.b.a(), 0, 8, null),
    l.b(FontResources.uprightTertiary, u.b.c(), 0, 0, 12, null),
    l.b(FontResources.italicTertiary, u.b.c(), r.b.a(), 0, 8, null),
    l.b(FontResources.uprightQuaternary, u.b.a(), 0, 0, 12, null),
    l.b(FontResources.italicQuaternary, u.b.a(), r.b.a(), 0, 8, null)
)

/**
 * Sizes through TextUnit.e are 24, 21, 19, 16, 16, 13 and 16. bodyMd and bodyMdBold differ only in
 * their u.b value. buttonMd repeats bodyMdBold argument for argument. titleSm alone passes
 * TextUnit.e(24) in the seventeenth argument, where the others pass 0L.
 */
val typography: AppTypography = AppTypography(
    titleXl = TextStyle(0L, TextUnit.e(24), u.b.d(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194265, null),
    titleLg = TextStyle(0L, TextUnit.e(21), u.b.c(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194265, null),
    titleSm = TextStyle(0L, TextUnit.e(19), u.b.c(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, TextUnit.e(24), null, null, null, null, null, 4128729, null),
    bodyMd = TextStyle(0L, TextUnit.e(16), u.b.a(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194265, null),
    bodyMdBold = TextStyle(0L, TextUnit.e(16), u.b.d(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194265, null),
    bodySm = TextStyle(0L, TextUnit.e(13), u.b.d(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194265, null),
    buttonMd = TextStyle(0L, TextUnit.e(16), u.b.d(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194265, null)
)
