/*
 * Jackson type reference that tells the data source to deserialize PrepareRibDownloadResponseBapi.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.bapi.model.ribdownload.PrepareRibDownloadResponseBapi

public class PrepareRibDownloadResponseTypeRef : TypeReference<PrepareRibDownloadResponseBapi>()
