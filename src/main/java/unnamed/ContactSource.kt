/*
 * Declares a closed set of three TextSource constants with no extra state.
 */
package unnamed

enum class ContactSource : TextSource {
    PROFILE,

    KEEP_ALIVE,

    CONTACT
}
