/*
 * Callback contract with one no-argument hook, onAction, for callers to implement.
 */
package unnamed

interface ActionCallback3 {
    fun onAction()
}
