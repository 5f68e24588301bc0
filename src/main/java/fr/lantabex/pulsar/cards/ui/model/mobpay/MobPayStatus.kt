/*
 * Lists service and card states, each paired with the string code held in value.
 */
package fr.lantabex.pulsar.cards.ui.model.mobpay

enum class MobPayStatus(val value: String) {

        SERVICE_AVAILABLE("SERVICE_AVAILABLE"),

        SERVICE_UNAVAILABLE("SERVICE_UNAVAILABLE"),

        PHONE_NUMBER_UNAVAILABLE("PHONE_NUMBER_UNAVAILABLE"),

        /**
         * CREATED through CARD_DELETED use single-letter codes, unlike the constants above, which
         * repeat their own names.
         */
        CREATED("C"),

        CARD_ACTIVATED("A"),

        SERVICE_PAYLIB_DISABLED("D"),

        CARD_DELETED("S"),

        UNKNOWN("UNKNOWN"),

        CARD_NOT_ENROLLED("")
    }
