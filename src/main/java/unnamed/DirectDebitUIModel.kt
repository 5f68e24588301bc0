/*
 * Holds display-ready data for one direct debit. Every field has a default (an empty string, empty
 * message, null or false), so a screen can build a model from only the fields it knows.
 */
package unnamed

data class DirectDebitUIModel(
    val id: String = "",
    val creditorLabel: String = "",
    val label: String = "",
    val dueDate: String = "",
    val subStringDetailAmountLabel: Int = R.string.directDebitDetailFlowDueSubString,
    val status: DirectDebitUIStatusModel? = null,
    val isTaggedNew: Boolean = false,
    val amount: String = "",
    val cancelReasonShortLabel: Message = StringResources.empty(),
    val cancelReasonDetailLabel: Message = StringResources.empty(),
    val cancelReason: String = "",
    val cancelDate: String = "",
    val recurrence: Int? = null,
    val isHistoryStatus: Boolean = false,
    val mandateId: String = "",
    val accountId: String = "",
    val isForbiddenAccount: Boolean = false,
    val actionMandateInformation: ConsentmentMandateInformation? = null
)
