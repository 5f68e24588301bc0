/*
 * Each constant ties a bank to a numeric id, a logo drawable resource and the BIC strings read
 * from BankEnum entries. The ids are neither ordered nor contiguous, so code should match on the
 * id value and not on ordinal().
 */
package unnamed

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.sdk.domain.model.BankEnum

// À compléter au fur et à mesure de l'ajout d'une nouvelle banque
enum class BankType(
    val id: Int,
    @DrawableRes val drawable: Int,
    val bicList: List<String>
) {
    // test
    TEST_CONNECTOR(59, R.drawable.test_logo, listOf(BankEnum.DEFAULT_OTHER_BANK.bic)),

    BANQUE_POPULAIRE(15, R.drawable.bp_logo, listOf(BankEnum.BP.bic)),
    CAISSE_EPARGNE(780, R.drawable.ce_logo, listOf(BankEnum.CE.bic)),
    /**
     * BRED reads BankEnum.BP_BRED, which is a separate entry from the BankEnum.BP used by
     * BANQUE_POPULAIRE, so the two banks keep distinct BICs.
     */
    BRED(11, R.drawable.bred_logo, listOf(BankEnum.BP_BRED.bic)),
    CREDIT_AGRICOLE(6, R.drawable.ca_logo, listOf(BankEnum.CREDIT_AGRICOLE.bic)),
    BNP_PARIBAS(3, R.drawable.bnp_logo, listOf(BankEnum.BNP_PARIBAS.bic)),
    /**
     * SOCIETE_GENERALE is the only bank with three BICs, so any lookup by BIC must search the
     * whole bicList and not just its first element.
     */
    SOCIETE_GENERALE(
        9, R.drawable.sg_logo,
        listOf(
            BankEnum.SOCIETE_GENERALE_1.bic,
            BankEnum.SOCIETE_GENERALE_2.bic,
            BankEnum.SOCIETE_GENERALE_3.bic
        )
    ),
    CIC(10, R.drawable.cic_logo, listOf(BankEnum.CIC.bic)),
    LCL(8, R.drawable.lcl_logo, listOf(BankEnum.LCL.bic)),
    BANQUE_POSTALE(5, R.drawable.la_poste_logo, listOf(BankEnum.LA_BANQUE_POSTALE.bic)),
    CREDIT_NORD(25, R.drawable.credit_nord_logo, listOf(BankEnum.CREDIT_NORD.bic)),
    CREDIT_MUTUEL(1, R.drawable.cm_logo, listOf(BankEnum.CREDIT_MUTUEL.bic)),
    HSBC(2, R.drawable.hsbc_logo, listOf(BankEnum.HSBC.bic)),
    N26(418, R.drawable.n26_logo, listOf(BankEnum.N26.bic)),
    REVOLUT(524, R.drawable.revolut_logo, listOf(BankEnum.REVOLUT.bic)),
    FORTUNEO(13, R.drawable.fortuneo_logo, listOf(BankEnum.FORTUNEO_BANQUE.bic)),
    BOURSORAMA(4, R.drawable.boursorama_logo, listOf(BankEnum.BOURSORAMA.bic)),
    ING(7, R.drawable.ing_logo, listOf(BankEnum.ING_DIRECT.bic)),
    HELLO_BANK(33, R.drawable.hello_bank_logo, listOf(BankEnum.HELLO_BANK.bic)),
    ORANGE_BANK(744, R.drawable.orange_bank_logo, listOf(BankEnum.ORANGE_BANQUE.bic)),
}
