/*
 * Jackson type reference that tells the data source to deserialize
 * EasyBalanceAccountEligibilityBapi.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.bapi.model.easybalance.EasyBalanceAccountEligibilityBapi

public class EasyBalanceEligibilityTypeRef : TypeReference<EasyBalanceAccountEligibilityBapi>()
