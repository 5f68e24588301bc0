package unnamed

/**
 * The kind of a transaction, read from the transaction type code, subtype code and amount sign of
 * the parsed data that the aggregation server (Meniga) sends with it (see TransactionMapper).
 * A null subType matches only a transaction without subtype; AmountSign.Any matches every amount.
 * The codes are the back end's; they appear nowhere else in the app, so they are to be checked
 * against its data.
 */
enum class TransactionType2(val code: Int?, val subType: String? = null, val amountSign: AmountSign = AmountSign.Any) {
    RetraitEspeces(1),
    PaiementCBCashOut(2, amountSign = AmountSign.Negative),
    PaiementCBCashIn(2, amountSign = AmountSign.Positive),
    RemiseCB(3),
    VirementEmisInterne(4),
    VirementRecuInterne(5),
    VirementEmisExterne(6),
    VirementEmisExterneWithSubtype(6, "INST"),
    VirementRecuExterne(7),
    VirementRecuExterneWithSubType(7, "INST"),
    PrelevementSDD(8),
    RemiseSDD(9),
    Cheque(10),
    LCR(11),
    Autres(null);

    /** The kind's name, the title of the transaction's detail screen (TransactionDetailHeader). */
    val title: Int
        get() = when (this) {
            RetraitEspeces -> R.string.transaction_type_cash_withdrawal
            PaiementCBCashOut -> R.string.transaction_type_card_payment
            PaiementCBCashIn -> R.string.transaction_type_card_refund
            RemiseCB -> R.string.transaction_type_card_remittance
            VirementEmisInterne, VirementEmisExterne -> R.string.transaction_type_transfer_sent
            VirementEmisExterneWithSubtype -> R.string.transaction_type_instant_transfer_sent
            VirementRecuInterne, VirementRecuExterne -> R.string.transaction_type_transfer_received
            VirementRecuExterneWithSubType -> R.string.transaction_type_instant_transfer_received
            PrelevementSDD -> R.string.transaction_type_direct_debit
            RemiseSDD -> R.string.transaction_type_direct_debit_remittance
            Cheque -> R.string.transaction_type_cheque
            LCR -> R.string.transaction_type_lcr
            Autres -> R.string.transaction_type_other
        }
}
