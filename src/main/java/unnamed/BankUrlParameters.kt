package unnamed

/**
 * The receiver is a URL template whose two %s placeholders take, in this order, the bank code and
 * the server code of the user's service type (as the FAQ addresses are written).
 */
fun String.withBankParameters(bankCode: String, serviceType: String): String = format(bankCode, serviceType)
