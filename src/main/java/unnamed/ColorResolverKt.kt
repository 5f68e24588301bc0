/*
 * Turns any `ColorSource` into a packed color `Int`. The `when` has no `else` branch, so these
 * four subtypes must cover every case.
 */
package unnamed

import android.content.Context
import android.graphics.Color

fun ColorSource.resolveColor(context: Context): Int {
    // A `HexColor` goes through `Color.parseColor`, which throws `IllegalArgumentException` when
    // the string is not a recognised color format.
    return when (this) {
        is PureColor -> color
        is ResourceIconSource -> ContextColors.colorFromResource(context, id)
        is FromAttribute -> ContextColors.colorFromAttribute(context, id)
        is HexColor -> Color.parseColor(color)
    }
}
