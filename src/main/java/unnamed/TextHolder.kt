/*
 * Anything that exposes a single read-only Message as its text.
 */
package unnamed

interface TextHolder {
    val text: Message
}
