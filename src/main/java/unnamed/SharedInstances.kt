/*
 * One shared instance per formatter; the account number formatter stays module-internal.
 */
package unnamed

object SharedInstances {
    val primaryInstance = IbanFormatter()
    internal val secondaryInstance = AccountNumberFormatter()
}
