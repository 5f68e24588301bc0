/*
 * Single-constant enum that lets ACCESSIBLE_SERVICES be passed wherever a TextSource is expected.
 */
package unnamed

enum class AccessibleServices : TextSource {
    ACCESSIBLE_SERVICES
}
