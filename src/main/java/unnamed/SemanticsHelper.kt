/*
 * Fills Android accessibility collection info and collection item info for Compose semantics
 * nodes. Both public setters first apply an explicit property value when one is present, then may
 * compute values from nodes that pass the v() check. isLinearlyArranged decides between one row
 * and one column: a linear set gets row count 1 and its size as column count, with each item's
 * index as its column index, and a non-linear set swaps these to rows.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsNode
import kotlin.math.abs
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * A list is considered linearly arranged if absolute difference between x points of items is
 * greater than the absolute difference between y points of items
 */
private fun isLinearlyArranged(items: List<SemanticsNode>): Boolean {
    if (items.size < 2) {
        // 0 or 1 items is considered to be linearly arranged
        return true
    }
    // One offset per adjacent pair, holding the absolute x and y distances of their f().g()
    // values; nodes at (0,0), (100,5) and (200,8) give (100,5) and (100,3).
    val deltas: List<Offset> = if (items.size == 0 || items.size == 1) {
        emptyList()
    } else {
        val result = ArrayList<Offset>()
        var last = items[0]
        for (index in 0 until items.lastIndex) {
            val item = items[index + 1]
            result.add(
                Offset(
                    abs(last.f().g().x - item.f().g().x),
                    abs(last.f().g().y - item.f().g().y)
                )
            )
            last = item
        }
        result
    }
    val (x, y) = if (deltas.size == 1) {
        deltas.first()
    } else {
        if (deltas.isEmpty()) {
            throw UnsupportedOperationException("Empty collection can't be reduced.")
        }
        // Sums the pair distances; the example above totals (200,8).
        var sum = deltas.first()
        for (index in 1..deltas.lastIndex) {
            sum += deltas[index]
        }
        sum
    }
    // With (200,8), 8 is less than 200, so the list is linear; equal totals count as not linear.
    return y < x
}

/**
 * Returns true if this node carries collection info or the grouping property checked by
 * [setCollectionInfo].
 */
fun SemanticsNode.isScrollable() =
    j().getOrNull(SemanticsProperties.a()) != null ||
        j().getOrNull(SemanticsProperties.u()) != null

/**
 * Sets the collection info of [info] from [node], or else from the children of [node] that
 * carry the item property.
 */
fun setCollectionInfo(node: SemanticsNode, info: AccessibilityNodeInfoCompat) {
    // An explicit a() value is converted directly and the function returns before any item scan.
    node.j().getOrNull(SemanticsProperties.a())?.run {
        info.setCollectionInfo(
            toCollectionInfo()
        )
        return
    }
    mutableListOf<SemanticsNode>()
        .apply {
            // Items are gathered only when node carries u(); without it, or with no matching
            // nodes, the list becomes null and info is left unchanged.
            if (node.j().getOrNull(SemanticsProperties.u()) != null) {
                node.q().filter {
                    it.j().d(SemanticsProperties.v())
                }.run {
                    addAll(this)
                }
            }
        }.run { if (isNotEmpty()) this else null }
        ?.run {
            val isLinear = isLinearlyArranged(this)
            // Three linear items give 1 row by 3 columns, three non-linear items 3 rows by 1
            // column; the set is not hierarchical and uses selection mode 0.
            info.setCollectionInfo(
                AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                    if (isLinear) 1 else size,
                    if (isLinear) size else 1,
                    false,
                    0
                )
            )
        }
}

fun setCollectionItemInfo(node: SemanticsNode, info: AccessibilityNodeInfoCompat) {
    // An explicit b() value is applied first, but execution goes on, so the computed item info
    // below can replace it.
    node.j()
        .getOrNull(SemanticsProperties.b())
        ?.run {
            info.setCollectionItemInfo(
                toCollectionItemInfo(node)
            )
        }
    node.o()?.apply {
        // Computed item info is skipped when o() lacks u(), when its a() reports a negative row or
        // column count, or when node itself lacks v().
        if (j().getOrNull(SemanticsProperties.u()) == null) {
            return
        }
        j().getOrNull(SemanticsProperties.a())?.run {
            if (isLazyCollection) return
        }
        if (!node.j().d(SemanticsProperties.v())) {
            return
        }

        // Index of the node among its item siblings, counted by placement order.
        val siblings = mutableListOf<SemanticsNode>()
        var semanticsNodeIndex = 0
        // With v() siblings whose m().q0() values are 5, 2 and 9 and node at 9, semanticsNodeIndex
        // ends at 2.
        q().forEach {
            if (it.j().d(SemanticsProperties.v())) {
                siblings.add(it)
                if (it.m().q0() < node.m().q0()) {
                    semanticsNodeIndex++
                }
            }
        }
        if (siblings.isNotEmpty()) {
            val isLinear = isLinearlyArranged(siblings)
            // A linear set puts the item in row 0 at column semanticsNodeIndex, otherwise in
            // column 0 at that row, each with span 1.
            val collectionItemInfo = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                    if (isLinear) 0 else semanticsNodeIndex,
                    1,
                    if (isLinear) semanticsNodeIndex else 0,
                    1,
                    false,
                    node.j().h(SemanticsProperties.v()) { false }
                )
            if (collectionItemInfo != null) {
                info.setCollectionItemInfo(
                    collectionItemInfo
                )
            }
        }
    }
}

private fun CollectionInfo.toCollectionInfo() =
    AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(rowCount(), columnCount(), false, 0)

private fun CollectionItemInfo.toCollectionItemInfo(itemNode: SemanticsNode) =
    AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
        rowIndex(), rowSpan(), columnIndex(), columnSpan(), false,
        itemNode.j().h(SemanticsProperties.v()) { false }
    )

/**
 * A negative row or column count marks the collection as lazy, which makes setCollectionItemInfo
 * keep only the explicit item info.
 */
private val CollectionInfo.isLazyCollection: Boolean
    get() = rowCount() < 0 || columnCount() < 0
