package unnamed

import android.view.View

/**
 * Tries to reach UI up the tree to find a [BackPressedOwner] with a tag set
 * using [setBackPressedOwner]
 */
fun View.findBackPressedOwner(): BackPressedOwner? = generateSequence(this) {
    // Climbing stops at the first parent that isn't a View; the nearest tagged owner wins.
    it.parent as? View
}.mapNotNull { it.getTag(R.id.view_tree_back_pressed_owner) as? BackPressedOwner }.firstOrNull()

fun View.setBackPressedOwner(onBackPressedDispatcherOwner: BackPressedOwner) {
    setTag(R.id.view_tree_back_pressed_owner, onBackPressedDispatcherOwner)
}
