/*
 * Reads the first message code of a synthesis response into a ContractType; missing messages or
 * codes give NONE.
 */
@file:JvmName("ContractTypeKt")

package fr.lantabex.pulsar.sdk.domain.model.accounts

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewsBapi

internal fun getAccountsContractTypeFromBapi(result: AugmentedSynthesisViewsBapi): ContractType =
    result.messageResponse
        ?.messages
        ?.firstOrNull()
        ?.code
        .let { ContractType.getFromCode(it) }
