/*
 * Wraps an existing Shader in a ShaderBrush that returns that same shader for any size.
 */
package unnamed

import android.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

fun shaderToBrush(shader: Shader): ShaderBrush {
    return object : ShaderBrush() {
        override fun createShader(size: Size2): Shader = shader
    }
}
