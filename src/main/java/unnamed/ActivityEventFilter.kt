/*
 * Predicate that is true only for AccountPrdResourceKey states.
 * CurrencyAccountBapiRepository.clear() passes it to evictCache.
 */
package unnamed

object ActivityEventFilter : (SessionState) -> Boolean {

    override fun invoke(it: SessionState): Boolean = it is AccountPrdResourceKey
}
