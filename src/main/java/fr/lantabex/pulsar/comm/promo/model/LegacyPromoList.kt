/*
 * A mutable list of native ad entries that also carries a rest status.
 */
package fr.lantabex.pulsar.comm.promo.model

import fr.lantabex.pulsar.comm.ResponseStatus
import unnamed.RestStatusAware

internal class LegacyPromoList : MutableList<PromoNativeAdDto> by mutableListOf(), RestStatusAware {
    /**
     * Both accessors forward to RestStatusAware's own implementation.
     */
    override var restStatus: ResponseStatus
        get() = super<RestStatusAware>.restStatus
        set(value) {
            super<RestStatusAware>.restStatus = value
        }
}
