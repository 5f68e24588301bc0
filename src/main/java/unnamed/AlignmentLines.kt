/*
 * Finds where an alignment line sits for a coordinator. A value already stored in the
 * coordinator's q1().m() map is returned directly. Otherwise the position is asked from m1(), and
 * then offset by a component of m1().s1() chosen by whether the line is an mv3. Int.MIN_VALUE
 * passes straight through.
 */
package unnamed

private fun resolveAlignmentLine(nodeCoordinator: qz4, alignmentLine: ho): Int {
  val parent = nodeCoordinator.m1()
    ?: error("Child of $nodeCoordinator cannot be null when calculating alignment line")

  val hasCalculatedAlignments =
    nodeCoordinator.q1().m().containsKey(alignmentLine)
  // Int.MIN_VALUE marks an unspecified alignment line.
  return if (hasCalculatedAlignments) {
    nodeCoordinator.q1().m()[alignmentLine] ?: Int.MIN_VALUE
  } else {
    val positionInParent = parent.s0(alignmentLine)
    if (positionInParent == Int.MIN_VALUE) {
      Int.MIN_VALUE
    } else {
      // The w1() call runs with the y1 and x1 flags set to true, and both flags are set back to
      // false before the offset is added.
      parent.y1(true)
      nodeCoordinator.x1(true)
      nodeCoordinator.w1()
      parent.y1(false)
      nodeCoordinator.x1(false)
      positionInParent + if (alignmentLine is mv3) ha4.k(parent.s1()) else ha4.j(parent.s1())
    }
  }
}
