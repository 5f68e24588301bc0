package unnamed

/**
 * Visible only inside the module. There are two states and no neutral value.
 */
internal enum class SelectionState {
    SELECTED,
    NOT_SELECTED;
}
