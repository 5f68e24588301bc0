/*
 * Drives the offers categories screen. start loads offers for the injected view pager item and
 * sets either a categories model or a failure state, while the other methods send one-off
 * navigation effects. A click records the selected category on offersUseCase before navigation is
 * requested.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.main.fragment.offers.categories

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import unnamed.OfferCategory
import unnamed.EmptyElement
import unnamed.ModelSource
import unnamed.NavigateToCategory
import unnamed.NavigateToDeepLink
import unnamed.NavigateToOffersSearch
import unnamed.OffersCategoriesModel
import unnamed.OffersViewModel
import unnamed.ThrowableFailure
import unnamed.SubscriptionManagementViewPagerItem

internal class OffersCategoriesViewModel(
    dispatcherProvider: ModelSource,
    private val offersUseCase: OffersViewModel,
    private val subscriptionManagementViewPagerItem: SubscriptionManagementViewPagerItem
) : BaseViewModel(dispatcherProvider, EmptyElement) {

    /**
     * Stays null until onCategoriesLoaded runs, and only this class can replace it.
     */
    var categories: List<OfferCategory>? = null
        private set

    fun onCategoriesLoaded(categories: List<OfferCategory>, paramInDeepLink: String) {
        this.categories = categories
        action { sendEffect(NavigateToDeepLink(paramInDeepLink)) }
    }

    fun onCategoryClicked(category: OfferCategory, deepLinkParam: String? = null) {
        // The selection is stored before the effect is queued, so it is already set when
        // navigation is handled.
        offersUseCase.setSelectedCategory(category)
        action { sendEffect(NavigateToCategory(deepLinkParam)) }
    }

    fun navigateToOffersSearchActivity() = action { sendEffect(NavigateToOffersSearch) }

    fun start() {
        actionWithErrorHandler({
            // await suspends until the Rx source emits, and an error there reaches the handler
            // below, which sets ThrowableFailure instead.
            val entityModel = offersUseCase.loadOffers(subscriptionManagementViewPagerItem).await()
            setState(OffersCategoriesModel(entityModel))

        }) { exception -> setState(ThrowableFailure(exception)) }
    }
}
