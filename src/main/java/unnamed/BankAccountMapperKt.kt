/*
 * Extension helpers that turn accounts and account lists into display values: amounts, bank
 * badges, labels and the flags that decide what a list shows.
 */
package unnamed

/**
 * A null balance gives null. Credit and financing accounts use toAmountViewModel with the debit
 * colour; every other type gets a ColoredAmount with the balance colours.
 */
fun Account.toAmountModel(): ColoredAmount? {
    return balance?.let { balance ->
        if (family.type == AccountType.CREDIT || family.type == AccountType.FINANCEMENTS) {
            balance.toAmountViewModel(ColorResource.debit_account_text_color)
        } else {
            ColoredAmount(
                balance,
                ColorResource.account_balance_text_color,
                ColorResource.account_balance_alternate_text_color,
                ColorResource.account_balance_text_color
            )
        }
    }
}

/**
 * Gives null when the bank name is not to be shown; otherwise getBank() is called once for each
 * colour.
 */
fun Account.toBankModel(shouldDisplayBankName: Boolean): BankUIModel? {
    return if (shouldDisplayBankName) {
        BankUIModel(
            name = bankName,
            primaryColor = getBank().colorPrimary.fromAttributeResource(),
            secondaryColor = getBank().colorSecondary.fromAttributeResource()
        )
    } else {
        null
    }
}

/**
 * True only when the list holds at least one part account and at least one pro account, which may
 * be different accounts.
 */
fun List<Account>.hasBothFlags(): Boolean {
    return any { it.isPartAccount } && any { it.isProAccount }
}

/**
 * Gives the count as text from two accounts up: 3 accounts give "3", while 0 or 1 give null.
 */
fun List<Account>.formatCount(): String? {
    return if (size < 2) null else size.toString()
}

/**
 * A null, empty or blank contract label falls back to the given message; otherwise the label text
 * is used as is.
 */
fun Account.resolveLabelOrFallback(fallback: Message): Message {
    return contractLabel?.takeIf { it.isNotBlank() }?.let { StringResources.fromText(it) } ?: fallback
}

fun Account.getOwnerNameIfShown(shouldDisplayOwnerName: Boolean): String? {
    return if (shouldDisplayOwnerName) ownerName else null
}

/**
 * True when at least two different bank names appear; an empty or single-bank list gives false.
 */
fun List<Account>.hasDistinctNames(): Boolean {
    return map { it.bankName }.distinct().size > 1
}

fun List<Account>.hasDistinctOwnerNames(): Boolean {
    return map { it.ownerName }.distinct().size > 1
}

fun PageType.getTypeLabel(): Message {
    return when (this) {
        PageType.PRIVATE -> StringResources.fromRes(StringRes.page_type_private)
        PageType.PROFESSIONAL -> StringResources.fromRes(StringRes.page_type_professional)
    }
}

/**
 * Only an empty or null family name falls back to the type label; a blank but non-empty name is
 * still used, unlike in resolveLabelOrFallback.
 */
fun AccountFamily.getLabelOrDefault(): Message {
    return name?.takeIf { it.isNotEmpty() }?.let { StringResources.fromText(it) } ?: type.getAccountTypeLabel()
}

fun AccountType.getAccountTypeLabel(): Message {
    return when (this) {
        AccountType.COMPTE_COURANT -> StringResources.fromRes(StringRes.account_type_compte_courant)
        AccountType.CREDIT_RENOUVELABLE -> StringResources.fromRes(StringRes.account_type_credit_renouvelable)
        AccountType.EPARGNE_DISPONIBLE -> StringResources.fromRes(StringRes.account_type_epargne_disponible)
        AccountType.PLACEMENT_FINANCIER -> StringResources.fromRes(StringRes.account_type_placement_financier)
        AccountType.ASSURANCE -> StringResources.fromRes(StringRes.account_type_assurance)
        AccountType.CREDIT -> StringResources.fromRes(StringRes.account_type_credit)
        AccountType.AUTRES -> StringResources.fromRes(StringRes.account_type_autres)
        AccountType.FINANCEMENTS -> StringResources.fromRes(StringRes.account_type_financements)
    }
}
