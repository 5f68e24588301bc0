/*
 * Starts a signature book covering one initial purchase folder plus the given folders, and returns
 * the new book's identifier as a single string.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.signaturebook.CharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.signaturebook.CharacteristicsSignatureBookBapi
import io.reactivex.rxjava3.core.Single

class SignatureBookInitiator(private val apiFacade: InitiateSignatureBookRepository) : PurchaseFolderApi {

    override fun createFolder(purchaseFolderInitialId: String, bankCode: String, items: List<SignatureMultiFolderUiModel>): Single<String> {
        // Initial id comes first. Example: initial "A" with items B and C gives ids A, B, C, all
        // under bankCode.
        val idBapis = mutableListOf(IdBapi(bankCode, purchaseFolderInitialId))
        items.forEach { idBapis.add(IdBapi(bankCode, it.purchaseFolderId)) }

        val signatureBook = CharacteristicsSignatureBookBapi(CharacteristicsBapi(null, idBapis))
        // Concatenates entityCode then id with no separator; a missing part appears as the text
        // "null".
        return apiFacade.initiateSignatureBook(signatureBook).map { initiateSignatureBookBapi ->
            StringBuilder().append(initiateSignatureBookBapi.initiate?.characteristics?.signatureBookId?.entityCode)
                    .append(initiateSignatureBookBapi.initiate?.characteristics?.signatureBookId?.id)
                    .toString()
        }
    }
}
