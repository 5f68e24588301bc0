/*
 * Supplies optional text, and getText returns null unless overridden.
 */
package unnamed

interface TextProvider {
    fun getText(): String? = null
}
