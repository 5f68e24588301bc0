/*
 * Declares mutable drawing attributes, most as plain Int or Long values, next to the Android Paint
 * they go with and a blend mode setter.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect

interface PaintState {
    var alpha: Float
    var color: Long
    var strokeCap: Int
    var strokeJoin: Int
    var colorFilter: ColorFilter?
    var strokeWidth: Float
    var pathEffect: PathEffect?
    var filterQuality: Int
    var style: Int
    val paint: Paint
    var shader: Shader?
    fun setBlendMode(mode: Int)
    var strokeMiter: Float
}
