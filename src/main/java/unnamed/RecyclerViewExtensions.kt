/*
 * Sets up RecyclerView item decorations and padding. Each decoration helper ends with
 * applyBottomPadding, so one call both adds a divider or layout-based decoration and adds the
 * bottom list padding.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

fun RecyclerView.applyBottomPadding() {
    // With clipping off, items scroll through the padded area instead of being cut at its edge.
    clipToPadding = false
    // getDimension returns pixels as a Float; toInt truncates the fraction.
    val paddingBottom = context.resources.getDimension(DimenRes.listBottomPadding).toInt()
    // Only the bottom padding is replaced; the other three sides keep their current values.
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

fun RecyclerView.addDecoration(
    dividerStartIndex: Int = 0,
    showLast: Boolean = true,
    viewTypeAllowed: List<Int>? = null,
    excludedViewTypes: List<Int>? = null
) {
    addItemDecoration(
        ViewTypeDividerDecoration(
            context,
            viewTypeAllowed = viewTypeAllowed,
            excludedViewTypes = excludedViewTypes,
            showLast = showLast,
            dividerStartIndex = dividerStartIndex
        )
    )
    // Each call adds another decoration, while the padding is simply set to the same value again.
    applyBottomPadding()
}

/** A vertical list whose dividers start at [dividerStartIndex], with the list's bottom padding. */
fun RecyclerView.setupListLayout(dividerStartIndex: Int) {
    // Replaces any existing layout manager; apart from the start index, addDecoration's defaults
    // apply.
    layoutManager = LinearLayoutManager(context)
    addDecoration(dividerStartIndex)
}

fun RecyclerView.addDefaultDecoration() {
    addItemDecoration(
        ViewTypeDividerDecoration(
            context,
            sideMargin = 0f
        )
    )
    applyBottomPadding()
}

fun RecyclerView.addIncludedLayouts(vararg layoutResources: Int) {
    addItemDecoration(LayoutTypeItemDecoration(context, includedLayouts = layoutResources.toList()))
    applyBottomPadding()
}

fun RecyclerView.addExcludedLayouts(vararg layoutResources: Int) {
    addItemDecoration(LayoutTypeItemDecoration(context, excludedLayouts = layoutResources.toList()))
    applyBottomPadding()
}

/**
 * Has an effect only when the item animator is a SimpleItemAnimator; otherwise nothing changes.
 */
fun RecyclerView.disableItemChangeAnimations() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}
