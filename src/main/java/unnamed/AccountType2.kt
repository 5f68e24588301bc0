/*
 * Maps a label string to an account type; null or any unmatched label yields UNKNOWN.
 */
package unnamed

enum class AccountType2(val label: String) {

    DPS2("dsp2Accounts"),
    NONDSP2("nonDsp2Accounts"),
    UNKNOWN("UNKNOWN");

    companion object {

        fun fromLabel(label: String?): AccountType2 = AccountType2.values().find { it.label == label } ?: UNKNOWN
    }
}
