/*
 * Declares a single callback that receives an edit buffer event.
 */
package unnamed

internal interface ResultCallback5 {
    fun onEvent(event: EditBuffer)
}
