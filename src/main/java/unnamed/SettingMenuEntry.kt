package unnamed

/**
 * A row of the settings screen: a section title, the user's identifier, a switch, a row opening
 * another screen, an action row or a plain text.
 */
sealed interface SettingMenuEntry
