package unnamed

/**
 * A card's remote payment status once the service has given it: blocked or not.
 */
data class CashWithdrawBlocking(val cashWithdrawActive: Boolean) : ContentBase()
