package unnamed

/** The classic history's search row. */
fun AppConfiguration.isOperationSearchEnabled() = this hasFeature FeatureScreen.CLASSIC_OPERATION_SEARCH

/** The filter button of the classic history's search row. */
fun AppConfiguration.isNoOperationsEnabled() = this hasFeature FeatureScreen.CLASSIC_OPERATION_FILTER

/** The date interval row closing the classic history. */
fun AppConfiguration.isDateIntervalEnabled() = this hasFeature FeatureScreen.CLASSIC_OPERATION_DATE_INTERVAL
