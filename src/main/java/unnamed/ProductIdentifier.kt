/*
 * Pairs two product identifier constants with fixed string codes.
 */
package unnamed

enum class ProductIdentifier(val code: String) {
    OFFER_ID("OCRPRD000000109"),
    PRODUCT_ID("061-PRCPRD000010129")
}
