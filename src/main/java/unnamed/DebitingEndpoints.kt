/*
 * Lookup table mapping the two debiting features to their relative API paths.
 */
package unnamed

object DebitingEndpoints {

val endpoints: Map<TextSource, String> = mapOf(
    DebitingFeature.INCOME_DEBITINGS to "debiting/v1/incomeDebitings/search/byAccount",
    DebitingFeature.INCOME_DEBITINGS_V2 to "debiting/v2/incomeDebitings"
)
}
