/*
 * Unwraps a prepare-upload response to its prepareUpload payload through required();
 * DocumentOcrService.prepareUpload uses it as its map step.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.documentocr.prepareupload.PrepareUploadBapi
import fr.lantabex.pulsar.comm.bapi.model.documentocr.prepareupload.PrepareUploadResponseBapi

internal object PrepareUploadMapper {
    fun map(it: PrepareUploadResponseBapi): PrepareUploadBapi =
        it.prepareUpload.required()
}
