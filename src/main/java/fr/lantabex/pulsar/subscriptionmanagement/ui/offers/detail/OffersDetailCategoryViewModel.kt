/*
 * This view model drives a subscription-offers category screen. It loads the selected category's
 * offers into screen state, tags analytics events on page load and on each click, and turns clicks
 * into navigation effects. `start` tags the page load and then loads the offers, keeping at most
 * four cards. `displayMoreProducts` reloads the same offers with every card. Each click handler
 * tags first and then sends its effect inside `action`. The tagging reads `category`, so the use
 * case must already have a selected category before any of these methods runs.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.offers.detail

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import unnamed.CustomerLabelResolver
import unnamed.DeeplinkDestination
import unnamed.DeepLinkNavigation
import unnamed.DeepLinkParser
import unnamed.ModelSource
import unnamed.NavigateToProductWithDeeplink
import unnamed.NavigateToProductWithUrl
import unnamed.NavigationKey
import unnamed.NoOpMarker2
import unnamed.OfferCategory
import unnamed.OffersCardEntity
import unnamed.OffersDetailCategory
import unnamed.OffersViewModel
import unnamed.ProductFamily
import unnamed.ProductUrl
import unnamed.SubscriptionManagementViewPagerItem
import unnamed.AnalyticsTagger
import unnamed.ContentState
import unnamed.normalizeAlphanumeric
import unnamed.toLowerFrench
import unnamed.toSafeIdentifier

internal class OffersDetailCategoryViewModel(
    dispatcherProvider: ModelSource,
    private val offersUseCase: OffersViewModel,
    private val deepLinkHandler: DeepLinkParser,
    private val tagManager: AnalyticsTagger,
    private val subscriptionManagementViewPagerItem: SubscriptionManagementViewPagerItem
) :
    BaseViewModel(dispatcherProvider, ContentState.Loading) {

    /**
     * Parses the link with the deep-link handler and looks up a destination from the parsed
     * deeplink and its parameters. It returns null when no destination matches.
     */
    fun resolveDeepLink(link: String): NavigationKey? {
        val deepLinkData = deepLinkHandler.parseDeepLink(link)

        val deepLinkDestination =
            DeeplinkDestination.findDeeplink(deepLinkData.deeplink, deepLinkData.parameters)

        return deepLinkDestination?.key
    }

    /**
     * Every label helper normalizes the category title with normalizeAlphanumeric. For
     * "clic.libelle", callers first pass the title through toLowerFrench and toSafeIdentifier, so
     * those labels are transformed twice.
     */
    private fun allProductsLabel(categoryTitle: String): String =
        "${categoryTitle.normalizeAlphanumeric()} : tous les produits"

    private fun productLabel(categoryTitle: String, productTitle: String): String =
        "${categoryTitle.normalizeAlphanumeric()} : ${productTitle.normalizeAlphanumeric()}"

    private fun moreProductsLabel(categoryTitle: String): String =
        "${categoryTitle.normalizeAlphanumeric()} : plus de produits"

    private fun displayLabel(categoryTitle: String) = "affichage : espace souscrire : ${categoryTitle.normalizeAlphanumeric()}"

    private fun clickProductLabel(categoryTitle: String, productTitle: String): String =
        "click sur : espace souscrire : ${categoryTitle.normalizeAlphanumeric()} : ${productTitle.normalizeAlphanumeric()}"

    private fun clickMoreLabel(categoryTitle: String): String =
        "click sur : espace souscrire : ${categoryTitle.normalizeAlphanumeric()} : plus de produits"

    /**
     * The offer type is fetched and resolved each time this label is built, so the tag carries
     * whatever offer type the use case reports at the moment of tagging.
     */
    private fun pageTypeLabel(categoryTitle: String): String =
        "espace souscrire : ${
            CustomerLabelResolver.resolveLabel(
                subscriptionManagementViewPagerItem,
                offersUseCase.getOfferType()
            )
        } : home ${categoryTitle.normalizeAlphanumeric()}"

    private fun categoryLabel(categoryTitle: String): String =
        "espace souscrire : categorie ${categoryTitle.normalizeAlphanumeric()}"

    /**
     * The event name uses the raw category title, while "clic.libelle" uses the lowered,
     * safe-identifier form. The url is forwarded unchanged as a ProductUrl effect after tagging.
     */
    fun onAllProductsClicked(url: String) {
        tagManager.tag(
            "espacesouscrire_application_Clickevent_ecrancategorie",
            *arrayOf(
                "pages.pageName" to categoryLabel(category.title),
                "pages.pageType" to pageTypeLabel(category.title),
                "clic.libelle" to allProductsLabel(category.title.toLowerFrench().toSafeIdentifier()),
            ),
            customPrefix = "",
            eventName = "click sur : espace souscrire : ${allProductsLabel(category.title)}"
        )

        action {
            sendEffect(ProductUrl(url))
        }
    }

    /**
     * Sends the first card whose title matches the family that deepLinkParam selects. FAMILLE,
     * CRISTALE and FACILIPOP accept either the primary or the secondary code, while LIVRET_A and
     * LDDS accept only the primary code. An unknown parameter or no matching card sends nothing.
     * For example, with deepLinkParam equal to LDDS.code, a card titled LDDS.primaryCode yields
     * DeepLinkNavigation with that card's link, title and headerMobile.
     */
    fun onCategoriesLoaded(products: List<OffersCardEntity>, deepLinkParam: String) {
        action {
            val product = products.firstOrNull { card ->
                when (deepLinkParam) {
                    ProductFamily.FAMILLE.code -> {
                        card.title == ProductFamily.FAMILLE.primaryCode || card.title == ProductFamily.FAMILLE.secondaryCode
                    }
                    ProductFamily.CRISTALE.code -> {
                        card.title == ProductFamily.CRISTALE.primaryCode || card.title == ProductFamily.CRISTALE.secondaryCode
                    }
                    ProductFamily.FACILIPOP.code -> {
                        card.title == ProductFamily.FACILIPOP.primaryCode || card.title == ProductFamily.FACILIPOP.secondaryCode
                    }

                    ProductFamily.LIVRET_A.code -> {
                        card.title == ProductFamily.LIVRET_A.primaryCode
                    }
                    ProductFamily.LDDS.code -> {
                        card.title == ProductFamily.LDDS.primaryCode
                    }
                    else -> {
                        false
                    }
                }
            }?.let {
                sendEffect(DeepLinkNavigation(it.link, it.title, it.headerMobile))
            }
        }
    }


    /**
     * Tags the "plus de produits" click and then sends NoOpMarker2 as the effect.
     */
    fun onMoreProductsClicked() {
        tagManager.tag(
            "espacesouscrire_application_Clickevent_ecrancategorie",
            *arrayOf(
                "pages.pageName" to categoryLabel(category.title),
                "pages.pageType" to pageTypeLabel(category.title),
                "clic.libelle" to moreProductsLabel(category.title.toLowerFrench().toSafeIdentifier()),
            ),
            customPrefix = "",
            eventName = clickMoreLabel(category.title)
        )
        action {
            sendEffect(NoOpMarker2)
        }
    }

    fun onProductClicked(
        card: OffersCardEntity
    ) {
        tagManager.tag(
            "espacesouscrire_application_Clickevent_ecrancategorie",
            *arrayOf(
                "pages.pageName" to categoryLabel(category.title),
                "pages.pageType" to pageTypeLabel(category.title),
                "clic.libelle" to productLabel(category.title.toLowerFrench().toSafeIdentifier(), card.title.toLowerFrench().toSafeIdentifier()),
            ),
            customPrefix = "",
            eventName = clickProductLabel(category.title, card.title)
        )

        // There are three outcomes. A non-empty deepLink that the handler can handle navigates as
        // a deeplink. A non-empty deepLink it cannot handle is opened as a URL together with
        // headerMobile. An empty deepLink falls back to card.link as the URL. In the second case
        // canHandle is evaluated twice.
        action {
            if (card.deepLink.isNotEmpty() && deepLinkHandler.canHandle(card.deepLink)) {
                sendEffect(NavigateToProductWithDeeplink(card.title, card.deepLink))
            } else if (card.deepLink.isNotEmpty() && deepLinkHandler.canHandle(card.deepLink).not()) {
                sendEffect(NavigateToProductWithUrl(card.title, card.deepLink, card.headerMobile))
            } else {
                sendEffect(NavigateToProductWithUrl(card.title, card.link, card.headerMobile))
            }
        }

    }

    fun start() {
        tagManager.tag(
            "espacesouscrire_application_Pageload_ecrancategorie",
            *arrayOf(
                "pages.pageName" to categoryLabel(
                    category.title
                ),
                "pages.pageType" to pageTypeLabel(category.title)
            ),
            customPrefix = "",
            eventName = displayLabel(category.title)
        )

        // For example, 6 loaded cards produce state with the first 4 cards and an extra count of
        // 2. Exactly 4 cards, or fewer, are passed through unchanged with no count.
        actionWithErrorHandler({
            val offer = offersUseCase.loadCategoryOffers(subscriptionManagementViewPagerItem).await()
            // Only the first four cards are shown; the rest are counted for the "more products" entry
            if (offer.cards.size > 4) {
                setState(OffersDetailCategory(offer.copy(cards = offer.cards.subList(0, 4)), offer.cards.size - 4))
            } else {
                setState(OffersDetailCategory(offer))
            }
        }, {
            setState(ContentState.ThrowableFailure(it))
        })
    }

    fun displayMoreProducts() {
        actionWithErrorHandler({
            // Loading is set first, so the screen shows a loading state during the reload. The
            // offers are fetched again because the state set by start holds only the first four
            // cards.
            setState(ContentState.Loading)
            val offer = offersUseCase.loadCategoryOffers(subscriptionManagementViewPagerItem).await()
            // allProducts = true with the full, untruncated card list.
            setState(OffersDetailCategory(offer, allProducts = true))
        }, {
            setState(ContentState.ThrowableFailure(it))
        })
    }

    /**
     * Recomputed from the use case on every read, not cached. When no category is selected it
     * throws IllegalStateException("missing category"). The tagging calls read it outside action,
     * so the exception escapes straight to the caller.
     */
    val category: OfferCategory
        get() = offersUseCase.getSelectedCategory() ?: error("missing category")
}
