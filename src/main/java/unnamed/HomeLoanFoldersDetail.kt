package unnamed

import fr.lantabex.pulsar.comm.bapi.model.homeloan.HomeLoanFolderBapi
import java.time.LocalDate

/**
 * A home loan folder as the requests screens read it: its reference, status code, law type and
 * creation date; daysBeforeSigning is filled later from the cooling-off period.
 */
data class HomeLoanFoldersDetail(
    val detailReference: String,
    val status: String?,
    val lawType: LawType?,
    val creationDate: LocalDate?,
    val daysBeforeSigning: Int? = null
) {
    /** No folder gives an empty reference and no other value. */
    constructor(dto: HomeLoanFolderBapi?) : this(
        detailReference = dto?.identification?.homeLoanFolderId?.id.orEmpty(),
        status = dto?.status?.code,
        lawType = dto?.lawType?.let { LawType.fromCode(it.code) },
        creationDate = dto?.creationDate?.takeIf { it.isNotEmpty() }?.let { ListUtils.parseDate(it, DateFormats.isoDate) }
    )
}
