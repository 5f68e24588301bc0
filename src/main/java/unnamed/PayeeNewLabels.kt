package unnamed

/**
 * String resources of one new-payee screen: its title, field hints, button and loading message.
 */
data class PayeeNewLabels(
    val title: Int,
    val nameHint: Int,
    val countryHint: Int,
    val buttonLabel: Int,
    private val loadingMessageRes: Int
) {
    fun loadingMessage(): Int = loadingMessageRes
}
