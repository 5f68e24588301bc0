package unnamed

/**
 * Returns true only if both kinds are held, possibly by different accounts; an empty list returns
 * false.
 */
fun List<Account>.hasCasdenAccounts(): Boolean {
    return any {
        it.subFamily.type == ProductType2.COMPTE_SUR_LIVRET_CASDEN &&
                it.holderIndicator
    } &&
            any {
                it.subFamily.type == ProductType2.DEPOT_SOLIDARITE_CASDEN &&
                        it.holderIndicator
            }
}
