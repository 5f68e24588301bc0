/*
 * Collects detected text elements from a batch of sources and draws each source on an optional
 * overlay. process clears the pending list, then runs each source through processBlock. It sorts
 * the elements by ascending bounding-box top and adds them to the detector, hiding loading if the
 * detector is not empty. release switches the detector back to loading.
 */
package unnamed

import fr.lantabex.pulsar.sdk.ocrcamerautils.ui.GraphicOverlay

class TextBlockProcessor(
    private val detector: ElementsView,
    private val graphicOverlay: GraphicOverlay<GraphicOverlay.Graphic>? = null
) {
    private var pendingTextBlocks: List<ElementDetection> = emptyList()

    fun process(textBlocksList: List<ItemSource>) {
        pendingTextBlocks = emptyList()
        textBlocksList.forEach {
            processBlock(it)
        }
        pendingTextBlocks = pendingTextBlocks.sortedWith(BlockComparator())
        detector.addElements(pendingTextBlocks.toMutableList())
        if (!detector.isEmpty()) {
            detector.hideLoading()
        }
    }

    fun release() {
        detector.showLoading()
    }

    private fun processBlock(detectedItem: ItemSource): Boolean {
        drawDetectedItem(detectedItem)
        val results = detectedItem.getItems().also {
            detector.showResults(it)
        }
        // If the detector is still empty after showResults, this source's elements are left out of
        // the pending list.
        if (detector.isEmpty()) {
            return true
        }
        pendingTextBlocks = pendingTextBlocks + results.flatMap { it.elements }
        return false
    }

    private fun drawDetectedItem(detectedItem: ItemSource) {
        graphicOverlay?.let { it ->
            GraphicOverlay.Graphic.create(it, detectedItem)?.let { graphic ->
                graphicOverlay.addGraphic(graphic)
            }
        }
    }

    private class BlockComparator : Comparator<ElementDetection> {
        override fun compare(o1: ElementDetection, o2: ElementDetection): Int {
            return compareValues(o1.boundingBoxDetection.top, o2.boundingBoxDetection.top)
        }
    }
}
