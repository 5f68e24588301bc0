/*
 * Exposes a fixed identifier string as the Labeled label.
 */
package unnamed

class IdentifierWrapper(private val identifier: String) : Labeled {
    override val label: String
        get() = identifier
}
