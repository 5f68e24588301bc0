/*
 * Requires implementers to expose a lifecycle property typed androidx.lifecycle.g.
 */
package unnamed

interface ScopedComponent {

	val lifecycle: androidx.lifecycle.g
}
