/*
 * Maps each product filter to a fixed string-to-string parameter map. Every entry sets "type", and
 * the other keys differ from entry to entry.
 */
package unnamed

enum class ProductFilterType(val params: Map<String, String>) {
    FINANCIAL_PRODUCT(mapOf("type" to "PRODUCTEUR")),
    REVOLVING_CREDIT(mapOf("type" to "DEBRANCHEMENT", "codeDebranchement" to "CREDIT-RENOUVELABLE")),
    REVOLVING_CREDIT_POSTPAYMENT(mapOf("type" to "DEBRANCHEMENT", "codeDebranchement" to "CREDIT-RENOUVELABLE", "featureId" to "postpaiement")),
    VOTE_AGSLE(mapOf("type" to "PRODUCTEUR", "productFamilyPFM" to "4", "contractActionType" to "20"))
}
