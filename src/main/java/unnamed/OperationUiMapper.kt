package unnamed

//region Mappers
/**
 * @receiver Operation that needs to be mapped
 * @param isMandateValidationEnabled FeatureFlag value that indicate if we can act on Direct Debit validation mandate
 * or not
 * @return [DirectDebitUIModel] Ui Model that we need to transmit to View
 */
internal fun IncomeDebit.toUiModel(isMandateValidationEnabled: Boolean): DirectDebitUIModel {
    // Computed once and reused for the badge, the flag passed to the model and the indicator, so
    // all three agree.
    val isFlaggedAndImputed = isFlaggedAndImputed(this)
    // Consent is kept only when the feature flag is on and the mandate is not yet validated.
    // Otherwise it is null, which rules out the action-required badge and passes null to the
    // model.
    val companyMandateConsent = takeIf { isMandateValidationEnabled && !isMandateValidated }?.companyMandateConsent
    val isMandateFlow = companyMandateConsent?.isActionRequired() == true
    // Branch order sets priority: a required mandate action shows its badge even when the
    // operation is also flagged and imputed.
    val statusBadge = when {
        isMandateFlow -> DirectDebitUIStatusModel(
            StringResources.fromResource(StringResource.direct_debit_badge_action_required),
            StatusDesign(StyleIds.warning, StyleIds.warning, DrawableResource.ic_badge_action_required)
        )

        isFlaggedAndImputed -> DirectDebitUIStatusModel(
            StringResources.fromResource(StringResource.direct_debit_badge_new),
            StatusDesign(StyleIds.success, StyleIds.success, DrawableResource.ic_badge_new)
        )

        else -> null
    }

    // Missing text fields become empty strings, so the view never receives null text.
    return DirectDebitUIModel(
        id ?: "",
        creditor?.creditorLabel ?: "",
        label ?: "",
        date?.let { formatDate(it) } ?: "", // Due date
        getStatusTextRes(),
        statusBadge,
        isFlaggedAndImputed,
        amount ?: "",
        buildSubtitle(),
        buildStatusMessage(),
        cancelReason ?: "",
        cancelDate?.let { formatDate(it) } ?: "", // Cancel date
        if (isFlaggedAndImputed) sequenceType.label else null,
        isImputedOrUpcoming(this),
        mandate?.let { "${it.entityCode}-${it.id}" } ?: "",
        number ?: "",
        isForbiddenAccount ?: false,
        companyMandateConsent
    )
}

/**
 * @receiver Operation from which we extract the data to build the [Message]
 * @return the imputed message when the operation is imputed or upcoming, else the default message
 */
internal fun IncomeDebit.buildStatusMessage(): Message =
    if (isImputedOrUpcoming(this)) buildImputedMessage(this) else buildDefaultMessage(this)

/**
 * @param operation Operation from which we extract the data to build the [Message]
 * @return Message built from operation datas
 * it can take the following values :
 * <code>StringResources.fromResource(StringResource.direct_debit_imputed_picture)</code>
 * <code>StringResources.fromText(operation.statusLabel)</code>
 * <code>StringResources.fromResource(StringResource.direct_debit_imputed_default)</code> as default value
 */
private fun buildImputedMessage(operation: IncomeDebit): Message =
    when {
        // A picture wins over the upcoming message, so an upcoming picture operation never shows
        // upcomingMessage.
        operation.isForbiddenAccount.orFalse() -> StringResources.fromResource(StringResource.direct_debit_imputed_picture)
        operation.status == OperationStatus.UPCOMING -> StringResources.fromText(operation.statusLabel)
        else -> StringResources.fromResource(StringResource.direct_debit_imputed_default)
    }

/**
 * @param operation Operation from which we extract the data to build the [Message]
 * @return Message built from operation datas
 *
 * it can take the following values :
 * <code>StringResources.fromResource(StringResource.direct_debit_message_with_details, operation.cancelOrigin, operation.cancelDetail)</code>
 * <code>StringResources.fromText(operation.cancelDetail)</code>
 * <code>StringResources.fromResource(StringResource.direct_debit_message_default, operation.buildSubtitle())</code> as default value
 *
 */
private fun buildDefaultMessage(operation: IncomeDebit): Message =
    when {
        // Both detailed branches need no picture, so picture operations always fall through to the
        // default message built from the subtitle.
        operation.cancelOrigin?.isNotEmpty().orFalse() && !operation.isForbiddenAccount.orFalse() ->
            StringResources.fromResource(
                StringResource.direct_debit_message_with_details,
                operation.cancelOrigin,
                operation.cancelDetail
            )

        operation.cancelOrigin.isNullOrEmpty() && !operation.isForbiddenAccount.orFalse() ->
            StringResources.fromText(operation.cancelDetail)

        else -> StringResources.fromResource(StringResource.direct_debit_message_default, operation.buildSubtitle())
    }

/**
 * @receiver Operation from which we extract the data to build the [Message]
 *
 * @return Message built from operation datas
 * it can take the following values :
 * <code>StringResources.fromText(cancelOrigin)</code> when operation has a status text
 * <code>StringResources.empty()</code> when operation has no description and no picture
 * <code>StringResources.fromResource(StringResource.direct_debit_subtitle_picture)</code> when the operation has a
 * picture and is imputed or upcoming
 * <code>StringResources.fromText(cancelDetail)</code> as default value
 *
 */
internal fun IncomeDebit.buildSubtitle(): Message =
    when {
        // A non-empty status text takes precedence over the description and the picture checks.
        cancelOrigin?.isNotEmpty().orFalse() ->
            StringResources.fromText(cancelOrigin)

        // Empty only without a picture. A picture operation with no description that is neither
        // imputed nor upcoming reaches the else branch and gets fromText("").
        cancelDetail.isNullOrEmpty() && !isForbiddenAccount.orFalse() ->
            StringResources.empty()

        isForbiddenAccount.orFalse() && isImputedOrUpcoming(this) ->
            StringResources.fromResource(StringResource.direct_debit_subtitle_picture)

        else ->
            StringResources.fromText(cancelDetail ?: "")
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
internal fun IncomeDebit.getStatusTextRes(): Int = when {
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
private fun isImputedOrUpcoming(operation: IncomeDebit) =
    (operation.status == OperationStatus.IMPUTED || operation.status == OperationStatus.UPCOMING)

/**
 * @return true when [operation] is flagged and its status is IMPUTED or UPCOMING
 */
private fun isFlaggedAndImputed(operation: IncomeDebit) =
    operation.isTaggedNew == true && isImputedOrUpcoming(operation)
