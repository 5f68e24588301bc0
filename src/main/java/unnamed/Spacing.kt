package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Dp spacing scale that mostly doubles, with 24 between 16 and 32.
 */
object Spacing {
    val space4 = 4.dp
    val space8 = 8.dp
    val space16 = 16.dp
    val space24 = 24.dp
    val space32 = 32.dp
    val space64 = 64.dp

    /** Around a screen title and between list rows (the home loan offer documents). */
    val spaceTitleTop = space24
    val spaceTitleBottom = space16
    val spaceItemVertical = space16

    /** Around a list and at the end of its rows. */
    val listPadding = space16
    /** Between the rows of a list item. */
    val itemSpacing = space8
}
