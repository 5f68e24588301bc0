/*
 * Declares a resumable callback that carries an ElementContext and accepts results.
 */
package unnamed

interface Continuation<in T> {

    val context: ElementContext

    fun resumeWith(result: Any)

}
