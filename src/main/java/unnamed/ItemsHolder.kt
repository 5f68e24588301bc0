package unnamed

import fr.lantabex.pulsar.promo.domain.usecase.PromoUseCase

abstract class ItemsHolder<E, F : PromoUseCase, T : PromoItem> {

    /**
     * Starts empty; only subclasses can reassign it, and List offers no mutators.
     */
    protected var items: List<T> = emptyList()

}
