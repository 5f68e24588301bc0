package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Single-constant enum, usable wherever a TextSource is expected.
 */
enum class ContextType : TextSource {
    CONTEXTS
}
