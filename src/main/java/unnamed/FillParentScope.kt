/*
 * Declares extension functions on d that take a fraction defaulting to 1f.
 */
package unnamed

import androidx.compose.ui.d

interface FillParentScope {
    fun d.fillParentMaxHeight(fraction: Float = 1f): d
    fun d.fillParentMaxWidth(fraction: Float = 1f): d
}
