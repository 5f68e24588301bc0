package fr.lantabex.pulsar.docupload.ui.documentselection

import android.graphics.Bitmap
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import java.io.File
import java.io.InputStream
import unnamed.BitmapUtils
import unnamed.ContentState
import unnamed.DimensionCalculator
import unnamed.DocUploadData
import unnamed.DocumentPickErrors
import unnamed.DocumentSelectionSideEffects
import unnamed.DocumentSelectionState
import unnamed.DocUploadFileFormat
import unnamed.FileHelper
import unnamed.ImageDocument
import unnamed.ModelSource
import unnamed.NoOpProvider
import unnamed.NoneImplementation
import unnamed.PickDocumentRequest
import unnamed.PreVisualizeDocumentState
import unnamed.TransmitDocument

/**
 * `ViewModel` associé à la page de sélection de documents.
 * Cette classe gère l'ajout de nouvelles sélections au document et la création des `File` associés
 * aux `Bitmap` issues de la caméra ainsi que la transmission vers la page suivante.
 *
 * @param dispatcherProvider Implémentation d'un [ModelSource]
 * @param fileHelper Wrapper permettant la création de [File] à partir d'[InputStream] ou de [Bitmap].
 * @param bitmapUtils Wrapper utilitaire à la transformation d'un [Bitmap]
 * @param data Données générales du parcours de transmission de documents.
 */
