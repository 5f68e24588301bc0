/*
 * Enum whose entries each carry a fixed lowercase short code string.
 */
package unnamed

internal enum class BankType2(val code: String) {
    BANQUE_BCP("bcp"),
    BANQUE_DUPUY_DE_PARSEVAL("bdp"),
    BANQUE_DE_SAVOIE("bqsav"),
    BANQUE_MARZE("bma"),
    BANQUE_PALATINE("bqpa"),
    BANQUE_POPULAIRE("bp"),
    CREDIT_COOPERATIF("ccoop"),
    CAISSE_D_EPARGNE("ce"),
    CREDIT_MARITIME("cm"),
    BANQUE_BTP("btp"),
    SOCFIM("socfim")
    ;
}
