/*
 * Single-method callback told which Refreshable has finished, usable as a lambda.
 */
package unnamed

fun interface CompletionListener {

    fun onCompleted(refreshable: Refreshable)
}
