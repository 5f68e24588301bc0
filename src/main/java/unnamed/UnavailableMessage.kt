package unnamed

/**
 * A synthesis page that shows why the accounts cannot be displayed: title, message and
 * illustration.
 */
data class UnavailableMessage(
    val title: Message,
    val message: Message,
    val type: Int = R.mipmap.default_illustration
) : TabPagerItem() {
    override val content: Message
        get() = title
}
