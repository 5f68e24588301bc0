/*
 * Contract for any type that exposes a non-null String label.
 */
package unnamed

interface Labelled {
	val label: String
}
