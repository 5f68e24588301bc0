/*
 * Maps each transfer entry to a fixed configuration path returned by getText. Every entry passes a
 * non-null path, even though the type allows null.
 */
package unnamed

enum class TransferUrlKey(private val paramKey: String?) : TextProvider {
    TRANSFER_PAYLIB_PTOP_CGU_PDF("urlKeys/transferPaylibResourcesCguUrlKey"),
    TRANSFER_WISE_QUOTE_REDIRECTION("urlKeys/transferWiseQuoteRedirectionUrlKey"),
    URL_USER_FEEDBACK("urlKeys/TransferUrlUserFeedback"),
    TRANSFER_LIFE_INSURANCE_REDIRECTION("urlKeys/PensionContractUrlKey"),
    DEFAULT_BANK_NAME("Transfer/OtherBanksDefaultString");

    override fun getText(): String? = paramKey
}
