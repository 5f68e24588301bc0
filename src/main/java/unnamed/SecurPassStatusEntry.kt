/*
 * Shows the given status id under a fixed title, always disabled.
 */
package unnamed

data class SecurPassStatusEntry(private val statusTitle: Int) : StatusHolder {
    override val title: Int = StringIds.C3
    override val isEnabled: Boolean = false
    override val status: Int get() = statusTitle
}
