/*
 * Closeable DispatcherImpl whose Key casts an element with as?, giving null for other types.
 */
package unnamed

import java.io.Closeable

abstract class ManagedResource :  DispatcherImpl(), Closeable {
    companion object Key : ElementKey<DispatcherImpl, ManagedResource>(DispatcherImpl, { it as? ManagedResource })
}
