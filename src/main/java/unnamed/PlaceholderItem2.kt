package unnamed

/**
 * SecurPass settings row leading to the forgotten-code screen.
 */
object PlaceholderItem2 : Titled3 {
    override val title: Int = R.string.FORGOT_PIN_TITLE
}
