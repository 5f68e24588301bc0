/*
 * Loads the outstanding amounts of every card on one account and turns them into rows grouped by
 * month period. start fetches the cards, and groupByPeriod makes one row for each complete
 * outstanding amount, keyed by its period. buildListItems then lays the groups out as next month,
 * current month and previous month, each behind a header. An empty grouping shows an empty-state
 * message instead, and a failed fetch shows the generic error.
 */
package fr.lantabex.pulsar.accounts.ui.incur

import fr.lantabex.pulsar.sdk.domain.model.isClassicSynthesis
import java.time.LocalDate
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.CardLight
import unnamed.ColoredAmount
import unnamed.FeatureScreen
import unnamed.IncurAccountsView
import unnamed.Message
import unnamed.MessageOptions
import unnamed.MonthPeriod
import unnamed.OutstandingCardRepository
import unnamed.PluralsRes
import unnamed.SchedulerProvider
import unnamed.SelectionView
import unnamed.StringRes
import unnamed.formatDate
import unnamed.hasFeature
import unnamed.StringResources
import unnamed.message

internal class CardIncurPresenter(
    scheduler: SchedulerProvider,
    private val accountId: String,
    private val configuration: AppConfiguration,
    private val cardBapiRepository: OutstandingCardRepository
) : BasePresenter<IncurAccountsView>(scheduler), SelectionView {

    /**
     * True unless the configuration is a classic synthesis without the classic credit-card
     * transaction list feature. The result decides whether each row allows details.
     */
    private fun shouldShowTransactionList(): Boolean {
        return !configuration.isClassicSynthesis || configuration.hasFeature(FeatureScreen.CLASSIC_CREDIT_CARD_TRANSACTION_LIST)
    }

    /* SelectionView */
    override fun start() {
        super.start()

        cardBapiRepository.fetchOutstandingCards(accountId).handleSubscription(
            onSuccess = { cards ->
                val cardsWithIncurByPeriod = cards.groupByPeriod()

                if (cardsWithIncurByPeriod.isEmpty()) {
                    // Also reached when cards exist but none has an amount with a value, a date
                    // and a period.
                    view.displayGenericMessage(
                        messageOptions = MessageOptions(
                            title = message(StringRes.incur_empty_title),
                            message = message(StringRes.incur_empty_message)
                        )
                    )
                } else {
                    view.showAccounts(accounts = cardsWithIncurByPeriod.buildListItems())
                }
            },
            onError = { view.displayGenericError(it) }
        )
    }

    private fun buildPeriodTitle(
        incurDate: LocalDate,
        period: MonthPeriod
    ): Message {
        val text = incurDate.formatDate()

        // Only the previous month gets its own wording; current and next month both use the
        // upcoming text.
        return if (period == MonthPeriod.PREVIOUS_MONTH) {
            message(
                StringRes.incur_period_previous_month,
                text
            )
        } else {
            message(
                StringRes.incur_period_upcoming,
                text
            )
        }
    }

    private fun List<CardLight>.groupByPeriod(): Map<MonthPeriod, List<IncurListItem.IncurUIModel>> {
        // Folds the amounts of every card into one mutable map, so a card with amounts in two
        // periods yields a row in each.
        return fold(mutableMapOf<MonthPeriod, MutableList<IncurListItem.IncurUIModel>>()) { initial, card ->
            card.outstandingAmounts.forEach { outstandingAmount ->
                val amount = outstandingAmount.getAmount()
                val incurDate = outstandingAmount.getDate()
                val incurPeriod = outstandingAmount.getPeriod()

                // An amount missing any of these three values is dropped without a row, and the
                // screen carries on.
                if (amount != null && incurDate != null && incurPeriod != null) {
                    // The card number shows the last four characters of the pan, so a
                    // sixteen-digit pan gives its final four digits; a null pan passes null to the
                    // format.
                    val incurListItem = IncurListItem.IncurUIModel(
                        incurId = card.id.orEmpty(),
                        cardImageId = card.type.icon,
                        cardNumber = message(
                            StringRes.incur_card_ending,
                            card.pan?.takeLast(n = 4)
                        ),
                        cardLabel = card.label,
                        cardOwner = card.ownerName.orEmpty(),
                        cardBalance = ColoredAmount(
                            amount = amount,
                            colorAttr = android.R.attr.textColorPrimary
                        ),
                        incurPeriod = incurPeriod,
                        date = buildPeriodTitle(
                            incurDate = incurDate,
                            period = incurPeriod
                        ),
                        areDetailsEnabled = shouldShowTransactionList()
                    )

                    // getOrDefault does not store the new list, so the write-back below is what
                    // creates the entry for a period seen for the first time.
                    val cardList = initial.getOrDefault(
                        key = incurPeriod,
                        defaultValue = mutableListOf()
                    )

                    cardList.add(element = incurListItem)
                    initial[incurPeriod] = cardList
                }
            }

            initial
        }
    }

    private fun Map<MonthPeriod, List<IncurListItem.IncurUIModel>>.buildListItems(): List<IncurListItem> {
        return buildList {
            // Only these three periods are read, so rows under any other key are left out. The
            // next-month and previous-month headers are pluralized by their row count, so three
            // rows pick the plural form for three; the current-month header is fixed text.
            this@buildListItems[MonthPeriod.NEXT_MONTH]?.let {
                add(
                    element = IncurListItem.SectionUIModel(text = StringResources.fromPlurals(PluralsRes.incur_section_next_month, it.size))
                )
                addAll(elements = it)
            }
            this@buildListItems[MonthPeriod.CURRENT_MONTH]?.let {
                add(
                    element = IncurListItem.SectionUIModel(text = message(StringRes.incur_section_current_month))
                )
                addAll(elements = it)
            }
            this@buildListItems[MonthPeriod.PREVIOUS_MONTH]?.let {
                add(
                    element = IncurListItem.SectionUIModel(text = StringResources.fromPlurals(PluralsRes.incur_section_previous_month, it.size))
                )
                addAll(elements = it)
            }
        }
    }
}
