/*
 * Turns promo data into analytics key/value pairs, each missing value becoming "NA".
 */
package unnamed

private fun toPairs(vararg item: Pair<String, String?>): List<Pair<String, String>> {
    // A null or an empty string both become "NA", so every returned pair has a non-null value.
    fun orNa(value: String?) = if (value.isNullOrEmpty()) "NA" else value
    return item.map {
        it.component1() to orNa(it.component2())
    }
}

/**
 * Key order follows this argument list; "epart" and "epro" both take their value from stakes.
 */
fun CustomerSynthesisPromoData.toAnalyticsParams(): List<Pair<String, String>> = toPairs(
    "marche-marketing" to market,
    "spart" to spart,
    "spro" to spro,
    "spart2" to spart2,
    "spro2" to spro2,
    "marche-marketing-interne" to internalMarket,
    "sjur" to sjur,
    "drel" to drel,
    "casd" to casden,
    "cna" to cna,
    "bdy" to bdy,
    "epart" to stakes,
    "epro" to stakes,
    "assa" to assa,
    "assh" to assh,
    "cdd" to cdd,
    "cctx" to cctx,
    "cce" to cce,
    "cca" to cca,
    "ccts" to ccts,
    "cim" to cim,
    "cpro" to cpro,
    "assv" to assv,
    "cabo" to cabo
)
