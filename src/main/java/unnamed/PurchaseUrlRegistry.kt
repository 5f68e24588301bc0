/*
 * Maps purchase filters to endpoint paths; the by-id path keeps a %s format placeholder.
 */
package unnamed

object PurchaseUrlRegistry {

val endpoints: Map<TextSource, String> = mapOf(
    PurchaseFilter.PURCHASE_LIST to "/purchaseFolder/v2/purchaseProposalsActionView/search/byUser",
    PurchaseFilter.PURCHASE_BY_ID to "/purchaseFolder/v2/purchaseProposalsActionView/%s",
)
}
