/*
 * Holds the mandate detail shown in the UI. The secondary constructor turns a Mandate DTO plus an
 * account label into display-ready values: text, enums and statuses derived from the DTO's
 * indicator flags.
 */
package unnamed

/**
 * Every property has a default, so CoreMandateDetailUiModel() gives an empty placeholder: blank
 * strings, UNKNOWN/UNKNOW/WITHOUT_STATUS/UNDETERMINED enums, WHITE colour, a null
 * limitedMaximumAmount and a limitedMaximumNumber of 1.
 */
data class CoreMandateDetailUiModel(
    val recurrenceIndicator: Boolean = false,
    val creditor: String = "",
    val bankingClient: Message = StringResources.emptyMessage(),
    val sepaCreditorIdentifier: String = "",
    val creditorCountry: String = "",
    val signatureDate: String = "",
    val categoryType: AccountCategory = AccountCategory.UNKNOWN,
    val recurrence: SequenceType = SequenceType.UNKNOWN,
    val uniqueMandateReference: String = "",
    val statusType: CardListStatus = CardListStatus.WITHOUT_STATUS,
    val manageStatus: MandateListStatus = MandateListStatus.UNKNOW,
    val manageStatusBox: MandateListStatus = MandateListStatus.UNKNOW,
    val oppositionCreationDate: String = "",
    val oppositionEndingDate: String = "",
    val limitedPeriodicity: Periodicity = Periodicity.UNDETERMINED,
    val limitedMaximumAmount: String? = null,
    val limitedMaximumNumber: Int = 1,
    val indicatorListType: PlayerColor = PlayerColor.WHITE
) {

    /**
     * Returns a string resource id rather than text. Only SequenceType.RECURRENT gives the
     * recurrent label; UNKNOWN and every other value fall back to the one-off label.
     */
    fun getRecurrenceLabel(): Int =
        if (recurrence == SequenceType.RECURRENT) {
            StringResource.mandate_recurrent
        } else StringResource.mandate_one_off

    /**
     * Nullable DTO strings become "" through orEmpty. signatureDate is formatted as day/month/year
     * only when present, otherwise it is "". The list type code goes through PlayerColor.fromCode
     * and the result feeds indicatorListType, statusType and manageStatusBox. manageStatus uses
     * only the list and opposition indicators, while manageStatusBox also uses presence, list type
     * and the limit indicator. limitedMaximumAmount passes through still nullable.
     */
    constructor(dto: Mandate, accountLabel: Message) : this(
        recurrenceIndicator = dto.recurrenceIndicator.orFalse(),
        creditor = dto.creditor.orEmpty(),
        bankingClient = accountLabel,
        sepaCreditorIdentifier = dto.sepaCreditorIdentifier.orEmpty(),
        creditorCountry = dto.creditorCountryLabel.orEmpty(),
        signatureDate = dto.signatureDate?.let { it.formatDayMonthYearWithSlashes() }.orEmpty(),
        categoryType = dto.categoryType,
        recurrence = dto.recurrence,
        uniqueMandateReference = dto.uniqueMandateReference.orEmpty(),
        oppositionCreationDate = dto.oppositionCreationDate.normalizeString(),
        oppositionEndingDate = dto.oppositionEndingDate.normalizeString(),
        limitedPeriodicity = dto.limitedPeriodicity,
        limitedMaximumAmount = dto.limitedMaximumAmount,
        limitedMaximumNumber = dto.limitedMaximumNumber,
        indicatorListType = PlayerColor.fromCode(dto.listType.code),
        statusType = CardListStatus.resolve(
            listType = PlayerColor.fromCode(dto.listType.code),
            mandateLimitIndicator = dto.mandateLimitIndicator,
            mandateListIndicator = dto.mandateListIndicator,
            mandateOppositionIndicator = dto.mandateOppositionIndicator,
            presenceListIndicator = dto.presenceListIndicator
        ),
        manageStatus = MandateListStatus.fromMandateOpposition(
            mandateListIndicator = dto.mandateListIndicator,
            mandateOppositionIndicator = dto.mandateOppositionIndicator,
            mandateOppositionType = dto.mandateOppositionType
        ),
        manageStatusBox = MandateListStatus.fromPresenceAndList(
            presenceListIndicator = dto.presenceListIndicator,
            mandateListIndicator = dto.mandateListIndicator,
            listType = PlayerColor.fromCode(dto.listType.code),
            mandateLimitIndicator = dto.mandateLimitIndicator,
            mandateOppositionIndicator = dto.mandateOppositionIndicator,
            mandateOppositionType = dto.mandateOppositionType
        )
    )
}
