package unnamed

/** A switch row of the accounts settings menu; isEnabled is its position. */
interface BankingMenuToggle : BankingMenuOption {
    fun isEnabled(): Boolean
}
