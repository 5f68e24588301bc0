/*
 * Drives a preview screen over a list of image documents and a selected index. Each action reads
 * the current state and does nothing unless it is a PreviewState. It then either sets a copied
 * state with a new image list or index, or sends an EndEffect to finish. Closing hands back the
 * current images, and deleting the last image finishes with an empty list.
 */
package fr.lantabex.pulsar.docupload.ui.previsualization

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlin.math.min
import unnamed.EndEffect
import unnamed.ImageDocument
import unnamed.ModelSource
import unnamed.PreviewState

internal class PreVisualizationDocumentViewModel(
    dispatcherProvider: ModelSource,
    images: List<ImageDocument>,
    selectIndex: Int
) : BaseViewModel(dispatcherProvider, PreviewState(images, selectIndex)) {

    fun onDelete() {
        action { state -> state.run {
            if (this !is PreviewState) return@action
            val newImages = images.toMutableList()
            newImages[index].file.delete()
            newImages.removeAt(index)
            // When images remain, the index is clamped to the shorter list: deleting position 2 of
            // three images leaves two, so the index becomes min(2, 1) = 1.
            if (newImages.isEmpty()) sendEffect(EndEffect(emptyList()))
            else setState(copy(images = newImages, index = min(index, newImages.size - 1)))
        } }
    }

    fun onNext() {
        action { state -> state.run {
            if (this !is PreviewState) return@action
            val newIndex = (index + 1).coerceAtMost(images.size - 1)
            setState(copy(index = newIndex))
        } }
    }

    fun onPrevious() {
        action { state -> state.run {
            if (this !is PreviewState) return@action
            val newIndex = (index - 1).coerceAtLeast(0)
            setState(copy(index = newIndex))
        } }
    }

    fun onClose() {
        action { state -> state.run {
            if (this !is PreviewState) return@action
            sendEffect(EndEffect(images))
        } }
    }
}
