/*
 * Lists four lifecycle states; their ordinals follow declaration order.
 */
package unnamed

enum class LifecycleState {
    CREATED,
    ACTIVE,
    SUSPENDED,
    DELETED
}
