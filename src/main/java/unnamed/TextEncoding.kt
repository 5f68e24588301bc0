/*
 * Enumerates three text encoding choices, with ordinals 0 to 2.
 */
package unnamed

enum class TextEncoding {
    NONE,
    UTF8,
    UTF8_MENIGA
}
