/*
 * Reads a drawable attribute, throwing IllegalArgumentException when the TypedArray holds no value
 * at that index.
 */
package unnamed

import android.content.res.TypedArray
import android.graphics.drawable.Drawable

private fun TypedArray.checkAttribute(index: Int) {
    if (!hasValue(index))
        throw IllegalArgumentException("Attribute not defined in set.")
}

fun TypedArray.getDrawableOrThrow(index: Int): Drawable {
    checkAttribute(index)
    return getDrawable(index)!!
}
