/*
 * As a TypeReference subclass, it gives Jackson the PrepareHistoryDownloadResponseBapi type at
 * runtime.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.historydownload.PrepareHistoryDownloadResponseBapi

class PrepareHistoryTypeRef :
    TypeReference<PrepareHistoryDownloadResponseBapi>()
