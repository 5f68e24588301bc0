/*
 * Keeps the document type the user picks in SelectDocumentTypeState and, on next, emits a
 * DocumentTypeEffect whose upload data carries that choice.
 */
package fr.lantabex.pulsar.docupload.ui.documenttype

import unnamed.DocUploadData
import unnamed.DocumentType
import unnamed.DocumentTypeEffect
import unnamed.SelectDocumentTypeState
import unnamed.ModelSource
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel

internal class DocumentTypeViewModel(
    dispatcherProvider: ModelSource,
    data: DocUploadData
) : BaseViewModel(dispatcherProvider, SelectDocumentTypeState(data)) {

    fun setSelectedItem(documentType: DocumentType) = action {
        if (it is SelectDocumentTypeState)
            setState(it.copy(select = documentType))
    }

    /**
     * Does nothing until a type is selected; the effect replaces any existing documents with a
     * one-element list holding the selection.
     */
    fun onNextClicked() = action {
        if (it is SelectDocumentTypeState && it.select != null)
            sendEffect(DocumentTypeEffect(it.data.copy(documents = listOf(it.select))))
    }
}
