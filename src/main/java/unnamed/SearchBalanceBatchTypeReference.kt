/*
 * A Jackson type reference that carries SearchBalanceBatchRootBapi as the target for deserializing
 * the batch response.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.searchbalance.SearchBalanceBatchRootBapi

class SearchBalanceBatchTypeReference : TypeReference<SearchBalanceBatchRootBapi>()
