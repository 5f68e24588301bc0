/*
 * Contract for something that reports whether it is resolved, together with an optional SelfNode
 * resolution.
 */
package unnamed

interface Resolvable {
    val isResolved: Boolean

    val resolution: SelfNode?
}
