package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.homeloan.HomeLoanFolderBapi
import fr.lantabex.pulsar.comm.bapi.model.person.AddressBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

/**
 * A home loan folder as the requests screens read it: its reference, status code, law type and
 * creation date; daysBeforeSigning is filled later from the cooling-off period. The detail screen's
 * summary reads the status date, project type (category and title), property type and use, address,
 * borrowed amount, folder number, and the labels of its status and sales mode.
 */
data class HomeLoanFoldersDetail(
    val detailReference: String,
    val status: String?,
    val lawType: LawType?,
    val creationDate: LocalDate?,
    val daysBeforeSigning: Int? = null,
    val date: LocalDate? = null,
    val category: ShortTypologyBapi? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val address: AddressBapi? = null,
    val residenceType: String? = null,
    val amount: Amount? = null,
    val reference: String? = null,
    val description: String? = null,
    val statusLabel: String? = null
) {
    /** No folder gives an empty reference and no other value. */
    constructor(dto: HomeLoanFolderBapi?) : this(
        detailReference = dto?.identification?.homeLoanFolderId?.id.orEmpty(),
        status = dto?.status?.code,
        lawType = dto?.lawType?.let { LawType.fromCode(it.code) },
        creationDate = dto?.creationDate?.takeIf { it.isNotEmpty() }?.let { ListUtils.parseDate(it, DateFormats.isoDate) },
        date = dto?.statusDate?.takeIf { it.isNotEmpty() }?.let { ListUtils.parseDate(it, DateFormats.isoDate) },
        category = dto?.project?.homeLoanProjectType,
        title = dto?.project?.homeLoanProjectType?.label,
        subtitle = dto?.property?.propertyType?.label,
        address = dto?.property?.address,
        residenceType = dto?.property?.propertyUseType?.label,
        amount = Amount.fromDtoOrNull(dto?.financialPlan?.amountBorrowed),
        reference = dto?.identification?.homeLoanFolderId?.id,
        description = dto?.salesModeType?.label,
        statusLabel = dto?.status?.label
    )
}
