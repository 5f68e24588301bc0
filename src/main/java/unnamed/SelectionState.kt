/*
 * Two-state flag for whether an item is selected.
 */
package unnamed

enum class SelectionState {
    SELECTED,
    NOT_SELECTED;
}
