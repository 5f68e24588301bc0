package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Kind of a transfer as the transfer and eligibility services type it.
 */
enum class TransferServiceType(val code: String) {
    INTERNAL("1"),
    SEPA("2"),
    INSTANT("3"),
    PAYLIB("4"),
    WISE("5"),
    REVOLVING_CREDIT("6");

    /** The frequency label of an executed instant transfer, and of an immediate Paylib one. */
    val instantLabel: Int get() = R.string.frequency_instant
    val payLibLabel: Int get() = R.string.frequency_paylib

    companion object {
        /** A code matching no entry is a SEPA transfer. */
        fun fromCode(code: String) = values().find { it.code == code } ?: SEPA

        fun toBapi(type: TransferServiceType) = ShortTypologyBapi(type.code)
    }
}
