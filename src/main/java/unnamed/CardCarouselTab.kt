/*
 * Carousel tabs used as session states. getChildId maps a CardCarouselViewBapi child to a
 * CardItemKey holding its card id, which is empty when missing, and returns null for any other
 * child.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2.CardCarouselViewBapi

public enum class CardCarouselTab : SessionState {
    CARD_LIST, CARD_NOTIFICATIONS, INSURANCE, INSURANCE_AND_ASSISTANCE, BENEFITS, FRAUD_CENTER_INFO, VISA_PROMO_BENEFITS;

    override fun getChildId(child: Any?): SessionState? =
        (child as? CardCarouselViewBapi)
            ?.let { item -> 
                CardItemKey(item.identification?.cardId.orEmpty())
            }
}
