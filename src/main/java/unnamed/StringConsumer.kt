/*
 * Single-method callback that receives a string, usable as a Kotlin lambda.
 */
package unnamed

fun interface StringConsumer {
    fun accept(text: String)
}
