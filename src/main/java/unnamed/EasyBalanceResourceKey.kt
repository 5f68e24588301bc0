package unnamed

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Cache key of one account's easy balance, apart from the list searches that include it.
 */
data class EasyBalanceResourceKey(
   val accountId: IdBapi
) : SessionState
