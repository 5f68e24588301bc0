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
