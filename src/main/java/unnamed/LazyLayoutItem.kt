/*
 * Holds one measured lazy-list item made of several placeables and places each of them in a
 * placement scope. For each placeable it starts from the stored offset and lets placementInfo.d
 * replace that position when the placeable carries an animation spec. It may then mirror the
 * position against mainAxisLayoutSize, add placementOffset, and place the result through one of
 * two scope calls chosen by reverseLayout. Positions travel as packed Long pairs, read with
 * PackedIntPair.getX and getY and built with pack.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListItemPlacementAnimator
import androidx.compose.ui.layout.Placeable

class LazyLayoutItem(
    override val offset: Int,
    override val index: Int,
    override val key: Any,
    private val size: Int,
    private val crossAxisSize: Int,
    private val spacing: Int,
    private val reverseLayout: Boolean,
    private val placeables: List<PositionedLayout>,
    private val placementInfo: LazyListItemPlacementAnimator,
    private val placementOffset: Long,
    private val needsAlignment: Boolean,
    private val mainAxisLayoutSize: Int
) : Cursor2 {
    /**
     * length reports the item's size, not the number of placeables; itemCount gives that.
     */
    override val length: Int
        get() = size

    val itemCount: Int
        get() = placeables.size

    fun placeItems(scope: Placeable.PlacementScope) {
        val itemsCount = itemCount
        for (i in 0 until itemsCount) {
            val placeable = placeables[i].placeable
            val mainAxisSize = placeable.mainAxisSize()
            // Here crossAxisSize 100 and a mainAxisSize of 40 give 60, which is only passed on to
            // the animator.
            val crossAxisOffset = crossAxisSize - mainAxisSize

            var position = getPlaceableOffset(i)
            // With an animation spec, the position comes from placementInfo.d, given the key,
            // index, crossAxisOffset, spacing and stored offset; without one, the stored offset is
            // used as is.
            if (getAnimation(i) != null) {
                position = placementInfo.d(
                    key, i, crossAxisOffset, spacing, getPlaceableOffset(i)
                )
            }

            // Mirroring changes only one coordinate: without reverseLayout x becomes
            // mainAxisLayoutSize - x - mainAxisSize, and with it y does; for example, layout size
            // 500, x 100 and size 40 give x 360 while y stays the same.
            if (needsAlignment) {
                position = pack(
                    if (reverseLayout) {
                        PackedIntPair.getX(position)
                    } else {
                        mainAxisLayoutSize - PackedIntPair.getX(position) - mainAxisSize
                    },
                    if (reverseLayout) {
                        mainAxisLayoutSize - PackedIntPair.getY(position) - mainAxisSize
                    } else {
                        PackedIntPair.getY(position)
                    }
                )
            }

            // placementOffset is added to both coordinates in either branch; only the scope method
            // differs, B with reverseLayout and x otherwise.
            if (reverseLayout) {
                scope.B(
                    placeable,
                    pack(
                        PackedIntPair.getX(position) + PackedIntPair.getX(placementOffset),
                        PackedIntPair.getY(position) + PackedIntPair.getY(placementOffset)
                    )
                )
            } else {
                scope.x(
                    placeable,
                    pack(
                        PackedIntPair.getX(position) + PackedIntPair.getX(placementOffset),
                        PackedIntPair.getY(position) + PackedIntPair.getY(placementOffset)
                    )
                )
            }
        }
    }

    /**
     * hasAnimations is computed once when the item is built, from the placeables it was given; an
     * empty list gives false.
     */
    val hasAnimations: Boolean =
        (0 until itemCount).any { getAnimation(it) != null }

    /**
     * Returns the placeable's b() only when it is a PlacementAnimationSpec, otherwise null; the
     * PackedIntPair type argument is not checked at runtime, and an index outside placeables
     * throws.
     */
    fun getAnimation(index: Int): PlacementAnimationSpec<PackedIntPair>? =
        placeables[index].placeable.b() as? PlacementAnimationSpec<PackedIntPair>

    fun getMainAxisSize(index: Int) =
        placeables[index].placeable.mainAxisSize()

    /**
     * Uses b1() when reverseLayout is set and g1() otherwise, so placeItems and getMainAxisSize
     * follow the same rule.
     */
    private fun Placeable.mainAxisSize() =
        if (reverseLayout) b1() else g1()

    fun getPlaceableOffset(index: Int): Long =
        placeables[index].offset
}
