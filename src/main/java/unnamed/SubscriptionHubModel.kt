/*
 * Holds the product type categories shown on the subscription hub.
 */
package unnamed

data class SubscriptionHubModel(val categories: List<ProductType>)
