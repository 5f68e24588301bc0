/*
 * Predicate that is true for any MandateKey; ConsentmentRepository passes it to invalidate to
 * target all mandate entries in one call.
 */
package unnamed

object MandateLinkPredicate : (SessionState) -> Boolean {
    override fun invoke(it: SessionState): Boolean = it is MandateKey
}
