/*
 * Session state keyed by the list of account ids it covers.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class EasyBalanceListResourceKey(
   val accountIds: List<IdBapi>
) : SessionState
