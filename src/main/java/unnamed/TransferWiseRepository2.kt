/*
 * Quote repository for international transfers that calls one of two remote facades and converts
 * each response with the mapper; getOffers and getProfiles read currencies and the FAQ, and
 * updateQuote sends a simulation.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.TransferWiseSimulatorInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.currencies.CurrenciesTransferWiseRia
import fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.faq.FaqTransferWiseRia
import io.reactivex.rxjava3.core.Single

class TransferWiseRepository2(
        private val apiFacade: TransferResourceRepository,
        private val riaApiFacade: TransferWiseRepository,
        private val wiseMapper: TransferWiseMapper
) : QuoteRepository {

    override fun getOffers(): Single<CurrenciesEntity> {
        return riaApiFacade.fetchCurrencies().map { it: CurrenciesTransferWiseRia -> wiseMapper.toOffers(it) }
    }

    /**
     * The quote is mapped to a simulator request before the call, and the simulator's reply is
     * mapped back into a new WiseQuote.
     */
    override fun updateQuote(quote: WiseQuote): Single<WiseQuote> {
        return apiFacade.simulateTransferWiseQuote(wiseMapper.toSimulatorRequest(quote))
                .map { resultQuote: TransferWiseSimulatorInteractionBapi -> wiseMapper.toQuote(resultQuote) }
    }

    override fun getProfiles(): Single<FaqSection> {
        return riaApiFacade.fetchFaq().map { it: FaqTransferWiseRia -> wiseMapper.toFaq(it) }
    }
}
