package unnamed

import androidx.annotation.StringRes

enum class StatusCode(@StringRes val textRes: Int) {
    TEL(Strings.statusTel),
    AGC(Strings.statusAgc),
    INT(Strings.statusInt),
    UNKNOWN(Strings.statusUnknown);

    companion object {

        /**
         * Fetch enum value corresponding to given code, UNKNOWN when none matches.
         */
        fun fromCode(code: String?): StatusCode {
            // Compares against the constant name, case-sensitive, so "tel" or a null code also
            // yield UNKNOWN.
            for (value in values()) {
                if (value.name == code) return value
            }
            return UNKNOWN
        }
    }
}
