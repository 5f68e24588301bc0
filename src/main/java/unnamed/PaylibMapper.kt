/*
 * Converts between the bank API's Paylib person-to-person models and domain models. It maps an
 * adhesion response to an enrollment, an enrollment back to an adhesion request, and a check
 * response to an enrollment-check result. In the two mappers that read API models, missing nested
 * fields become empty strings, zero or false, never null.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.paylibptop.PaylibPtoPAdhesionBapi
import fr.lantabex.pulsar.comm.bapi.model.paylibptop.PaylibPtoPAdhesionIdentificationBapi
import fr.lantabex.pulsar.comm.bapi.model.paylibptop.PaylibPtoPAdhesionIdentityBapi
import fr.lantabex.pulsar.comm.bapi.model.paylibptop.PaylibPtoPCheckBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

class PaylibMapper {

    /**
     * A null anywhere in the identity chain yields an empty string for the account id, label or
     * phone number. The account label goes into labelName.
     */
    fun toEnrollment(paylibEnrollmentBapi: PaylibPtoPAdhesionBapi): PaylibEnrollment = PaylibEnrollment(
        account = TransferAccount(
            id = paylibEnrollmentBapi.identity?.accountId?.id.orEmpty(),
            labelName = paylibEnrollmentBapi.identity?.accountLabel.orEmpty(),
        ),
        phoneNumber = paylibEnrollmentBapi.identity?.phoneNumber.orEmpty()
    )

    /**
     * The label sent is ownerLabelName, not the labelName that toEnrollment fills. The account
     * IdBapi carries only an id, with no entityCode.
     */
    fun toAdhesionBapi(paylibEnrollment: PaylibEnrollment): PaylibPtoPAdhesionBapi = PaylibPtoPAdhesionBapi(
        identification = PaylibPtoPAdhesionIdentificationBapi(
            adhesionId = IdBapi(
                entityCode = paylibEnrollment.paylibAdhesionId.entityCode,
                id = paylibEnrollment.paylibAdhesionId.id
            )
        ),
        identity = PaylibPtoPAdhesionIdentityBapi(
            accountId = IdBapi(id = paylibEnrollment.account.id),
            accountLabel = paylibEnrollment.account.ownerLabelName,
            phoneNumber = paylibEnrollment.phoneNumber,
            rib = paylibEnrollment.account.shortRib,
            iban = paylibEnrollment.account.iban,
        )
    )


    /**
     * If characteristics is null, the result has isEnrolled false, Amount(0.0, ""), and empty
     * strings for the adhesion id, phone, account id and adhesion-type code.
     */
    fun toCheckModel(checkBapi: PaylibPtoPCheckBapi): PaylibCheckEnrollment = PaylibCheckEnrollment(
        isEnrolled = checkBapi.characteristics?.activationIndicator ?: false,
        amountLimit = Amount(
            amount = checkBapi.characteristics?.amount?.value ?: 0.toDouble(),
            currency = checkBapi.characteristics?.amount?.currencyCode ?: ""
        ),
        paylibAdhesionId = AdhesionId(
            entityCode = checkBapi.characteristics?.adhesionId?.entityCode.orEmpty(),
            id = checkBapi.characteristics?.adhesionId?.id.orEmpty(),
        ),
        phoneNumber =checkBapi.characteristics?.phoneNumber.orEmpty(),
        accountId = checkBapi.characteristics?.accountId.orEmpty(),
        adhesionType = AdhesionType(checkBapi.characteristics?.adhesionType?.code.orEmpty())
    )
}
