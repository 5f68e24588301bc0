/*
 * Validating singleton: decision code 1, indicator true, tabs title 0, and needForceFlag returns
 * false.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

import unnamed.StringResourceIds

object OperationTraysViewOperationCategoryValidating : OperationTraysViewOperationCategory(
    1,
    true,
    StringResourceIds.titleValidating,
    0
)
