/*
 * Declares dimensions, a count for each alignment line, and a clear operation.
 */
package unnamed
import androidx.compose.ui.layout.AlignmentLine

interface CountedSurface {

    val height: Int

    val width: Int

    val countsByType: Map<AlignmentLine, Int>

    fun clear()

}
