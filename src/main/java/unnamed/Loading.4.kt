package unnamed

/**
 * Loading state. isAction is false unless set explicitly.
 */
data class Loading(val isAction: Boolean = false): ContentState
