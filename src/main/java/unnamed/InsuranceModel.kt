package unnamed

/**
 * The card insurances document: for each group of card product codes, the link to its insurance
 * page.
 */
data class InsuranceModel(val insurances: List<InsuranceItemModel>)

data class InsuranceItemModel(val codes: List<String>, val link: String)
