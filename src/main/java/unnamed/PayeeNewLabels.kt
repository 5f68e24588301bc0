package unnamed

/**
 * String resources of one new-payee screen: its title, field hints and loading message.
 */
data class PayeeNewLabels(
    val title: Int,
    val accountHint: Int,
    val nameHint: Int,
    private val loadingMessageRes: Int = R.string.loading
) {
    fun loadingMessage(): Int = loadingMessageRes
}
