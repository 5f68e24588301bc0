package unnamed

/**
 * SecurPass settings row leading to the forgotten-code screen.
 */
object PlaceholderItem2 : SecurPassSettingsEntry {
    override val title: Int = R.string.FORGOT_PIN_TITLE
}
