/*
 * Builds DirectDebitAccountUIModel instances from account data, and formats a model into a display
 * Message whose layout depends on a configuration feature.
 */
package unnamed

fun DirectDebitAccountUIModel.createRequest(
    configuration: AppConfiguration
): Message {
    // With the feature on, the text is contract label plus account number; otherwise product
    // label, reference and banking client label.
    return if (configuration.hasFeature(DirectDebitMandateFeature.DIRECT_DEBIT_ACCOUNT_DEBITING_ENABLED
        )
    ) {
        StringResources.format(
            StringResource.contractAccountFormat,
            contractLabel,
            accountNumber
        )
    } else {
        StringResources.format(
            StringResource.productAccountFormat,
            productLabel,
            reference,
            bankingClientLabel
        )
    }
}

/**
 * Null owner name and product label become empty strings; amount is wrapped only when balance is
 * non-null.
 */
fun Account.fromAccount(): DirectDebitAccountUIModel = DirectDebitAccountUIModel(
    id = this.id,
    bankingClientLabel = ownerName ?: "",
    productLabel = productLabel ?: "",
    amount = balance?.let { ColoredAmount(it) },
    reference = reference,
    iban = iban
)

/**
 * Summary data gives no balance, so amount is always null; missing ids and labels default to empty
 * strings.
 */
fun AccountForDebitingView.fromSummary(): DirectDebitAccountUIModel =
    DirectDebitAccountUIModel(
        id = id,
        bankingClientLabel = ownerName ?: "",
        productLabel = productLabel ?: "",
        productId = productId ?: "",
        contractLabel = contractLabel ?: "",
        amount = null,
        reference = reference,
        iban = iban,
        accountNumber = accountNumber ?: ""
    )
