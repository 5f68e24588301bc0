/*
 * Maps functional preference kinds to the string codes carried by transport typologies.
 */
package fr.lantabex.pulsar.sdk.domain.model

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

enum class UserFunctionalPreferenceType(val code: String) {
    SHOW_MAP("01"),
    ADVANCED_BANKING("02"),
    TRANSACTIONS_ORDERING("06"),
    DISCREET_MODE("07"),
    DEFER_PAYMENT("08"),
    DISPLAY_EERD("09"),
    OPTIMIZE_PAYMENT("11")
    ;

    companion object {
        /**
         * Returns null when dto, its code, or a matching entry is missing; for example, code "06"
         * yields TRANSACTIONS_ORDERING.
         */
        fun fromDto(dto: ShortTypologyBapi?): UserFunctionalPreferenceType? {
            return values().firstOrNull { it.code == dto?.code }
        }
    }
}
