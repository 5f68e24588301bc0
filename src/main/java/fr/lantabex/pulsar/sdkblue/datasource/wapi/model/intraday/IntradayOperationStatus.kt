/*
 * Raw status codes; IntradayDomainStatus.toData maps domain statuses onto them.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday

enum class IntradayOperationStatus {
    C,
    T,
    S_T,
    P,
}
