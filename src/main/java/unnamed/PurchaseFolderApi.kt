package unnamed

import io.reactivex.rxjava3.core.Single

interface PurchaseFolderApi {
    /**
     * Returns a single String result for the bank code and the signature items.
     */
    fun createFolder(purchaseFolderInitialId: String, bankCode: String, items: List<SignatureMultiFolderUiModel>) : Single<String>
}
