/*
 * Predicate that matches session-state entries that are RevolvingCreditSituationKey instances; it
 * is passed to invalidate when revolving credit is evicted.
 */
package unnamed

internal object RevolvingCreditEntryFilter : (SessionState) -> Boolean {
    override fun invoke(entry: SessionState): Boolean {
        return entry is RevolvingCreditSituationKey
    }
}
