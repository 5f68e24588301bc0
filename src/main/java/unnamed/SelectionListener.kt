/*
 * Callback for a selected map location, changed text and a changed index.
 */
package unnamed

interface SelectionListener {
    fun onItemSelected(element: MapLocation)
    fun onTextChanged(text: String)
    fun onIndexChanged(index: Int)
}
