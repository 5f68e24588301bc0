/*
 * Drives a card list screen through states set on the base view model. init sets DefaultSink,
 * builds a list split into owned and third-party sections, then turns on search when the
 * configuration has that feature. updateCards reloads cards through the use case and then either
 * rebuilds the full list or filters it by the query text. Two flags are shared across calls:
 * queryEmpty picks the state onSearchClicked sets, and initializing makes updateCards return early
 * until init has asked for the first build. Each card item carries a mini-visual URL and a flag
 * saying whether the card can be extended.
 */
package fr.lantabex.pulsar.cards.ui.manage.list

import android.content.Context
import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase
import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.cards.ui.model.card.CardHolderMenuItem
import fr.lantabex.pulsar.cards.ui.model.card.toCardUi
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import java.time.LocalDate
import kotlinx.coroutines.rx3.await
import unnamed.AppConfiguration
import unnamed.CardFeature
import unnamed.CardListItem
import unnamed.DateManager
import unnamed.InitialState
import unnamed.DefaultSink
import unnamed.ModelSource
import unnamed.NoSearchResults
import unnamed.SearchEnabled
import unnamed.SearchWithEmptySearchText
import unnamed.SearchWithSearchText
import unnamed.TagCategory
import unnamed.ThrowableFailure
import unnamed.WithCards
import unnamed.WithCardsOnSearch
import unnamed.findCardsModule
import unnamed.getUrl
import unnamed.hasFeature
import unnamed.orFalse

internal class CardManageListViewModel(
    dispatcherProvider: ModelSource,
    private val useCase: CardUseCase,
    private val configuration: AppConfiguration,
    private val dateManager: DateManager
) : BaseViewModel(dispatcherProvider, InitialState) {

    /**
     * Holds whether the latest query or filter text was empty; it starts true, so focusing the
     * search box before any typing gives SearchWithEmptySearchText.
     */
    private var queryEmpty = true
    /**
     * Stays true until init has called buildModels; while it is true, updateCards only records
     * whether the query is empty.
     */
    private var initializing: Boolean = true

    fun init() {
        action {
            setState(DefaultSink)
            buildModels()
            initializing = false
            if (configuration.hasFeature(CardFeature.CARD_FEATURE_LIST_SEARCH)) {
                setState(SearchEnabled)
            }
            // The result of this feature check is not used
            configuration.hasFeature(CardFeature.CARD_FEATURE_ECB)
        }
    }

    /**
     * An empty card list is reported as a ThrowableFailure, the same kind of state as a thrown
     * error, not as an empty list.
     */
    private fun buildModels() {
        actionWithErrorHandler(
            action = {
                val cards = useCase.getCards().map { it.toCardUi() }
                if (cards.isNotEmpty()) {
                    // The owned section always comes before the third-party one; a holder type
                    // with no cards adds neither a title nor items.
                    val modelList = buildHolderItems(cards, CardHolderMenuItem.OWNED) +
                        buildHolderItems(cards, CardHolderMenuItem.THIRD_PARTY)
                    setState(WithCards(modelList))
                } else {
                    setState(ThrowableFailure(Throwable(message = "empty card list")))
                }
            },
            onError = { error ->
                setState(ThrowableFailure(error))
            }
        )
    }

    fun updateCards(query: CharSequence, context: Context) {
        actionWithErrorHandler(
            action = {
                queryEmpty = query.isEmpty()
                if (initializing) return@actionWithErrorHandler
                setState(DefaultSink)
                useCase.loadCardsForList().await()
                if (queryEmpty.not()) {
                    filterCardsByQuery(query.toString(), context)
                } else {
                    buildModels()
                }
            },
            onError = { error ->
                setState(ThrowableFailure(error))
            }
        )
    }

    /**
     * Unlike updateCards, this filters the cards already held by the use case and does not reload
     * them.
     */
    fun filterCardsByQuery(filter: String, context: Context) {
        action {
            queryEmpty = filter.isEmpty()
            val cards = useCase.getCards().map { it.toCardUi() }
            if (cards.isEmpty()) {
                setState(ThrowableFailure(Throwable(message = "empty card list")))
                return@action
            }

            // Holder name, status label and product label match case-insensitively, while the last
            // PAN digits match case-sensitively; for example, filter "12" keeps a card whose last
            // digits contain "12".
            val filteredCards = cards.filter { card ->
                card.holder.holderName.contains(filter, true) || card.lastPanNumbers().contains(filter) ||
                    card.cardStatus.statusLabel.resolveToString(context).contains(filter, true) ||
                    card.productLabel.contains(filter, true)
            }

            if (filteredCards.isEmpty()) {
                setState(NoSearchResults)
            } else {
                val modelList = buildHolderItems(filteredCards, CardHolderMenuItem.OWNED) +
                    buildHolderItems(filteredCards, CardHolderMenuItem.THIRD_PARTY)
                setState(WithCardsOnSearch(modelList))
            }
        }
    }

    /**
     * When the box loses focus, no state is set.
     */
    fun onSearchClicked(hasFocus: Boolean) {
        action {
            if (hasFocus && queryEmpty) {
                setState(SearchWithEmptySearchText)
            } else if (hasFocus) {
                setState(SearchWithSearchText)
            }
        }
    }

    private fun buildHolderItems(
        cards: List<Card>,
        holderType: CardHolderMenuItem
    ): List<CardListItem> = mutableListOf<CardListItem>().apply {
        if (cards.any { it.holder.userTypeCode == holderType.code }) {
            CardListItem.TitleItem(holderType.label).also(::add)
            val filteredCards = cards.filter { it.holder.userTypeCode == holderType.code }
            filteredCards.forEach {
                // The URL is the cards module base URL for CARD_MINI_VISUAL, then the visual name,
                // then ".mini.png"; visual name "gold" gives the base followed by "gold.mini.png".
                val cardMiniVisual = "${configuration.findCardsModule().getUrl(TagCategory.CARD_MINI_VISUAL)}${it.visualName}.mini.png"
                CardListItem.CardItem(it, cardMiniVisual, it.getExpirationLocalDate().isExtendable(it.cardStatus.statusCode)).also(::add)
            }
        }
    }

    /**
     * A null date counts as invalid through orFalse; today's date counts as valid, because only
     * dates before today fail.
     */
    private fun LocalDate?.isDateValid(): Boolean {
        return this?.let { !dateManager.isBeforeToday(it) }.orFalse()
    }

    /**
     * A card is extendable only when its expiration date is still valid and its status code allows
     * extension.
     */
    private fun LocalDate?.isExtendable(statusCode: CardStatusCode): Boolean {
        return this.isDateValid() && statusCode.extendedEnabled
    }

    companion object
}
