/*
 * Flattens an AugmentedSynthesisViewBapi contract into an insurance record. It copies identity and
 * identification fields and derives display IDs, parsed dates and category enums from them. When
 * nested data is missing, a field becomes null, an empty string or whatever that enum's factory
 * returns.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewBapi
import java.time.LocalDate

data class InsuranceEntity(
    val bankingClientLabel: String?,
    val contractId: String?,
    val contractIdDisplayed: String?,
    val contractIdFormatted: String?,
    val contractLabel: String?,
    val contractOriginLabel: String?,
    val subscriptionDate: LocalDate?,
    val effectiveDate: LocalDate?,
    val insurerId: String?,
    val insuranceTypeEnum: Typology,
    val etnaTypeEnum: ContractCategory,
    val pegaTypeEnum: ProductCategory,
    val family: AccountFamily,
    val subFamily: AccountSubFamily,
    val productLabel: String,
    val siren: String
) {
    companion object {}

    constructor(bapi: AugmentedSynthesisViewBapi) : this(
        bankingClientLabel = bapi.identity?.bankingClientLabel,
        contractId = bapi.identification?.contractId?.id,
        contractIdDisplayed = "N° ${bapi.identification?.contractId?.id}",
        contractIdFormatted = bapi.identification?.contractId?.id
            ?.removePrefix("ARD${ProductCategory.fromContract(bapi.identification).code}"),
        contractLabel = bapi.identity?.contractLabel,
        contractOriginLabel = bapi.identity?.contractLabelOrigine,
        subscriptionDate = bapi.identity?.subscriptionDate
            ?.let { LocalDate.parse(it, DateFormats.isoDate) },
        effectiveDate = bapi.identity?.effectiveDate?.let { LocalDate.parse(it, DateFormats.isoDate) },
        insuranceTypeEnum = Typology.fromDto(bapi.identity?.subProductFamily),
        insurerId = bapi.identity?.producerContractId,
        etnaTypeEnum = ContractCategory.fromContract(bapi.identification),
        subFamily = AccountSubFamily.fromTypology(bapi.identity?.subProductFamily),
        family = AccountFamily.fromShortTypology(
            shortTypology = bapi.identity?.productFamily
        ),
        productLabel = bapi.identity?.productLabel.orEmpty(),
        pegaTypeEnum = ProductCategory.fromContract(bapi.identification),
        siren = bapi.identity?.siren.orEmpty()
    )
}
