package unnamed

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.TransferWiseSimulatorCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.TransferWiseSimulatorInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.currencies.CurrenciesTransferWiseRia
import fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.faq.FaqTransferWiseRia
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * Maps the Wise currencies, FAQ and quote simulator payloads to their domain models and back.
 * A missing text is empty, a missing flag false, a missing amount 0.
 */
class TransferWiseMapper {

    fun toOffers(currencies: CurrenciesTransferWiseRia): CurrenciesEntity = CurrenciesEntity(
        default = currencies.default.orEmpty(),
        currencies = currencies.currencies.orEmpty().map {
            CurrencyEntity(
                code = it.code.orEmpty(),
                imageName = it.imageName.orEmpty(),
                label = it.label.orEmpty(),
                isPopular = it.isPopular ?: false,
                isDisplayed = it.isDisplayed ?: false
            )
        }
    )

    /** Only the side the user fixed is sent: the debited amount for a debtor quote, else the credited one. */
    fun toSimulatorRequest(quote: WiseQuote): TransferWiseSimulatorInteractionBapi = TransferWiseSimulatorInteractionBapi(
        characteristics = TransferWiseSimulatorCharacteristicsBapi(
            debitedAmount = if (quote.isDebtor) quote.sourceAmount.toBapi() else null,
            creditedAmount = if (quote.isDebtor) null else quote.targetAmount.toBapi(),
            currencyCreditedCode = quote.targetAmount.currency
        )
    )

    fun toQuote(simulation: TransferWiseSimulatorInteractionBapi): WiseQuote {
        val characteristics = simulation.characteristics
        return WiseQuote(
            sourceAmount = characteristics?.debitedAmount.toAmount(),
            targetAmount = characteristics?.creditedAmount.toAmount(characteristics?.currencyCreditedCode),
            feeAmount = characteristics?.fee.toAmount(),
            changeRate = characteristics?.changeRate ?: 0.0
        )
    }

    fun toFaq(faq: FaqTransferWiseRia): FaqSection = FaqSection(
        title = faq.title.orEmpty(),
        topics = faq.topics.orEmpty().map { FaqWiseTopicEntity(it.title.orEmpty(), it.content.orEmpty()) }
    )

    private fun Amount.toBapi() = AmountBapi(amount, currency)

    private fun AmountBapi?.toAmount(currencyCode: String? = null): Amount =
        Amount(this?.value ?: 0.0, currencyCode ?: this?.currencyCode ?: Amount().currency)
}
