package unnamed

/** A row of the accounts settings menu: its title and subtitle, shown when available. */
interface BankingMenuOption {
    val title: Message
    val subtitle: Message

    fun isVisible(): Boolean
}
