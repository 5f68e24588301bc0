/*
 * Immutable display data for a thresholds block; global text defaults to empty, color is off by
 * default, and the limit type code is private.
 */
package unnamed

data class ThresholdsDetailsModel(
        val thresholdsTitle: Message,
        val globalTextValue: String = "",
        val globalText: Message? = null,
        val usageText: Message?,
        val setColor: Boolean = false,
        val hasNoLimitUsage: Boolean,
        val mustShowDivider: Boolean,
        private val limitTypeCode: String? = null
)
