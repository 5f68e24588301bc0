/*
 * Pairs a text getter with a setter for a ValueWriter callback.
 */
package unnamed

interface TextCallback {
    fun setCallback(callback: ValueWriter)
    fun getText(): String
}
