/*
 * Wraps the API 28 Typeface.create overload, which takes a weight from 1 to 1000 and an italic
 * flag.
 */
package unnamed

import android.graphics.Typeface

internal object TypefaceFactory {

    fun createTypeface(typeface: Typeface, finalFontWeight: Int, finalFontStyle: Boolean): Typeface {
        return Typeface.create(typeface, finalFontWeight, finalFontStyle)
    }
}
