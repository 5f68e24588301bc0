/*
 * Contract for any type that exposes a single read-only text label.
 */
package unnamed

interface Labeled {
    val label: String
}
