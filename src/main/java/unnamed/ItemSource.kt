/*
 * Supplies a list of LineDetection items on request.
 */
package unnamed

interface ItemSource {

    fun getItems(): List<LineDetection>
}
