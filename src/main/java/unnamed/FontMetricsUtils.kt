/*
 * Line height as descent minus ascent; ascent is negative, so descent 5 and ascent -20 give 25.
 */
package unnamed

import android.graphics.Paint

val Paint.FontMetricsInt.lineHeight: Int
    get() = descent - ascent
