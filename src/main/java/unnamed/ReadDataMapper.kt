/*
 * Unwraps a read-data response to its documentOcrRequest payload through required();
 * DocumentOcrService.getDocumentOcrRequest uses it as its map step.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.documentocr.getreaddata.DocumentOcrRequestBapi
import fr.lantabex.pulsar.comm.bapi.model.documentocr.getreaddata.DocumentOcrRequestResponseBapi

internal object ReadDataMapper {
    fun map(it: DocumentOcrRequestResponseBapi): DocumentOcrRequestBapi =
        it.documentOcrRequest.required()
}
