package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.historydownload.LastDownloadHistoryViewIdentityBapi

data class LastDownloadHistoryView(
    val userId: String? = null,
    val pfmContractId: String? = null,
    val pfmCardId: String? = null,
    val pfmIdType: ShortTypologyBapi? = null,
    val downloadDate: String? = null
) {
    /**
     * Only the nested id of userId is kept. A type is always created, with a null code and
     * label when the source type is null.
     */
    constructor(lastDownloadHistoryViewIdentityBapi: LastDownloadHistoryViewIdentityBapi) :
            this(downloadDate = lastDownloadHistoryViewIdentityBapi.downloadDate,
                userId = lastDownloadHistoryViewIdentityBapi.userId?.id,
                pfmContractId = lastDownloadHistoryViewIdentityBapi.pfmContractId.toString(),
                pfmCardId = lastDownloadHistoryViewIdentityBapi.pfmCardId.toString(),
                pfmIdType = ShortTypologyBapi(lastDownloadHistoryViewIdentityBapi.pfmIdType?.code,lastDownloadHistoryViewIdentityBapi.pfmIdType?.label))
}
