package unnamed

private val savingsBanks = listOf(
        BankType2.CAISSE_D_EPARGNE,
        BankType2.BANQUE_BCP,
        BankType2.CREDIT_COOPERATIF,
        BankType2.BANQUE_BTP,
        BankType2.SOCFIM
)

private val cooperativeBanks = listOf(
        BankType2.BANQUE_POPULAIRE,
        BankType2.BANQUE_DUPUY_DE_PARSEVAL,
        BankType2.BANQUE_DE_SAVOIE,
        BankType2.BANQUE_MARZE,
        BankType2.BANQUE_PALATINE,
        BankType2.CREDIT_MARITIME
)

/**
 * Compares against bank codes; a code outside both lists belongs to neither group.
 */
fun String.isCooperativeBank() = cooperativeBanks.any { it.code == this }

fun String.isSavingsBank() = savingsBanks.any { it.code == this }

/**
 * The network (codeReseau) of a brand code, in either case: the upper-case code of the network's
 * head bank, "BP" for the cooperative banks and "CE" for the savings banks; a code outside both
 * groups is returned upper-cased.
 */
fun String.toNetworkCode(): String = when {
    lowercase().isCooperativeBank() -> BankType2.BANQUE_POPULAIRE.code.uppercase()
    lowercase().isSavingsBank() -> BankType2.CAISSE_D_EPARGNE.code.uppercase()
    else -> uppercase()
}
