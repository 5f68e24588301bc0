/*
 * Maps a code string to a card form type by exact match, falling back to physical when nothing
 * matches.
 */
package fr.lantabex.pulsar.sdk.domain.model.card

/**
 * Type of a card.
 */
enum class CardFormType(val code: String) {
    PHYSICAL(" "), // only physical
    DIGITAL("D"), // only digital
    LOAN_CARD("C"),
    PHYSICAL_AND_DIGITAL("Y");
companion object{
        fun fromCode(code: String?): CardFormType {
            for (cardFormCode in values()) {
                if (cardFormCode.code == code) {
                    return cardFormCode
                }
            }
            // Null or unmatched codes, such as "X", end up here.
            return PHYSICAL
        }
    }
}
