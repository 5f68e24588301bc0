/*
 * Drives an offers search screen: start() loads the offers for the view-pager item once, then
 * onSearchTextChanged publishes the typed text, waits 300 ms and filters those offers. A card
 * matches on its title or description, ignoring case and accents, or on its link, ignoring case.
 * Each new text change cancels the pending search job, so only the latest text is filtered. The
 * searched text is kept in a state flow so the analytics tag sent after an autocomplete click
 * carries it. onProductClicked turns a card into a navigation effect, choosing between an in-app
 * deep link and a web URL.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.offers.search

import androidx.lifecycle.viewModelScope
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import unnamed.AnalyticsTagger
import unnamed.CustomerLabelResolver
import unnamed.DeepLinkParser
import unnamed.DeeplinkDestination
import unnamed.ModelSource
import unnamed.NavigateToProductWithUrl
import unnamed.NavigateToProductWithDeeplinkFromSearch
import unnamed.NavigationKey
import unnamed.OffersCardEntity
import unnamed.OffersEntity
import unnamed.InitialState
import unnamed.OffersSearchModelState
import unnamed.OffersSearchData
import unnamed.OffersViewModel
import unnamed.SubscriptionManagementViewPagerItem
import unnamed.ThrowableFailure
import unnamed.stripAccents
import unnamed.toLowerFrench

internal class OffersSearchViewModel(
    dispatcherProvider: ModelSource,
    private val offersUseCase: OffersViewModel,
    private val deepLinkHandler: DeepLinkParser,
    private val tagManager: AnalyticsTagger,
    private val subscriptionManagementViewPagerItem: SubscriptionManagementViewPagerItem,
) : BaseViewModel(dispatcherProvider, InitialState) {

    companion object {}

    /**
     * Holds the running debounce-and-filter coroutine; it is replaced on each text change and
     * cancelled in onCleared.
     */
    private var searchJob: Job? = null
    /**
     * Set only by start(); a search of three or more characters reads it only once start() has
     * loaded it.
     */
    private lateinit var allOffersEntity: OffersEntity

    /**
     * Last text actually searched (the typed text, or the default when that is empty); only
     * trackSearchEvent reads it.
     */
    private val searchText = MutableStateFlow("")

    /**
     * On success an empty card list is shown; on failure the throwable becomes a ThrowableFailure
     * state and allOffersEntity stays unset, so later searches find no cards.
     */
    fun start() {
        actionWithErrorHandler(
            action = {
                allOffersEntity =
                    offersUseCase
                        .loadOffersByType(subscriptionManagementViewPagerItem)
                        .await()
                setState(OffersSearchModelState(offersCardList = mutableListOf()))
            },
            onError = { throwable ->
                setState(ThrowableFailure(throwable))
            }
        )
    }

    /**
     * Returns null when the parsed deep link matches no DeeplinkDestination.
     */
    fun getNavigationKey(link: String): NavigationKey? {
        val parsedDeepLink = deepLinkHandler.parseDeepLink(link)
        val destination = DeeplinkDestination.findDeeplink(parsedDeepLink.deeplink, parsedDeepLink.parameters)
        return destination?.key
    }

    fun onProductClicked(offersCardEntity: OffersCardEntity) {
        action {
            // Non-null only for a non-empty deep link that the parser can handle.
            val deeplink =
                offersCardEntity
                    .deepLink
                    .takeIf { it.isNotEmpty() && deepLinkHandler.canHandle(it) }
            when {
                deeplink != null -> {
                    sendEffect(
                        NavigateToProductWithDeeplinkFromSearch(
                            title = offersCardEntity.title,
                            deepLink = deeplink
                        )
                    )
                }

                // A non-empty deep link the parser cannot handle is opened as a URL with the card
                // header; an empty deepLink falls to else, which opens the card's link field
                // instead.
                offersCardEntity.deepLink.isNotEmpty() &&
                        !deepLinkHandler.canHandle(offersCardEntity.deepLink) -> {
                    sendEffect(
                        NavigateToProductWithUrl(
                            title = offersCardEntity.title,
                            url = offersCardEntity.deepLink,
                            header = offersCardEntity.headerMobile
                        )
                    )
                }

                else -> {
                    sendEffect(
                        NavigateToProductWithUrl(
                            title = offersCardEntity.title,
                            url = offersCardEntity.link,
                            header = offersCardEntity.headerMobile
                        )
                    )
                }
            }
        }
    }

    fun onSearchTextChanged(
        offersSearchScreenDataHolder: OffersSearchData,
        offersCardEntities: List<OffersCardEntity> = emptyList(),
        isAutoCompleteTextClicked: Boolean,
    ) {
        // Cancelling first means text arriving within 300 ms drops the earlier search, so typing
        // "abc" quickly filters only once.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // State is set at once with the caller's cards, so the field and list update before
            // the debounce.
            setState(
                OffersSearchModelState(
                    data = OffersSearchData(
                        defaultSearchText = offersSearchScreenDataHolder.defaultSearchText,
                        searchText = offersSearchScreenDataHolder.searchText
                    ),
                    offersCardList = offersCardEntities.toMutableList(),
                    isAutoCompleteTextClicked = isAutoCompleteTextClicked,
                )
            )
            // Debounce before filtering
            delay(300)
            filterOffersByTitleOrDescriptionOrLink(offersSearchScreenDataHolder, isAutoCompleteTextClicked)
        }
    }

    private suspend fun filterOffersByTitleOrDescriptionOrLink(
        offersSearchScreenDataHolder: OffersSearchData,
        isAutoCompleteTextClicked: Boolean,
    ) {
        val offersCardEntityList: MutableList<OffersCardEntity> = mutableListOf()
        // Empty typed text falls back to defaultSearchText.
        val textToSearch = offersSearchScreenDataHolder.searchText
            .ifEmpty { offersSearchScreenDataHolder.defaultSearchText }
        this.searchText.value = textToSearch

        // Text shorter than three characters, or a search before the offers have loaded, skips
        // filtering; for example, "ab" yields an empty list.
        if (textToSearch.isNotEmpty() && textToSearch.length >= 3 && ::allOffersEntity.isInitialized) {
            allOffersEntity.categories.forEach { offersCategoryEntity ->
                offersCategoryEntity.cards?.filter {
                    // Both sides are lowercased with French rules and stripped of accents, so
                    // "Télé" matches the title "television".
                    val title = it.title
                        .toLowerFrench()
                        .stripAccents()
                        .contains(textToSearch.toLowerFrench().stripAccents(), ignoreCase = true)
                    val description = it.description
                        .toLowerFrench()
                        .stripAccents()
                        .contains(textToSearch.toLowerFrench().stripAccents(), ignoreCase = true)
                    // The link is compared without accent stripping and ignores only case.
                    val deepLinkContained = it.link.contains(
                        other = textToSearch,
                        ignoreCase = true
                    )
                    title || description || deepLinkContained
                }?.let { offersCardEntityList.addAll(it) }
            }
        } else {
            // This empty list is published at once, then replaced by the final state below.
            setState(OffersSearchModelState(offersCardList = offersCardEntityList))
        }
        // Tagging runs only for autocomplete clicks, after searchText has been updated.
        if (isAutoCompleteTextClicked) {
            trackSearchEvent()
        }
        // The final state sets isSearchLoading to true and keeps the typed searchText rather than
        // the default.
        setState(
            OffersSearchModelState(
                data = offersSearchScreenDataHolder.copy(
                    isSearchLoading = true,
                    searchText = offersSearchScreenDataHolder.searchText
                ),
                offersCardList = offersCardEntityList,
                isAutoCompleteTextClicked = isAutoCompleteTextClicked,
            )
        )
    }

    /**
     * Home page name used by the search tag, built from CustomerLabelResolver.resolveLabel for the
     * current item and offer type.
     */
    fun buildHomePageName(): String =
        "espace souscrire : home " + CustomerLabelResolver.resolveLabel(
            subscriptionManagementViewPagerItem,
            offersUseCase.getOfferType()
        )

    /**
     * Page type for the search tag, built with CustomerLabelResolver.getLabel rather than
     * resolveLabel.
     */
    fun buildPageName(): String =
        "espace souscrire : " + CustomerLabelResolver.getLabel(
            subscriptionManagementViewPagerItem,
            offersUseCase.getOfferType()
        )

    /**
     * The keyword is normalized the same way as the filter text, and it is sent with an empty
     * custom prefix.
     */
    private fun trackSearchEvent() {
        tagManager.tag(
            "espacesouscrire_application_Clickevent_ecranhomerecherche",
            *arrayOf(
                "search.keyword" to searchText.value
                    .toLowerFrench()
                    .stripAccents(),
                "pages.pageName" to buildHomePageName(),
                "pages.pageType" to buildPageName()
            ),
            customPrefix = ""
        )
    }

    /**
     * Stops any pending search when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        searchJob?.cancel()
    }
}
