/*
 * Interface whose getText returns null unless an implementer overrides it.
 */
package unnamed

interface TextSource {
    fun getText(): String? = null
}
