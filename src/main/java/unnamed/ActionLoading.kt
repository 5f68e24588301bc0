package unnamed

/**
 * Loading state. isAction is false unless set explicitly.
 */
data class ActionLoading(val isAction: Boolean = false): ContentState
