/*
 * Reads the last history-download date for a contract or card id, and asks the API to prepare a
 * download, returning its URI as a Single.
 */
package fr.lantabex.pulsar.accounts.domain.repository

import fr.lantabex.pulsar.comm.bapi.model.historydownload.LastDownloadHistoryViewItemBapi
import fr.lantabex.pulsar.comm.bapi.model.historydownload.LastHistoryDownloadViewsBapi
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.rx3.await
import unnamed.DownloadRequest
import unnamed.HistoryDownloadRepository
import unnamed.LastDownloadHistoryView
import unnamed.requireNonNullWithField

class DownloadHistoryRepository(
    private val transactionPfmApi: HistoryDownloadRepository,
) {
    /**
     * Any API error becomes an empty view, so the result is null. A date that fails ISO_DATE
     * parsing throws after the await, outside onErrorReturn.
     */
    suspend fun getLastDownloadDate(id: Int?): LocalDate? {
        return transactionPfmApi.getLastDownloadHistoryViews()
            .map { item ->
                findItemFor(item, id)?.identity?.let {
                    LastDownloadHistoryView(
                        it,
                    )
                } ?: LastDownloadHistoryView()
            }
            .onErrorReturn { throwable -> LastDownloadHistoryView() }
            .await()
            .downloadDate
            ?.let { LocalDate.parse(it, DateTimeFormatter.ISO_DATE) }
    }

    fun prepareDownloadUri(downloadHistory: DownloadRequest): Single<String> {
        return transactionPfmApi.prepareDownloadHistory(downloadHistory.characteristics)
            .map {
                // A null at any level of the nested response is passed to requireNonNullWithField,
                // tagged with the field name "downloadURI".
                it.prepareDownloadHistory?.characteristics?.downloadURI
                    .requireNonNullWithField("downloadURI")
            }
    }

    // An item matches when either its contract id or its card id equals the given id.
    private fun findItemFor(
        bapi: LastHistoryDownloadViewsBapi,
        id: Int?,
    ): LastDownloadHistoryViewItemBapi? =
        bapi.items?.find {
            // A null id matches the first null item, or the first item with a null identity or a
            // null contract or card id.
            it?.identity?.pfmContractId == id || it?.identity?.pfmCardId == id
        }
}
