package unnamed

/**
 * A template whose keys are replaced by the resolved holders.
 */
data class ResourceWithPlaceholders(
    val template: String,
    val placeholders: Map<String, AbstractUtilityHolder>
) : AbstractUtilityHolder()
