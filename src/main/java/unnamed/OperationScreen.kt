/*
 * Operation screens, each carrying a path-like key that serves as its title.
 */
package unnamed

enum class OperationScreen(private val paramKey: String?) : Titled {
    OPERATION_TRAYS_VIEW("Transfer/Parapheur"),
    OPERATION_TRAYS_VIEW_NEW("TransferB2B/ParapheurNew"),
    INSTANT_PAYMENT_B2B("TransferB2B/InstantPayment"),
    INSTANT_PAYMENT_B2B_NEW("TransferB2B/InstantPaymentOnboarding"),
    PAYEE_MANAGEMENT("TransferB2B/PayeeManagement"),
    TRANSFER_SEPA("TransferB2B/TransferSepa");

    /**
     * Returns the raw key, for example "TransferB2B/TransferSepa" for TRANSFER_SEPA.
     */
    override val title: String?
        get() = paramKey
}
