package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi

class TransactionCodesRepository(
    private val codeWapiFacade: CodeLabelRepository
) {
    /**
     * Requests code labels under the fixed key codeTransaction and returns them unmapped.
     */
    fun getTransactionTypes() : ok8<List<CodeLabelTypeWapi>> = codeWapiFacade.fetchCodeLabels("codeTransaction")
}
