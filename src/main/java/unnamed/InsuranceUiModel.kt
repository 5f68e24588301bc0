package unnamed

/**
 * One insurance contract as its row shows it: the family label above, the contract label, its
 * displayed number and a picto; link is the contract id the detail screen opens.
 */
data class InsuranceUiModel(
    val label: String,
    val title: String,
    val subtitle: String,
    val icon: Int?,
    val link: String
) {
    constructor(insurance: InsuranceEntity) : this(
        label = insurance.family.name ?: "",
        title = insurance.contractLabel ?: insurance.productLabel,
        subtitle = insurance.contractIdFormatted ?: insurance.contractIdDisplayed ?: "",
        icon = IconResource.insurancePictoDefault,
        link = insurance.contractId ?: ""
    )
}
