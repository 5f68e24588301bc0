/*
 * Domain-level intraday statuses, each convertible to the raw status codes it covers.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday

enum class IntradayDomainStatus {
    RECORDED,
    IN_PROGRESS,
    ESTIMATED;

    /**
     * Returns a set because one domain status can span several raw codes: IN_PROGRESS covers two,
     * the others one each.
     */
    fun toData(): Set<IntradayOperationStatus> = when (this) {
        RECORDED -> setOf(IntradayOperationStatus.C)
        IN_PROGRESS -> setOf(
            IntradayOperationStatus.T,
            IntradayOperationStatus.S_T,
        )
        ESTIMATED -> setOf(IntradayOperationStatus.P)
    }
}
