package unnamed

/** The classic history's search row. */
fun AppConfiguration.isOperationSearchEnabled() = hasFeature(FeatureScreen.CLASSIC_OPERATION_SEARCH)

/** The filter button of the classic history's search row. */
fun AppConfiguration.isNoOperationsEnabled() = hasFeature(FeatureScreen.CLASSIC_OPERATION_FILTER)

/** The date interval row closing the classic history. */
fun AppConfiguration.isDateIntervalEnabled() = hasFeature(FeatureScreen.CLASSIC_OPERATION_DATE_INTERVAL)
