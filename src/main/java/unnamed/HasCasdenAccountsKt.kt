/*
 * Tells whether the accounts include both a COMPTE_SUR_LIVRET_CASDEN and a DEPOT_SOLIDARITE_CASDEN
 * subfamily.
 */
package unnamed

fun List<Account>.hasCasdenAccounts(): Boolean {
    // Each match must have holderIndicator set, and the two matches can be different accounts; an
    // empty list gives false.
    return any {
        it.subFamily.type == AccountSubFamilyType.COMPTE_SUR_LIVRET_CASDEN &&
                it.holderIndicator
    } &&
            any {
                it.subFamily.type == AccountSubFamilyType.DEPOT_SOLIDARITE_CASDEN &&
                        it.holderIndicator
            }
}
