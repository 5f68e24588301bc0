/*
 * Converts every carousel view in a HAL resource list into a card carousel item through its
 * extension mapper.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2.CardCarouselViewBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceList

internal object CardCarouselMapper {
    fun map(carouselViews: HalResourceList<CardCarouselViewBapi>) =
        carouselViews.map(CardCarouselViewBapi::toCardCarouselItem)
}
