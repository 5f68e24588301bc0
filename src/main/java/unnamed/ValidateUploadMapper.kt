package unnamed

import fr.lantabex.pulsar.comm.bapi.model.documentocr.validateupload.ValidateUploadBapi
import fr.lantabex.pulsar.comm.bapi.model.documentocr.validateupload.ValidateUploadResponseBapi

internal object ValidateUploadMapper {
    /**
     * Unwraps the response to its validateUpload, passed through required().
     */
    fun map(it: ValidateUploadResponseBapi): ValidateUploadBapi =
        it.validateUpload.required()
}
