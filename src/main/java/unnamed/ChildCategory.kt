/*
 * A data class holding a category id, an optional icon id, a name and a selection state, extending
 * ScreenBase.
 */
package unnamed

data class ChildCategory(
        val id: Int,
        val iconId: Int?,
        val name: String,
        val state: SelectionState
) : ScreenBase()
