package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import io.reactivex.rxjava3.core.Single

class TransactionCodesRepository(
    private val codeWapiFacade: CodeLabelRepository
) {
    /**
     * Requests code labels under the fixed key codeTransaction and returns them unmapped.
     */
    fun getTransactionTypes() : Single<List<CodeLabelTypeWapi>> = codeWapiFacade.fetchCodeLabels("codeTransaction")

    /** The transfer purpose categories (code and label each), under the code key categoryPurpose. */
    fun getCategories() : Single<List<CodeLabelTypeWapi>> = codeWapiFacade.fetchCodeLabels("categoryPurpose")
}
