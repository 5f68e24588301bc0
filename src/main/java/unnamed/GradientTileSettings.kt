/*
 * Reads the gradient stop count from TileMode and fixes the shader tile mode to DECAL.
 */
package unnamed

import android.graphics.Shader

internal object GradientTileSettings {
    val stopCount: Int
        get() = TileMode.stopCount()

    val tileMode: Shader.TileMode
        get() = Shader.TileMode.DECAL
}
