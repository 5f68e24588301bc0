/*
 * A subscription credit entry that carries only an integer title.
 */
package unnamed

data class SubscriptionCreditHeaderEntry(
    val title: Int
) : SubscriptionCreditEntry()
