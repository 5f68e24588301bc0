package unnamed

/**
 * Rows default to empty, so ShowContent4() carries no labels.
 */
data class ShowContent4(val rows: List<LabelContent> = emptyList()) : ContentState
