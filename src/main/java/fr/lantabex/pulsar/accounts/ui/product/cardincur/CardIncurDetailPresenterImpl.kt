package fr.lantabex.pulsar.accounts.ui.product.cardincur

import unnamed.isCardIncurDetailLoadBank
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionBapiUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import unnamed.Account
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.CardInCurProductView
import unnamed.CardIncurInformation
import unnamed.CardIncurInput
import unnamed.CardLight
import unnamed.DateManager
import unnamed.formatDayMonthYearWithSlashes
import unnamed.Message
import unnamed.MonthPeriod
import unnamed.OutstandingCardRepository
import unnamed.PaginatedPresenter
import unnamed.R
import unnamed.ContractAccountsRepository
import unnamed.TransactionLight
import unnamed.TransactionUiModel
import unnamed.placeholderBalance
import unnamed.resolveStatusLabel
import unnamed.messageOf
import unnamed.toHeaderBalance

class CardIncurDetailPresenterImpl(
    scheduler: SchedulerProvider,
    private val synthesisRepository: ContractAccountsRepository,
    private val cardRepository: OutstandingCardRepository,
    private val transactionListLightUseCase: TransactionBapiUseCase,
    private val dateManager: DateManager,
    private val configuration: AppConfiguration,
    private val incurInput: CardIncurInput
) : BasePresenter<CardInCurProductView>(
    scheduler,
), CardIncurDetailPresenter {

    override var page = 0
    override var hasNextPage = true
        private set
    /**
     * Set after the first successful response. After that, each load first shows the current rows
     * plus a trailing placeholder while the fetch runs.
     */
    private var loaded = false
    private var items: List<CardIncurItem> = emptyList()

    override fun start() {
        super.start()
        handleHeader()
        loadTransactions()
    }

    override fun loadTransactions() {
        if (loaded) view.showCards(items + CardIncurItem.PlaceholderItem)
        transactionListLightUseCase.getCardTransactions(
            incurInput.incurId,
            incurInput.incurPeriod.code,
            page
        ).subscribeTo(
            {
                loaded = true
                // first is the next-page flag and second is the page of transactions.
                hasNextPage = it.first
                when (val list = buildItems(it.second)) {
                    // null means at least one transaction lacked an amount, an id or a date, so
                    // the whole page is shown as an error.
                    null -> view.showLoading()
                    else -> {
                        if (list.isEmpty()) {
                            // An empty page leaves items unchanged and shows the no-data panel.
                            view.showMessage()
                        } else {
                            items = list
                            view.showCards(items)
                        }
                    }
                }
            },
            {
                view.showLoading()
            }
        )
    }

    override fun loadNextPage(active: Boolean) {
        super<CardIncurDetailPresenter>.loadNextPage(active)
    }

    private fun handleHeader() {
        // The bank name is only fetched when the policy allows it. Otherwise messageOf("") is
        // used, which buildAccountLabel treats as having no bank.
        val accountLabel =
            if (configuration.isCardIncurDetailLoadBank) synthesisRepository.getAccountByCoreId(
                incurInput.accountCoreId
            ).map(AccountLabelMapper)
            else Single.just(messageOf(""))
        val header = Single.zip(
            accountLabel,
            cardRepository.fetchOutstandingCards(incurInput.accountCoreId),
            HeaderCombiner
        ).map {
            val (bank, cards) = it

            // first throws NoSuchElementException when no card has incurId, which fails the header
            // Single.
            val card = cards.first { card -> card.id == incurInput.incurId }
            val maskNumber = maskCardNumber(card.pan.orEmpty())
            val cardAndBank = buildAccountLabel(bank, maskNumber)

            // Falls back to defaultHeaderBalance when toHeaderBalance returns null.
            val balance =
                card.findOutstandingAmount(incurInput.incurPeriod).getAmount().toHeaderBalance(
                    android.R.attr.textColorPrimary
                ) ?: placeholderBalance()
            val periodLabel = buildPeriodLabel(card, incurInput.incurPeriod)
            return@map CardIncurInformation(card.label, cardAndBank, balance, periodLabel, card.ownerName)
        }

        header.subscribeTo({
            view.showCardDetails(it)
        })
    }

    /**
     * No card number gives the bank alone, and an empty bank gives the masked number alone.
     * Otherwise both are formatted, e.g. "1234 •••• •••• 5678" with the bank name.
     */
    private fun buildAccountLabel(bank: Message, maskNumber: String) =
        if (maskNumber.isEmpty()) bank else if (bank == messageOf("") && maskNumber.isNotEmpty()) {
            messageOf(maskNumber)
        } else messageOf(R.string.card_incur_bank_and_card_number, messageOf(maskNumber), bank)

    private fun buildItems(items: List<TransactionLight>) =
        items.sortedByDescending { it.postingDate }.toItems()

    private fun buildPeriodLabel(card: CardLight, period: MonthPeriod): Message? {
        // Without a date on the outstanding amount there is no period label.
        return card.findOutstandingAmount(period).getDate()?.let {
            val periodDate = it.formatDayMonthYearWithSlashes()
            if (period == MonthPeriod.PREVIOUS_MONTH) {
                messageOf(R.string.card_incur_previous_month_date, periodDate)
            } else {
                messageOf(R.string.card_incur_current_month_date, periodDate)
            }
        }
    }

    // Returns null as soon as one transaction lacks an amount, an id or a date
    private fun List<TransactionLight>.toItems(): List<CardIncurItem>? {
        // toSet keeps the first occurrence of equal items. For example, [S, T1, S, T2] with the
        // same status label becomes [S, T1, T2], so each label heads its group once.
        return mapNotNull {
            val amount = it.amount
            val id = it.id
            val date = it.postingDate
            if (amount == null || id == null || date == null) return null

            val section = CardIncurItem.Section(resolveStatusLabel(dateManager, date))
            val txItem = CardIncurItem.Transaction(TransactionUiModel(it.label, amount, id, date))
            listOf(section, txItem)
        }.flatten().toSet().toList()
    }

    // Groups the digits by four and shows hidden digits as bullets
    private fun maskCardNumber(number: String) =
        number.chunked(
            4
        ).joinToString(" ").replace('X', '\u2022')

    private object AccountLabelMapper : Function<Account, Message> {
        override fun apply(t: Account): Message {

            return t.bankName
        }
    }

    /**
     * Pairs the two results so the map step can destructure them.
     */
    private object HeaderCombiner :
        BiFunction<Message, List<CardLight>, Pair<Message, List<CardLight>>> {
        override fun apply(b: Message, c: List<CardLight>): Pair<Message, List<CardLight>> {

            return Pair(b, c)
        }
    }
}
