/*
 * Maps the string codes sent by the server onto enum constants.
 */
package unnamed

enum class ServerErrorCode(val serverValue: String) {
    INELIGIBLE_BANK("0"),
    NO_PHONE_NUMBER("1"),
    NO_CREDIT_CARD("2"),
    INELIGIBLE_AGENCY("3"),
    NO_MAIL("4"),
    NO_INTERNET_SERVICE("5"),
    UNKNOW_ERROR("-1");


    companion object {
        /**
         * Scans every constant, and any string that matches none, such as "7", yields UNKNOW_ERROR
         * instead of throwing.
         */
        fun fromServerValue(serverValue: String) =
            values().find { it.serverValue == serverValue } ?: UNKNOW_ERROR
    }
}
