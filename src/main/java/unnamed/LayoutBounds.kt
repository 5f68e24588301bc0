package unnamed

fun dl4.boundsInRoot(): di7 {
    // Without a parent, this falls back to a rectangle anchored at (0, 0) whose far corner comes
    // from this node's own a().
    return k0()?.y(this)
        ?: di7(0f, 0f, oa4.g(a()).toFloat(), oa4.f(a()).toFloat())
}

fun dl4.boundsOfRoot(): di7 {
    return rootNode().y(this)
}

fun dl4.clippedBounds(): di7 {
    val rootNode = rootNode()
    val bounds = boundsOfRoot()
    val maxX = oa4.g(rootNode.a()).toFloat()
    val maxY = oa4.f(rootNode.a()).toFloat()
    // Each edge is clamped into the root's extent, so an edge past the root lands on zero or the
    // maximum.
    val left = vg7.o(bounds.i(), 0f, maxX)
    val top = vg7.o(bounds.l(), 0f, maxY)
    val right = vg7.o(bounds.j(), 0f, maxX)
    val bottom = vg7.o(bounds.e(), 0f, maxY)

    // After clamping, a zero width or height returns di7.e.a() without mapping any corners.
    return if (left == right || top == bottom) {
        di7.e.a()
    } else {
        // All four corners are mapped and min/max taken, since any mapped corner may end up the
        // extreme one.
        val topLeft = rootNode.D(h06.a(left, top))
        val topRight = rootNode.D(h06.a(right, top))
        val bottomRight = rootNode.D(h06.a(right, bottom))
        val bottomLeft = rootNode.D(h06.a(left, bottom))
        di7(
            ComparableMinMax.minFloat(e06.o(topLeft), e06.o(topRight), e06.o(bottomLeft), e06.o(bottomRight)),
            ComparableMinMax.minFloat(e06.p(topLeft), e06.p(topRight), e06.p(bottomLeft), e06.p(bottomRight)),
            ComparableMinMax.maxFloat(e06.o(topLeft), e06.o(topRight), e06.o(bottomLeft), e06.o(bottomRight)),
            ComparableMinMax.maxFloat(e06.p(topLeft), e06.p(topRight), e06.p(bottomLeft), e06.p(bottomRight))
        )
    }
}

fun dl4.rootNode(): dl4 {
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

val dl4.centerInParent: Long
    get() = x0(e06.b.c())

val dl4.centerInRoot: Long
    get() = D(e06.b.c())
