/*
 * A value holder for a quote request with a debtor flag and two amounts, defaulting to false and
 * zero; toString labels it WiseQuoteQueryUI.
 */
package unnamed

data class WiseQuoteQuery (val isDebtor: Boolean = false,
                           val creditorAmount: Double = 0.0,
                           val debtorAmount: Double = 0.0) {

    override fun toString(): String = "WiseQuoteQueryUI(" +
            "isDebtor=$isDebtor, " +
            "creditorAmount=$creditorAmount, " +
            "debtorAmount=$debtorAmount)"
}
