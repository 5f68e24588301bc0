/*
 * Jackson type token passed to getResource for the insurance views query.
 */
package fr.lantabex.pulsar.comm.bapi.services.contract

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewsBapi

class ReadInsurancesViewsType : TypeReference<AugmentedSynthesisViewsBapi>()
