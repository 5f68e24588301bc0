package unnamed

/**
 * The transfer JSON files of the file-resources server; their paths are in TransferResourcePaths.
 */
enum class TransferResource : TextSource {
    TRANSFER_WISE_FAQ_JSON,
    TRANSFER_WISE_CURRENCIES,
    TRANSFER_TEMPLATES,
    TRANSFER_ALLOWED_COUNTRY_CODES
}
