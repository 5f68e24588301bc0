/*
 * Jackson type token whose type is printed in the easy-balance log line.
 */
package fr.lantabex.pulsar.comm.bapi.services.contract

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewsBapi

class ReadEasyBalanceViewsLogType : TypeReference<AugmentedSynthesisViewsBapi>()
