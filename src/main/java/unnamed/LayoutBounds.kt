/*
 * Extension helpers that compute Rect bounds for LayoutCoordinates against the top of its
 * coordinate chain. rootNode() finds that top, and boundsOfRoot() and clippedBounds() build on it.
 * clippedBounds() passes each edge through vg7.o, maps the four corners back through the root with
 * D, and wraps them in an axis-aligned Rect.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * When k0() yields null, falls back to a Rect from the origin, sized by IntSize.g and IntSize.f of
 * a().
 */
fun LayoutCoordinates.boundsInRoot(): Rect {
    return k0()?.y(this)
        ?: Rect(0f, 0f, IntSize.g(a()).toFloat(), IntSize.f(a()).toFloat())
}

fun LayoutCoordinates.boundsOfRoot(): Rect {
    return rootNode().y(this)
}

fun LayoutCoordinates.clippedBounds(): Rect {
    val rootNode = rootNode()
    val bounds = boundsOfRoot()
    val maxX = IntSize.g(rootNode.a()).toFloat()
    val maxY = IntSize.f(rootNode.a()).toFloat()
    // Each edge goes to vg7.o with 0f and the root's matching extent: maxX for left and right,
    // maxY for top and bottom.
    val left = vg7.o(bounds.i(), 0f, maxX)
    val top = vg7.o(bounds.l(), 0f, maxY)
    val right = vg7.o(bounds.j(), 0f, maxX)
    val bottom = vg7.o(bounds.e(), 0f, maxY)

    // After clamping, a zero width or height returns Rect.e.a() without mapping any corners.
    return if (left == right || top == bottom) {
        Rect.e.a()
    } else {
        val topLeft = rootNode.D(Offset(left, top))
        val topRight = rootNode.D(Offset(right, top))
        val bottomRight = rootNode.D(Offset(right, bottom))
        val bottomLeft = rootNode.D(Offset(left, bottom))
        // Taking minFloat and maxFloat over all four mapped corners keeps the result independent
        // of which corner D moves furthest.
        Rect(
            ComparableMinMax.minFloat(Offset.o(topLeft), Offset.o(topRight), Offset.o(bottomLeft), Offset.o(bottomRight)),
            ComparableMinMax.minFloat(Offset.p(topLeft), Offset.p(topRight), Offset.p(bottomLeft), Offset.p(bottomRight)),
            ComparableMinMax.maxFloat(Offset.o(topLeft), Offset.o(topRight), Offset.o(bottomLeft), Offset.o(bottomRight)),
            ComparableMinMax.maxFloat(Offset.p(topLeft), Offset.p(topRight), Offset.p(bottomLeft), Offset.p(bottomRight))
        )
    }
}

/**
 * The k0() links are followed until null. Only when that top is an androidx.compose.ui.node.p do
 * the h2() links continue. The last node reached is returned.
 */
fun LayoutCoordinates.rootNode(): LayoutCoordinates {
    var root = this
    var parent = k0()
    while (parent != null) {
        root = parent
        parent = root.k0()
    }

    if (root !is androidx.compose.ui.node.p) {
        return root
    }

    // Climb further through the node coordinators above the topmost layout.
    var currentParent = root.h2()
    while (currentParent != null) {
        root = currentParent
        currentParent = root.h2()
    }
    return root
}

/**
 * Both properties pass the same Offset.b.c() value, to x0 here and to D for the root.
 */
val LayoutCoordinates.centerInParent: Long
    get() = x0(Offset.b.c())

val LayoutCoordinates.centerInRoot: Long
    get() = D(Offset.b.c())
