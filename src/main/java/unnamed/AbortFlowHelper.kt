/*
 * Rethrows this abort exception unless its owner is the very same instance, compared by identity.
 */
package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException

internal fun AbortFlowException.rethrowIfNotOwner(owner: FlowOwner<*>) {
  if (this.owner !== owner) throw this
}
