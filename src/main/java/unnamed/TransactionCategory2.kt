/*
 * Gives each transaction category a title and a description as string resource IDs. link is an
 * optional resource ID that defaults to null.
 */
package unnamed

enum class TransactionCategory2(
    val title: Int,
    val description: Int,
    val link: Int? = null
) {
    SALARY(
        R.string.virement_app,
        R.string.application_rejetee
    ),
    RETIREMENT_DEPOSIT(
        R.string.virement_app,
        R.string.virement_date
    ),
    ALLOWANCE_DEPOSIT(
        R.string.virement_app,
        R.string.virement_code
    ),
    /**
     * Has the same title and description as PROMO but leaves link null. PROMO is the only entry
     * that sets a link.
     */
    PROMO_WITHOUT_LINK(
        R.string.virement_liste,
        R.string.consentement_preleb
    ),
    PROMO(
        R.string.virement_liste,
        R.string.consentement_preleb,
        R.string.service_down
    ),
    URSSAF(
        R.string.virement_app,
        R.string.domiciliation
    )
}
