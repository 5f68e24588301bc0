package unnamed

import fr.lantabex.pulsar.promo.domain.usecase.PromoFeature

abstract class ItemsHolder<E, F : PromoFeature, T : PromoItem> {

    /**
     * Starts empty; only subclasses can reassign it, and List offers no mutators.
     */
    protected var items: List<T> = emptyList()

    /** Replaces the items kept from the last refresh. */
    @JvmName("replaceItems")
    protected fun setItems(newItems: List<T>) {
        items = newItems
    }

    /** Promos to show for [feature], built from the fetched [entities]. */
    abstract fun buildPromos(entities: List<E>, feature: F): List<T>

    /** Called on every fetch with the entities of this delegate's type; returns them. */
    abstract fun refreshNews(entities: List<E>, feature: F): List<E>

    /** A click on [promo] among the [loadedPromos] of [feature]. */
    abstract fun handlePromoImpression(feature: F, promo: T, loadedPromos: List<T>)

    /** The page-load tag of [feature] for the [loadedPromos]. */
    abstract fun sendPageLoadTag(feature: F, loadedPromos: List<T>, vararg arguments: Pair<String, String>)

    /** Promos without capping keep nothing when dismissed. */
    open fun dismissPromo(promo: T) {}

    /** True once [promo] reached its click capping; never for promos without capping. */
    open fun isPromoDisplayable(promo: T): Boolean = false

    /** True once [promo] reached its display capping; never for promos without capping. */
    open fun isDisplayedToday(promo: T): Boolean = false

    open fun trackPromo(promo: T) {}
}
