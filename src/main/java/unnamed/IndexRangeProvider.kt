/*
 * Gives the nullable index ranges before and after a current index.
 */
package unnamed

internal interface IndexRangeProvider {

    fun getPreviousRange(current: Int): IntArray?
    fun getNextRange(current: Int): IntArray?
}
