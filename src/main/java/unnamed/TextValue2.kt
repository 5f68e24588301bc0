/*
 * Exposes an optional text string and an optional value string.
 */
package unnamed

interface TextValue2 {

    val text: String?

    val value: String?
}
