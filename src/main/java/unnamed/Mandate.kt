/*
 * Mandate collects the display fields of a direct-debit mandate, built from either of two API
 * models. Each secondary constructor walks its nullable model with safe calls and passes the
 * results to the primary constructor. The mandate-item form fills the indicator, opposition, limit
 * and list fields. The consent-initiation form fills only identity, creditor, signature and
 * account fields, so the rest keep their defaults.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.mandate.MandateItemBapi
import fr.lantabex.pulsar.comm.bapi.model.mandate.create.ConsentmentInitiateCharacteristicsBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

/**
 * Fields that the consent-initiation constructor does not pass keep these defaults, such as
 * limitedMaximumNumber 1 and the enums' unknown or undetermined values.
 */
data class Mandate(
    val identification: String?,
    val creditor: String?,
    val recurrence:  SequenceType,
    val uniqueMandateReference: String?,
    val sepaCreditorIdentifier: String?,
    val creditorCountryLabel: String?,
    val signatureDate: LocalDate?,
    val categoryType: AccountCategory,
    val accountNumber: String?,
    val recurrenceIndicator: Boolean? = null,
    val mandateOppositionIndicator: Boolean = false,
    val mandateOppositionType: AccessScope = AccessScope.UNKWOWN,
    val mandateListIndicator: Boolean = false,
    val presenceListIndicator: Boolean = false,
    val mandateLimitIndicator: Boolean = false,
    val oppositionCreationDate: String? = null,
    val oppositionEndingDate: String? = null,
    val limitedPeriodicity: Periodicity = Periodicity.UNDETERMINED,
    val limitedMaximumAmount: String? =  null,
    val limitedMaximumNumber: Int = 1,
    val listType: PlayerColor = PlayerColor.UNKNOWN,
    // The mandate answers carry no former creditor identifier: only the detail's UI model reads it.
    val sepaCreditorIdentifierPrevious: String? = null
)


{
    /**
     * A null dto still yields a Mandate. Absent values become null, except three that become an
     * empty string: accountNumber and both opposition dates. Absent Booleans become false, and
     * absent enum codes are passed to fromCode as an empty string. The exception is recurrence,
     * whose code is passed as null. The signature date is parsed with DateFormats.isoDate only
     * when present.
     */
    constructor(dto: MandateItemBapi?) : this(
        identification = dto?.identification?.mandateId?.id,
        creditor = dto?.identity?.creditor?.creditorLabel,
        recurrence = SequenceType.fromCode(dto?.identity?.paymentType?.code),
        uniqueMandateReference = dto?.identity?.uniqueMandateReference,
        sepaCreditorIdentifier = dto?.identity?.creditor?.sepaCreditorIdentifier,
        creditorCountryLabel = dto?.identity?.creditor?.creditorCountryType?.label,
        signatureDate = dto?.identity?.signatureDate?.let { it.parseDate(DateFormats.isoDate) },
        categoryType = AccountCategory.fromCode(dto?.identity?.categoryType?.code ?: ""),
        accountNumber = dto?.identity?.debitor?.iban?.value ?: "",
        recurrenceIndicator= dto?.identity?.recurrenceIndicator ?: false,
        mandateOppositionIndicator= dto?.identity?.mandateOppositionIndicator ?: false,
        mandateOppositionType= AccessScope.fromCode(dto?.identity?.oppositionCharacteristic?.mandateOppositionType?.code ?: ""),
        mandateListIndicator = dto?.identity?.mandateListIndicator ?: false,
        presenceListIndicator= dto?.identity?.presenceListIndicator ?: false,
        mandateLimitIndicator=dto?.identity?.mandateLimitIndicator ?: false,
        oppositionCreationDate = dto?.identity?.oppositionCharacteristic?.creationDate ?: "",
        oppositionEndingDate = dto?.identity?.oppositionCharacteristic?.endingDate ?: "",
        limitedPeriodicity = Periodicity.fromCode(dto?.identity?.limitCharacteristic?.periodicity?.code ?: ""),
        limitedMaximumAmount = dto?.identity?.limitCharacteristic?.maximumAmount?.run {
            value?.let { Amount(it.toDoubleOrZero(), Currency2.fromCode(currencyCode).getCode()).formatted() }
        },
        limitedMaximumNumber = dto?.identity?.limitCharacteristic?.maximumNumber.orOne(),
        listType = PlayerColor.fromCode(dto?.identity?.listCharacteristic?.listType?.code ?: "")
    )
    /**
     * Unlike the mandate-item form, a missing IBAN leaves accountNumber null rather than empty,
     * and recurrenceIndicator stays null rather than false. Code comparing mandates from both
     * sources must treat these values alike.
     */
    constructor(dto: ConsentmentInitiateCharacteristicsBapi?) : this(
        identification = dto?.consentmentId?.id,
        creditor = dto?.creditor?.creditorLabel,
        recurrence = SequenceType.fromCode(dto?.paymentType?.code),
        uniqueMandateReference = dto?.uniqueMandateReference,
        sepaCreditorIdentifier = dto?.creditor?.sepaCreditorIdentifier,
        creditorCountryLabel = dto?.creditor?.creditorCountryType?.label,
        signatureDate = dto?.signatureDate?.let { it.parseDate(DateFormats.isoDate) },
        categoryType= AccountCategory.UNKNOWN,
        accountNumber= dto?.debitor?.iban?.value
    )
}
