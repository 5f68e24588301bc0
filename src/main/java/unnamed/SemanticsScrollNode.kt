/*
 * Holds a semantics node's previous scroll position and axis ranges. The node is in scope only
 * while it is listed in allScopes.
 */
package unnamed

internal class SemanticsScrollNode(
    val semanticsNodeId: Int,
    private val allScopes: List<SemanticsScrollNode>,
    var oldXValue: Float?,
    var oldYValue: Float?,
    var horizontalScrollAxisRange: wz7?,
    var verticalScrollAxisRange: wz7?,
) : id6 {
    override val isInScope: Boolean
        get() = allScopes.contains(this)
}
