/*
 * Stores a SavedStateOwner in a view tag; the lookup walks up through parent views and returns the
 * nearest owner that was set.
 */
package unnamed

import android.view.View

internal val View.findViewTreeOwner: SavedStateOwner?
    get() = generateSequence(this) { it.parent as? View }.mapNotNull { it.getTag(ViewTreeTags.owner) as? SavedStateOwner }.firstOrNull()

internal fun View.setViewTreeOwner(owner: SavedStateOwner?) {
    setTag(ViewTreeTags.owner, owner)
}
