/*
 * Maps transfer resource keys to JSON resource paths and exposes that map through
 * getResourcePaths.
 */
package unnamed

private val resourcePaths: Map<TextSource, String> = mapOf(
    TransferResource.TRANSFER_WISE_FAQ_JSON to "/resources/transfer/transferwise/ce/faq.json",
    TransferResource.TRANSFER_WISE_CURRENCIES to "/resources/transfer/transferwise/common/currencies.json",
    TransferResource.TRANSFER_TEMPLATES to "/resources/transfer/templates/summary.json",
    TransferResource.TRANSFER_ALLOWED_COUNTRY_CODES to "/resources/transfer/iban/iban_country_codes.json"
)

/**
 * Returns the same map instance on each call.
 */
fun getResourcePaths() = resourcePaths
