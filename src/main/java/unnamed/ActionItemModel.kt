package unnamed

/**
 * One action of a request's detail: the action, its button (the secondary style when the request
 * has several), the request's info message, the info box shown in place of the button while the
 * request is being completed, and what the click hands on (sale mode code, product family).
 */
data class ActionItemModel(
    val userActionItem: UserActionItem?,
    val infoMessage: Message?,
    val isActionVisible: Boolean,
    val isMultipleUserActions: Boolean,
    val actionReference: String?,
    val serviceCategory: ServiceCategory,
    val onActionClick: (UserActionItem, String, ServiceCategory) -> Unit
) : SealedBase()
