package unnamed

/**
 * Rows default to empty, so CompanyMandateLabelsContent() carries no labels.
 */
data class CompanyMandateLabelsContent(val rows: List<LabelContent> = emptyList()) : ContentState
