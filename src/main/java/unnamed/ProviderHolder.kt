/*
 * Contract for types that expose an ElementContext through a read-only property.
 */
package unnamed

interface ProviderHolder {
    val provider: ElementContext
}
