package unnamed

/**
 * Define les type de section possible
 *
 * @property title represente le nom de la section
 *
 */
enum class AccountSection(val title: Int) {
    /**
     * title is an Int reference from LoginStrings, not display text.
     */
    SETTINGS(LoginStrings.settings_title),
    ACCOUNT_SELECTION(LoginStrings.account_selection_title)
}
