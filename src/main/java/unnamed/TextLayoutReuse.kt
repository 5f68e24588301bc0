/*
 * Decides whether an earlier text layout can serve new inputs. It returns false when the resolved
 * fonts are stale, and otherwise requires the text, placeholders, line and overflow settings,
 * density, direction, font resolver and constraints to match.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal fun TextLayoutResult.canReuse(
  text: AnnotatedString,
  style: TextStyle,
  placeholders: List<AnnotatedString.Range<Placeholder>>,
  maxLines: Int,
  softWrap: Boolean,
  overflow: TextOverflow,
  density: Density,
  layoutDirection: LayoutDirection,
  fontFamilyResolver: FontFamily.Resolver,
  constraints: Constraints,
): Boolean {
  // a layout built with stale resolved fonts is never reused
  if (multiParagraph.intrinsics.hasStaleResolvedFonts) return false
  // Max height is not compared, so a change in the maximum height alone still allows reuse, while
  // min height and both widths must match exactly.
  return with(layoutInput) {
    // Style is checked only for layout-affecting attributes, so a style change that does not alter
    // layout still permits reuse.
    this.text == text &&
        this.style.hasSameLayoutAffectingAttributes(style) &&
        this.placeholders == placeholders &&
        this.maxLines == maxLines &&
        this.softWrap == softWrap &&
        this.overflow == overflow &&
        this.density == density &&
        this.layoutDirection == layoutDirection &&
        this.fontFamilyResolver == fontFamilyResolver &&
        (constraints.maxWidth == this.constraints.maxWidth) &&
        (constraints.minWidth == this.constraints.minWidth) &&
        (constraints.minHeight == this.constraints.minHeight)
  }
}
