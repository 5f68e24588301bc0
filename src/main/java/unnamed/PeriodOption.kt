package unnamed

/**
 * A month or a year offered by the period selection: its name, whether it is the selected one and
 * whether it can be picked.
 */
data class PeriodOption(
    val name: String,
    val isSelected: Boolean,
    val isEnabled: Boolean
)
