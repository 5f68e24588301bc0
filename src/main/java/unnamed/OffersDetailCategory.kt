/*
 * ContentState holding one product category plus a count and a flag, which default to 0 and false.
 */
package unnamed

data class OffersDetailCategory(val product: OfferDetailCategory, val moreProducts: Int = 0, val allProducts: Boolean = false) : ContentState
