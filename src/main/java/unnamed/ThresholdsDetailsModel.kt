package unnamed

/**
 * limitTypeCode is private, yet equals, hashCode and copy still include it.
 */
data class ThresholdsDetailsModel(
        val thresholdsTitle: AbstractUtilityHolder,
        val globalTextValue: String = "",
        val globalText: AbstractUtilityHolder? = null,
        val usageText: AbstractUtilityHolder?,
        val setColor: Boolean = false,
        val hasNoLimitUsage: Boolean,
        val mustShowDivider: Boolean,
        private val limitTypeCode: String? = null
)
