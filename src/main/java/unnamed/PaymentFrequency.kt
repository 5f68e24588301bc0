/*
 * Payment frequencies keyed by codes "1" to "4", each with a string resource label.
 */
package unnamed

enum class PaymentFrequency(
    val code: String,
    val label: Int
) {
    MONTHLY("1", R.string.pul_payment_frequency_monthly),
    QUARTERLY("2", R.string.pul_payment_frequency_quarterly),
    BIANNUAL("3", R.string.pul_payment_frequency_biannual),
    ANNUAL("4", R.string.pul_payment_frequency_annual);

    companion object {
        /**
         * Returns null for a null or unknown code such as "5".
         */
        fun fromCode(code: String?) = values().firstOrNull { it.code == code }
    }
}
