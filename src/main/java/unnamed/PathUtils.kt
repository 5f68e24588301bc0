/*
 * Shared stroke and fill defaults, and a helper that turns path text into path segments.
 */
package unnamed
import androidx.compose.ui.graphics.Color

val emptyPaths: List<PathSegment> = emptyList()

val defaultStrokeCap: Int = StrokeCap.Butt

val defaultStrokeJoin: Int = StrokeJoin.Miter

private val defaultMode: Int = ge0.z

private val defaultColor: Long = Color.Unspecified.value.toLong()

val defaultFill: Int = Fill.NonZero

/**
 * A null string returns the shared empty list; anything else goes through PathParser.
 */
fun parsePath(pathStr: String?): List<PathSegment> {
    return if (pathStr == null) {
        emptyPaths
    } else {
        PathParser().p(pathStr).C()
    }
}
