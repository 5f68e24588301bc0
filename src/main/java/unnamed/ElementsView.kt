/*
 * Declares the element detection view: loading, results, errors, emptiness checks and appending
 * elements.
 */
package unnamed

interface ElementsView {
    fun showLoading()
    fun hideLoading()
    fun showResults(items: List<LineDetection>)
    fun isEmpty(): Boolean
    fun showError(exception: Exception)
    fun addElements(elementsArray: MutableList<ElementDetection>): Boolean
}
