/*
 * In-error singleton: decision code 1, indicator false, title shared with Rekindle, and
 * needForceFlag returns true.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

import unnamed.StringResourceIds

object OperationTraysViewOperationCategoryInError : OperationTraysViewOperationCategory(
    1,
    false,
    StringResourceIds.titleInErrorOrRekindle,
    StringResourceIds.tabsTitleInError
)
