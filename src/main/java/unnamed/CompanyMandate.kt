/*
 * Builds an immutable view of a company payment mandate from one of two backend response shapes.
 * Both secondary constructors take a nullable DTO and walk it with safe calls, so any missing
 * branch yields null fields rather than an exception. Dates are parsed from ISO text, and the
 * status is always built, with empty code and label when absent. Only the detail response provides
 * allowed actions. The French-country check is worked out from the creditor SEPA identifier on
 * each read.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.mandate.consentment.ConsentmentDetailItemResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.mandate.consentment.ConsentmentItemBapi
import fr.lantabex.pulsar.ui.widget.country.Country
import java.time.LocalDate

data class CompanyMandate(
    val id: CompanyMandateIdentifier,
    val creditorLabel: String?,
    val creditorCountryLabel: String?,
    val creditorSepaId: String?,
    val debtorAccountNumber: String?,
    val uniqueMandateReference: String?,
    val signatureDate: LocalDate?,
    val validationDate: LocalDate?,
    val updateDate: LocalDate?,
    val status: MandateStatus2?,
    val paymentType: SequenceType,
    val allowedActions: AllowedActions?,
) {
    /**
     * Lowercases the creditor SEPA identifier, with null treated as empty text, and returns true
     * when it contains the France or Monaco country code anywhere in it, not only at the start.
     */
    val isFrenchCountry: Boolean
        get() {
            val searchedIds = creditorSepaId?.lowercase().orEmpty()
            return searchedIds.contains(Country.FRANCE.countryCode)
                    || searchedIds.contains(Country.MONACO.countryCode)
        }

    /**
     * Maps a list item read from its identification and identity branches. The identifier object
     * is always created even if both its parts are null, and allowedActions is always null because
     * this shape carries none.
     */
    constructor(dto: ConsentmentItemBapi?) : this(
        id = CompanyMandateIdentifier(
            entityCode = dto?.identification?.consentmentId?.entityCode,
            id = dto?.identification?.consentmentId?.id
        ),
        creditorLabel = dto?.identity?.creditor?.creditorLabel,
        creditorCountryLabel = dto?.identity?.creditor?.creditorCountryType?.label,
        creditorSepaId = dto?.identity?.creditor?.sepaCreditorIdentifier,
        debtorAccountNumber = dto?.identity?.debtor?.iban?.value,
        uniqueMandateReference = dto?.identity?.uniqueMandateReference,
        signatureDate = dto?.identity?.signatureDate?.parseDate(DateFormats.isoDate),
        validationDate = dto?.identity?.validationDate?.parseDate(DateFormats.isoDate),
        updateDate = dto?.identity?.lastUpdateDate?.parseDate(DateFormats.isoDate),
        status = MandateStatus2(
            code = dto?.identity?.status?.code.orEmpty(),
            label = dto?.identity?.status?.label.orEmpty(),
        ),
        paymentType = SequenceType.fromCode(dto?.identity?.paymentType?.code),
        allowedActions = null
    )

    /**
     * Maps a detail response read from consentment.characteristics, with the same field rules as
     * the list-item constructor. The one difference is that allowedActions is built from
     * allowedSelfCare, even when that value is null.
     */
    constructor(dto: ConsentmentDetailItemResponseBapi?) : this(
        id = CompanyMandateIdentifier(
            entityCode = dto?.consentment?.identification?.consentmentId?.entityCode,
            id = dto?.consentment?.identification?.consentmentId?.id
        ),
        creditorLabel = dto?.consentment?.characteristics?.creditor?.creditorLabel,
        creditorCountryLabel = dto?.consentment?.characteristics?.creditor?.creditorCountryType?.label,
        creditorSepaId = dto?.consentment?.characteristics?.creditor?.sepaCreditorIdentifier,
        debtorAccountNumber = dto?.consentment?.characteristics?.debtor?.iban?.value,
        uniqueMandateReference = dto?.consentment?.characteristics?.uniqueMandateReference,
        signatureDate = dto?.consentment?.characteristics?.signatureDate?.parseDate(DateFormats.isoDate),
        validationDate = dto?.consentment?.characteristics?.validationDate?.parseDate(DateFormats.isoDate),
        updateDate = dto?.consentment?.characteristics?.lastUpdateDate?.parseDate(DateFormats.isoDate),
        status = MandateStatus2(
            code = dto?.consentment?.characteristics?.status?.code.orEmpty(),
            label = dto?.consentment?.characteristics?.status?.label.orEmpty(),
        ),
        paymentType = SequenceType.fromCode(dto?.consentment?.characteristics?.paymentType?.code),
        allowedActions = AllowedActions(dto?.consentment?.characteristics?.allowedSelfCare)
    )
}
