/*
 * Callback that receives a new integer index through onIndexChanged.
 */
package unnamed

interface IndexListener {
    fun onIndexChanged(index: Int)
}
