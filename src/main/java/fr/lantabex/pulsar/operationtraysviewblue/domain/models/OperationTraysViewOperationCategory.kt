/*
 * Sealed, serializable base of the operation categories; each subclass fixes a decision code, an
 * optional user-decision indicator and title resource ids.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

import java.io.Serializable

sealed class OperationTraysViewOperationCategory(
    val decisionOperationCode: Int,
    val userDecisionIndicator: Boolean?,
    val title: Int,
    val tabsTitle: Int
) : Serializable {

    /**
     * True only for the Rekindle and InError singletons.
     */
    fun needForceFlag() = this is OperationTraysViewOperationCategoryRekindle
            || this is OperationTraysViewOperationCategoryInError
}
