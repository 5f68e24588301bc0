package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Single-constant enum, usable wherever a TextSource is expected.
 */
enum class ContextType : TextSource {
    CONTEXTS
}

/** The bapi path of the contexts call (ContextFetcher). */
val contextEndpoints: Map<TextSource, String> = mapOf(ContextType.CONTEXTS to "/context/v1/contexts")
