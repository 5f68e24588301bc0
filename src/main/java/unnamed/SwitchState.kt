package unnamed

/**
 * The state a [SafeSwitchItem] shows: whether it is on, and its label (none when null).
 */
data class SwitchState(val checked: Boolean, val titleRes: Int? = null) : TitledContent(titleRes)
