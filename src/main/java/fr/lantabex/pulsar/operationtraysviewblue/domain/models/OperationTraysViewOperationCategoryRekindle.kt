/*
 * Rekindle singleton, matching InError except for its tabs title resource; needForceFlag returns
 * true.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

import unnamed.StringResourceIds

object OperationTraysViewOperationCategoryRekindle : OperationTraysViewOperationCategory(
    1,
    false,
    StringResourceIds.titleInErrorOrRekindle,
    StringResourceIds.tabsTitleRekindle
)
