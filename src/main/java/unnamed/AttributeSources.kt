/*
 * Wraps a raw Int in a source: color ints as PureColor, attribute ids as FromAttribute or
 * ResourceIconSource.
 */
package unnamed

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

fun @receiver:ColorInt Int.toSource(): ColorSource = PureColor(this)

fun @receiver:AttrRes Int.fromAttribute() = FromAttribute(this)

fun @receiver:AttrRes Int.fromAttributeResource() = ResourceIconSource(this)
