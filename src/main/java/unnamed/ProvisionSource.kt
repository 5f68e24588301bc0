package unnamed

enum class ProvisionSource(val value: String) {

    UNDEFINED(value = "-1"),
    SELFCARE(value = "0"),
    AGENCY(value = "1"),
    OTP_MAIL(value = "2");

    companion object {
        /**
         * This method is used to get a ProvisionSource from server code value.
         *
         * @param serverCode the server code value of ProvisionSource.
         * @return enum ProvisionSource
         */
        fun fromServerCode(serverCode: String?): ProvisionSource {
            // A null or unknown server code maps to UNDEFINED rather than throwing.
            return values().firstOrNull { it.value == serverCode } ?: UNDEFINED
        }
    }
}
