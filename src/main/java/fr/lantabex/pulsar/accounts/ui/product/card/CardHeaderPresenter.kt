/*
 * Loads a card by its PFM id and turns it into the header model shown by CardDetailsView3, and
 * separately decides which menu tabs the view offers. start launches the header load through
 * subscribeSingle, which reports either the CardInformation or the error to the view. It then
 * shows tabs computed only from the configuration and CardInput. The header combines the masked
 * number added to the bank name, a balance from AccountsSynthesisProvider, and optional current
 * and next charge lines, where the next line depends on the current one.
 */
package fr.lantabex.pulsar.accounts.ui.product.card

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import unnamed.PfmCard
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.CardHeaderContract
import unnamed.CardDetailsView3
import unnamed.CardInformation
import unnamed.CardInput
import unnamed.CardMenuTab
import unnamed.DateFormats
import unnamed.ListUtils
import unnamed.Message
import unnamed.StringResources
import unnamed.AccountsSynthesisProvider
import unnamed.SynthesisPolicies
import unnamed.ContractAccountsRepository
import io.reactivex.rxjava3.core.Single

class CardHeaderPresenter(
        scheduler: SchedulerProvider,
        private val synthesisRepository: ContractAccountsRepository,
        private val configuration: AppConfiguration,
        private val synthesisHelper: AccountsSynthesisProvider,
        private val input: CardInput
) : BasePresenter<CardDetailsView3>(scheduler), CardHeaderContract {

    override fun start() {
        super.start()
        handleHeader()
        showActions()
    }

    /**
     * With an empty number, such as a card that has no pan, the bank message is returned
     * unchanged.
     */
    private fun addCardNumber(bank: Message, cardNumber: String): Message {
        return if (cardNumber.isNotEmpty()) {
            StringResources.fromResource(StringResources.bankWithCardNumber,
                                StringResources.fromText(cardNumber),
                                bank)
        } else {
            bank
        }
    }

    // Groups the number by four characters and shows the masked 'X' digits as bullets
    private fun formatCardNumber(number: String): String {
        // For example "1234XXXXXXXX5678" becomes "1234 •••• •••• 5678"; an empty string stays
        // empty.
        return number.chunked(4).joinToString(" ").replace('X', '\u2022')
    }

    private fun buildCardAmountLabel(card: PfmCard): Pair<Message, Amount>? {
        val currentChargingDate = card.currentChargingDate
        val currentAmount = card.currentIncur
        // Null unless a non-empty charging date and a current amount are both present; the date is
        // parsed from compact ISO form and formatted again for display.
        return if (currentChargingDate.isNullOrEmpty().not() && currentAmount != null) {
            Pair(StringResources.fromResource(StringResources.chargingDateLabel,
                                              ListUtils.parseDate(currentChargingDate,
                                                                     DateFormats.compactIsoDate
                                              ).format(DateFormats.shortDayMonthYearSlash)
                          ),
                          currentAmount
            )
        } else null
    }

    private fun buildNextIncurLabel(
            card: PfmCard,
            currentIncurDateAndAmount: Pair<Message, Amount>?): Pair<Message, Amount>? {
        val nextChargingDate = card.nextChargingDate
        val nextAmount = card.nextIncur
        // Hidden when the current and next amounts both equal zero. Also hidden when there is no
        // current line, even if a next date and amount exist, because the second branch requires
        // currentIncurDateAndAmount to be non-null.
        return if (currentIncurDateAndAmount?.second == Amount(0.0) && nextAmount == Amount(0.0)) {
            null
        } else if (currentIncurDateAndAmount != null && nextChargingDate.isNullOrEmpty()
                        .not() && nextAmount != null) {
            Pair(StringResources.fromResource(StringResources.chargingDateLabel,
                                              ListUtils.parseDate(nextChargingDate,
                                                                     DateFormats.compactIsoDate
                                              ).format(
                                                      DateFormats.shortDayMonthYearSlash)
                          ),
                          nextAmount
            )
        } else null
    }

    private fun handleHeader() {

        val header = synthesisRepository
                .getCardByPfmId(input.cardId)
                .flatMap { card ->
                    val maskedCardNumber = card.pan.orEmpty().let { formatCardNumber(number = it) }
                    // A missing bank name becomes empty text, so the result may show only the card
                    // number.
                    val bank = addCardNumber(card.bankName ?: StringResources.fromText(""), maskedCardNumber)
                    val balance = synthesisHelper.buildCardBalance(card)

                    val currentIncurDateAndAmount = buildCardAmountLabel(card)
                    val nextIncurDateAndAmount =
                            buildNextIncurLabel(card, currentIncurDateAndAmount)

                    Single.just(CardInformation(cardLabel = StringResources.fromText(card.label),
                                                bankAndCardNumber = bank,
                                                amount = balance,
                                                cardOwner = card.ownerName.orEmpty(),
                                                currentIncur = currentIncurDateAndAmount,
                                                nextIncur = nextIncurDateAndAmount
                    ))
                }

        // Both callbacks report to the view, so a failed lookup shows an error instead of a
        // header.
        subscribeSingle(header,
           onSuccess = { view.showHeader(headerInformation = it) },
           onError = { view.showError(error = it) }
        )
    }

    private fun showActions() {
        // TRANSACTIONS is always listed. MANAGE_CARD is listed only when card management is
        // enabled in the configuration, the card is active and it is not aggregated; otherwise the
        // null entry is dropped by listOfNotNull.
        val list = listOfNotNull(
                CardMenuTab.TRANSACTIONS,
                if (SynthesisPolicies.isCardManagementEnabled(configuration = configuration).not() ||
                    input.isCardActive.not() ||
                    input.isAggregated
                ) null else CardMenuTab.MANAGE_CARD)

        view.showTabs(list)
    }
}
