package unnamed

/**
 * Last row of the SecurPass settings: deleting the SecurPass, confirmed in a popin first.
 */
object FooterItem : SecurPassSettingsEntry {
    override val title: Int = R.string.securpass_settings_delete
}
