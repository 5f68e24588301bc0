package unnamed

/**
 * The transaction kinds the search filter offers, each with its chip label and the transaction
 * types it selects; the search sends their type codes (SearchQueryBuilder.addParsedData).
 */
enum class TransactionType3(val label: String, private vararg val types: TransactionType2) {
    CARD("Carte bancaire", TransactionType2.PaiementCBCashOut, TransactionType2.RemiseCB),
    TRANSFER("Virements", TransactionType2.VirementEmisInterne, TransactionType2.VirementRecuInterne,
        TransactionType2.VirementEmisExterne, TransactionType2.VirementRecuExterne),
    DIRECT_DEBIT("Prélèvements", TransactionType2.PrelevementSDD, TransactionType2.RemiseSDD),
    CASH("Retraits", TransactionType2.RetraitEspeces),
    CHEQUE("Chèques", TransactionType2.Cheque),
    LCR("LCR", TransactionType2.LCR);

    fun typeCodes(): List<Int> = types.mapNotNull { it.code }.distinct()
}
