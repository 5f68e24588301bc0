/*
 * Adds accepting and consuming ew7 events to EventListenerBase.
 */
package unnamed

interface EventHandler : EventListenerBase {
    fun consumeEvent(event: ew7): Boolean
    fun acceptsEvent(event: ew7): Boolean
}
