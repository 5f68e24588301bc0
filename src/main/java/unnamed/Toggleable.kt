/*
 * Adds a read-only enabled flag to a titled item.
 */
package unnamed

interface Toggleable : TitledItem2 {
    val isEnabled: Boolean
}
