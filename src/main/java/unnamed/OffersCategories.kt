/*
 * Content state that carries a single OffersEntity.
 */
package unnamed

data class OffersCategories(val entity: OffersEntity) : ContentState
