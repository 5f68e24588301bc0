/*
 * Groups an account family with its accounts and promos, printed by toString.
 */
package unnamed

data class AccountSection2(
    val family: AccountFamily,
    val accounts: List<AugmentedAccount>,
    val promos: List<PromoItem.Promo>
) {
    override fun toString(): String = "AccountSection(family=$family, accounts=$accounts, promos=$promos)"
}
