/*
 * Personal loan model built from a LoanContractBapi transfer object. The secondary constructor
 * leaves amountBorrowed nullable but passes every other field through requireNonNullWithField,
 * naming the field. It parses both due dates with the dashed year-month-day format and converts
 * duration and rate to Int and Double.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.LoanContractBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

data class PersonalLoan(
    val amountBorrowed: Amount?,
    val lastDueDate: LocalDate,
    val nextDueDate: LocalDate,
    val directDebitAccount: String,
    val duration: Int,
    val nominalRate: Double,
    val periodicityType: String,
    val nextDueAmount: Amount,
) {

    constructor(dto: LoanContractBapi) : this(
        amountBorrowed = Amount.fromDtoOrNull(dto.amountBorrowed),
        lastDueDate = LocalDate.parse(
            dto.lastDuedate.requireNonNullWithField("lastDuedate"),
            DateFormats.YEAR_MONTH_DAY_WITH_DASHES
        ),
        nextDueDate = LocalDate.parse(
            dto.nextDuedateDate.requireNonNullWithField("nextDuedateDate"),
            DateFormats.YEAR_MONTH_DAY_WITH_DASHES
        ),
        directDebitAccount = dto.directDebitAccount?.label.requireNonNullWithField("directDebitAccount"),
        duration = dto.duration.requireNonNullWithField("duration").toInt(),
        nominalRate = dto.nominalRate.requireNonNullWithField("nominalRate").toDouble(),
        periodicityType = dto.periodicityType?.label.requireNonNullWithField("periodicityType"),
        nextDueAmount = Amount.fromDto(
            dto.nextDuedateAmount.requireNonNullWithField("nextDuedateAmount")
        ),
    )
}
