package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.i
import androidx.compose.ui.text.font.l
import androidx.compose.ui.text.font.r
import androidx.compose.ui.text.font.u

/**
 * Composable accessors over the AppTypography fields; buttonMd has no accessor in this file.
 */
val AppTypography.TitleXl: lc9
    @Composable
    get() = titleXl

val AppTypography.TitleLg: lc9
    @Composable
    get() = titleLg

val AppTypography.TitleSm: lc9
    @Composable
    get() = titleSm

val AppTypography.BodyMd: lc9
    @Composable
    get() = bodyMd

val AppTypography.BodyMdBold: lc9
    @Composable
    get() = bodyMdBold

val AppTypography.BodySm: lc9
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
 * Sizes through sc9.e are 24, 21, 19, 16, 16, 13 and 16. bodyMd and bodyMdBold differ only in
 * their u.b value. buttonMd repeats bodyMdBold argument for argument. titleSm alone passes
 * sc9.e(24) in the seventeenth argument, where the others pass 0L.
 */
val typography: AppTypography = AppTypography(
    titleXl = lc9(0L, sc9.e(24), u.b.d(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194265, null),
    titleLg = lc9(0L, sc9.e(21), u.b.c(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194265, null),
    titleSm = lc9(0L, sc9.e(19), u.b.c(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, sc9.e(24), null, null, null, null, null, 4128729, null),
    bodyMd = lc9(0L, sc9.e(16), u.b.a(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194265, null),
    bodyMdBold = lc9(0L, sc9.e(16), u.b.d(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194265, null),
    bodySm = lc9(0L, sc9.e(13), u.b.d(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194265, null),
    buttonMd = lc9(0L, sc9.e(16), u.b.d(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194265, null)
)
