package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * The signature folder calls the subscription module binds (SignatureFolderRepository2 answers them
 * from the API facade).
 */
interface SignatureFolderDataSource {
    fun prepareDownloadUrl(acknowledgementId: String, documentId: String): Single<String>

    fun getCheckOffers(acknowledgementId: String): Single<List<CheckOffer>>

    fun getAvailability(signatureFolderId: String): Single<CheckAvailabilitySmallMonitor>
}
