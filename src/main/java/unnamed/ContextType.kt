package unnamed

/**
 * Single-constant enum, usable wherever a TextSource is expected.
 */
enum class ContextType : TextSource {
    CONTEXTS
}
