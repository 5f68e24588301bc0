/*
 * Maps sequence type codes to label resources, with UNKNOWN as the fallback case.
 */
package unnamed

enum class SequenceType(val code: String, val label: Int) {
    ONE_OFF("OOFF", Transactions.sequenceOneOff),
    FIRST("FRST", Transactions.sequenceFirst),
    RECURRENT("RCUR",Transactions.sequenceRecurrent),
    FINAL("FNAL",Transactions.sequenceFinal),
    UNKNOWN("", Transactions.sequenceUnknown);

    companion object {
        fun fromCode(code: String?): SequenceType {
            // A null code, or any code not listed, yields UNKNOWN.
            return values().firstOrNull { it.code == code } ?: UNKNOWN
        }
    }
}
