/*
 * Lists keys whose getText returns a slash-separated lookup path, for example
 * "urlKeys/makeAppointmentUrlKey".
 */
package unnamed

enum class ParamKey(private val paramKey: String?) : TextProvider {
    AGENCY_CASH_MACHINE("urlKeys/agencyAndCashMachineUrlKey"),
    APPOINTMENT("urlKeys/makeAppointmentUrlKey"),
    USEFUL_NUMBERS_URL_KEY("urlKeys/usefulNumbersUrlKey"),
    REPORT_BUG_MAIL_KEY("attributesKeys/reportBugMailKey");

    override fun getText(): String? = paramKey
}
