package unnamed

/**
 * Setting menu entry holding a nullable identification and optional identification history.
 */
data class IdentificationEntry internal constructor(
    val identification: String?,
    val identificationHistory: String? = null,
): SettingMenuEntry
