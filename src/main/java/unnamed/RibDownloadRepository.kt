/*
 * Turns a prepared RIB download response into its link href, passing it to requireNonNullWithField
 * labelled "rib url"; an absent intermediate field yields null there.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

class RibDownloadRepository(
    private val apiFacade: AccountRepository,
) {

    fun getRibUrl(accountId: String, entityCode: String): Single<String> {
        return apiFacade.prepareRibDownload(
            accountId,
            entityCode
        ).map {
            it.prepareRibDownload?.characteristics?.ribLink?.href.requireNonNullWithField("rib url")
        }
    }

}
