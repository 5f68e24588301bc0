/*
 * As a TypeReference subclass, it lets Jackson see the LastHistoryDownloadViewsBapi type at
 * runtime.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.historydownload.LastHistoryDownloadViewsBapi

class LastHistoryViewsTypeRef :
    TypeReference<LastHistoryDownloadViewsBapi>()