internal class DocumentSelectionViewModel(
    dispatcherProvider: ModelSource,
    private val fileHelper: FileHelper,
    private val bitmapUtils: BitmapUtils,
    data: DocUploadData
) : BaseViewModel(
    dispatcherProvider = dispatcherProvider,
    defaultState = DocumentSelectionState(
        data = data
    )
) {
    /**
     * États d'une validation d'une sélection de document.
     */
    enum class PickStatus {
        /**
         * Tout c'est bien passé
         */
        SUCCESS,

        /**
         * Le document est trop gros (> 20 971 520 octets).
         */
        ERROR_SIZE,

        /**
         * Le document a une image trop petite (width et height < 600 px).
         */
        ERROR_RESOLUTION
    }

    companion object {
        private val SUPPORTED_MIME_TYPES = listOf(
            "image/jpeg",
            "image/png",
            "application/pdf",
        )
    }

    /**
     * Ajout de nouveaux documents à la pile des documents actuels.
     * S'il y a eu une erreur alors un effet est envoyé.
     */
    fun addDocumentPicks(documentPicks: List<DocumentPick>) {
        // Each pick is paired with its status. A successful bitmap pick may hold a resized copy,
        // and that copy is what gets saved.
        val pickStatus = documentPicks.map { documentPick ->
            when (documentPick) {
                is DocumentPick.DocumentBitmapPick -> checkBitmapPick(documentPick)
                is DocumentPick.DocumentStreamPick -> checkStreamPick(documentPick)
            }
        }
        val pickErrorSize = pickStatus.filter { it.second == PickStatus.ERROR_SIZE }
        val pickErrorResolution = pickStatus.filter { it.second == PickStatus.ERROR_RESOLUTION }
        val pickSuccess = pickStatus.filter { it.second == PickStatus.SUCCESS }

        // A mixed batch sends one error effect listing the rejected picks and still adds the
        // accepted ones.
        if (pickErrorSize.isNotEmpty() || pickErrorResolution.isNotEmpty()) {
            action {
                val sizeErrors = pickErrorSize.map { it.first }
                val resolutionErrors = pickErrorResolution.map { it.first }
                sendEffect(
                    DocumentPickErrors(
                        sizeErrors = sizeErrors,
                        resolutionErrors = resolutionErrors
                    )
                )
            }
        }

        if (pickSuccess.isNotEmpty()) {
            // Picks whose file could not be written are dropped here without any effect; a saved
            // stream over the limit is dropped with a size error.
            val newDocuments = pickSuccess.mapNotNull {
                val pick = it.first
                when (pick) {
                    is DocumentPick.DocumentBitmapPick -> createBitmapDocument(pick)
                    is DocumentPick.DocumentStreamPick -> createStreamDocument(pick)
                }
            }
            addImageDocuments(newDocuments)
        }
    }

    /**
     * Envoi du document dans l'état de pré-visualisation
     */
    fun preVisualizeDocument(document: ImageDocument) {
        action { state -> state.run {
            // The preview receives the current document list with the chosen document.
            if (this is DocumentSelectionState) {
                sendEffect(
                    PreVisualizeDocumentState(
                        documents = this.documents,
                        selectedDocument = document
                    )
                )
            }
        } }
    }

    /**
     * Remplacement des documents de l'état.
     */
    fun setImageDocuments(imageDocuments: List<ImageDocument>) {
        action { state -> state.run {
            if (this is DocumentSelectionState) {
                setState(
                    this.copy(
                        documents = imageDocuments
                    )
                )
            }
        } }
    }

    /**
     * Retrait d'un document de l'état.
     */
    fun removeDocument(document: ImageDocument) {
        action { state ->
            if (state is DocumentSelectionState) setState(state.copy(documents = state.documents - document))
        }
    }

    /**
     * Envoi de [NoneImplementation] à la page de sélection de document.
     */
    fun pickCamera() {
        action {
            sendEffect(NoneImplementation)
        }
    }

    /**
     * Envoi d'une requête à la page de sélection pour obtenir un document
     */
    fun pickDocument() {
        // The picker is opened for every type, with the supported list passed alongside.
        action {
            sendEffect(
                PickDocumentRequest(
                    mimeType = "*/*",
                    mimeTypeList = SUPPORTED_MIME_TYPES
                )
            )
        }
    }

    /**
     * Envoi à la page de finalisation avec les documents de [DocumentSelectionState],
     * ou de [NoOpProvider] si leur taille totale dépasse 20 971 520 octets.
     */
    fun transmitDocument() {
        action { state -> state.run {
            // Nothing is sent when the list is empty or the state is not a selection state.
            if (this is DocumentSelectionState && hasDocuments) {
                // The limit applies to the summed file lengths on disk. Documents accepted one by
                // one can still exceed it together, and then NoOpProvider is sent instead of
                // transmission.
                if (totalSize(documents) > 20_971_520L) {
                    sendEffect(NoOpProvider)
                } else {
                    sendEffect(
                        TransmitDocument(
                            data = data,
                            documents = documents
                        )
                    )
                }
            }
        } }
    }

    /**
     * Ajout des nouveaux documents à la suite des documents de l'état.
     */
    private fun addImageDocuments(newDocuments: List<ImageDocument>) {
        action { state -> state.run {
            if (this is DocumentSelectionState) {
                val oldDocuments = this.documents
                // New documents go after the existing ones, keeping pick order.
                val newListDocuments = oldDocuments.toMutableList().plus(newDocuments)
                setState(
                    this.copy(
                        documents = newListDocuments
                    )
                )
            }
        } }
    }

    private fun saveStream(
        input: InputStream,
        nameFile: String,
        type: DocUploadFileFormat,
        storageDir: File
    ): File? {
        // The name is cut at the first dot, so "scan.v2.pdf" becomes "scan". The extension then
        // comes from the export format.
        val index = nameFile.indexOf('.')
        val path = if (index != -1) nameFile.substring(0, index) else nameFile

        return fileHelper.saveInputStream(input, path, type.extension, storageDir)
    }

    private fun saveBitmap(
        bmp: Bitmap,
        storageDir: File,
        nameFile: String,
        type: DocUploadFileFormat
    ): File? {
        val index = nameFile.indexOf('.')
        val path = if (index != -1) nameFile.substring(0, index) else nameFile
        // An export format without a compress format throws here instead of writing a file.
        val compressFormat = type.compressFormat
            ?: throw IllegalArgumentException("Wrong compress Format for $type")
        return fileHelper.saveBitmap(
            bitmap = bmp,
            nameFile = path,
            type = type.extension,
            storageDir = storageDir,
            compressFormat = compressFormat
        )
    }

    private fun checkBitmapPick(bitmapPick: DocumentPick.DocumentBitmapPick): Pair<DocumentPick, PickStatus> {
        if (isSmallBitmap(bitmapPick.bitmap)) {
            return bitmapPick to PickStatus.ERROR_RESOLUTION
        }

        // Scaling runs before the size check, so the limit applies to the resized pixels.
        // Resolution is checked on the unscaled bitmap.
        val bitmap = scaleBitmap(bitmapPick.bitmap)
        val correctedPick = DocumentPick.DocumentBitmapPick(
            bitmap = bitmap,
            type = bitmapPick.type,
            nameFile = bitmapPick.nameFile,
            storageDirectory = bitmapPick.storageDirectory,
        )

        // Size is estimated from the scaled bitmap as row bytes times height. For example, a 1920
        // px wide ARGB_8888 bitmap has 7680 row bytes, and 7680 × 1440 rows = 11 059 200 bytes,
        // under the 20 971 520 limit.
        val allocationByteCount = bitmap.rowBytes * bitmap.height
        if (allocationByteCount > 20_971_520) {
            // On a size error the original, unscaled pick is returned, so the error effect carries
            // the bitmap as it was supplied.
            return bitmapPick to PickStatus.ERROR_SIZE
        }

        return correctedPick to PickStatus.SUCCESS
    }

    private fun createBitmapDocument(document: DocumentPick.DocumentBitmapPick): ImageDocument? {
        val type = DocUploadFileFormat.BITMAP
        val nameFile = document.nameFile ?: fileHelper.createFileName("photo_", ext = type.extension)
        val file = saveBitmap(
            bmp = document.bitmap,
            storageDir = document.storageDirectory,
            nameFile = nameFile,
            type = type
        )
        return if (file != null) ImageDocument(file = file, name = nameFile, type = type) else null
    }

    private fun createStreamDocument(document: DocumentPick.DocumentStreamPick): ImageDocument? {
        val nameFile = document.nameFile
        // When a stream pick carries a bitmap, the bitmap is saved as BITMAP and the stream and
        // its type are not used.
        if (document.bitmap != null) {
            val file = saveBitmap(
                document.bitmap,
                document.storageDirectory,
                nameFile,
                DocUploadFileFormat.BITMAP
            )
            return if (file != null) {
                ImageDocument(file = file, name = nameFile, type = DocUploadFileFormat.BITMAP)
            } else {
                null
            }
        } else {
            val file = saveStream(
                input = document.input,
                nameFile = nameFile,
                type = document.type,
                storageDir = document.storageDirectory,
            )

            if (file != null && file.length() > 20_971_520L) {
                file.delete()
                action { sendEffect(DocumentPickErrors(sizeErrors = listOf(document), resolutionErrors = emptyList())) }
                return null
            }

            return if (file != null) {
                ImageDocument(file = file, name = nameFile, type = document.type)
            } else {
                null
            }
        }
    }

    private fun checkStreamPick(streamPick: DocumentPick.DocumentStreamPick): Pair<DocumentPick, PickStatus> {
        // The size comes from available() before anything is read. A stream over the limit is
        // rejected without its resolution being checked.
        if (streamPick.input.available() > 20_971_520) {
            return streamPick to PickStatus.ERROR_SIZE
        }

        if (isSmallStream(streamPick)) {
            return streamPick to PickStatus.ERROR_RESOLUTION
        }

        return streamPick to PickStatus.SUCCESS
    }

    private fun scaleBitmap(bmp: Bitmap): Bitmap {
        val dimensions = DimensionCalculator.fitDimensions(
            originWidth = bmp.width,
            originHeight = bmp.height,
            requestedWidth = 1920
        )

        val newWidth = dimensions.first
        val newHeight = dimensions.second
        // Resizes only when the computed dimensions differ. Otherwise the same instance is
        // returned.
        return if (newWidth != bmp.width || newHeight != bmp.height) {
            bitmapUtils.resize(bmp, newWidth, newHeight, false)
        } else {
            bmp
        }
    }

    /**
     * File.length() gives 0 for a missing file, so such a document adds nothing to the total.
     */
    private fun totalSize(documents: List<ImageDocument>): Long = documents.sumOf { it.file.length() }

    /**
     * Rejected only when both sides are under 600 px, so 500 × 800 passes.
     */
    private fun isSmallBitmap(bitmap: Bitmap): Boolean = bitmap.width < 600 &&
            bitmap.height < 600

    /**
     * A stream pick without a bitmap is never reported as too small.
     */
    private fun isSmallStream(streamPick: DocumentPick.DocumentStreamPick): Boolean =
        streamPick.bitmap?.let(::isSmallBitmap) ?: false
}
