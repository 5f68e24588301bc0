package unnamed

//region Mappers
/**
 * @receiver Operation that needs to be mapped
 * @param isMandateValidationEnabled FeatureFlag value that indicate if we can act on Direct Debit validation mandate
 * or not
 * @return [DirectDebitUIModel] Ui Model that we need to transmit to View
 */
internal fun Operation.toUiModel(isMandateValidationEnabled: Boolean): DirectDebitUIModel {
    // Computed once and reused for the badge, the flag passed to the model and the indicator, so
    // all three agree.
    val isFlaggedAndImputed = isFlaggedAndImputed(this)
    // Consent is kept only when the feature flag is on and the mandate is not yet validated.
    // Otherwise it is null, which rules out the action-required badge and passes null to the
    // model.
    val companyMandateConsent = takeIf { isMandateValidationEnabled && !isMandateValidated }?.companyMandateConsent
    val isMandateFlow = companyMandateConsent?.isActionRequired == true
    // Branch order sets priority: a required mandate action shows its badge even when the
    // operation is also flagged and imputed.
    val statusBadge = when {
        isMandateFlow -> DirectDebitStatusBadge(
            StringResources.fromResource(StringResource.direct_debit_badge_action_required),
            BadgeStyle(ColorResource.badge_action_required, DrawableResource.ic_badge_action_required)
        )

        isFlaggedAndImputed -> DirectDebitStatusBadge(
            StringResources.fromResource(StringResource.direct_debit_badge_new),
            BadgeStyle(ColorResource.badge_new, DrawableResource.ic_badge_new)
        )

        else -> null
    }

    // Missing text fields become empty strings, so the view never receives null text.
    return DirectDebitUIModel(
        amount ?: "",
        creditor?.creditorLabel ?: "",
        category ?: "",
        transactionDate?.let { formatDate(it) } ?: "", // Transaction date
        getStatusTextRes(),
        statusBadge,
        isFlaggedAndImputed,
        label ?: "",
        buildSubtitle(),
        buildStatusMessage(),
        accountNickname ?: "", // Account nickname
        accountDate?.let { formatDate(it) } ?: "", // Account date
        if (isFlaggedAndImputed) indicator.value else null,
        isImputedOrUpcoming(this),
        "${keyParts?.first}-${keyParts?.second}",
        merchantName ?: "",
        isPicture ?: false,
        companyMandateConsent
    )
}

/**
 * @receiver Operation from which we extract the data to build the [Message]
 * @return the imputed message when the operation is imputed or upcoming, else the default message
 */
internal fun Operation.buildStatusMessage(): Message =
    if (isImputedOrUpcoming(this)) buildImputedMessage(this) else buildDefaultMessage(this)

/**
 * @param operation Operation from which we extract the data to build the [Message]
 * @return Message built from operation datas
 * it can take the following values :
 * <code>StringResources.fromResource(StringResource.direct_debit_imputed_picture)</code>
 * <code>StringResources.fromNullableText(operation.upcomingMessage)</code>
 * <code>StringResources.fromResource(StringResource.direct_debit_imputed_default)</code> as default value
 */
private fun buildImputedMessage(operation: Operation): Message =
    when {
        // A picture wins over the upcoming message, so an upcoming picture operation never shows
        // upcomingMessage.
        operation.isPicture.orFalse() -> StringResources.fromResource(StringResource.direct_debit_imputed_picture)
        operation.status == OperationStatus.UPCOMING -> StringResources.fromNullableText(operation.upcomingMessage)
        else -> StringResources.fromResource(StringResource.direct_debit_imputed_default)
    }

/**
 * @param operation Operation from which we extract the data to build the [Message]
 * @return Message built from operation datas
 *
 * it can take the following values :
 * <code>StringResources.fromResource(StringResource.direct_debit_message_with_details, operation.statusText, operation.description)</code>
 * <code>StringResources.fromNullableText(operation.description)</code>
 * <code>StringResources.fromResource(StringResource.direct_debit_message_default, operation.buildSubtitle())</code> as default value
 *
 */
private fun buildDefaultMessage(operation: Operation): Message =
    when {
        // Both detailed branches need no picture, so picture operations always fall through to the
        // default message built from the subtitle.
        operation.statusText?.isNotEmpty().orFalse() && !operation.isPicture.orFalse() ->
            StringResources.fromResource(
                StringResource.direct_debit_message_with_details,
                operation.statusText,
                operation.description
            )

        operation.statusText.isNullOrEmpty() && !operation.isPicture.orFalse() ->
            StringResources.fromNullableText(operation.description)

        else -> StringResources.fromResource(StringResource.direct_debit_message_default, operation.buildSubtitle())
    }

/**
 * @receiver Operation from which we extract the data to build the [Message]
 *
 * @return Message built from operation datas
 * it can take the following values :
 * <code>StringResources.fromNullableText(statusText)</code> when operation has a status text
 * <code>StringResources.empty()</code> when operation has no description and no picture
 * <code>StringResources.fromResource(StringResource.direct_debit_subtitle_picture)</code> when the operation has a
 * picture and is imputed or upcoming
 * <code>StringResources.fromText(description)</code> as default value
 *
 */
internal fun Operation.buildSubtitle(): Message =
    when {
        // A non-empty status text takes precedence over the description and the picture checks.
        statusText?.isNotEmpty().orFalse() ->
            StringResources.fromNullableText(statusText)

        // Empty only without a picture. A picture operation with no description that is neither
        // imputed nor upcoming reaches the else branch and gets fromText("").
        description.isNullOrEmpty() && !isPicture.orFalse() ->
            StringResources.empty()

        isPicture.orFalse() && isImputedOrUpcoming(this) ->
            StringResources.fromResource(StringResource.direct_debit_subtitle_picture)

        else ->
            StringResources.fromText(description ?: "")
    }

/**
 * @receiver Operation
 *
 * @return Int
 * it can take the following values :
 * <code>Int = StringResource.direct_debit_status_upcoming</code> When OperationStatus is UPCOMING
 * <code>Int = StringResource.direct_debit_status_imputed</code> When OperationStatus is IMPUTED
 * <code>Int = StringResource.direct_debit_status_default</code> Returns as DEFAULT value
 *
 */
internal fun Operation.getStatusTextRes(): Int = when {
    // UPCOMING must be tested first because isImputedOrUpcoming is also true for it. Only IMPUTED
    // reaches the next branch.
    status == OperationStatus.UPCOMING -> StringResource.direct_debit_status_upcoming
    isImputedOrUpcoming(this) -> StringResource.direct_debit_status_imputed
    else -> StringResource.direct_debit_status_default
}
//endregion

/**
 * @param operation
 *
 * @return [Boolean] when [operation] status is IMPUTED or UPCOMING, else return false value
 */
private fun isImputedOrUpcoming(operation: Operation) =
    (operation.status == OperationStatus.IMPUTED || operation.status == OperationStatus.UPCOMING)

/**
 * @return true when [operation] is flagged and its status is IMPUTED or UPCOMING
 */
private fun isFlaggedAndImputed(operation: Operation) =
    operation.isFlagged == true && isImputedOrUpcoming(operation)
