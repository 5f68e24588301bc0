/*
 * Callback contract with two events: a string result and completion.
 */
package unnamed

interface ResultCallback {

	fun onResult(message: String)

	fun onFinished()
}
