package unnamed

import fr.lantabex.pulsar.comm.bapi.model.pendingtray.SearchPendingTraysValuationV1ResponseBapi
import io.reactivex.rxjava3.functions.Function

/**
 * Maps [SearchPendingTraysValuationV1ResponseBapi] to [PendingInformation] with the first counter value.
 */
class ValuationCounterMapper : Function<SearchPendingTraysValuationV1ResponseBapi, PendingInformation> {

    @Throws(Exception::class)
    override fun apply(pendingTrayResult: SearchPendingTraysValuationV1ResponseBapi): PendingInformation {
        return pendingTrayResult.toCounter()
    }

    private fun SearchPendingTraysValuationV1ResponseBapi.toCounter(): PendingInformation {
        // Only the first counter is read. A missing level or an empty counters list gives a
        // null counter.
        return PendingInformation(valuation?.characteristics?.counters?.firstOrNull()?.counter)
    }
}
